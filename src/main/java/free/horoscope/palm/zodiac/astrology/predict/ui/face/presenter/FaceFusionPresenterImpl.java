/*
 * Sends a template image and a face image to a merge service and passes the result to the view.
 * startMerge fetches an api key pair from the config endpoint, builds a multipart request and
 * calls one merge service. On any failure it calls fuseFaceFallback, which retries once with fixed
 * credentials on a second service. Analytics events mark the trigger, request, pass and fail of
 * each attempt, so a failed first try logs facefusion_trigger twice. Without a network, and with a
 * view attached, either path shows the result page instead of a failure callback.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face.presenter;

import android.annotation.SuppressLint;

import free.horoscope.palm.zodiac.astrology.predict.base.BasePresenter;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.network.NetworkManager;
import free.horoscope.palm.zodiac.astrology.predict.network.article.FaceKeyConfigResponse;
import free.horoscope.palm.zodiac.astrology.predict.util.ApiErrorReporter;
import free.horoscope.palm.zodiac.astrology.predict.util.MultipartUtil;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.contract.MergeContract;
import free.horoscope.palm.zodiac.astrology.predict.ui.lock.prefs.NetworkUtil;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

public class FaceFusionPresenterImpl extends BasePresenter<MergeContract.MergeView> implements MergeContract.MergePresenter {

    @Override
    @SuppressLint("CheckResult")
    public void startMerge(File templateFile, File mergeFile, String templateBase64, String mergeBase64, boolean useBase64) {
        EventTracker.logEvent("facefusion_trigger");
        // The early return happens only when a view is attached; a null view lets the request go
        // ahead.
        if (ObjectUtils.isNotNull(view) && !NetworkUtil.isNetworkAvailable(getContext())) {
            view.showResultPage();
            EventTracker.logEvent("facefusion_fail");
            return;
        }

        EventTracker.logEvent("api_merge_request");

        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("app_name", "futureface");
        queryMap.put("config_key", "newfacekey");

        // Here take(1) sits after the merge call, so the chain ends on the first merge result, and
        // any pending four-hour repeat of the config fetch is disposed with it.
        NetworkManager
                .getInstance()
                .getApiService()
                .getFaceKeyConfig(queryMap)
                .repeatWhen(observable ->
                        observable.flatMap(ignored -> Observable.timer(4L, TimeUnit.HOURS)))
                .flatMap(response -> {
                    List<MultipartBody.Part> parts = new ArrayList<>();

                    String keyA = "";
                    String keyB = "";

                    // Pick one of the two configured key pairs at random
                    if (Math.random() > 0.5) {
                        // The split between the subscribe and unsubscribe pairs is roughly even,
                        // since Math.random() is in [0,1).
                        keyA = response.getSubscribe().getApiKey();
                        keyB = response.getSubscribe().getApiSecret();
                    } else {
                        keyA = response.getUnsubscribe().getApiKey();
                        keyB = response.getUnsubscribe().getApiSecret();
                    }

                    parts.add(MultipartUtil.createPart("api_key", keyA));
                    parts.add(MultipartUtil.createPart("api_secret", keyB));
                    // The template always goes as a file; only the face image switches between the
                    // base64 string and the file.
                    parts.add(MultipartUtil.createPart("template_file", templateFile));
                    if (useBase64) {
                        parts.add(MultipartUtil.createPart("merge_base64", mergeBase64));
                    } else {
                        parts.add(MultipartUtil.createPart("merge_file", mergeFile));
                    }
                    return NetworkManager.getInstance().getFaceServiceCn().getMergeFaceResult(parts);
                })
                .take(1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((result) -> {
                    // Any non-null result counts as a pass and is logged before the view receives
                    // it.
                    if (ObjectUtils.isNotNull(view) && result != null) {
                        EventTracker.logEvent("facefusion_pass");
                        view.onMergeSuccess(result);
                    }
                }, (error) -> { //Consumer<Throwable>
                    // Errors from the config fetch and from the merge call both arrive here; the
                    // reporter gets true, where the detect presenter passes false.
                    if (error != null) {
                        ApiErrorReporter.reportApiError(error.getMessage(), true);
                    }

                    if (ObjectUtils.isNotNull(view)) {
                        fuseFaceFallback(templateFile, mergeFile, templateBase64, mergeBase64, useBase64);
                    }
                });
    }

    /**
     * Works like startMerge without the config fetch; b plays the role of useBase64 and chooses
     * between merge_base64 and merge_file.
     */
    private void fuseFaceFallback(File templateFile, File mergeFile, String templateBase64, String mergeBase64, boolean b) {
        EventTracker.logEvent("facefusion_trigger");
        // If the network is lost between the two attempts, the flow ends at the result page and
        // logs a fail event.
        if (ObjectUtils.isNotNull(view) && !NetworkUtil.isNetworkAvailable(getContext())) {
            view.showResultPage();
            EventTracker.logEvent("facefusion_fail");
            return;
        }

        EventTracker.logEvent("api_merge_request");

        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartUtil.createPart("api_key", "YOUR_API_KEY"));
        parts.add(MultipartUtil.createPart("api_secret", "YOUR_API_SECRET"));
        parts.add(MultipartUtil.createPart("template_file", templateFile));
        if (b) {
            parts.add(MultipartUtil.createPart("merge_base64", mergeBase64));
        } else {
            parts.add(MultipartUtil.createPart("merge_file", mergeFile));
        }
        // This is the final attempt: on error only facefusion_fail and onMergeFailed follow, with
        // no further retry.
        NetworkManager.getInstance().getFaceServiceUs().getMergeFaceResult(parts)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((result) -> {
                    if (ObjectUtils.isNotNull(view) && result != null) {
                        EventTracker.logEvent("facefusion_pass");
                        view.onMergeSuccess(result);
                    }
                }, (error) -> { //Consumer<Throwable>
                    if (error != null) {
                        ApiErrorReporter.reportApiError(error.getMessage(), true);
                    }

                    if (ObjectUtils.isNotNull(view)) {
                        EventTracker.logEvent("facefusion_fail");
                        view.onMergeFailed();
                    }
                });
    }
}
