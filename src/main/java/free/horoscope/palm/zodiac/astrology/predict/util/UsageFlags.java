/*
 * Stores a used flag per feature in AppPrefs and reports which features are still unused. Feature
 * codes from callers are mapped to track keys 4097 to 4105. getPrefKey turns six of those keys
 * into preference names. markUsed writes true, and isUsed reads the flag with a default of false.
 */
package free.horoscope.palm.zodiac.astrology.predict.util;

import android.text.TextUtils;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;

/**
 * Tracks which features have been used.
 */
public class UsageFlags {

    public static void markUsed(int key){
        // Map feature codes to usage track keys
        switch(key) {
            // Codes with no case pass through unchanged, so a track key can be passed directly.
            // For example, 0 becomes 4098 and 4099 stays 4099.
            case -1:
                key = 4097;
                break;
            case 0:
                key = 4098;
                break;
            case 1:
                key = 4099;
                break;
            case 10:
                key = 4105;
                break;
            case 6:
                key = 4103;
                break;
            case 7:
                key = 4104;
                break;
        }

        // Keys with no preference name, such as 4100, get an empty string and are ignored.
        String prefKey = getPrefKey(key);
        if(!TextUtils.isEmpty(prefKey)){
            AppPrefs.getInstance().putBoolean2(prefKey, true);
        }
    }

    /**
     * @param key  a usage track key (4097..4105).
     * @return whether the feature was marked as used
     */
    public static boolean isUsed(int key) {
        String prefKey = getPrefKey(key);
        if(!TextUtils.isEmpty(prefKey)){
            return AppPrefs.getInstance().getBoolean(prefKey, false);
        }
        return false;
    }


    /**
     * True while any of the six tracked features is unmarked.
     */
    public static boolean hasUnusedFeature(){
        return !(isUsed(4098) && isUsed(4099)
                && isUsed(4097) && isUsed(4105)
                && isUsed(4103) && isUsed(4104));
    }

    /**
     * Checks aging, baby, palm, young, gender, then exotic, and returns the first unmarked key.
     * When all six are used it falls back to 4098.
     */
    public static int getFirstUnusedKey(){
        if(!isUsed(4098)) return 4098;
        if(!isUsed(4099)) return 4099;
        if(!isUsed(4097)) return 4097;
        if(!isUsed(4105)) return 4105;
        if(!isUsed(4103)) return 4103;
        if(!isUsed(4104)) return 4104;
        return 4098;
    }

    public static String getPrefKey(int key) {
        switch (key) {
            case 4097:
                return "PREF_KEY_PALM_USED";
            case 4098:
                return "PREF_KEY_AGING_USED";
            case 4099:
                return "PREF_KEY_BABY_USED";
            case 4103:
                return "PREF_KEY_GENDER_USED";
            case 4104:
                return "PREF_KEY_EXOTIC_USED";
            case 4105:
                return "PREF_KEY_YOUNG_USED";
        }
        return "";
    }

}
