/*
 * Hosts the horoscope screen: five period tabs (today, tomorrow, week, month, year) in a ViewPager
 * with a tab strip, and a title showing the saved zodiac sign. When no sign is saved yet, a
 * full-screen sign picker is laid over the content, and onSignChanged removes it. The fragment
 * observes InfoObservable from initView until onDestroyView, redrawing the title on each update.
 * String events switch tabs, and every page change restyles the tab titles so that only the
 * selected one uses the heavy font.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.future.horoscope;

import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.BaseActivity;
import free.horoscope.palm.zodiac.astrology.predict.base.BaseFragment;
import free.horoscope.palm.zodiac.astrology.predict.base.BaseSupportFragment;
import free.horoscope.palm.zodiac.astrology.predict.base.common.constant.AppResources;
import free.horoscope.palm.zodiac.astrology.predict.databinding.SelectSignBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.HoroscopeBinding;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.adapter.TabPagerAdapter;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.today.TodayFragment;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.tomorrow.TomorrowFragment;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.weekly.WeeklyFragment;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.monthly.MonthlyFragment;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.yearly.YearlyFragment;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.observer.InfoObservable;
import free.horoscope.palm.zodiac.astrology.predict.ui.select.SelectSignFragment;
import free.horoscope.palm.zodiac.astrology.predict.ui.select.SignPickerPresenter;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class HoroscopeFragment extends BaseFragment<HoroscopeBinding> implements ViewPager.OnPageChangeListener, SignPickerPresenter.OnSignChangedListener, Observer {

    /**
     * The order must match the order of tabFragments in initView, because title i labels tab i.
     */
    private final int[] tabTitleIds = {R.string.today, R.string.tomorrow, R.string.week, R.string.mouth, R.string.year};

    private SignPickerPresenter signHeader;

    private TabPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_horoscope_fragment;
    }

    @Override
    protected boolean isStatusBarPaddingEnabled() {
        return true;
    }

    @Override
    protected void initView(View view) {
        // A default of -1 means no sign has been saved, which is the only case that shows the
        // picker.
        int selectedSign = AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", -1);
        // No sign chosen yet: overlay the sign picker
        if (selectedSign == -1) {
            signHeader = new SignPickerPresenter(SelectSignBinding.inflate(getLayoutInflater(), null, false));
            signHeader.setListener(this);
            // The picker is bound with an empty string and added to the root view, which must be a
            // ViewGroup, filling it with MATCH_PARENT so it covers the tabs.
            signHeader.bind("");
            ((ViewGroup) view).addView(signHeader.itemView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }

        ArrayList<Fragment> tabFragments = new ArrayList<>();

        // A child fragment already held by the fragment manager, for example after recreation, is
        // reused instead of creating a second instance for the same tab.
        TodayFragment todayFragment = findChildFragment(TodayFragment.class);
        tabFragments.add(todayFragment == null ? new TodayFragment() : todayFragment);

        TomorrowFragment tomorrowFragment = findChildFragment(TomorrowFragment.class);
        tabFragments.add(tomorrowFragment == null ? new TomorrowFragment() : tomorrowFragment);

        WeeklyFragment weeklyFragment = findChildFragment(WeeklyFragment.class);
        tabFragments.add(weeklyFragment == null ? new WeeklyFragment() : weeklyFragment);

        MonthlyFragment monthlyFragment = findChildFragment(MonthlyFragment.class);
        tabFragments.add(monthlyFragment == null ? new MonthlyFragment() : monthlyFragment);

        YearlyFragment yearlyFragment = findChildFragment(YearlyFragment.class);
        tabFragments.add(yearlyFragment == null ? new YearlyFragment() : yearlyFragment);

        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabFragments);
        // With five pages, a limit of 5 keeps every tab alive while the user swipes.
        binding.viewPager.setOffscreenPageLimit(5);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(this);

       String[] titles = getTabTitles();
        for (int i = 0; i < titles.length; ++i) {
            // Tabs are cast to TextView, so the strip's tab views must be TextViews; tab 0 starts
            // in the heavy font because the pager opens on page 0.
            TextView textView = (TextView) binding.tabLayout.getTabAt(i);
            textView.setText(titles[i]);
            if (i == 0) {
                textView.setTypeface(ResourcesCompat.getFont(getSafeContext(), R.font.avenir_heavy_05));
            } else {
                textView.setTypeface(ResourcesCompat.getFont(getSafeContext(), R.font.avenir_medium_09));
            }
        }

        binding.titleLayout.setOnClickListener(this::openSignSelector);

        refreshSign();
        // Registered after the first refreshSign; onDestroyView deletes the registration, so
        // updates stop once the view is gone.
        InfoObservable.getInstance().addObserver(this);

        binding.toolbar.setNavigationOnClickListener(view2 -> popChild());
    }

    private void openSignSelector(View view) {
        navigateTo(new SelectSignFragment());
    }

    private void navigateTo(BaseSupportFragment fragment) {
        // The sign selector opens on the parent's child stack when the parent is a
        // BaseSupportFragment, and on this fragment's own stack otherwise.
        Fragment parent = getParentFragment();
        if (parent instanceof BaseSupportFragment) {
            ((BaseSupportFragment) parent).startChildFragment(fragment);
        } else {
            startChildFragment(fragment);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        InfoObservable.getInstance().deleteObserver(this);
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
    }

    public String[] getTabTitles() {
        String[] titles = new String[tabTitleIds.length];
        for (int i = 0; i < tabTitleIds.length; ++i) {
            titles[i] = attachedActivity.getResources().getString(tabTitleIds[i]);
        }
        return titles;
    }

    public void selectTab(int which) {
        binding.viewPager.setCurrentItem(which);
    }

    @Override
    public void onMessageEvent(String event) {
        // Only the two horoscope events switch tabs (0 = today, 1 = tomorrow); other events are
        // ignored and not passed to the base class.
        switch (event) {
            case "GOTO_HOROSCOPE": {
                selectTab(0);
                return;
            }
            case "GOTO_HOROSCOPE_TOMORROW": {
                selectTab(1);
                return;
            }
        }
    }

    @Override
    public void update(Observable observable, Object o) {
        // Updates from any other observable are ignored.
        if (observable instanceof InfoObservable) {
            refreshSign();
        }
    }

    private void refreshSign() {
        // The fallback here is 4, not -1, so the title shows a real sign even behind the picker;
        // the value must index both signs_name_en and signIconIds.
        int selectedSign = AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", 4);
        binding.titleText.setText(getResources().getStringArray(R.array.signs_name_en)[selectedSign]);
        binding.icon.setImageResource(AppResources.signIconIds[selectedSign]);
    }

    @Override
    protected View getRootView() {
        return binding.toolbar;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Every tab is restyled on each selection, so exactly one title uses the heavy font and
        // the rest use the medium one.
        int count = pagerAdapter.getCount();
        for (int i = 0; i < count; ++i) {
            TextView textView = (TextView) binding.tabLayout.getTabAt(i);
            if (position == i) {
                textView.setTypeface(ResourcesCompat.getFont(getSafeContext(), R.font.avenir_heavy_05));
            } else {
                textView.setTypeface(ResourcesCompat.getFont(getSafeContext(), R.font.avenir_medium_09));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Called by the picker once a sign is chosen; it sets a light status bar, which requires the
     * host activity to be a BaseActivity, and detaches the overlay. The parent check lets repeated
     * calls pass without error after removal, since signHeader itself stays non-null.
     */
    @Override
    public void onSignChanged() {
        ((BaseActivity) getActivity()).setLightStatusBar(true);
        if (signHeader != null) {
            if (signHeader.itemView.getParent() instanceof ViewGroup) {
                ((ViewGroup) signHeader.itemView.getParent()).removeView(signHeader.itemView);
            }
        }
    }
}
