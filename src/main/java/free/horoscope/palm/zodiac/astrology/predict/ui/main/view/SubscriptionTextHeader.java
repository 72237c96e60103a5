/*
 * Lays a subscription banner over the common horoscope text header and decides when to show it.
 * bindData hides the banner when the horoscope feature is disabled or the user is subscribed. It
 * also hides it when the feature is enabled or premium and the timestamp stored under prefKey
 * falls on today; otherwise it logs a show event. While attached, the view listens on EventBus: a
 * subscription change hides the banner, and a HOROSCOPE_CHANGE string can show it again.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.DensityUtils;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.config.model.SubscriptionData;
import free.horoscope.palm.zodiac.astrology.predict.databinding.SubscriptionGuideBinding;
import free.horoscope.palm.zodiac.astrology.predict.util.DateUtil;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.event.SubscriptionChangedEvent;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionPrefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SubscriptionTextHeader extends CommonTextHeader implements View.OnClickListener {
    private SubscriptionGuideBinding subscriptionBanner;
    /**
     * Names the stored timestamp read in bindData and on HOROSCOPE_CHANGE. This initializer runs
     * after initViews, because initViews is called from the superclass constructor.
     */
    private String prefKey = "PREF_KEY_HOROSCOPE_REWARDED_WEEK_ADS_TIME";

    public SubscriptionTextHeader(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Inflated without a parent, then added at MATCH_PARENT size with bottom gravity so it
        // covers the header. Its 4 dp elevation lifts it above the text.
        subscriptionBanner = SubscriptionGuideBinding.inflate(inflater, null, false);
        subscriptionBanner.getRoot().setElevation(DensityUtils.dpToPx(4));
        addView(subscriptionBanner.getRoot(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM));
        subscriptionBanner.tvSubscription.setOnClickListener(this);
        subscriptionBanner.tvSubscription.setText(R.string.subscription_horoscope_read_more);
    }

    @Override
    public void bindData(String title, String content, int position) {
        super.bindData(title, content, position);
        SubscriptionData subscriptionData = AppPrefs.getInstance().getSubscriptionConfig();
        long adHoroFTime = AppPrefs.getInstance().getLong(prefKey, 0L);
        // Example: with an enabled config, no subscription and a stored time from today,
        // adHoroFAvailable is true and the banner is hidden. The same data with yesterday's time
        // keeps the banner and logs horoscope_seebutton_show.
        boolean adHoroFAvailable = subscriptionData.isEnabledOrPremium(subscriptionData.getHoroscope())
                && DateUtil.isSameDay(System.currentTimeMillis(), adHoroFTime);
        if (!subscriptionData.isDisabled(subscriptionData.getHoroscope()) && !SubscriptionPrefs.isSubscribed() && !adHoroFAvailable) {
            EventTracker.logEvent("horoscope_seebutton_show");
        } else {
            // bindData only ever hides the banner; once it is GONE, only the HOROSCOPE_CHANGE
            // handler makes it visible again.
            subscriptionBanner.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean shouldAutoExpand() {
        // Turns off the posted toggle in CommonTextHeader.bindData for this header.
        return false;
    }

    public void setPrefKey(String prefKey) {
        // Must be called before bindData for the new key to be read there.
        this.prefKey = prefKey;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws if the same subscriber is registered twice, so the check covers repeated
        // attaches.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEvent(SubscriptionChangedEvent event) {
        AppPrefs.getInstance().getSubscriptionConfig();
        if (SubscriptionPrefs.isSubscribed()) {
            subscriptionBanner.getRoot().setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(String event) {
        if ("HOROSCOPE_CHANGE".equals(event)) {
            if (SubscriptionPrefs.isSubscribed()) {
                return;
            }
            SubscriptionData subscriptionData = AppPrefs.getInstance().getSubscriptionConfig();
            boolean adHoroFAvailable = subscriptionData.isEnabledOrPremium(subscriptionData.getHoroscope());
            long adHoroFTime = AppPrefs.getInstance().getLong(prefKey, 0L);
            // The date test is the inverse of bindData's: the banner comes back only when the
            // stored time is not today.
            if (adHoroFAvailable && !DateUtil.isSameDay(System.currentTimeMillis(), adHoroFTime)) {
                if (!subscriptionData.isDisabled(subscriptionData.getHoroscope())) {
                    subscriptionBanner.getRoot().setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_subscription) {
            SubscriptionActivity.startForType(getContext(), 4100);
            // Logged after the subscription screen has been started for type 4100.
            EventTracker.logEvent("horoscope_seebutton_click");
        }
    }
}
