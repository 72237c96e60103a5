/*
 * Shows a group of banners in a ViewPager with a row of dots that tracks the current banner. The
 * first full bind builds the adapter, registers this holder as page listener and draws the dots.
 * After that, a bind with payloads advances one page, and every page change reselects the dot at
 * position modulo the banner count.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.home;

import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ScreenUtils;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.BaseViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.databinding.OnlineBannerBinding;

import java.util.List;

public class HomeBannerHolder extends BaseViewHolder<BannerGroup, OnlineBannerBinding> implements ViewPager.OnPageChangeListener {
    private BannerPagerAdapter adapter;

    public HomeBannerHolder(OnlineBannerBinding binding) {
        super(binding);
    }

    @Override
    public void bind(BannerGroup item, @Nullable List<Object> payloads) {
        // A non-null payload list is treated as an auto-scroll tick rather than a rebind, so the
        // current page and dots survive.
        if (payloads != null) {
            scrollToNext();
        } else {
            super.bind(item, payloads);
        }
    }

    @Override
    public void bind(BannerGroup item) {
        super.bind(item);

        // Setup runs only once per holder; later full binds keep the first adapter, listener and
        // dots.
        if (adapter == null) {
            adapter = new BannerPagerAdapter(item.getItems());
            binding.bannerPager.setAdapter(adapter);
            binding.bannerPager.addOnPageChangeListener(this);
            // Starting at a multiple of the banner count keeps position % count at zero, so the
            // first banner and first dot line up; with 3 banners the pager opens on page 3000.
            binding.bannerPager.setCurrentItem(item.getItems().size() * 1000);
            buildDots();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        int countOfItems = item.getItems().size();
        updateDots(position % countOfItems);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void scrollToNext() {
        if (!adapter.isAutoScrollEnabled()) {
            return;
        }
        if (item.getItems().size() <= 0) {
            return;
        }
        int currentIndex = binding.bannerPager.getCurrentItem();
        int next = currentIndex + 1;
        // Wraps to page 0 once the next index reaches the adapter's page count.
        if (next >= adapter.getCount()) {
            next = 0;
        }
        binding.bannerPager.setCurrentItem(next);
    }

    private void buildDots() {
        binding.dotContainer.removeAllViews();

        int countOfItems = item.getItems().size();
        int currentPosition = binding.bannerPager.getCurrentItem();
        for (int i = 0; i < countOfItems; i++) {
            View view = new View(context);
            int size = ScreenUtils.dp2px(context, 6.0F);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.rightMargin = size;
            view.setBackgroundResource(R.drawable.common_white_dot_selector);
            binding.dotContainer.addView(view, lp);
            // Dot i is selected when the current page maps to it; page 3001 with 3 banners selects
            // dot 1.
            view.setSelected(currentPosition % countOfItems == i);
        }
    }

    private void updateDots(int position) {
        int childCount = binding.dotContainer.getChildCount();
        // Does nothing until buildDots has added the dots.
        if (childCount <= 0) return;

        for (int i = 0; i < childCount; i++) {
            binding.dotContainer.getChildAt(i).setSelected(position == i);
        }
    }
}
