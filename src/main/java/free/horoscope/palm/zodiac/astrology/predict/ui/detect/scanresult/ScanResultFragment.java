/*
 * Shows the palm-scan result screen: a tab strip and pager with one page per tip group, each page
 * showing one of three tip strings picked at random, above the circular-cropped palm photo saved
 * by the camera step. setupContent fills the shared texts list that the inner pager adapter reads
 * by page position. The full result view is bound only after Glide reports the photo ready, and
 * its callback moves the pager to the chosen page. The subscription page check and the show event
 * are issued in the same setup pass.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.detect.scanresult;

import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseFragment;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ScanResultBinding2;
import free.horoscope.palm.zodiac.astrology.predict.ui.result.CommonResult;
import free.horoscope.palm.zodiac.astrology.predict.ui.result.ResultViewInfo;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

public class ScanResultFragment extends BaseFragment<ScanResultBinding2> {
    private ArrayList<String> texts = new ArrayList<>();
    private CommonResult result;
    /**
     * Each group holds exactly three string resource ids, matching the 0..2 range that
     * pickRandomIndex returns.
     */
    private static int[] loveTips = new int[]{R.string.detect_scan_result_love_0, R.string.detect_scan_result_love_1, R.string.detect_scan_result_love_2};
    private static int[] lifeTips = new int[]{R.string.detect_scan_result_life_0, R.string.detect_scan_result_life_1, R.string.detect_scan_result_life_2};
    private static int[] fateTips = new int[]{R.string.detect_scan_result_fate_0, R.string.detect_scan_result_fate_1, R.string.detect_scan_result_fate_2};
    private static int[] careerTips = new int[]{R.string.detect_scan_result_career_0, R.string.detect_scan_result_career_1, R.string.detect_scan_result_career_2};
    /**
     * Group order sets page order: love, life, fate, career, so page i reads tipGroups.get(i).
     */
    private static ArrayList<int[]> tipGroups = new ArrayList<>();

    static {
        // Clearing before adding keeps the list at four groups, the count the pager adapter
        // reports.
        tipGroups.clear();
        tipGroups.add(loveTips);
        tipGroups.add(lifeTips);
        tipGroups.add(fateTips);
        tipGroups.add(careerTips);
    }

    public static ScanResultFragment newInstance() {
        return new ScanResultFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_scan_result;
    }

    @Override
    protected void initView(View rootView) {
        setupContent();

    }

    private void setupContent() {
        texts.clear();
        String[] titles = getResources().getStringArray(R.array.titles);
        PagerAdapter pagerAdapter = new ScanResultPagerAdapter();
        // A limit of 4 keeps neighbouring pages alive instead of destroying and re-inflating them
        // while swiping among the four pages.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setViewPager(binding.viewPager);

        // Titles and tip groups share an index, so tab i gets titles[i] and page i gets one random
        // tip from group i.
        for (int i = 0; i < titles.length; i++) {
            TextView textView = (TextView) binding.tabLayout.getTabAt(i);
            textView.setAllCaps(true);
            textView.setText(titles[i]);
            texts.add(resolveText(tipGroups.get(i)[pickRandomIndex()]));
        }
        // setup back click event
        binding.toolbar.setNavigationOnClickListener(
                v -> getActivity().finish());
        // Both caches are off so the palm file, which is written to the same path on every scan,
        // is always read fresh rather than shown from a cached earlier image.
        Glide.with(binding.scanHandsIcon)
                .load(new File(getSafeContext().getFilesDir(), "/camera/palm/palm.jpg"))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).transform(new MultiTransformation(new CircleCrop(), new CenterCrop())))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide do its usual failure handling; showResult is
                        // not reached, so the result view stays unbound when the photo cannot
                        // load.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The result view is bound only once the palm image has loaded; returning
                        // false still lets Glide put the drawable into the icon.
                        showResult();
                        return false;
                    }
                })
                .into(binding.scanHandsIcon);
        EventTracker.logEvent("plam_resultpage_show");
        SubscriptionHelper.showSubscriptionPageIfNeeded(getActivity(), 4097);
    }

    private void showResult(){
        result = new CommonResult(getActivity());
        ResultViewInfo resultViewInfo = new ResultViewInfo(4097, binding.rootLayout, binding.contentView);
        // The callback receives a page index and switches the pager to it, for example 2 opens the
        // third tab.
        result.bindResult(resultViewInfo, (v) -> {
            binding.viewPager.setCurrentItem(v);
        });
    }

    /**
     * The argument is a string resource id, not a list index; requireNonNull throws if the
     * fragment has no activity.
     */
    private String resolveText(int index) {
        return Objects.requireNonNull(getActivity()).getResources().getString(index);
    }

    private int pickRandomIndex() {
        Random rand = new Random();
        // The bound of 3 gives 0, 1 or 2, a valid index into any tip group.
        int index = rand.nextInt(3);
        return index;
    }

    /**
     * Pages are plain inflated views; instantiateItem returns the view itself as the page key, so
     * identity comparison in isViewFromObject is enough.
     */
    private class ScanResultPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return tipGroups.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final View inflate = LayoutInflater.from(container.getContext()).inflate(R.layout.scan_result_item, null);
            TextView contentView = (TextView) inflate.findViewById(R.id.tv_content);
            container.addView(inflate);
            // Reads the text stored for this position by setupContent.
            contentView.setText(texts.get(position));
            return inflate;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }

}
