/*
 * Shows a three-column grid of twelve signs and stores the one the user taps under
 * KEY_SELECTED_SIGN. initView sets the toolbar title by whether a sign was ever chosen, builds the
 * grid, then scrolls to the stored choice. A tap first clears the rewarded-ad times if the sign
 * differs, then saves it, announces the change on the EventBus and through InfoObservable, and
 * pops the fragment.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.select;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseFragment;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.databinding.SelectSignBinding;
import free.horoscope.palm.zodiac.astrology.predict.ui.login.FacebookLoginHelper;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.observer.InfoObservable;
import free.horoscope.palm.zodiac.astrology.predict.ui.select.signpicker.SignAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class SelectSignFragment extends BaseFragment<SelectSignBinding> implements BaseQuickAdapter.OnItemClickListener {
    private SignAdapter signAdapter;
    private FacebookLoginHelper loginHelper;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        EventTracker.logEvent("horoscope_selectpage_show");
    }

    @Override
    protected void initView(View view) {
        setupToolbar();
        setupSignList();
        scrollToSelected();
    }

    private void setupSignList() {
        ArrayList<Integer> signs = new ArrayList<>();
        // Signs are the indices 0 to 11, and the clicked adapter position is stored directly as
        // the sign.
        for (int i = 0; i < 12; i++) {
            signs.add(i);
        }
        signAdapter = new SignAdapter(getSafeContext(), signs, true);
        signAdapter.setOnItemClickListener(this);
        binding.planetRecycler.setAdapter(signAdapter);
        binding.planetRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    }

    private void setupToolbar() {
        // The default of -1 marks "never chosen", which selects the first-time title.
        if (AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", -1) == -1) {
            binding.toolbar.setTitle(getString(R.string.select_sign_title_first));
        } else {
            binding.toolbar.setTitle(getString(R.string.select_sign_title));
        }
        binding.toolbar.setNavigationOnClickListener(v -> {
            popChild();
        });
    }

    private void scrollToSelected() {
        // Here the default is 4, not -1, so with nothing stored the target is 4 + 600 = 604; with
        // sign 0 stored it is 600.
        int position = AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", 4);
        binding.planetRecycler.scrollToPosition(position + 600);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (loginHelper != null)
            loginHelper.onActivityResult(requestCode, resultCode, data);
    }

    private void notifySignChanged() {
        // Both notifications go out before popChild, and the new sign is already saved by then, so
        // listeners read the updated value.
        EventBus.getDefault().post("CHANGE_SIGN");
        InfoObservable.getInstance().notifyObservers();
        popChild();
    }

    /**
     * Must run before KEY_SELECTED_SIGN is overwritten, because it compares the argument with the
     * stored value; with nothing stored (-1) any sign from 0 to 11 counts as a change.
     */
    public static void resetUnlocksOnSignChange(int sign) {
        if (AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", -1) != sign) {
            // Zeroes the stored week, month and year rewarded-ad times, then posts
            // HOROSCOPE_CHANGE; picking the same sign again leaves them untouched.
            AppPrefs.getInstance().putLong2("PREF_KEY_HOROSCOPE_REWARDED_WEEK_ADS_TIME", 0L);
            AppPrefs.getInstance().putLong2("PREF_KEY_HOROSCOPE_REWARDED_MONTH_ADS_TIME", 0L);
            AppPrefs.getInstance().putLong2("PREF_KEY_HOROSCOPE_REWARDED_YEAR_ADS_TIME", 0L);
            EventBus.getDefault().post("HOROSCOPE_CHANGE");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The reset check reads the old sign, so it has to come before the save on the next line.
        resetUnlocksOnSignChange(position);
        AppPrefs.getInstance().putInt2("KEY_SELECTED_SIGN", position);
        notifySignChanged();
        EventTracker.logEvent("horoscope_selectpage_click");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_select_sign;
    }

    @Override
    protected boolean isStatusBarPaddingEnabled() {
        return true;
    }
}
