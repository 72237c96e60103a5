/*
 * Static helpers for the subscription flow. They decide from the remote subscription config
 * whether to open the subscription page for a page-type code, count reward attempts per day, and
 * report purchases to the server with a stored failure counter that drives retries. They also map
 * page-type codes to analytics event names. All persistent state lives in AppPrefs under fixed
 * keys. BillingManager reads the report-retry state through shouldRetryReport after each verified
 * purchase. Codes with no mapping give an empty event name and never open the page.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.subscription;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import free.horoscope.palm.zodiac.astrology.predict.config.model.SubscriptionData;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.Logger;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.util.DateUtil;
import free.horoscope.palm.zodiac.astrology.predict.network.NetworkManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SubscriptionHelper {

    // Opens the subscription page for the given page type when it is enabled and the user is not subscribed.
    public static void showSubscriptionPageIfNeeded(Activity activity, int subscriptionType) {
        // Both start false, so a code not listed below fails the flag check and returns without
        // opening anything.
        boolean flag = false, disable = false;
        SubscriptionData subscription = AppPrefs.getInstance()
            .getSubscriptionConfig();
        // Each code reads the matching section of SubscriptionData. 4113 reads no section: its
        // flag is forced true and its disable stays false, so only the subscribed check can block
        // it.
        switch (subscriptionType) {
            case 4097:
                flag = subscription.isPremiumOrCustom(subscription.getPalm());
                disable = subscription.isDisabled(subscription.getPalm());
                break;
            case 4098:
                flag = subscription.isPremiumOrCustom(subscription.getAging());
                disable = subscription.isDisabled(subscription.getAging());
                break;
            case 4102:
                flag = subscription.isPremiumOrCustom(subscription.getBeauty());
                disable = subscription.isDisabled(subscription.getBeauty());
                break;
            case 4103:
                flag = subscription.isPremiumOrCustom(subscription.getGender());
                disable = subscription.isDisabled(subscription.getGender());
                break;
            case 4104:
                flag = subscription.isPremiumOrCustom(subscription.getExotic());
                disable = subscription.isDisabled(subscription.getExotic());
                break;
            case 4100:
                flag = subscription.isPremiumOrCustom(subscription.getHoroscope());
                disable = subscription.isDisabled(subscription.getHoroscope());
                break;
            case 4099:
                flag = subscription.isPremiumOrCustom(subscription.getBaby());
                disable = subscription.isDisabled(subscription.getBaby());
                break;
            case 4105:
                flag = subscription.isPremiumOrCustom(subscription.getYoungSubscription());
                disable = subscription.isDisabled(subscription.getYoungSubscription());
                break;
            case 4113:
                flag = true;
                break;
            case 4112:
                flag = subscription.isPremiumOrCustom(subscription.getDailyfaceSubscription());
                disable = subscription.isDisabled(subscription.getDailyfaceSubscription());
                break;

            default:
                break;
        }

        // Example: for 4097, if the palm section is premium or custom and not disabled, and the
        // stored flag is false, the page opens. With the same config and the stored flag true, the
        // method returns.
        if (disable || !flag || SubscriptionPrefs.isSubscribed()) {
            return;
        }
        Log.i("dddd","start 0000");
        SubscriptionActivity.startForType(activity, subscriptionType);
    }


    /**
     * Restarts the count at zero when the stored time is not on the same day as now, then adds
     * one. The stored time is refreshed on every call, so the day check always compares with the
     * latest attempt. Example: count 3 stored earlier today becomes 4; count 3 stored on a
     * previous day becomes 1.
     */
    public static void recordRewardAttempt() {
        String countKey = getRewardCountKey();
        String timeKey = getRewardTimeKey();

        long startAppTime = AppPrefs.getInstance()
            .getLong(timeKey, 0);
        int rewardCount = getRewardCount();
        if (!DateUtil.isSameDay(System.currentTimeMillis(),
            startAppTime)) {
            rewardCount = 0;
        }
        AppPrefs.getInstance()
            .putLong2(timeKey, System.currentTimeMillis());
        ++rewardCount;
        AppPrefs.getInstance()
            .putInt2(countKey, rewardCount);
    }

    /**
     * Returns the raw stored count with no day check, so it keeps the previous day's total until
     * the next recordRewardAttempt resets it.
     */
    public static int getRewardCount() {
        String countKey = getRewardCountKey();
        int rewardCount = AppPrefs.getInstance()
            .getInt(countKey, 0);
        return rewardCount;
    }

    /**
     * A retry is allowed only while the last report failed and fewer than five failures are
     * stored. Example: count 4 gives true; count 5 gives false until a success resets the count to
     * zero.
     */
    public static boolean shouldRetryReport() {
        boolean reportError = AppPrefs.getInstance()
            .getBoolean("PREF_KEY_PURCHASE_REPORT_ERROR",
                false);
        int reportErrorCount = AppPrefs.getInstance()
            .getInt("PREF_KEY_PURCHASE_REPORT_ERROR_COUNT",
                0);
        return reportError && reportErrorCount < 5;
    }

    /**
     * Sends the original purchase JSON, Base64-encoded, and the raw signature on an IO thread, and
     * handles the outcome on the main thread. A null purchase or an empty JSON or signature sends
     * nothing and leaves the retry state as it was.
     */
    public static void reportPurchase2(Purchase purchase) {
        if (purchase == null)
            return;
        Logger.logInfo("BillingManager", "reportPurchase");
        Map<String, String> data = new HashMap<>();
        String inapp_purchase_data = purchase.getOriginalJson();
        String inapp_data_signature = purchase.getSignature();
        if (TextUtils.isEmpty(inapp_purchase_data) || TextUtils.isEmpty(inapp_data_signature))
            return;
        data.put("INAPP_PURCHASE_DATA",
            Base64.encodeToString(purchase.getOriginalJson()
                .getBytes(),
                Base64.DEFAULT));
        data.put("INAPP_DATA_SIGNATURE", purchase.getSignature());
        NetworkManager.getInstance()
            .getNetInterface()
            .reportPurchase(data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(stringResponse -> {
                // Success clears both retry values, so later failures start counting from zero
                // again.
                AppPrefs.getInstance()
                    .putBoolean2("PREF_KEY_PURCHASE_REPORT_ERROR", false);
                AppPrefs.getInstance()
                    .putInt2("PREF_KEY_PURCHASE_REPORT_ERROR_COUNT", 0);
                Logger.logInfo("BillingManager", "reportPurchase success ");
            }, throwable -> {
                // Reads the stored count back and adds one, so each failed attempt raises the
                // stored count by one.
                AppPrefs.getInstance()
                    .putBoolean2("PREF_KEY_PURCHASE_REPORT_ERROR", true);
                int reportErrorCount = AppPrefs.getInstance()
                    .getInt("PREF_KEY_PURCHASE_REPORT_ERROR_COUNT", 0) + 1;
                AppPrefs.getInstance()
                    .putInt2("PREF_KEY_PURCHASE_REPORT_ERROR_COUNT", reportErrorCount);
                Logger.logInfo("BillingManager", "reportPurchase error ");
            });
    }

    /**
     * Codes without a mapping, such as 4105, return an empty name.
     */
    public static String getPageShowEvent(int subscriptionType) {
        String event = "";
        switch (subscriptionType) {
            case 4101:
                event = "SUBSCRIPTION_STARTAPPPAGE_SHOW";
                break;
            case 4100:
                event = "subscription_horoscopepage_show";
                break;
            case 4098:
                event = "subscription_againgpage_show";
                break;
            case 4097:
                event = "subscription_palmpage_show";
                break;
            case 4104:
                event = "subscription_exoticpage_show";
                break;
            case 4103:
                event = "subscription_genderpage_show";
                break;
            case 4102:
                event = "subscription_beauty_show";
                break;
            case 4099:
                event = "subscription_babypage_show";
                break;
            case 4112:
                event = "subscription_dailyface_show";
                break;
            case 4113:
                event = "subscription_quiz_show";
                break;

            default:
                break;
        }

        return event;
    }

    /**
     * Covers the same codes as getPageShowEvent.
     */
    public static String getContinueClickEvent(int subscriptionType) {
        String event = "";
        switch (subscriptionType) {
            case 4101:
                event = "subscription_startapppage_continuebutton_click";
                break;
            case 4100:
                event = "subscription_horoscopepage_continuebutton_click";
                break;
            case 4098:
                event = "subscription_againgpage_continuebutton_click";
                break;
            case 4097:
                event = "subscription_palmpage_continuebutton_click";
                break;
            case 4104:
                event = "subscription_exoticpage_continuebutton_click";
                break;
            case 4103:
                event = "subscription_genderpage_continuebutton_click";
                break;
            case 4102:
                event = "subscription_beauty_continuebutton_click";
                break;
            case 4099:
                event = "subscription_babypage_continuebutton_click";
                break;
            case 4112:
                event = "subscription_dailyface_continuebutton_click";
                break;
            case 4113:
                event = "subscription_quiz_continuebutton_click";
                break;

            default:
                break;
        }
        return event;
    }

    /**
     * Only 4101 has a name, and it matches the 4101 entry of getContinueClickEvent.
     */
    public static String getStartAppContinueEvent(int subscriptionType) {

        String event;
        switch (subscriptionType) {
            case 4101:
                event = "subscription_startapppage_continuebutton_click";
                break;
            default:
                event = "";
                break;
        }
        return event;
    }

    /**
     * Only 4101 has a recall-dialog name; every other code gives an empty string.
     */
    public static String getRecallDialogShowEvent(int subscriptionType) {
        String event;
        switch (subscriptionType) {
            case 4101:
                event = "subscription_startapppage_recalldialog_show";
                break;
            default:
                event = "";
                break;
        }

        return event;
    }

    /**
     * 4101 and 4098 are the only codes with a recall continue name.
     */
    public static String getRecallContinueEvent(int subscriptionType) {
        String event;
        switch (subscriptionType) {

            case 4101:
                event = "subscription_startapppage_recalldialog_continuebutton_click";
                break;
            case 4098:
                event = "subscription_againgpage_recalldialog_continuebutton_click";
                break;

            default:
                event = "";
                break;
        }

        return event;
    }

    /**
     * Only 4101 has a close-click name.
     */
    public static String getCloseClickEvent(int subscriptionType) {
        String event;
        switch (subscriptionType) {
            case 4101:
                event = "subscription_startapppage_closebutton_click";
                break;
            default:
                event = "";
                break;
        }

        return event;
    }

    /**
     * Covers the same codes as getPageShowEvent; any other code gives an empty string.
     */
    public static String getSuccessEvent(int subscriptionType) {
        String event = "";
        switch (subscriptionType) {
            case 4101:
                event = "subscription_startapppage_success";
                break;
            case 4100:
                event = "subscription_horoscopepage_success";
                break;
            case 4098:
                event = "subscription_againgpage_success";
                break;
            case 4097:
                event = "subscription_palmpage_success";
                break;
            case 4104:
                event = "subscription_exoticpage_success";
                break;
            case 4103:
                event = "subscription_genderpage_success";
                break;
            case 4102:
                event = "subscription_beauty_success";
                break;
            case 4099:
                event = "subscription_babypage_success";
                break;
            case 4112:
                event = "subscription_dailyface_success";
                break;
            case 4113:
                event = "subscription_quiz_success";
                break;

            default:
                break;
        }

        return event;
    }

    /**
     * Covers the same two codes as getRecallContinueEvent.
     */
    public static String getRecallSuccessEvent(int subscriptionType) {
        String event;
        switch (subscriptionType) {
            case 4101:
                event = "subscription_startapppage_recalldialog_success";
                break;
            case 4098:
                event = "subscription_againgpage_recalldialog_success";
                break;
            default:
                event = "";
                break;
        }
        return event;
    }

    /**
     * Shared by recordRewardAttempt and getRewardCount. Renaming it would make stored times
     * unreadable and reset the day check.
     */
    private static String getRewardTimeKey() {
        return "PREF_KEY_PALM_REWARD_TIME";
    }

    /**
     * Shared by both reward methods. Changing it would drop previously stored counts.
     */
    private static String getRewardCountKey() {
        return "PREF_KEY_PALM_REWARD_COUNT";
    }
}
