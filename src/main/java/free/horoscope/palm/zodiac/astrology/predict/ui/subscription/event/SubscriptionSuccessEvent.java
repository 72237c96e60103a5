/*
 * An immutable event payload: the flag and purchase are set once in the constructor and only read
 * by subscribers, and purchase may be null when the flag is false.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.subscription.event;

import com.android.billingclient.api.Purchase;

/**
 * Posted by BillingManager when the subscribed flag changes: true with the verified purchase, or
 * false with no purchase when an owned subscription is gone.
 */
public class SubscriptionSuccessEvent {
    private final boolean success;
    private final Purchase purchase;

    public SubscriptionSuccessEvent(boolean success, Purchase purchase) {
        this.success = success;
        this.purchase = purchase;
    }

    public boolean isSuccess() {
        return success;
    }

    public Purchase getPurchase() {
        return purchase;
    }
}
