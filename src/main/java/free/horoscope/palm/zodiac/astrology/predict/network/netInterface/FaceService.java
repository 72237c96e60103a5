/*
 * Retrofit declarations for two multipart POSTs, each sent with a list of parts built by the
 * caller; detection gives back the raw body as a String, while merging converts it to a
 * MergeFaceModel.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.netInterface;

import free.horoscope.palm.zodiac.astrology.predict.network.article.MergeFaceModel;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface FaceService {
    @POST("facepp/v3/detect")
    @Multipart
    Observable<String> getDetectFaceResult(@Part List<MultipartBody.Part> parts);

    /**
     * The leading slash makes Retrofit resolve this path from the host root of the base URL,
     * unlike the relative detect path above.
     */
    @POST("/imagepp/v1/mergeface")
    @Multipart
    Observable<MergeFaceModel> getMergeFaceResult(@Part List<MultipartBody.Part> parts);
}
