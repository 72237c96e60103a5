/*
 * Turns push data into either a posted notification or an opened screen. Messages from the
 * messaging service enter through handleRemoteMessage and become notifications, while bundles
 * entering through handleBundle open MessageActivity directly. Both accept only the three known
 * type keys and pass the JSON content to fetchAndDispatch, which parses it on an IO thread and
 * acts on the main thread. A horoscope notification for a user with a selected sign is built from
 * today's text fetched for that sign, and the other cases use fixed string resources.
 */
package free.horoscope.palm.zodiac.astrology.predict.firebase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.network.NetworkManager;
import free.horoscope.palm.zodiac.astrology.predict.network.article.TodayInfo;
import free.horoscope.palm.zodiac.astrology.predict.network.callback.NetworkObserver;
import free.horoscope.palm.zodiac.astrology.predict.util.ResourceUtil;

import io.reactivex.Observable;

import java.util.Map;

public class NotificationHelper {
    private static NotificationHelper INSTANCE;

    private NotificationHelper() {
    }

    /**
     * Creates the single shared instance on first use, checking again inside the class lock so
     * that two threads racing on first use construct only one.
     */
    public static NotificationHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (NotificationHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NotificationHelper();
                }
            }
        }

        return INSTANCE;
    }

    /**
     * Any exception from the Firebase call is swallowed, so callers never handle a failed
     * subscription, and unsubscribeDailyTopic behaves the same way.
     */
    public void subscribeDailyTopic() {
        try {
            FirebaseMessaging.getInstance().subscribeToTopic("DAILY_NOTIFY");
        } catch (Exception ignored) {
        }
    }

    public void unsubscribeDailyTopic() {
        try {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("DAILY_NOTIFY");
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns silently when the bundle is null or when either the type or the content string is
     * empty; the context argument is not used.
     */
    public void handleBundle(Context context, Bundle data) {
        if (data == null) {
            return;
        }

        String type = data.getString("type");
        String content = data.getString("content");
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(content)) {
            return;
        }

        // The type string only gates entry, and the actual routing comes from notify_type inside
        // the parsed content.
        if (TextUtils.equals(type, "daily_horoscope") || TextUtils.equals(type, "daily_face") || TextUtils.equals(type, "newest_test")) {
            // false sends the parsed data to launchMessageActivity instead of posting a
            // notification.
            fetchAndDispatch(content, false);
        }
    }

    public void handleRemoteMessage(Context context, RemoteMessage message) {
        // Unlike handleBundle, a null context stops the flow here, and an empty data map also
        // returns early.
        if (context == null) {
            return;
        }

        Map<String, String> data = message.getData();
        if (data == null || data.size() <= 0) {
            return;
        }

        String type = data.get("type");
        String content = data.get("content");
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(content)) {
            return;
        }

        if (TextUtils.equals(type, "daily_horoscope") || TextUtils.equals(type, "daily_face") || TextUtils.equals(type, "newest_test")) {
            // true sends the parsed data to showNotification.
            fetchAndDispatch(content, true);
        }
    }

    /**
     * A null parse result is filtered out, so neither branch runs. Example: content
     * {"notify_type":2} parses to type 2 and, with showNotification true, posts the quiz
     * notification.
     */
    private void fetchAndDispatch(String content, final boolean showNotification) {
        Observable.just(content)
                .map(s -> (NotificationData) new Gson().fromJson(s, new TypeToken<NotificationData>() {
                }.getType()))
                .filter(notificationData -> notificationData != null)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    if (showNotification) {
                        showNotification(t);
                    } else {
                        launchMessageActivity(t.getType());
                    }
                }, throwable -> {
                    // Content that cannot be read as NotificationData is dropped.
                });
    }

    private void showNotification(NotificationData data) {
        boolean hasSignSelected = AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", -1) != -1;
        // The fixed-text path covers type 0 with no sign stored, plus types 1 and 2. Every other
        // case, meaning type 0 with a sign chosen or any unknown type, goes to
        // fetchTodayHoroscope. Example: type 0 with stored sign 3 fetches that sign's text, while
        // type 0 with -1 stored posts the generic horoscope strings.
        if (data.getType() == 0 && !hasSignSelected || data.getType() == 1 || data.getType() == 2) {
            postNotification(titleFor(data), contentFor(data), data.getType());

            String event = "";
            switch (data.getType()) {
                case 0:
                    event = "noti_horoscope_no_show";
                    break;
                case 1:
                    event = "noti_dailyface_show";
                    break;
                case 2:
                    event = "noti_quiz_show";
                    break;
            }

            if (!TextUtils.isEmpty(event)) {
                EventTracker.logEvent(event);
            }
        } else {
            fetchTodayHoroscope();
        }
    }

    /**
     * Unknown types fall through default into case 0 and get the horoscope text, and titleFor uses
     * the same mapping for the title.
     */
    private String contentFor(NotificationData data) {
        String content;
        switch (data.getType()) {
            default:
            case 0:
                content = ResourceUtil.getString2(R.string.notify_horoscope_content);
                break;
            case 1:
                content = ResourceUtil.getString2(R.string.notify_face_content);
                break;
            case 2:
                content = ResourceUtil.getString2(R.string.notify_quiz_content);
                break;
        }

        return content;
    }

    private String titleFor(NotificationData data) {
        String title;
        switch (data.getType()) {
            default:
            case 0:
                title = ResourceUtil.getString2(R.string.notify_horoscope_title);
                break;
            case 1:
                title = ResourceUtil.getString2(R.string.notify_face_title);
                break;
            case 2:
                title = ResourceUtil.getString2(R.string.notify_quiz_title);
                break;
        }
        return title;
    }

    private void fetchTodayHoroscope() {
        // The default of 4 applies only when no sign is stored, which happens when an unknown type
        // reaches this path. The request uses a one-based id, so stored sign 0 asks for 1.
        int signId = AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", 4);
        NetworkManager.getInstance().createNetInterface().todayInfo(signId + 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new NetworkObserver() {
                    @Override
                    public void onNext(Object o) {
                        handleTodayInfo((TodayInfo) o);
                    }

                    @Override
                    public void onNetworkError() {

                    }

                    public void handleTodayInfo(TodayInfo info) {
                        if (info == null) {
                            return;
                        }

                        String content = info.getContent();
                        if (TextUtils.isEmpty(content)) {
                            return;
                        }

                        // Example: content "Luck is near. Stay calm." gives position 12 and the
                        // notification text "Luck is near", while text with no period posts
                        // nothing.
                        int position = content.indexOf(".");
                        if (position < 0) {
                            return;
                        }

                        // 只取第一句作为通知内容
                        String okString = content.substring(0, position);

                        String[] signs = ResourceUtil.getResources2().getStringArray(R.array.signs_name_en);
                        String title = ResourceUtil.getString2(R.string.notify_horoscope_title);
                        // An index beyond the sign-name array keeps the generic title; otherwise
                        // the sign name at that index is formatted into the title.
                        if (signId < signs.length) {
                            title = ResourceUtil.getFormattedString(R.string.notify_horoscope, signs[signId]);
                        }

                        postNotification(title, okString, 0);
                        EventTracker.logEvent("noti_horoscope_yes_show");

                        // Stores the whole response as JSON, with the fetch time in milliseconds,
                        // under the today keys of AppPrefs.
                        AppPrefs.getInstance().putString(AppPrefs.todayJsonKey, new Gson().toJson(info));
                        AppPrefs.getInstance().putLong(AppPrefs.todayRequestTimeKey, System.currentTimeMillis());
                    }
                });
    }

    /**
     * Delegates to the same-named helper in the util package, passing the type along with the
     * title and text.
     */
    private void postNotification(String title, String message, int type) {
        free.horoscope.palm.zodiac.astrology.predict.base.common.util.NotificationHelper.showMessageNotification(title, message, type);
    }

    /**
     * Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK, because
     * there is no calling activity whose task could be joined. The click event is then logged with
     * the same mapping MessageActivity uses.
     */
    private void launchMessageActivity(int type) {
        Intent in = new Intent(HoroscopeApplication.getInstance(), MessageActivity.class);
        in.putExtra("KEY_FUNCTION", type);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        HoroscopeApplication.getInstance().startActivity(in);

        String event = "";
        boolean hasSignSelected = AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", -1) != -1;
        switch (type) {
            case 0:
                event = hasSignSelected ? "noti_horoscope_yes_click" : "noti_horoscope_no_click";
                break;
            case 1:
                event = "noti_dailyface_click";
                break;
            case 2:
                event = "noti_quiz_click";
                break;
        }

        if (!TextUtils.isEmpty(event)) {
            EventTracker.logEvent(event);
        }
    }
}
