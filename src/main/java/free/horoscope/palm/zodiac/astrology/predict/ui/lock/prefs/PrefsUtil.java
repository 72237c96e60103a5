package free.horoscope.palm.zodiac.astrology.predict.ui.lock.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;

/**
 * Static helpers over a single SharedPreferences file whose name comes from getPrefsName. Getters
 * return the given default when the key is absent. The int and long writers commit synchronously.
 * Methods ending in 2 use the application instance as context, and those ending in 3 take a
 * context explicitly.
 */
public class PrefsUtil {

    public static String getPrefsName() {
        StringBuffer sb = new StringBuffer();
        // The two literals differ, so the first branch always runs and the name is the second
        // literal followed by the first.
        if (!"com.daily.horoscope.zodiac.facemystery.palmistry".equals("messenger.free.call.chat.social")) {
            sb.append("messenger.free.call.chat.social").append("com.daily.horoscope.zodiac.facemystery.palmistry");
        } else {
            sb.append("messenger.free.call.chat.social");
        }
        return sb.toString();
    }

    public static SharedPreferences getPrefs(Context context) {
        if(ObjectUtils.isNotNull(context)) {
            // The application context is used, opened with MODE_MULTI_PROCESS. A null context
            // returns null, and the other helpers dereference that result directly, so they need a
            // non-null context.
            return context.getApplicationContext().getSharedPreferences(getPrefsName(), Context.MODE_MULTI_PROCESS);
        }
        return null;
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPrefs(context).edit();
    }

    public static int getInt2(String key, int def) {
        return getInt3(HoroscopeApplication.getInstance(), key, def);
    }

    public static int getInt3(Context context, String key, int def) {
        return getPrefs(context).getInt(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor localEditor = getEditor(context);
        localEditor.putInt(key, value);
        // commit writes to storage synchronously before returning.
        localEditor.commit();
    }

    public static long getLong2(String key, long def) {
        return getLong3(HoroscopeApplication.getInstance(), key, def);
    }

    public static long getLong3(Context context, String key, long def) {
        return getPrefs(context).getLong(key, def);
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences.Editor localEditor = getEditor(context);
        localEditor.putLong(key, value);
        localEditor.commit();
    }

    /**
     * defValue must be non-null, because it is unboxed to a float for SharedPreferences.getFloat.
     */
    public static Float getFloat(Context context, String key, Float defValue) {
        return getPrefs(context).getFloat(key, defValue);
    }

    /**
     * 获取boolean数据
     *
     * @param context 上下文环境
     * @param key     存储节点名称
     * @param def     默认值
     * @return 存储节点名称对应的boolean值，如果本来没有则返回def默认值
     */
    public static boolean getBoolean(Context context, String key, boolean def) {
        return getPrefs(context).getBoolean(key, def);
    }
}
