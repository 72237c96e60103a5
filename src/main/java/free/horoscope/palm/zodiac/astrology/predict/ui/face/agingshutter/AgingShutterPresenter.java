/*
 * Sends face-merge and face-aging requests through RxJava and hands each outcome back to the
 * attached view on the main thread. A merge first fetches a key configuration, builds a multipart
 * body with one of two credential pairs, and posts it to one face service. On error it retries
 * once against a second service through fallbackMerge, and only that second failure reaches
 * onMergeFailed. Aging posts the picture and a target age to a third service. Each path logs
 * analytics events and, while a view is attached, checks the network first, showing the unlock
 * prompt when offline.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face.agingshutter;

import android.annotation.SuppressLint;

import free.horoscope.palm.zodiac.astrology.predict.base.BasePresenter;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.network.NetworkManager;
import free.horoscope.palm.zodiac.astrology.predict.ui.lock.prefs.NetworkUtil;
import free.horoscope.palm.zodiac.astrology.predict.util.ApiErrorReporter;
import free.horoscope.palm.zodiac.astrology.predict.util.MultipartUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

public class AgingShutterPresenter extends BasePresenter<AgingShutterContract.Presenter>
        implements AgingShutterContract.View2 {

    /**
     * The returned Disposable is not kept, which the lint suppression covers, so the chain runs
     * until it emits or fails. file is the template image and mergeFile the second image; sign is
     * only passed on to fallbackMerge, and isMergeBase64 chooses between mergeBase64 and
     * mergeFile.
     */
    @SuppressLint("CheckResult")
    @Override
    public void mergeFaces(File file, File mergeFile, String sign, String mergeBase64, boolean isMergeBase64) {
        StatsLogger.logEvent("facefusion_trigger");
        // The offline check runs only with a view attached; with no view the request goes ahead
        // even when offline.
        if (ObjectUtils.isNotNull(view) && !NetworkUtil.isNetworkAvailable(getContext())) {
            StatsLogger.logEvent("facefusion_fail");
            view.showUnlockPrompt();
            return;
        }

        StatsLogger.logEvent("api_merge_request");
        // Query that selects which stored key configuration the config endpoint returns.
        Map<String, String> query = new HashMap<>();
        query.put("app_name", "futureface");
        query.put("config_key", "newfacekey");
        // repeatWhen would resubscribe four hours after each completion, but take(1) passes on
        // only the first config and ends the chain, so each call issues at most one merge request.
        NetworkManager.getInstance().getApiService()
                .getFaceKeyConfig(query)
                .repeatWhen(observable -> observable.flatMap(o -> Observable.timer(4L, TimeUnit.HOURS)))
                .take(1)
                .flatMap(config -> {
                    List<MultipartBody.Part> parts = new ArrayList<>();
                    String apiKey = "";
                    String apiSecret = "";
                    // Picks a credential pair at random: a draw of 0.73 uses the subscribe pair,
                    // while 0.5 or below (say 0.21) uses the unsubscribe pair, so each pair is
                    // chosen about half the time.
                    if (Math.random() > 0.5) {
                        apiKey = config.getSubscribe().getApiKey();
                        apiSecret = config.getSubscribe().getApiSecret();
                    } else {
                        apiKey = config.getUnsubscribe().getApiKey();
                        apiSecret = config.getUnsubscribe().getApiSecret();
                    }
                    parts.add(MultipartUtil.createTextPart("api_key", apiKey));
                    parts.add(MultipartUtil.createTextPart("api_secret", apiSecret));
                    parts.add(MultipartUtil.createFilePart("template_file", file));
                    // The merge image goes either as base64 text or as a file part, never both.
                    if (isMergeBase64) {
                        parts.add(MultipartUtil.createTextPart("merge_base64", mergeBase64));
                    } else {
                        parts.add(MultipartUtil.createFilePart("merge_file", mergeFile));
                    }
                    return NetworkManager.getInstance().getFaceServiceCn().getMergeFaceResult(parts);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Null results, and results that arrive after the view has detached, are
                    // dropped silently; the pass event is logged only once the view has shown the
                    // result.
                    if (ObjectUtils.isNotNull(view) && result != null) {
                        view.showFaceFusionResult(result);
                        StatsLogger.logEvent("facefusion_pass");
                    }
                }, e -> {
                    // Report the error message, then retry on the second service if a view is
                    // still attached; with no view the failure ends here without any callback.
                    if (e != null) {
                        ApiErrorReporter.reportApiError(e.getMessage(), true);
                    }
                    if (ObjectUtils.isNotNull(view)) {
                        fallbackMerge(file, mergeFile, sign, mergeBase64, isMergeBase64);
                    }
                });
    }

    /**
     * Second and last merge attempt. It uses the same offline check and multipart layout as
     * mergeFaces, but with fixed credentials, no config fetch and the second face service. Its
     * failure ends the flow with onMergeFailed and a fail event.
     */
    private void fallbackMerge(File file, File mergeFile, String sign, String mergeBase64, boolean isMergeBase64) {
        StatsLogger.logEvent("facefusion_trigger");
        if (ObjectUtils.isNotNull(view) && !NetworkUtil.isNetworkAvailable(getContext())) {
            StatsLogger.logEvent("facefusion_fail");
            view.showUnlockPrompt();
            return;
        }

        StatsLogger.logEvent("api_merge_request");
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartUtil.createTextPart("api_key", "YOUR_API_KEY"));
        parts.add(MultipartUtil.createTextPart("api_secret", "YOUR_API_SECRET"));
        parts.add(MultipartUtil.createFilePart("template_file", file));
        if (isMergeBase64) {
            parts.add(MultipartUtil.createTextPart("merge_base64", mergeBase64));
        } else {
            parts.add(MultipartUtil.createFilePart("merge_file", mergeFile));
        }

        NetworkManager.getInstance().getFaceServiceUs()
                .getMergeFaceResult(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (ObjectUtils.isNotNull(view) && result != null) {
                        view.showFaceFusionResult(result);
                        StatsLogger.logEvent("facefusion_pass");
                    }
                }, e -> {
                    if (e != null) {
                        ApiErrorReporter.reportApiError(e.getMessage(), true);
                    }
                    if (ObjectUtils.isNotNull(view)) {
                        view.onMergeFailed();
                        StatsLogger.logEvent("facefusion_fail");
                    }
                });
    }

    /**
     * Uploads the picture as pic and the target age as text, passing age through unchanged. Unlike
     * merging, errors here are not sent to ApiErrorReporter and there is no fallback service.
     */
    @Override
    public void ageFace(File file, String age) {
        StatsLogger.logEvent("aging_facefusion_triger");
        if (ObjectUtils.isNotNull(view) && !NetworkUtil.isNetworkAvailable(getContext())) {
            view.showUnlockPrompt();
            StatsLogger.logEvent("aging_facefusion_fail");
            return;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartUtil.createFilePart("pic", file));
        parts.add(MultipartUtil.createTextPart("age", age));

        NetworkManager.getInstance().getFaceNbtService()
                .getMergeFaceResult(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (ObjectUtils.isNotNull(view) && response != null) {
                        StatsLogger.logEvent("aging_facefusion_pass");
                        view.showAgingResult(response);
                    }
                }, e -> {
                    if (ObjectUtils.isNotNull(view)) {
                        StatsLogger.logEvent("aging_facefusion_fail");
                        view.onMergeFailed();
                    }
                });
    }

    /** The event sinks of base.common.util.EventTracker, named StatsLogger here. */
    private static class StatsLogger extends free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker {
    }
}
