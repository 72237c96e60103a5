package free.horoscope.palm.zodiac.astrology.predict.util;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;

/**
 * Record data for poster reward
 */
public class PosterPrefs {

    /**
     * Counts consecutive days with a saved poster. Every third consecutive day awards one reward
     * key and flags the reward dialog.
     */
    public static void onPosterSaved() {
        long lastSaveTime = getLastSaveTime();
        int saveDays = getSaveDays();
        int rewardKeyCnt = getRewardKeyCount();
        // 86400000 ms is 24 h, so this tests whether the last save fell on yesterday's calendar
        // day. A second save on the same day keeps the count. Any other gap, including a first
        // save at time 0, restarts at 1.
        if (DateUtil.isSameDay(lastSaveTime, System.currentTimeMillis() - 86400000L)) {
            saveDays++;
        } else if (!DateUtil.isSameDay(lastSaveTime, System.currentTimeMillis())) {
            saveDays = 1;
        }
        // The counter resets to 0, so a new reward needs three more consecutive days. Saves on
        // days 1, 2 and 3 give 1, 2, then a reward and 0; day 4 gives 1.
        if (saveDays == 3) {
            saveDays = 0;
            rewardKeyCnt++;
            setRewardKeyCount(rewardKeyCnt);
            setRewardDialogShowed(true);
        }
        setSaveDays(saveDays);
        // Stored after the counter so the next save compares against this one.
        recordSaveTime();
    }

    private static void recordSaveTime() {
        AppPrefs.getInstance().putLong2("PREF_KEY_POSTER_LAST_SAVE_TIME", System.currentTimeMillis());
    }

    private static long getLastSaveTime() {
        return AppPrefs.getInstance().getLong("PREF_KEY_POSTER_LAST_SAVE_TIME", 0L);
    }

    public static void setRewardKeyCount(int cnt) {
        AppPrefs.getInstance().putInt2("PREF_KEY_POSTER_REWARD_KEY_COUNT", cnt);
    }

    public static int getRewardKeyCount() {
        return AppPrefs.getInstance().getInt("PREF_KEY_POSTER_REWARD_KEY_COUNT", 0);
    }

    public static void setRewardDialogShowed(boolean b){
        AppPrefs.getInstance().putBoolean2("PREF_KEY_REWARD_DIALOG_SHOWED", b);
    }

    public static boolean isRewardDialogShowed(){
        return AppPrefs.getInstance().getBoolean("PREF_KEY_REWARD_DIALOG_SHOWED", false);
    }

    private static void setSaveDays(int days) {
        AppPrefs.getInstance().putInt2("PREF_KEY_POSTER_SAVE_DAYS", days);
    }

    private static int getSaveDays() {
        return AppPrefs.getInstance().getInt("PREF_KEY_POSTER_SAVE_DAYS", 0);
    }
}
