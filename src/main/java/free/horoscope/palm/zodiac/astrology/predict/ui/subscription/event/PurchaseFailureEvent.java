package free.horoscope.palm.zodiac.astrology.predict.ui.subscription.event;

/**
 * Posted by BillingManager when a purchase flow ends cancelled or with an error.
 */
public class PurchaseFailureEvent {
}
