/*
 * Reads toggle values from AppPrefs and PrefsUtil and pushes each one to the view. The constructor
 * hands the presenter to the view at once, so the view can call the load methods before
 * construction finishes; start and stop do nothing.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.setting;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.ui.lock.prefs.PrefsUtil;

public class SettingPresenterImpl implements SettingContract.SettingPresenter {
    private SettingContract.SettingView view;

    public SettingPresenterImpl(SettingContract.SettingView view) {
        this.view = view;
        this.view.onResult(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void loadReminderState() {
        // Each load reads its preference with a default of false, so a key that was never written
        // reports as disabled.
        view.setShareEnabled(AppPrefs.getInstance().getBoolean(AppPrefs.todayPushToggleKey, false));
    }

    @Override
    public void loadShareState() {
        view.setReminderEnabled(AppPrefs.getInstance().getBoolean(AppPrefs.tomorrowPushToggleKey, false));
    }

    @Override
    public void loadAdState() {
        view.setAdEnabled(AppPrefs.getInstance().getBoolean(AppPrefs.reminderToggleKey, false));
    }

    @Override
    public void loadLockState() {
        // The lock shows as enabled when either the stored USER_SAFE_LOCK_KEY flag or the
        // application's safeLockEnabled field is true. For example, a stored false with
        // safeLockEnabled true still gives true.
        boolean enable = PrefsUtil.getBoolean(HoroscopeApplication.getInstance(), "USER_SAFE_LOCK_KEY", false);
        boolean autoPrepare = HoroscopeApplication.safeLockEnabled;
        view.setLockEnabled(enable || autoPrepare);
    }
}
