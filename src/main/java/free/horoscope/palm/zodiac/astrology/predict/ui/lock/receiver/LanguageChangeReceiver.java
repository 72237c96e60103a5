/*
 * Stores a language code received with one specific broadcast action under the "language_code" key
 * of the app's preferences; other actions and blank codes are ignored.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.lock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import free.horoscope.palm.zodiac.astrology.predict.ui.lock.prefs.PrefsUtil;

public class LanguageChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.solo.security.changeLanguage".equals(intent.getAction())) {
            String languageCode = intent.getStringExtra("language_code");
            // Trimming first rejects whitespace-only codes too, so a previously saved code is
            // kept.
            if (languageCode != null && !TextUtils.isEmpty(languageCode.trim())) {
                saveLanguage(context, languageCode);
            }
        }
    }

    private void saveLanguage(Context context, String languageCode) {
        SharedPreferences.Editor editor = PrefsUtil.getPrefs(context).edit();
        editor.putString("language_code", languageCode);
        // apply writes asynchronously, so onReceive does not wait on disk.
        editor.apply();
    }
}
