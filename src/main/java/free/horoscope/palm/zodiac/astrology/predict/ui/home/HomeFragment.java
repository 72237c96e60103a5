/*
 * Hosts four main pages in a ViewPager driven by a bottom navigation bar and keeps the two in
 * step. Tapping a nav item jumps to its page, and a page change checks its nav item, sets the host
 * activity's status bar and logs an event. Other screens request a tab through setCurrentTab,
 * which stores the index and applies it once the view exists. Message events can open a rating
 * dialog, and onStart opens a sign dialog after a reward flag was set.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;

import com.wang.avi.R;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseActivity;
import free.horoscope.palm.zodiac.astrology.predict.base.BaseFragment;
import free.horoscope.palm.zodiac.astrology.predict.base.PagerItem;
import free.horoscope.palm.zodiac.astrology.predict.base.TabPagerAdapter;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.databinding.MainTabsBinding;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.fragment.DailyFaceFragment;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.fragment.FutureFragment;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.future.horoscope.HoroscopeFragment;
import free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.QuizzesTagsFragment;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionPrefs;
import free.horoscope.palm.zodiac.astrology.predict.util.PosterPrefs;
import free.horoscope.palm.zodiac.astrology.predict.widget.RatingDialog;
import free.horoscope.palm.zodiac.astrology.predict.widget.SignDialog;

import java.util.ArrayList;

/**
 * Main entry
 */
public class HomeFragment extends BaseFragment<MainTabsBinding>
        implements BottomNavigationView.OnNavigationItemSelectedListener, ViewPager.OnPageChangeListener {
    private RatingDialog ratingDialog;
    /**
     * Tab requested through setCurrentTab, in the caller's numbering; -1 means none is pending.
     */
    private int selectedTab = -1;
    private SignDialog signDialog;
    /**
     * Set in onActivityCreated; onPageSelected calls its status bar method.
     */
    private BaseActivity hostActivity;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        hostActivity = (BaseActivity) getActivity();
    }

    @Override
    protected int getLayoutId() {
        return com.daily.horoscope.zodiac.facemystery.palmistry.R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        binding.navigation.setOnNavigationItemSelectedListener(this);
        binding.navigation.setItemIconTintList(null);

        binding.viewPager.addOnPageChangeListener(this);
        ArrayList<PagerItem> mPagerItems = new ArrayList<>();
        // Each page reuses a child fragment found by class and creates one only when none is
        // found. Page order (future, daily face, horoscope, quizzes) must match the indices used
        // in onNavigationItemSelected and selectNavItem.
        FutureFragment futureFragment = findChildFragment(FutureFragment.class);
        if (futureFragment == null) {
            futureFragment = new FutureFragment();
        }
        mPagerItems.add(new PagerItem(getString(R.string.app_name), futureFragment));
        DailyFaceFragment dailyFaceFragment = findChildFragment(DailyFaceFragment.class);
        if (dailyFaceFragment == null) {
            dailyFaceFragment = new DailyFaceFragment();
        }
        mPagerItems.add(new PagerItem(getString(R.string.app_name), dailyFaceFragment));
        HoroscopeFragment horoscopeFragment = findChildFragment(HoroscopeFragment.class);
        if (horoscopeFragment == null) {
            horoscopeFragment = new HoroscopeFragment();
        }
        mPagerItems.add(new PagerItem(getString(R.string.app_name), horoscopeFragment));
        QuizzesTagsFragment quizzesTagsFragment = findChildFragment(QuizzesTagsFragment.class);
        if (quizzesTagsFragment == null) {
            quizzesTagsFragment = new QuizzesTagsFragment();
        }
        mPagerItems.add(new PagerItem(getString(R.string.app_name), quizzesTagsFragment));
        TabPagerAdapter mAdapter = new TabPagerAdapter(getChildFragmentManager(), mPagerItems);
        binding.viewPager.setAdapter(mAdapter);
        // A limit of 4 is more than the three neighbours any of the four pages can have, so every
        // page stays loaded across tab switches.
        binding.viewPager.setOffscreenPageLimit(4);

        EventTracker.logEvent("home_page_show");
        // Applies a tab requested through setCurrentTab before the view was built.
        updateTabSelection();
    }

    @Override
    public void onMessageEvent(String event) {
        switch (event) {
            // Handled and consumed here, because the return skips the base handler; the dialog is
            // created once and not shown again while showing.
            case "RATING_SHOW":
                if (ratingDialog == null) {
                    ratingDialog = RatingDialog.newInstance(getFragmentManager());
                }
                if (!ratingDialog.isShowing()) {
                    ratingDialog.show();
                }
                return;
            default:
                break;
        }

        super.onMessageEvent(event);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clearing the flag first means the sign dialog appears once each time the flag is set;
        // subscribers get no dialog and the flag stays set.
        if (PosterPrefs.isRewardDialogShowed() && !SubscriptionPrefs.isSubscribed()) {
            PosterPrefs.setRewardDialogShowed(false);
            showSignDialog();
        }
    }

    private void showSignDialog() {
        if (signDialog == null) {
            signDialog = SignDialog.newInstance(getFragmentManager());
        }
        if (!signDialog.isShowing()) {
            signDialog.show();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        int index;
        // Menu ids map to pager positions in the order pages were added in initView; an unknown id
        // falls back to page 0.
        if (id == com.daily.horoscope.zodiac.facemystery.palmistry.R.id.navigation_future) {
            index = 0;
        } else if (id == com.daily.horoscope.zodiac.facemystery.palmistry.R.id.navigation_daily_face) {
            index = 1;
        } else if (id == com.daily.horoscope.zodiac.facemystery.palmistry.R.id.navigation_horoscope) {
            index = 2;
        } else if (id == com.daily.horoscope.zodiac.facemystery.palmistry.R.id.navigation_quiz) {
            index = 3;
        } else {
            index = 0;
        }

        // Jumps without animation, and the page change then checks the nav item in onPageSelected;
        // returning true lets the bar show the item as selected.
        binding.viewPager.setCurrentItem(index, false);
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        try {
            // Pages 0 and 1 get a light status bar and quizzes a dark one. Horoscope stays dark
            // while KEY_SELECTED_SIGN reads the -1 default, meaning no sign is stored.
            switch (position) {
                case 0:
                    hostActivity.setLightStatusBar(true);
                    EventTracker.logEvent("home_page_show");
                    break;
                case 1:
                    hostActivity.setLightStatusBar(true);
                    EventTracker.logEvent("dailyface_tabpage_show");
                    break;
                case 2: {
                    if (AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", -1) == -1) {
                        hostActivity.setLightStatusBar(false);
                    } else {
                        hostActivity.setLightStatusBar(true);
                    }
                    EventTracker.logEvent("horoscope_tabpage_show");
                    break;
                }
                case 3:
                    hostActivity.setLightStatusBar(false);
                    EventTracker.logEvent("quiz_show");
                    break;
            }
            // Any exception in this block, including the status bar calls, is caught and ignored.
            binding.navigation.getMenu().getItem(position).setChecked(true);
        } catch (Exception ignore) {
            /* do nothing */
        }
    }

    public void setCurrentTab(int index) {
        selectedTab = index;
        // If the binding or pager is not there yet, the index is only stored and initView applies
        // it later through updateTabSelection.
        if (binding != null && binding.viewPager != null) {
            updateTabSelection();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void updateTabSelection() {
        // Does nothing without a pending tab or while detached from an activity.
        if (selectedTab == -1) return;
        if (getActivity() == null) return;

        int index;
        // Caller numbering differs from page order: 0 opens horoscope (page 2), 1 daily face (page
        // 1), 2 quizzes (page 3), anything else page 0.
        switch (selectedTab) {
            case 0:
                index = 2;
                break;
            case 1:
                index = 1;
                break;
            case 2:
                index = 3;
                break;
            default:
                index = 0;
                break;
        }

        // Only pages 2 and 3 set the status bar here, by the same rules as onPageSelected.
        if (index == 3) {
            ((BaseActivity) getActivity()).setLightStatusBar(false);
        } else if (index == 2) {
            if (AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", -1) == -1) {
                ((BaseActivity) getActivity()).setLightStatusBar(false);
            } else {
                ((BaseActivity) getActivity()).setLightStatusBar(true);
            }
        }

        binding.viewPager.setCurrentItem(index, false);
        selectNavItem(index);
    }

    private void selectNavItem(int index) {
        int menuId;
        // Reverse of the mapping in onNavigationItemSelected; index 2 and any unlisted index
        // select the horoscope item.
        switch (index) {
            case 0:
                menuId = com.daily.horoscope.zodiac.facemystery.palmistry.R.id.navigation_future;
                break;
            case 1:
                menuId = com.daily.horoscope.zodiac.facemystery.palmistry.R.id.navigation_daily_face;
                break;
            case 3:
                menuId = com.daily.horoscope.zodiac.facemystery.palmistry.R.id.navigation_quiz;
                break;
            case 2:
            default:
                menuId = com.daily.horoscope.zodiac.facemystery.palmistry.R.id.navigation_horoscope;
                break;
        }
        binding.navigation.setSelectedItemId(menuId);
    }
}
