/*
 * Declares the Retrofit endpoints as RxJava Observables. Both endpoints POST to the same path, and
 * only the request body and the response type differ.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.interception;

import free.horoscope.palm.zodiac.astrology.predict.network.article.FaceKeyConfigResponse;
import free.horoscope.palm.zodiac.astrology.predict.network.article.UpdateBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiService {

    @POST("/apii/data/list")
    Observable<UpdateBean> getUpdateConfig(@Body Map<String, Object> body);

    /**
     * This header lets an HTTP cache keep the face-key response for up to 600 seconds, which is
     * ten minutes.
     */
    @Headers("Cache-Control: public, max-age= 600")
    @POST("/apii/data/list")
    Observable<FaceKeyConfigResponse> getFaceKeyConfig(@Body Map<String, String> body);
}
