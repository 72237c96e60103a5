/*
 * Rebuilds each outgoing request with three extra headers and hands it to the rest of the OkHttp
 * chain.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.interception;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers every content request carries: the app name the server knows this app by
 * ("futureface", as in the config requests), its version (8, the manifest's versionCode) and the
 * device language.
 */
public class CommonHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any earlier value of the same name instead of adding a second, and the
        // language is read on every call, so a locale change applies to the next request.
        Request request = chain.request().newBuilder()
                .header("app_name", "futureface")
                .header("app_version", "8")
                .header("language", Locale.getDefault().getLanguage())
                .build();
        return chain.proceed(request);
    }
}
