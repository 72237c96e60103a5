/*
 * Schedules and runs two JobScheduler jobs that share this one service and are told apart by job
 * id. The keep-alive job fires about an hour after it is scheduled. It starts KeepService if that
 * service is not running, then schedules itself again, so the job repeats roughly every hour. The
 * recall job fires about thirty minutes after scheduleRecallJob is called. For a user who is not
 * subscribed, and when the stored recall config enables it, the job posts a recall notification
 * and logs an event. Both jobs survive a reboot and ask for any network connection.
 */
package free.horoscope.palm.zodiac.astrology.predict.job;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;
import free.horoscope.palm.zodiac.astrology.predict.config.model.RecallNotifyConfig;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.NotificationHelper;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.util.ResourceUtil;
import free.horoscope.palm.zodiac.astrology.predict.util.ServiceUtil;
import free.horoscope.palm.zodiac.astrology.predict.service.KeepService;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionPrefs;

import java.util.Locale;

public class AppJobService extends JobService {

    /**
     * Job ids used for scheduling, for cancelling and for dispatch in onStartJob; the two values
     * must stay distinct or both jobs would fall into one branch.
     */
    private static final int JOB_ID_RECALL = 0x1001;
    private static final int JOB_ID_KEEP = 0x1002;

    public static void scheduleKeepAlive() {
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID_KEEP, new ComponentName(HoroscopeApplication.getInstance(), AppJobService.class));
        // 设置一些参数
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        // 60 * 60 * 1000 = 3,600,000 ms, which fits in an int. Because the minimum latency and the
        // override deadline are equal, the job is due one hour out, and the deadline runs it then
        // even if no network is up.
        final long i1HOUR = 60 * 60 * 1000;
        builder.setMinimumLatency(i1HOUR);
        builder.setOverrideDeadline(i1HOUR);
        // 设置手机重启后，也要执行任务（重启后，会清空已安排的工作，所以需要这个配置）
        builder.setPersisted(true);

        JobScheduler jobScheduler = (JobScheduler) HoroscopeApplication.getInstance().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler != null) {
            // Cancelling first drops any pending keep-alive job, so repeated calls leave only one
            // job, due an hour after the latest call.
            jobScheduler.cancel(JOB_ID_KEEP);
            jobScheduler.schedule(builder.build());
        }
    }

    /**
     * Removes a pending recall job; nothing happens if none is scheduled or the scheduler service
     * is unavailable.
     */
    public static void cancelRecallJob() {
        JobScheduler jobScheduler = (JobScheduler) HoroscopeApplication.getInstance().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler != null) {
            jobScheduler.cancel(JOB_ID_RECALL);
        }
    }


    public static void scheduleRecallJob() {
        // Clears the recall-user flag each time a recall is scheduled; onStartJob clears it again
        // when the job actually fires.
        AppPrefs.getInstance().putBoolean2("PREF_KEY_RECALL_USER", false);
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID_RECALL, new ComponentName(HoroscopeApplication.getInstance(), AppJobService.class));
        // 设置一些参数
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        // 30 * 60 * 1000 = 1,800,000 ms. The cancel below restarts the countdown, so the recall
        // fires thirty minutes after the last call, not the first.
        final long i30Minute = 30 * 60 * 1000;
        builder.setMinimumLatency(i30Minute);
        builder.setOverrideDeadline(i30Minute);
        // 设置手机重启后，也要执行任务（重启后，会清空已安排的工作，所以需要这个配置）
        builder.setPersisted(true);

        JobScheduler jobScheduler = (JobScheduler) HoroscopeApplication.getInstance().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler != null) {
            jobScheduler.cancel(JOB_ID_RECALL);
            jobScheduler.schedule(builder.build());
        }
    }


    @Override
    public boolean onStartJob(final JobParameters params) {
        if (params.getJobId() == JOB_ID_RECALL) {
            // Subscribed users get no recall, and this early return leaves the recall flag
            // untouched.
            if (SubscriptionPrefs.isSubscribed()) {
                return false;
            }
            AppPrefs.getInstance().putBoolean2("PREF_KEY_RECALL_USER", false);
            RecallNotifyConfig recallConfig = AppPrefs.getInstance().getRecallConfig();
            // Only a recallNew value of exactly 1 enables the notification; any other value ends
            // the job silently after the flag is cleared.
            if (recallConfig.getRecallNew() != 1) {
                return false;
            }
            String words = recallConfig.getRecallNewWords();
            // For an English default locale such as en_US, the bundled string resource is shown;
            // for any other language, such as fr, the words from the recall config are shown
            // instead.
            boolean isEnglish = TextUtils.equals(Locale.getDefault().getLanguage(), "en");
            String defaultWords = isEnglish ? ResourceUtil.getString2(R.string.notification_recall_user_content) : words;
            NotificationHelper.showRecallNotification(defaultWords);
            EventTracker.logEvent("recall_notification_show");
        } else if (params.getJobId() == JOB_ID_KEEP) {
            // 先判断服务是否存活
            if (!ServiceUtil.isServiceRunning(HoroscopeApplication.getInstance(), KeepService.class)) {
                // 没有的话，重启服务
                KeepService.launch(HoroscopeApplication.getInstance());
            }
            // 重新安排下一次任务
            scheduleKeepAlive();
        }

        return false;
    }

    @Override
    public boolean onStopJob(final JobParameters params) {
        // Returning false asks the system not to retry a job that is stopped early.
        return false;
    }

}
