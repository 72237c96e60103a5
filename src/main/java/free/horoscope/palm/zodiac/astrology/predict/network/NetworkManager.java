/*
 * Builds and caches the Retrofit service proxies the app uses for its own API and for face
 * requests. A single instance is reached through getInstance. Each getter builds its own
 * OkHttpClient and Retrofit on first use and reuses the result afterwards, so timeouts,
 * interceptors, converters and base URL are fixed at that first call. The API getters route
 * traffic through CacheInterceptor, which forces cached answers when offline and rewrites response
 * cache headers. The face getters differ only in host and converter.
 */
package free.horoscope.palm.zodiac.astrology.predict.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import com.android.basic.crypto.ApiInterceptor;
import com.android.basic.crypto.JsonConverterFactory;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;
import free.horoscope.palm.zodiac.astrology.predict.network.config.BaseUrl;
import free.horoscope.palm.zodiac.astrology.predict.network.config.HoroscopeUrls;
import free.horoscope.palm.zodiac.astrology.predict.network.error.NetworkException;
import free.horoscope.palm.zodiac.astrology.predict.network.interception.ApiService;
import free.horoscope.palm.zodiac.astrology.predict.network.interception.CommonHeaderInterceptor;
import free.horoscope.palm.zodiac.astrology.predict.network.interception.NetworkStatusChecker;
import free.horoscope.palm.zodiac.astrology.predict.network.netInterface.FaceNBTService;
import free.horoscope.palm.zodiac.astrology.predict.network.netInterface.FaceService;
import free.horoscope.palm.zodiac.astrology.predict.network.netInterface.INetInterface;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class NetworkManager {

	/**
	 * Built once in the constructor; only createNetInterface uses it.
	 */
	private final Retrofit retrofit;

	/**
	 * Holder idiom: the JVM creates INSTANCE when getInstance first touches this class, and class
	 * initialization makes that creation happen once across threads.
	 */
	private static class SingletonHolder {
		private static final NetworkManager INSTANCE = new NetworkManager();
	}

	/**
	 * Sets up the shared client behind createNetInterface, with a 35 s connect timeout and 30 s
	 * read and write timeouts. The common header interceptor runs before the network check, and
	 * the shared client uses Gson for bodies and RxJava2 call adapters.
	 */
	private NetworkManager() {
        OkHttpClient.Builder baseBuilder = new OkHttpClient().newBuilder();
        baseBuilder.connectTimeout(35, TimeUnit.SECONDS);
        baseBuilder.readTimeout(30, TimeUnit.SECONDS);
        baseBuilder.writeTimeout(30, TimeUnit.SECONDS);

        baseBuilder.addInterceptor(new CommonHeaderInterceptor());
        // 检查网络，并用自己的方式来抛出异常
        NetworkStatusChecker networkStatusChecker =
                new NetworkStatusChecker(HoroscopeApplication.getInstance());
        Interceptor reqInterceptor = chain -> {
            networkStatusChecker.isNetworkAvailable();
            // When no network is available, the call fails with NetworkException from this
            // interceptor and never reaches the server.
            if (networkStatusChecker.isNetworkAvailable()) {
                return chain.proceed(chain.request());
            } else {
                throw new NetworkException();
            }
        };
        baseBuilder.addInterceptor(reqInterceptor);

		retrofit = new Retrofit.Builder()
                .baseUrl(HoroscopeUrls.getHostUrl())
				.addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(baseBuilder.build())
				.build();
	}

    /**
     * Cached proxy for getNetInterface; it stays null until the first call.
     */
    private INetInterface netInterface;

	/**
	 * Returns a new proxy on every call, all sharing the constructor's client and its network
	 * check, unlike getNetInterface, which caches its proxy and uses different interceptors and a
	 * different converter.
	 */
	public INetInterface createNetInterface() {
		return retrofit.create(INetInterface.class);
	}

	public static NetworkManager getInstance() {
		return NetworkManager.SingletonHolder.INSTANCE;
	}


    /**
     * Uses 15 s connect and read timeouts. CacheInterceptor is added both as an application and as
     * a network interceptor, so its rewrite runs around the whole call and again around each
     * network exchange. ApiInterceptor and a logging interceptor set to NONE follow, and bodies go
     * through JsonConverterFactory.
     */
    public INetInterface getNetInterface() {
        if (netInterface == null) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .readTimeout(15, TimeUnit.SECONDS)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new CacheInterceptor(HoroscopeApplication.getInstance()))
                    .addNetworkInterceptor(new CacheInterceptor(HoroscopeApplication.getInstance()))
                    .addInterceptor(new ApiInterceptor())
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .addConverterFactory(JsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(HoroscopeUrls.getHostUrl())
                    .build();
            netInterface = retrofit.create(INetInterface.class);
        }
        return netInterface;
    }


    private ApiService apiService;

    /**
     * Built exactly like getNetInterface, but it creates the ApiService interface; each keeps its
     * own client and cache field.
     */
    public ApiService getApiService() {
        if (apiService == null) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .readTimeout(15, TimeUnit.SECONDS)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new CacheInterceptor(HoroscopeApplication.getInstance()))
                    .addNetworkInterceptor(new CacheInterceptor(HoroscopeApplication.getInstance()))
                    .addInterceptor(new ApiInterceptor())
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .addConverterFactory(JsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(HoroscopeUrls.getHostUrl())
                    .build();
            apiService = retrofit.create(ApiService.class);
        }
        return apiService;
    }

    private FaceNBTService faceNbtService;

    /**
     * Talks to the host from BaseUrl.getBaseUrl() using Gson. It has no cache, API or header
     * interceptors, only the timeouts and a logging interceptor set to NONE.
     */
    public FaceNBTService getFaceNbtService() {
        if (faceNbtService == null) {
            OkHttpClient client = new OkHttpClient().newBuilder()
                    //设置超时时间
                    .connectTimeout(35, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(35, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(BaseUrl.getBaseUrl())
                    .build();
            faceNbtService = retrofit.create(FaceNBTService.class);
        }
        return faceNbtService;
    }

    private FaceService faceServiceCn;

    /**
     * The four face getters differ only in region host and converter factory. Each Alt variant
     * uses ScalarsConverterFactory where its plain twin uses GsonConverterFactory.
     */
    public FaceService getFaceServiceCn() {
        // Lazily built on the first call; later calls return the same proxy even if the system
        // property below changes.
        if (faceServiceCn == null) {
            OkHttpClient client = new OkHttpClient().newBuilder()
                    //设置超时时间
                    .connectTimeout(35, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(35, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(System.getProperty("horoscope.face.url", "https://api-cn.faceplusplus.com/"))
                    .build();
            faceServiceCn = retrofit.create(FaceService.class);
        }
        return faceServiceCn;
    }

    private FaceService faceServiceCnAlt;

    public FaceService getFaceServiceCnAlt() {
        if (faceServiceCnAlt == null) {
            OkHttpClient client = new OkHttpClient().newBuilder()
                    //设置超时时间
                    .connectTimeout(35, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(35, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                    .build();

            // The scalars converter reads and writes bodies as plain String or primitive values,
            // where the Gson twin maps JSON to objects.
            Retrofit retrofit = new Retrofit.Builder()
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(System.getProperty("horoscope.face.url", "https://api-cn.faceplusplus.com/"))
                    .build();
            faceServiceCnAlt = retrofit.create(FaceService.class);
        }
        return faceServiceCnAlt;
    }

    private FaceService faceServiceUs;

    public FaceService getFaceServiceUs() {
        if (faceServiceUs == null) {
            OkHttpClient client = new OkHttpClient().newBuilder()
                    //设置超时时间
                    .connectTimeout(35, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(35, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(System.getProperty("horoscope.face.url", "https://api-us.faceplusplus.com/"))
                    .build();
            faceServiceUs = retrofit.create(FaceService.class);
        }
        return faceServiceUs;
    }

    private FaceService faceServiceUsAlt;

    public FaceService getFaceServiceUsAlt() {
        if (faceServiceUsAlt == null) {
            OkHttpClient client = new OkHttpClient().newBuilder()
                    //设置超时时间
                    .connectTimeout(35, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(35, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(System.getProperty("horoscope.face.url", "https://api-us.faceplusplus.com/"))
                    .build();
            faceServiceUsAlt = retrofit.create(FaceService.class);
        }
        return faceServiceUsAlt;
    }

    /**
     * When offline, rewrites the request so it may be answered only from cache, then adjusts the
     * response's Cache-Control header. It keeps the context for the connectivity check.
     */
    private static class CacheInterceptor implements Interceptor {
        private Context context;

        public CacheInterceptor(Context context) {
            this.context = context;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            if (!isNetworkAvailable(context)) {
                // The second cacheControl call below replaces this FORCE_CACHE header, so the
                // request finally carries only-if-cached with max-stale=604800.
                Request newRequest = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
                CacheControl.Builder builder = new CacheControl.Builder();
                builder.onlyIfCached();
                // 604800 s = 7 × 24 × 3600, so cached entries up to a week stale are accepted
                // while offline.
                builder.maxStale(604800, TimeUnit.SECONDS);
                CacheControl cacheControl = builder.build();
                request = newRequest.newBuilder()
                        .cacheControl(cacheControl)
                        .build();
            }
            Response response = chain.proceed(request);
            // Reads the directives of the request as it was actually sent, so it is empty for an
            // online request that set no Cache-Control header of its own.
            String cacheControl = request.cacheControl().toString();
            if (TextUtils.isEmpty(cacheControl)) {
                cacheControl = "public, max-age=60";
                return response.newBuilder()
                        .removeHeader("Pragma")
                        .removeHeader("Cache-Control")
                        .header("Cache-Control", cacheControl)
                        .build();
            } else {
                return response.newBuilder()
                        .addHeader("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            }
        }
    }


    /**
     * Returns false for a null context or when there is no active network; otherwise it returns
     * what the active NetworkInfo reports through isAvailable.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null)
                return networkInfo.isAvailable();
        }
        return false;
    }

}
