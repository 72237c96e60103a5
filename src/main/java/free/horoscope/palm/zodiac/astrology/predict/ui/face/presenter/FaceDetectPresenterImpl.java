/*
 * Sends a face photo to a detection service and hands the raw result string to the view.
 * startMerge first fetches an api key pair from the app's config endpoint, builds a multipart
 * request from it and calls one face service. If anything in that chain fails, it calls
 * detectFaceFallback, which sends a near-identical request with fixed credentials to a second
 * service and calls onMergeFailed if that fails too. Both paths check the network first, log the
 * same request event and read the presenter's view on the main thread.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import free.horoscope.palm.zodiac.astrology.predict.base.BasePresenter;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.network.NetworkManager;
import free.horoscope.palm.zodiac.astrology.predict.network.article.FaceKeyConfigResponse;
import free.horoscope.palm.zodiac.astrology.predict.util.ApiErrorReporter;
import free.horoscope.palm.zodiac.astrology.predict.util.FaceUtils;
import free.horoscope.palm.zodiac.astrology.predict.util.MultipartUtil;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.contract.AgingResultContract;
import free.horoscope.palm.zodiac.astrology.predict.ui.lock.prefs.NetworkUtil;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

public class FaceDetectPresenterImpl extends BasePresenter<AgingResultContract.AgingView> implements AgingResultContract.AgingPresenter {

    @Override
    @SuppressLint("CheckResult")
    public void startMerge(File mergeFile, boolean useBase64) {
        // The early return happens only when a view is attached; with a null view the request is
        // still sent. With no network, only hideLoading is called and no failure callback follows.
        if (ObjectUtils.isNotNull(view) && !NetworkUtil.isNetworkAvailable(getContext())) {
            view.hideLoading();
            return;
        }

        EventTracker.logEvent("api_detect_request");

        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("app_name", "futureface");
        queryMap.put("config_key", "newfacekey");

        // repeatWhen would resubscribe four hours after the config call completes, but take(1)
        // ends the stream after the first config response and disposes upstream, so the config is
        // fetched once per call.
        NetworkManager
                .getInstance()
                .getApiService()
                .getFaceKeyConfig(queryMap)
                .repeatWhen(observable ->
                        observable.flatMap(ignored -> Observable.timer(4L, TimeUnit.HOURS)))
                .take(1)
                .flatMap(response -> {
                    List<MultipartBody.Part> parts = new ArrayList<>();

                    String keyA = "";
                    String keyB = "";

                    // Pick one of the two configured key pairs at random
                    if (Math.random() > 0.5) {
                        // Math.random() returns a value in [0,1), so about half of the calls use
                        // the subscribe pair; a draw of exactly 0.5 falls to the unsubscribe pair.
                        keyA = response.getSubscribe().getApiKey();
                        keyB = response.getSubscribe().getApiSecret();
                    } else {
                        keyA = response.getUnsubscribe().getApiKey();
                        keyB = response.getUnsubscribe().getApiSecret();
                    }

                    parts.add(MultipartUtil.createPart("api_key", keyA));
                    parts.add(MultipartUtil.createPart("api_secret", keyB));

                    // The image goes either as a base64 string read from the file or as the file
                    // itself, under different part names.
                    if (useBase64) {
                        parts.add(MultipartUtil.createPart("image_base64", FaceUtils.encodeFileToBase64(mergeFile)));
                    } else {
                        parts.add(MultipartUtil.createPart("image_file", mergeFile));
                    }
                    parts.add(MultipartUtil.createPart("return_landmark", "2"));
                    parts.add(MultipartUtil.createPart("beauty_score_min", "50"));
                    parts.add(MultipartUtil.createPart("beauty_score_max", "100"));
                    // The attributes requested here include emotion, which the fallback request
                    // leaves out.
                    parts.add(MultipartUtil.createPart("return_attributes", "gender,age,ethnicity,beauty,skinstatus,smiling,emotion"));
                    // The detection call replaces the config stream, so its result string is what
                    // the subscriber receives.
                    return NetworkManager.getInstance().getFaceServiceCnAlt().getDetectFaceResult(parts);
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((result) -> {
                    // The result is shown only with an attached view and a non-empty string; for
                    // an empty result no view method is called.
                    if (ObjectUtils.isNotNull(view) && !TextUtils.isEmpty(result)) {
                        view.showResult(result);
                    }
                }, (error) -> { //Consumer<Throwable>
                    // Any failure in the config fetch, the key lookup or the detection call lands
                    // here, and the fallback is tried only while a view is attached.
                    if (error != null) {
                        ApiErrorReporter.reportApiError(error.getMessage(), false);
                    }

                    if (ObjectUtils.isNotNull(view)) {
                        this.detectFaceFallback(mergeFile, useBase64);
                    }
                });
    }

    /**
     * A second attempt with the same image and options but with fixed credentials and the other
     * service. It has no further fallback, so a failure here ends in onMergeFailed.
     */
    private void detectFaceFallback(File mergeFile, boolean useBase64) {
        if (ObjectUtils.isNotNull(view) && !NetworkUtil.isNetworkAvailable(getContext())) {
            view.hideLoading();
            return;
        }

        EventTracker.logEvent("api_detect_request");

        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartUtil.createPart("api_key", "YOUR_API_KEY"));
        parts.add(MultipartUtil.createPart("api_secret", "YOUR_API_SECRET"));
        if (useBase64) {
            parts.add(MultipartUtil.createPart("image_base64", FaceUtils.encodeFileToBase64(mergeFile)));
        } else {
            parts.add(MultipartUtil.createPart("image_file", mergeFile));
        }
        parts.add(MultipartUtil.createPart("return_landmark", "2"));
        parts.add(MultipartUtil.createPart("beauty_score_min", "50"));
        parts.add(MultipartUtil.createPart("beauty_score_max", "100"));
        parts.add(MultipartUtil.createPart("return_attributes", "gender,age,ethnicity,beauty,skinstatus,smiling"));
        NetworkManager.getInstance().getFaceServiceUsAlt().getDetectFaceResult(parts)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((result) -> {
                    if (ObjectUtils.isNotNull(view) && !TextUtils.isEmpty(result)) {
                        view.showResult(result);
                    }
                }, (error) -> { //Consumer<Throwable>
                    if (error != null) {
                        ApiErrorReporter.reportApiError(error.getMessage(), false);
                    }

                    if (ObjectUtils.isNotNull(view)) {
                        view.onMergeFailed();
                    }
                });
    }
}
