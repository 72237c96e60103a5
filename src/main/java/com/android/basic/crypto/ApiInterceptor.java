/*
 * Hands every request on to the next stage of the OkHttp chain exactly as it came and returns that
 * stage's response, so adding it changes nothing on the wire.
 */
package com.android.basic.crypto;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Interceptor of the API clients (NetworkManager.getNetInterface/getApiService). Requests and
 * responses pass through unchanged: no payload encryption.
 */
public class ApiInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
