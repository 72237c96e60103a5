/*
 * Passes both directions of Retrofit body conversion to one Gson-backed factory that each instance
 * holds for its lifetime. Instances come only through create(), and each call to create() builds a
 * new wrapper with its own Gson factory.
 */
package com.android.basic.crypto;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * JSON converter of the API clients (NetworkManager.getNetInterface/getApiService): plain JSON
 * through Gson, no payload encryption.
 */
public final class JsonConverterFactory extends Converter.Factory {
    /**
     * Both converter methods return exactly what this delegate returns, so the JSON settings and
     * errors are those of a default Gson.
     */
    private final GsonConverterFactory gson = GsonConverterFactory.create();

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    private JsonConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        return gson.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
