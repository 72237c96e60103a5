/*
 * Provides public policy links, builds horoscope page URLs and supplies the API host. The host
 * comes from a system property, with a fixed default.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.config;

public class HoroscopeUrls {

    public static String privacyPolicyUrl = "https://www.policies.example/privacy-policy";
    public static String termsOfServiceUrl = "https://www.policies.example/terms-of-service";

    private static String dailyHoroscopeUrl = "https://www.horoscope.com/us/horoscopes/general/horoscope-general-daily-today.aspx?";
    private static String tomorrowHoroscopeUrl = "https://www.horoscope.com/us/horoscopes/general/horoscope-general-daily-tomorrow.aspx?";
    private static String weeklyHoroscopeUrl = "https://www.horoscope.com/us/horoscopes/general/horoscope-general-weekly.aspx?";
    private static String monthlyHoroscopeUrl = "https://www.horoscope.com/us/horoscopes/general/horoscope-general-monthly.aspx?";
    private static String yearlyScorpioUrl = "https://www.horoscope.com/us/horoscopes/yearly/2018-horoscope-scorpio.aspx";

    public static String getDailyUrl(int sign) {
        // The base URL already ends with a question mark, so sign=3 gives
        // ...horoscope-general-daily-today.aspx?sign=3&src=horo-chgsign.
        return dailyHoroscopeUrl + "sign=" + sign + "&src=horo-chgsign";
    }


    public static String getHostUrl() {
        // The property is read on every call, so setting horoscope.server.url at runtime changes
        // the host for later calls; if it is unset, the default is used.
        return System.getProperty("horoscope.server.url", "http://www.server.example");
    }
}
