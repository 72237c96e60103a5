/*
 * Retrofit declaration of one multipart POST to face/older: the caller builds the list of parts,
 * and the FaceNbtResult is delivered through an RxJava Observable.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.netInterface;

import free.horoscope.palm.zodiac.astrology.predict.network.FaceNbtResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface FaceNBTService {
    @POST("face/older")
    @Multipart
    Observable<FaceNbtResult> getMergeFaceResult(@Part List<MultipartBody.Part> parts);
}
