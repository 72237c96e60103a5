/*
 * Builds the API base URL by adding a trailing slash to the configured host.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.config;

public class BaseUrl {
    public static String getBaseUrl() {
        return HoroscopeUrls.getHostUrl() + "/";
    }
}
