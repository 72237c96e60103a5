/*
 * Wraps one private SharedPreferences file named "setting" behind a lazily created singleton, with
 * typed getters and setters for app state and for remote configuration. Remote config arrives as
 * JSON strings and is parsed back with Gson on each read. When nothing is stored, each config
 * getter builds an object with fixed defaults instead of returning null; the daily face model is
 * the exception and returns null. Every write goes through apply(), so in-memory values change at
 * once while the disk write happens in the background. Generic get/put methods let other code read
 * and write the public key constants held here.
 */
package free.horoscope.palm.zodiac.astrology.predict.base.common.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;
import free.horoscope.palm.zodiac.astrology.predict.config.model.PosterConfig;
import free.horoscope.palm.zodiac.astrology.predict.config.model.RecallNotifyConfig;
import free.horoscope.palm.zodiac.astrology.predict.config.model.SubscriptionData;
import free.horoscope.palm.zodiac.astrology.predict.config.model.UserAdConfig;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.model.BeautyReport;
import free.horoscope.palm.zodiac.astrology.predict.util.ResourceUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class AppPrefs {

    /**
     * Key names for other callers of the generic getters and putters; none of these constants is
     * read inside this class.
     */
    public static String todayQuizzesTagIndexKey = "TODAY_QUIZZES_TAG_INDEX";
    public static String todayQuizzesIndexKey = "TODAY_QUIZZES_INDEX";
    public static String todayQuizzesTagUpdateTimeKey = "TODAY_QUIZZES_TAG_UPDATE_TIME";
    public static String todayQuizzesUpdateTimeKey = "TODAY_QUIZZES_UPDATE_TIME";
    public static String todayQuizzesCareerKey = "TODAY_QUIZZES_CAREER";
    public static String todayQuizzesMoneyKey = "TODAY_QUIZZES_MONEY";
    public static String todayQuizzesLoveKey = "TODAY_QUIZZES_LOVE";
    public static String todayQuizzesMoodKey = "TODAY_QUIZZES_MOOD";
    public static String todayQuizzesLuckyKey = "TODAY_QUIZZES_LUCKY";
    public static String todayLuckySignUpdateTimeKey = "TODAY_LUCKY_SIGN_UPDATE_TIME";
    public static String todayLuckySignIndexKey = "TODAY_LUCKY_SIGN_INDEX";
    public static String todayLuckyColorUpdateTimeKey = "TODAY_LUCKY_COLOR_UPDATE_TIME";
    public static String todayLuckyColorIndexKey = "TODAY_LUCKY_COLOR_INDEX";

    public static String todayJsonKey = "TODAY_JSON";
    public static String todayRequestTimeKey = "TODAY_REQUEST_TIME";
    public static String tomorrowJsonKey = "TOMORROW_JSON";
    public static String tomorrowRequestTimeKey = "TOMORROW_REQUEST_TIME";
    public static String weekJsonKey = "WEEK_JSON";
    public static String weekRequestTimeKey = "WEEK_REQUEST_TIME";
    public static String monthJsonKey = "MONTH_JSON";
    public static String monthRequestTimeKey = "MONTH_REQUEST_TIME";
    public static String yearJsonKey = "YEAR_JSON";
    public static String yearRequestTimeKey = "YEAR_REQUEST_TIME";

    //-----锁屏-----
    public static String lockWallPaperPathKey = "LOCK_WALL_PAGER_PATH";

    //push
    public static String todayPushKey = "TODAY_PUSH";
    public static String tomorrowPushKey = "TOMORROW_PUSH";
    public static String answerBookPushKey = "ANSWER_BOOK_PUSH";
    public static String answerBookPushCountTagKey = "ANSWER_BOOK_PUSH_COUNT_TAG";
    public static String quizPushKey = "QUIZ_PUSH";
    public static String quizPushCountTagKey = "QUIZ_PUSH_COUNT_TAG";

    //notificaton
    public static String todayPushToggleKey = "TODAY_PUSH_TOGGLE";
    public static String tomorrowPushToggleKey = "TOMORROW_PUSH_TOGGLE";
    public static String reminderToggleKey = "REMINDER_TOGGLE";

    //love
    public static String matchKey = "Match";
    public static String characterKey = "Character";

    // book
    public static String bookKey = "Book";

    //news
    public static String newsKey = "News";

    //new articles
    public static String newArticlesKey = "NewArticles";

    //quizzes
    public static String quizzesKey = "Quizzes";

    /**
     * Set lazily by getInstance. The instance holds no state of its own, because every accessor
     * goes through the static sharedPreferences field.
     */
    private static AppPrefs instance;

    /**
     * Opened once, when the class is first loaded, so HoroscopeApplication.getInstance() must
     * already return the application by the time any code touches AppPrefs. MODE_PRIVATE keeps the
     * file readable only by this app.
     */
    private static final SharedPreferences sharedPreferences = HoroscopeApplication.getInstance().getSharedPreferences("setting",
            Activity.MODE_PRIVATE);

    private AppPrefs() {
    }

    /**
     * Double-checked creation: the outer null test skips locking after the first call. The inner
     * test, made under the class lock, stops two threads that both saw null from each creating an
     * instance.
     */
    public static AppPrefs getInstance() {
        if (instance == null) {
            synchronized (AppPrefs.class) {
                if (instance == null) {
                    instance = new AppPrefs();
                }
            }
        }
        return instance;
    }

    public void setUserNat(boolean userNat) {
        putBoolean2("PREFS_KEY_USER_NAT", userNat);
    }

    public void setOpenTime(long openTime) {
        putLong2("PREF_KEY_OPEN_TIME", openTime);
    }

    /**
     * Returns 0 until setOpenTime has stored a value.
     */
    public long getOpenTime() {
        return getLong("PREF_KEY_OPEN_TIME", 0L);
    }

    /**
     * 持久化配置
     */
    public void setCountConfig(String countConfig) {
        // Empty or null input is ignored, so a blank config leaves the previously stored one in
        // place rather than wiping it. The other string config setters below use the same guard,
        // except setPosterConfigJson.
        if (!TextUtils.isEmpty(countConfig)) {
            putString2("PREF_KEY_COUNT_CONFIG", countConfig);
        }
    }

    public void setSubscriptionConfig(String subscriptionConfig) {
        if (!TextUtils.isEmpty(subscriptionConfig)) {
            putString2("PREF_KEY_SUBSCRIPTION_CONFIG", subscriptionConfig);
        }
    }

    /**
     * Parses the stored JSON into SubscriptionData on every call, with a new Gson each time; the
     * TypeToken supplies the target type.
     */
    public SubscriptionData getSubscriptionConfig() {
        String countConfig = getString("PREF_KEY_SUBSCRIPTION_CONFIG", "");
        if (!TextUtils.isEmpty(countConfig)) {
            Gson gson = new GsonBuilder().create();
            return gson.fromJson(countConfig, new TypeToken<SubscriptionData>() {
            }.getType());
        }
        // Fallback used only when no subscription JSON is stored. These values are built fresh on
        // each call and are never written back to the preferences.
        SubscriptionData subscriptionData = new SubscriptionData();
        subscriptionData.setStartapp(1);
        subscriptionData.setAging(2);
        subscriptionData.setBaby(2);
        subscriptionData.setHoroscope(2);
        subscriptionData.setPalm(2);
        subscriptionData.setBeauty(2);
        subscriptionData.setGender(3);
        subscriptionData.setExotic(3);
        subscriptionData.setFeatureSubscriptionUi(1);
        subscriptionData.setStartappSubscriptionUi(1);
        subscriptionData.setStartappCount(8);
        subscriptionData.setYoungSubscription(2);
        subscriptionData.setDailyfaceSubscription(2);
        return subscriptionData;
    }

    public void setUserAdConfig(String userAdConfig) {
        if (!TextUtils.isEmpty(userAdConfig)) {
            putString2("PREF_KEY_USER_AD_CONFIG", userAdConfig);
        }
    }

    /**
     * Same pattern as getSubscriptionConfig: stored JSON wins; otherwise the default config has
     * the quit-app and splash ad flags set to 1.
     */
    public UserAdConfig getUserAdConfig() {
        String countConfig = getString("PREF_KEY_USER_AD_CONFIG", "");
        if (!TextUtils.isEmpty(countConfig)) {
            Gson gson = new GsonBuilder().create();
            return gson.fromJson(countConfig, new TypeToken<UserAdConfig>() {
            }.getType());
        }
        UserAdConfig userAdConfig = new UserAdConfig();
        userAdConfig.setQuitappAdShow(1);
        userAdConfig.setSplashAdShow(1);
        return userAdConfig;
    }

    public void setShareButtonUi(String shareButtonUi) {
        if (!TextUtils.isEmpty(shareButtonUi)) {
            putString2("PREF_KEY_SHARE_BUTTON_UI", shareButtonUi);
        }
    }

    public void setUserCardConfig(String userCardConfig) {
        if (!TextUtils.isEmpty(userCardConfig)) {
            putString2("PREF_KEY_USER_CARD_CONFIG", userCardConfig);
        }
    }

    /**
     * Returns the stored list of card keys, or the seven default keys when nothing usable is
     * stored. For example, a stored "[]" parses to an empty list and is replaced by the defaults,
     * so this method never returns an empty list. A stored list with one key is returned
     * unchanged.
     */
    public ArrayList<String> getUserCardConfig() {
        String s = getString("PREF_KEY_USER_CARD_CONFIG", "");
        Gson gson = new GsonBuilder().create();
        ArrayList<String> retList = null;
        if (!TextUtils.isEmpty(s)) {
            retList = gson.fromJson(s, new TypeToken<ArrayList<String>>() {
            }.getType());
        }
        // Gson yields null for the JSON text null, so null is turned into an empty list before the
        // default check.
        if (retList == null) {
            retList = new ArrayList<>();
        }
        if (retList.isEmpty()) {
            retList.add("aging_card_show");
            retList.add("baby_card_show");
            retList.add("palm_card_show");
            retList.add("gender_card_show");
            retList.add("exotic_card_show");
            retList.add("young_card_show");
            retList.add("rate_card_show");
        }
        return retList;
    }

    public void setRecallConfig(String recallConfig) {
        if (!TextUtils.isEmpty(recallConfig)) {
            putString2("PREF_KEY_RECALL_CONFIG", recallConfig);
        }
    }

    /**
     * The default recall config turns recall on and takes its text from the app's string resource
     * through ResourceUtil.
     */
    public RecallNotifyConfig getRecallConfig() {
        String s = getString("PREF_KEY_RECALL_CONFIG", "");
        if (!TextUtils.isEmpty(s)) {
            Gson gson = new GsonBuilder().create();
            return gson.fromJson(s, new TypeToken<RecallNotifyConfig>() {
            }.getType());
        }
        RecallNotifyConfig recallNotifyConfig = new RecallNotifyConfig();
        recallNotifyConfig.setRecallNew(1);
        recallNotifyConfig.setRecallNewWords(ResourceUtil.getString(R.string.notification_recall_user_content));
        return recallNotifyConfig;
    }

    public void setUserStartUpCount(long userStartUpCount) {
        putLong2("PREF_KEY_USER_START_UP_COUNT", userStartUpCount);
    }

    /**
     * Returns 0 until a start-up count has been stored.
     */
    public long getUserStartUpCount() {
        return getLong("PREF_KEY_USER_START_UP_COUNT", 0);
    }

    /**
     * Unlike the other config setters, this one also stores empty input; an empty string makes
     * getPosterConfig fall back to its defaults. Passing null to SharedPreferences putString
     * removes the key, with the same result.
     */
    public void setPosterConfigJson(String posterConfigJson) {
        putString2("PREF_KEY_POSTER_CONFIG", posterConfigJson);
    }

    public void setFunctionCountAll(long count) {
        putLong2("PREF_KEY_FUNCTION_COUNT_ALL", count);
    }

    public long getFunctionCountAll() {
        return getLong("PREF_KEY_FUNCTION_COUNT_ALL", 0L);
    }

    public void setApiSource(long count) {
        putLong2("PREF_KEY_API_SOURCE", count);
    }

    public long getApiSource() {
        // Defaults to 1, not 0, when nothing is stored; getSubscriptionSign and
        // getSubscriptionPreviewConfig use the same default of 1.
        return getLong("PREF_KEY_API_SOURCE", 1L);
    }

    /**
     * When no JSON is stored, the default poster config turns both mantra flags on with 1L.
     */
    public PosterConfig getPosterConfig() {
        String posterConfigJson = getString("PREF_KEY_POSTER_CONFIG", "");
        if (!TextUtils.isEmpty(posterConfigJson)) {
            Gson gson = new GsonBuilder().create();
            return gson.fromJson(posterConfigJson, new TypeToken<PosterConfig>() {
            }.getType());
        }
        PosterConfig posterConfig = new PosterConfig();
        posterConfig.setMantraDefault(1L);
        posterConfig.setMantraShow(1L);
        return posterConfig;
    }

    public long getSubscriptionSign() {
        return getLong("PREF_KEY_SUBSCRIPTION_SIGN", 1);
    }

    public void setSubscriptionSign(long counter) {
        putLong2("PREF_KEY_SUBSCRIPTION_SIGN", counter);
    }

    public void setSettingConfig(long settingConfig) {
        putLong2("PREF_KEY_SETTING_CONFIG", settingConfig);
    }


    public void setSubscriptionPreviewConfig(long subscriptionPreviewConfig) {
        putLong2("PREF_KEY_SUBSCRIPTION_PREVIEW_CONFIG", subscriptionPreviewConfig);
    }

    public long getSubscriptionPreviewConfig() {
        return getLong("PREF_KEY_SUBSCRIPTION_PREVIEW_CONFIG", 1L);
    }

    /**
     * Reads come from the SharedPreferences in-memory copy, so a value written with apply() is
     * visible here at once. A key that already holds a non-long value throws ClassCastException,
     * so each key must keep one type.
     */
    public long getLong(String key, long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }

    /**
     * apply() commits to memory immediately and writes to disk asynchronously, without reporting
     * any failure.
     */
    public void putLong2(String key, long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public void putBoolean2(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public void putString2(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public void putInt2(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    /**
     * Never returns null: a missing key gives a new empty HashSet. A set that comes from storage
     * must not be changed in place, per the SharedPreferences contract; copy it before editing and
     * pass the copy to putStringSet2.
     */
    public Set<String> getStringSet(String key) {
        Set<String> result = sharedPreferences.getStringSet(key, null);
        if (result == null) {
            result = new HashSet<>();
        }
        return result;
    }

    public void putStringSet2(String key, Set<String> values) {
        sharedPreferences.edit().putStringSet(key, values).apply();
    }

    /**
     * The putX methods only forward to the matching putX2 methods, so both names write the same
     * way.
     */
    public void putLong(String key, long value) {
        putLong2(key, value);
    }

    public void putBoolean(String key, boolean value) {
        putBoolean2(key, value);
    }

    public void putString(String key, String value) {
        putString2(key, value);
    }

    public void putInt(String key, int value) {
        putInt2(key, value);
    }

    /**
     * Stored under its own key; reading it back needs getBoolean with that exact
     * "KEY_IS_FORGROUND" spelling.
     */
    public void setForegroundFlag(boolean isRunningForeground) {
        sharedPreferences.edit().putBoolean("KEY_IS_FORGROUND", isRunningForeground).apply();
    }

    /**
     * Works with getFlagDefaultTrue: a key that was never written reads as true, and after
     * resetFlag it reads false until something writes true again.
     */
    public void resetFlag(String key) {
        sharedPreferences.edit().putBoolean(key, false).apply();
    }

    public boolean getFlagDefaultTrue(String key) {
        return sharedPreferences.getBoolean(key, true);
    }

    /**
     * 缓存每日面部模型 json
     */
    public void setDailyFaceModel(BeautyReport model) {
        // Serialises the whole report with Gson; a null model is written as the JSON text null.
        Gson gson = new GsonBuilder().create();
        putString2("PREF_KEY_DAILY_FACE_MODEL", gson.toJson(model));
    }

    /**
     * 读取缓存的每日面部模型 json，没有时返回 null
     */
    public BeautyReport getDailyFaceModel() {
        // A stored JSON null also comes back as null, the same as an empty value.
        String s = getString("PREF_KEY_DAILY_FACE_MODEL", "");
        if (!TextUtils.isEmpty(s)) {
            Gson gson = new GsonBuilder().create();
            return gson.fromJson(s, new TypeToken<BeautyReport>() {
            }.getType());
        }

        return null;
    }

    /**
     * 0 means markDailyFaceUpdateTime has never been called.
     */
    public long getDailyFaceUpdateTime() {
        return sharedPreferences.getLong("PREF_KEY_DAILY_FACE_UPDATE_TIME", 0L);
    }

    /**
     * Stamps wall-clock milliseconds, so comparing with System.currentTimeMillis() tells how long
     * ago this was last called. Changes to the device clock shift that difference too.
     */
    public void markDailyFaceUpdateTime() {
        sharedPreferences.edit().putLong("PREF_KEY_DAILY_FACE_UPDATE_TIME", System.currentTimeMillis()).apply();
    }
}
