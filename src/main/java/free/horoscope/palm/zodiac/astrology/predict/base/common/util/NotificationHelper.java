/*
 * Builds and posts two kinds of custom-layout notifications on the same channel: one opens
 * MessageActivity with a function type, and one opens HomeActivity as a recall. Each kind uses a
 * fixed notification id, so a new one replaces the previous one of its kind. On Android 8 and
 * above the channel is created first if it is missing, since notifications there must name an
 * existing channel.
 */
package free.horoscope.palm.zodiac.astrology.predict.base.common.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;
import free.horoscope.palm.zodiac.astrology.predict.firebase.MessageActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.home.HomeActivity;
import free.horoscope.palm.zodiac.astrology.predict.util.ResourceUtil;

public class NotificationHelper {

    public static void showMessageNotification(String title, String message, int type) {
        Context context = HoroscopeApplication.getInstance();
        Intent push_intent = new Intent(context, MessageActivity.class);

        push_intent.putExtra("KEY_FUNCTION", type);
        // Request code 0 with FLAG_UPDATE_CURRENT means a later message notification reuses the
        // existing pending intent and updates its KEY_FUNCTION extra, rather than creating a
        // second pending intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(HoroscopeApplication.getInstance(),
                0, push_intent, PendingIntent.FLAG_UPDATE_CURRENT);

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.message_notify);
        // A null or empty message or title leaves the layout's own text in that view.
        if (!TextUtils.isEmpty(message)) {
            remoteViews.setTextViewText(R.id.notify_content, message);
        }
        if (!TextUtils.isEmpty(title)) {
            remoteViews.setTextViewText(R.id.notify_title, title);
        }

        int iconId = R.mipmap.img_notify_horoscope;

        // Type 2 picks the quiz icon, type 1 the face icon, and any other value keeps the
        // horoscope icon.
        switch (type){
            case 2:
                iconId = R.mipmap.img_notify_quiz;
                break;
            case 1:
                iconId = R.mipmap.img_notify_face;
                break;
        }

        remoteViews.setImageViewResource(R.id.notify_img, iconId);

        // channelId is a static field set from the app_name string during class initialization, so
        // it is ready before either method runs. Priority 2 is the maximum level used before
        // Android 8; from Android 8 on, the channel's low importance applies instead.
        Notification notify = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_notify_statusbar)
                .setContentIntent(pendingIntent)
                .setContent(remoteViews)
                .setAutoCancel(true)
                .setPriority(2)
                .setShowWhen(false)
                .setDefaults(Notification.DEFAULT_SOUND)
                .build();

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            ensureNotificationChannel(context, channelId);
        }
        // Fixed id 0x1002 is distinct from the recall's 0x1001, so both kinds can be on screen at
        // once.
        nm.notify(0x1002, notify);
    }

    public static void showRecallNotification(String content) {
        Context context = HoroscopeApplication.getInstance();
        Intent notification_intent = new Intent(context, HomeActivity.class);

        notification_intent.putExtra("KEY_RECALL", true);
        PendingIntent pendingIntent = PendingIntent.getActivity(HoroscopeApplication.getInstance(),
                0, notification_intent, PendingIntent.FLAG_UPDATE_CURRENT);

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_recall_user);
        if (!TextUtils.isEmpty(content)) {
            remoteViews.setTextViewText(R.id.notify_txt, content);
        }

        Notification notify = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_notify_statusbar)
                .setContentIntent(pendingIntent)
                .setContent(remoteViews)
                .setAutoCancel(true)
                .setPriority(2)
                .setShowWhen(false)
                .setDefaults(Notification.DEFAULT_SOUND)
                .build();

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            ensureNotificationChannel(context, channelId);
        }
        nm.notify(0x1001, notify);
    }

    // notification channel id, the channel itself is created on Android O and above
    public static final String channelId = ResourceUtil.getString(com.wang.avi.R.string.app_name);

    /**
     * ensure exist Notification Channel
     */
    public static void ensureNotificationChannel(Context context, String channelId) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a notification service there is nothing to register, so the method returns
        // quietly.
        if (nm == null) {
            return;
        }
        NotificationChannel notificationChannel = nm.getNotificationChannel(channelId);
        // A channel is created only once; when it already exists, its current settings are kept.
        if (notificationChannel == null) {
            String channelName = HoroscopeApplication.getInstance().getString(com.wang.avi.R.string.app_name);
            // Name and description both use the app_name string, and the low importance and hidden
            // badge apply to every notification posted on this channel.
            notificationChannel = new NotificationChannel(channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription(HoroscopeApplication.getInstance().getString(com.wang.avi.R.string.app_name));
            notificationChannel.setShowBadge(false);
            nm.createNotificationChannel(notificationChannel);
        }
    }
}
