/*
 * Empty generic base that AdCache extends; it declares no members.
 */
package free.horoscope.palm.zodiac.astrology.predict.ads;

public abstract class BaseCache<K,T> {
}
