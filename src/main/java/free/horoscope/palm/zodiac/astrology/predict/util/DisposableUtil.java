package free.horoscope.palm.zodiac.astrology.predict.util;

public class DisposableUtil {
    public static void dispose(io.d.b.b_2 disposable) {
        if (disposable != null && !disposable.b()) {
            disposable.a();
        }
    }
}
