package free.horoscope.palm.zodiac.astrology.predict.ui.subscription.event;

/**
 * Posted shortly after the subscription page has been set up and shown.
 */
public class SubscriptionShowEvent {
}
