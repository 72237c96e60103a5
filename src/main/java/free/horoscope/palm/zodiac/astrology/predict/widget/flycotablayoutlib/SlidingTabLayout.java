/*
 * Tab strip inside a HorizontalScrollView that mirrors a ViewPager. setViewPager builds a TextView
 * per title in a horizontal LinearLayout and registers this view as the pager's page-change
 * listener. From then on onPageScrolled stores the current page and scroll fraction in currentTab
 * and currentOffset; scrollToCurrentTab and onDraw both read these two fields to scroll the strip
 * and to place the indicator. onPageSelected separately updates which tab looks selected.
 */
package free.horoscope.palm.zodiac.astrology.predict.widget.flycotablayoutlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Scrollable tab strip for a ViewPager: one text tab per title, a tap opens that page, and an
 * indicator line under the tabs follows the pager while it scrolls.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private static final float UNSELECTED_ALPHA = 0.6f;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int tabPadding;
    private ViewPager viewPager;
    private int currentTab;
    private float currentOffset;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab container to the view's width when the tabs are narrower than the
        // strip.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A ViewGroup skips onDraw by default, and the indicator is drawn there.
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels, e.g. at density 3 the indicator is 6 px high and the tab padding
        // 36 px.
        indicatorHeight = Math.round(2 * density);
        tabPadding = Math.round(12 * density);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds one tab per title; tab i opens page i of the pager.
     */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        this.viewPager = viewPager;
        // Removing first keeps a repeated call from registering this listener twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            // Reads the viewPager field at tap time, so a later setViewPager redirects older tabs
            // too.
            tab.setOnClickListener(v -> this.viewPager.setCurrentItem(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        currentTab = viewPager.getCurrentItem();
        currentOffset = 0f;
        updateTabSelection(currentTab);
        invalidate();
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            tab.setAlpha(i == position ? 1f : UNSELECTED_ALPHA);
        }
    }

    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        // The scroll fraction shifts the target along the tab, e.g. 0.5 of a 100 px tab adds 50
        // px.
        int offset = (int) (currentOffset * tab.getWidth());
        // Keeps the current tab in the middle of the strip where the strip is wider than the view.
        int target = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
        // With tab left 300, width 100, offset 50 and view width 400, the target is 300 + 50 - 150
        // = 200. Negative targets near the first tab are clamped to 0.
        scrollTo(Math.max(0, target), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        // Moves both edges part way toward the next tab, e.g. current 0..100, next 100..250,
        // offset 0.4 gives 40..160.
        if (next != null && currentOffset > 0f) {
            left += currentOffset * (next.getLeft() - left);
            right += currentOffset * (next.getRight() - right);
        }
        // The cast relies on every child being a TextView, which holds for tabs built by
        // setViewPager.
        indicatorPaint.setColor(((TextView) tab).getCurrentTextColor());
        // Inset by tabPadding so the line spans the text area only, along the bottom
        // indicatorHeight pixels of the view.
        canvas.drawRect(left + tabPadding, getHeight() - indicatorHeight, right - tabPadding, getHeight(), indicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page at the left of the visible area and positionOffset the fraction (0
        // to below 1) scrolled toward the next one.
        currentTab = position;
        currentOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Only changes selection and alpha; the indicator's position is driven by onPageScrolled.
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
