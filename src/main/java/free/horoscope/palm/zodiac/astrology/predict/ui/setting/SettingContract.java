/*
 * Contract between the settings view and its presenter. The view receives its presenter through
 * ValueCallback's onResult, and the presenter, with Lifecycle's start and stop, loads four stored
 * toggle states and passes each one to a view setter.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.setting;

import free.horoscope.palm.zodiac.astrology.predict.base.Lifecycle;
import free.horoscope.palm.zodiac.astrology.predict.base.ValueCallback;

public class SettingContract {
    interface SettingView extends ValueCallback<SettingPresenter> {
        void setReminderEnabled(boolean enable);

        void setShareEnabled(boolean enable);

        void setAdEnabled(boolean enable);

        void setLockEnabled(boolean enable);
    }

    interface SettingPresenter extends Lifecycle {
        void loadReminderState();

        void loadShareState();

        void loadAdState();

        void loadLockState();
    }
}
