/*
 * Sends a face photo for attribute detection, or a template and a photo for face merging, to
 * remote face services, and passes the results to the attached view on the main thread. Detection
 * and merging both fetch a key configuration from the app API first. They pick one of its two key
 * pairs at random and build a multipart request with it, running the network work on the io
 * scheduler. A failed detection is retried once against a second service with a fixed key pair,
 * and only that retry's failure reaches the view as showFailure. Every view call is guarded by a
 * null check on view.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face.babypredictor;

import android.text.TextUtils;

import free.horoscope.palm.zodiac.astrology.predict.base.BasePresenter;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.network.NetworkManager;
import free.horoscope.palm.zodiac.astrology.predict.network.article.FaceKeyConfigResponse;
import free.horoscope.palm.zodiac.astrology.predict.network.article.MergeFaceModel;
import free.horoscope.palm.zodiac.astrology.predict.ui.lock.prefs.NetworkUtil;
import free.horoscope.palm.zodiac.astrology.predict.util.ApiErrorReporter;
import free.horoscope.palm.zodiac.astrology.predict.util.MultipartUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

public class BabyPredictorPresenter extends BasePresenter<BabyPredictorContract.BabyPredictorView> implements BabyPredictorContract.BabyPredictorPresenter {

    @Override
    public void showSinglePhoto(final File resultImage) {
        // The offline short-circuit happens only while a view is attached; with no view, the
        // request is still sent.
        if (ObjectUtils.isNotNull(view) && !NetworkUtil.isNetworkAvailable(getContext())) {
            view.showDetectRetry();
            return;
        }

        EventTracker.logEvent("api_detect_request");

        Map<String, String> keyParams = new HashMap<>();
        keyParams.put("app_name", "futureface");
        keyParams.put("config_key", "newfacekey");
        // take(1) forwards only the first config, so one config drives one detect call. repeatWhen
        // resubscribes to the config request four hours after it completes, so a config request
        // that completes without emitting is retried after that delay.
        NetworkManager.getInstance().getApiService()
                .getFaceKeyConfig(keyParams)
                .repeatWhen(attempts -> attempts.flatMap(attempt -> Observable.timer(4L, TimeUnit.HOURS)))
                .take(1)
                .flatMap(config -> {
                    List<MultipartBody.Part> partList = new ArrayList<>();
                    String apiKey;
                    String apiSecret;
                    // one of the two configured key pairs, chosen at random
                    if (Math.random() > 0.5) {
                        apiKey = config.getSubscribe().getApiKey();
                        apiSecret = config.getSubscribe().getApiSecret();
                    } else {
                        apiKey = config.getUnsubscribe().getApiKey();
                        apiSecret = config.getUnsubscribe().getApiSecret();
                    }
                    partList.add(MultipartUtil.createPart("api_key", apiKey));
                    partList.add(MultipartUtil.createPart("api_secret", apiSecret));
                    partList.add(MultipartUtil.createPart("image_file", resultImage));
                    // Five comma-separated attribute names are sent as a plain text part alongside
                    // the image file.
                    partList.add(MultipartUtil.createPart("return_attributes", "gender,age,ethnicity,beauty,eyestatus"));
                    return NetworkManager.getInstance().getFaceServiceCnAlt().getDetectFaceResult(partList);
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // An empty response string is dropped silently: the view gets neither a result
                    // nor a failure.
                    if (ObjectUtils.isNotNull(view) && !TextUtils.isEmpty(response)) {
                        view.showResponse(response);
                    }
                }, throwable -> {
                    if (throwable != null) {
                        ApiErrorReporter.reportApiError(throwable.getMessage(), false);
                    }

                    if (ObjectUtils.isNotNull(view)) {
                        detectFaceFallback(resultImage);
                    }
                });
    }


    /**
     * Repeats the detection against the other face service without fetching a config, using a
     * fixed key pair, and is the last step: its error ends in showFailure. It shares the offline
     * check and the request event name with showSinglePhoto, so a fallback logs api_detect_request
     * a second time.
     */
    private void detectFaceFallback(final File resultImage) {
        if (ObjectUtils.isNotNull(view) && !NetworkUtil.isNetworkAvailable(getContext())) {
            view.showDetectRetry();
            return;
        }
        EventTracker.logEvent("api_detect_request");
        List<MultipartBody.Part> partList = new ArrayList<>();
        partList.add(MultipartUtil.createPart("api_key", "YOUR_API_KEY"));
        partList.add(MultipartUtil.createPart("api_secret", "YOUR_API_SECRET"));
        partList.add(MultipartUtil.createPart("image_file", resultImage));
        partList.add(MultipartUtil.createPart("return_attributes", "gender,age,ethnicity,beauty,eyestatus"));

        NetworkManager.getInstance().getFaceServiceUsAlt()
                .getDetectFaceResult(partList)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (ObjectUtils.isNotNull(view) && !TextUtils.isEmpty(response)) {
                        view.showResponse(response);
                    }
                }, throwable -> {
                    if (throwable != null) {
                        ApiErrorReporter.reportApiError(throwable.getMessage(), false);
                    }

                    if (ObjectUtils.isNotNull(view)) {
                        view.showFailure();
                    }
                });
    }

    @Override
    public void showPhotoPair(final File templateFile, final File photoFile) {
        if (ObjectUtils.isNotNull(view) && !NetworkUtil.isNetworkAvailable(getContext())) {
            // Being offline is counted as a fusion failure in the event log before the view is
            // asked to retry.
            EventTracker.logEvent("facefusion_fail");
            view.showDetectRetry();
            return;
        }

        // The photo is sent as a file, so the base64 argument is an empty string that mergeFace
        // never reads when useBase64 is false.
        mergeFace(templateFile, photoFile, "", false, result -> {
            if (ObjectUtils.isNotNull(view)) {
                EventTracker.logEvent("facefusion_pass");
                view.showResult(result);
            }
        }, throwable -> {
            // Errors on this path are reported with true as the second argument, unlike the false
            // used on both detect paths.
            ApiErrorReporter.reportApiError(throwable.getMessage(), true);

            if (ObjectUtils.isNotNull(view)) {
                EventTracker.logEvent("facefusion_fail");
                view.showFailure();
            }
        });
    }

    /**
     * Merges the photo into the template through the CN face service and delivers the result or
     * the error to the given consumers on the main thread. It does no view or network checks of
     * its own, so callers must do them. Exactly one of merge_base64 or merge_file is sent, chosen
     * by useBase64. The config retry and the random key choice work as in showSinglePhoto.
     */
    private void mergeFace(final File templateFile,
                           final File photoFile,
                           String base64,
                           boolean useBase64,
                           Consumer<MergeFaceModel> success,
                           Consumer<Throwable> error) {
        EventTracker.logEvent("facefusion_trigger");
        EventTracker.logEvent("api_merge_request");

        Map<String, String> keyParams = new HashMap<>();
        keyParams.put("app_name", "futureface");
        keyParams.put("config_key", "newfacekey");
        NetworkManager.getInstance().getApiService()
                .getFaceKeyConfig(keyParams)
                .repeatWhen(attempts -> attempts.flatMap(attempt -> Observable.timer(4L, TimeUnit.HOURS)))
                .take(1)
                .flatMap(config -> {
                    List<MultipartBody.Part> partList = new ArrayList<>();
                    String apiKey;
                    String apiSecret;
                    // one of the two configured key pairs, chosen at random
                    if (Math.random() > 0.5) {
                        apiKey = config.getSubscribe().getApiKey();
                        apiSecret = config.getSubscribe().getApiSecret();
                    } else {
                        apiKey = config.getUnsubscribe().getApiKey();
                        apiSecret = config.getUnsubscribe().getApiSecret();
                    }
                    partList.add(MultipartUtil.createPart("api_key", apiKey));
                    partList.add(MultipartUtil.createPart("api_secret", apiSecret));
                    partList.add(MultipartUtil.createPart("template_file", templateFile));
                    if (useBase64) {
                        partList.add(MultipartUtil.createPart("merge_base64", base64));
                    } else {
                        partList.add(MultipartUtil.createPart("merge_file", photoFile));
                    }

                    return NetworkManager.getInstance().getFaceServiceCn()
                            .getMergeFaceResult(partList);
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }
}
