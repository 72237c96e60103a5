/*
 * Lazily created singleton that wraps FirebaseRemoteConfig and copies fetched values into
 * AppPrefs. The constructor applies the fetch settings and the XML defaults, so keys absent on the
 * server fall back to those values. fetchConfig starts an asynchronous fetch-and-activate. When
 * that succeeds, each read value is written to AppPrefs, an event is posted if the user card
 * config changed, and the home_sign JSON is split into two string sets. Callers read the results
 * from AppPrefs, not from this class.
 */
package free.horoscope.palm.zodiac.astrology.predict.config;

import android.text.TextUtils;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.Logger;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class RemoteConfigManager {

    private FirebaseRemoteConfig firebaseConfig;
    private static RemoteConfigManager instance;

    private RemoteConfigManager() {
        this.firebaseConfig = FirebaseRemoteConfig.getInstance();
        // A minimum fetch interval of 3600 seconds means fetches within an hour of the last
        // successful one are answered from cached values.
        this.firebaseConfig.setConfigSettings(new FirebaseRemoteConfigSettings.Builder()
            .setDeveloperModeEnabled(false)
            .setMinimumFetchIntervalInSeconds(3600L)
            .build());
        this.firebaseConfig.setDefaults(R.xml.remote_config_defaults);
    }

    /**
     * Created on the first call; later calls return the same instance.
     */
    public static RemoteConfigManager getInstance() {
        if (instance == null) {
            synchronized (RemoteConfigManager.class) {
                if (instance == null) {
                    instance = new RemoteConfigManager();
                }
            }
        }
        return instance;
    }

    public void fetchConfig() {
        Logger.logInfo("FirebaseConfig", "fetchAndActivate");
        // The callback body runs only when task.isSuccessful() is true; otherwise nothing is written and
        // AppPrefs keeps its earlier values.
        this.firebaseConfig.fetchAndActivate().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                final Gson gson = new Gson();
                // All keys are read first, each with the getter matching its type, and then
                // written to AppPrefs one after another.
                String subscription_config = this.firebaseConfig.getString("user_subscription");
                String userAdConfig = this.firebaseConfig.getString("user_ad");
                String userCardConfig = this.firebaseConfig.getString("user_card_show_new");
                String countConfig = this.firebaseConfig.getString("function_count");
                long settingConfig = this.firebaseConfig.getLong("settings_subscription");
                String recallConfig = this.firebaseConfig.getString("recall_notification");
                String shareButtonUi = this.firebaseConfig.getString("share_button_ui");
                String posterConfig = this.firebaseConfig.getString("daily_mantra");
                long subscriptionSign = this.firebaseConfig.getLong("subscription_sign");
                long functionCountAll = this.firebaseConfig.getLong("function_count_all");
                final String homeSignConfig = this.firebaseConfig.getString("home_sign");
                long subsriptionPreviewButton = this.firebaseConfig.getLong("subscription_preview_button");
                long apiSource = this.firebaseConfig.getLong("api_source");
                AppPrefs.getInstance().setSubscriptionConfig(subscription_config);
                AppPrefs.getInstance().setUserAdConfig(userAdConfig);
                // The previous card config is read before setUserCardConfig stores the new one.
                // The event is posted only for a non-empty value that differs: old "" with a new
                // non-empty value posts USER_CARD_CONFIG_CHANGED, while an empty new value never
                // posts.
                String oldUserCardConfig = AppPrefs.getInstance().getString("PREF_KEY_USER_CARD_CONFIG", "");
                AppPrefs.getInstance().setUserCardConfig(userCardConfig);
                if (!TextUtils.isEmpty(userCardConfig) && !TextUtils.equals(userCardConfig, oldUserCardConfig)) {
                    EventBus.getDefault().post("USER_CARD_CONFIG_CHANGED");
                }
                AppPrefs.getInstance().setCountConfig(countConfig);
                AppPrefs.getInstance().setSettingConfig(settingConfig);
                AppPrefs.getInstance().setRecallConfig(recallConfig);
                // Gson decodes the settings_photo value as a JSON string literal before storing
                // it, so a quoted "abc" is stored as abc.
                AppPrefs.getInstance().putString("PREF_KEY_SETTINGS_PHOTO", gson.fromJson(this.firebaseConfig.getString("settings_photo"), String.class));
                AppPrefs.getInstance().setShareButtonUi(shareButtonUi);
                AppPrefs.getInstance().setPosterConfigJson(posterConfig);
                AppPrefs.getInstance().setSubscriptionSign(subscriptionSign);
                AppPrefs.getInstance().setFunctionCountAll(functionCountAll);
                AppPrefs.getInstance().setApiSource(apiSource);
                AppPrefs.getInstance().setSubscriptionPreviewConfig(subsriptionPreviewButton);
                // Any failure here is swallowed, including invalid JSON or a missing array, for
                // which optJSONArray gives null. If only free_sign fails, the vip set has already
                // been stored.
                try {
                    JSONObject jsonObject = new JSONObject(homeSignConfig);
                    // Expected shape: {"vip_sign":["a","a","b"],"free_sign":["c"]} stores {a,b}
                    // and {c}, because duplicates collapse in the HashSet.
                    JSONArray vipSignJSONArray = jsonObject.optJSONArray("vip_sign");
                    Set<String> vipSigns = new HashSet<>();
                    for (int i = 0; i < vipSignJSONArray.length(); i++) {
                        vipSigns.add(vipSignJSONArray.optString(i));
                    }
                    AppPrefs.getInstance().putStringSet2("PREF_KEY_VIP_SIGN", vipSigns);
                    JSONArray freevipSignJSONArray = jsonObject.optJSONArray("free_sign");
                    Set<String> freevipSigns = new HashSet<>();
                    for (int i = 0; i < freevipSignJSONArray.length(); i++) {
                        freevipSigns.add(freevipSignJSONArray.optString(i));
                    }
                    AppPrefs.getInstance().putStringSet2("PREF_KEY_FREE_SIGN", freevipSigns);
                } catch (Exception e) {
                }
                // Only the subscription and poster strings are logged.
                Logger.logInfo("FirebaseConfig", "subscription " + subscription_config);
                Logger.logInfo("FirebaseConfig", "poster " + posterConfig);
            }
        });
    }
}
