/*
 * Keeps a long-lived service registered as an Observer of UserPresentNotifier, so that each
 * notification can lead to a full-screen poster. On each notification it passes through a chain of
 * gates: the remote config show flag, the user's poster switch, once per calendar day, no app
 * activity open, and no subscription. Only then does it request a poster, load its image with
 * Glide on the main thread, and check again that no activity is open. After that it records the
 * show time and opens PosterActivity. onCreate registers the observer and onDestroy removes it, so
 * updates arrive only while the service exists.
 */
package free.horoscope.palm.zodiac.astrology.predict.service;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import free.horoscope.palm.zodiac.astrology.predict.ActivityStack;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.NotificationHelper;
import free.horoscope.palm.zodiac.astrology.predict.config.model.PosterConfig;
import free.horoscope.palm.zodiac.astrology.predict.network.NetworkManager;
import free.horoscope.palm.zodiac.astrology.predict.network.article.PosterModel;
import free.horoscope.palm.zodiac.astrology.predict.ui.lock.receiver.UserPresentNotifier;
import free.horoscope.palm.zodiac.astrology.predict.ui.poster.PosterActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionPrefs;
import free.horoscope.palm.zodiac.astrology.predict.util.DateUtil;

import io.mobitech.content_ui.utils.GlideApp;

import java.util.Observable;
import java.util.Observer;
import java.util.Stack;

/**
 * 监听解锁事件并展示海报
 */
public class KeepService extends Service implements Observer {

    /**
     * From Android O on, a background start must use startForegroundService, and the service then
     * has to call startForeground soon after, which onCreate does.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, KeepService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Makes sure the notification channel exists before a notification is built on it, because
        // from Android O a notification needs a valid channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.ensureNotificationChannel(getApplicationContext(), NotificationHelper.channelId);
            Notification notification = new NotificationCompat.Builder(this, NotificationHelper.channelId).build();
            int notificationId = 4098;
            startForeground(notificationId, notification);
            // startForeground meets the obligation created by startForegroundService, and
            // stopForeground(true) then removes the service from the foreground and takes its
            // notification away at once.
            stopForeground(true);
        }
        // The notifier is obtained as a shared instance, so registering here and removing in
        // onDestroy must use the same instance.
        UserPresentNotifier.getInstance(this).addObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserPresentNotifier.getInstance(this).deleteObserver(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void update(Observable observable, Object o) {
        if (observable instanceof UserPresentNotifier) {
            PosterConfig  posterConfig = AppPrefs.getInstance().getPosterConfig();
            // The poster feature is enabled only when the remote config value is exactly 1; any
            // other value, including 0, ends the check.
            if (posterConfig.getMantraShow() != 1L)
                return;

            // If the user never set the switch, the default comes from config: it is on only when
            // getMantraDefault() equals 1.
            boolean posterSwitch = AppPrefs.getInstance().getBoolean("PREF_KEY_POSTER_SWITCH", posterConfig.getMantraDefault() == 1L);
            if (!posterSwitch) return;

            //今天已显示，则直接返回
            long lastShowTime = AppPrefs.getInstance().getLong("PREF_KEY_POSTER_LAST_SHOW_TIME", 0L);
            // The stored show time defaults to 0 when no poster has been shown; any stored value
            // that falls on today stops a second poster on the same day.
            if (DateUtil.isSameDay(System.currentTimeMillis(), lastShowTime))
                return;

            //锁屏时APP打开了,不自动显示
            Stack<Activity> stack = ActivityStack.getInstance().getActivityStack();
            // A non-empty activity stack means the app's UI is already open, so the poster is not
            // pushed over it.
            if (stack != null && stack.size() > 0) {
                return;
            }

            if (SubscriptionPrefs.isSubscribed()) return; //高级用户不显示

            // The network call runs on the io scheduler and its result is handled on the main
            // thread, where Glide and activity launching take place; the empty error handler drops
            // any failure without a retry.
            NetworkManager.getInstance().getNetInterface().getPoster()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(posterResponse -> {
                        // The response, its poster model and the image URL are each checked in
                        // turn, and a missing value at any level quietly skips the poster.
                        if (posterResponse == null) return;
                        PosterModel posterModel = posterResponse.getPosterModel();
                        if (posterModel == null) return;
                        String url = posterModel.getImageUrl();
                        if (TextUtils.isEmpty(url)) return;
                        // The image is fully loaded before anything is shown, so the poster
                        // activity opens only once the image can be displayed.
                        GlideApp.with(KeepService.this).load(url).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                Stack<Activity> stack = ActivityStack.getInstance().getActivityStack();
                                // The image loads asynchronously, so the app may have been opened
                                // after the first check; the stack is checked again right before
                                // launching.
                                if (stack != null && stack.size() > 0) {
                                    //锁屏时APP打开了,不自动显示
                                    return;
                                }
                                // The show time is written before the launch is attempted, so even
                                // a failed launch counts as today's poster and is not retried
                                // until another day.
                                AppPrefs.getInstance().putLong("PREF_KEY_POSTER_LAST_SHOW_TIME", System.currentTimeMillis());
                                Intent intent = new Intent(KeepService.this, PosterActivity.class);
                                // NEW_TASK is required to start an activity from a Service
                                // context, and CLEAR_TASK clears any task the poster activity
                                // would join, so it stands alone.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtra("KEY_POSTER_IMG_URL", url);
                                // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching
                                // pending intent but replaces its extras, so the newest image URL
                                // is the one sent.
                                PendingIntent pendingIntent = PendingIntent.getActivity(KeepService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                try {
                                    pendingIntent.send();
                                } catch (PendingIntent.CanceledException e) {
                                    // If the pending intent was cancelled, the poster is opened
                                    // directly with the same URL instead.
                                    PosterActivity.launch(KeepService.this, url);
                                }
                            }
                        });
                    }, throwable -> {
                    });
        }
    }
}
