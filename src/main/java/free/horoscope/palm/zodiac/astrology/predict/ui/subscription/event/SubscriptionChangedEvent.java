package free.horoscope.palm.zodiac.astrology.predict.ui.subscription.event;

/**
 * Posted when the subscription page closes, so screens can re-read SubscriptionPrefs.
 */
public class SubscriptionChangedEvent {
}
