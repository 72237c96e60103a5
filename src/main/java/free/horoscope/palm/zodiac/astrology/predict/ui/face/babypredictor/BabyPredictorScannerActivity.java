/*
 * Runs face detection on two chosen photos behind looping animations before moving on to the baby
 * result screen. Detection of the second photo starts only after the first has reported, and both
 * outcomes go to handleDetectResult. When both faces are found, it waits 1.5 seconds and opens
 * BabyPredictorResultActivity. Otherwise a fail dialog leads back to the camera to retake one or
 * both photos, and a retaken photo returns through onActivityResult and restarts detection. The
 * isDetecting and isOnDialog flags keep the exit dialog and a pending hand-off from clashing.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face.babypredictor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseActivity;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.databinding.SvgLoadingBinding;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.MultiCameraActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.dialog.DetectDialog;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.dialog.DetectFailDialog;
import free.horoscope.palm.zodiac.astrology.predict.util.FaceUtils;
import free.horoscope.palm.zodiac.astrology.predict.util.SvgLoader;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class BabyPredictorScannerActivity extends BaseActivity<SvgLoadingBinding> {


    /**
     * Passes both photos as Serializable values in one bundle extra, which initView reads back.
     */
    public static void start(Context context, File first, File second) {
        Intent intent = new Intent(context, BabyPredictorScannerActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_FIRST_PHOTO_BABY", first);
        bundle.putSerializable("EXTRA_SECOND_PHOTO_BABY", second);
        intent.putExtra("EXTRA_BABY_PREDICTOR_BUNDLE", bundle);
        context.startActivity(intent);
    }

    private File firstPhoto;
    private File secondPhoto;
    private DetectDialog detectDialog;
    /**
     * True while the exit dialog is showing; a pending hand-off does nothing while it is set.
     */
    private volatile boolean isOnDialog;
    /**
     * True from the start of detectFaces until its outcome is handled. A cancelled exit dialog
     * restarts detection only when this is false.
     */
    private volatile boolean isDetecting;

    @Override
    protected void initData() {
        setTranslucentStatusBar();
        // The toolbar's back arrow asks for confirmation instead of leaving at once.
        binding.toolbar.setNavigationOnClickListener(v -> showDetectDialog());

        try {
            binding.svgLoadingTop.setVisibility(View.VISIBLE);
            binding.svgLoadingTop.setLoops(-1);
            SvgLoader.loadSvgAsset("ripple.svga", binding.svgLoadingTop);
            binding.svgLoadingBottom.setVisibility(View.VISIBLE);
            binding.svgLoadingBottom.setLoops(-1);
            SvgLoader.loadSvgAsset("ripple.svga", binding.svgLoadingBottom);
            binding.svgLoadingCenter.setVisibility(View.VISIBLE);
            binding.svgLoadingCenter.setLoops(-1);
            SvgLoader.loadSvgAsset("baby.svga", binding.svgLoadingCenter);

            if (firstPhoto != null) {
                Glide.with(this).load(firstPhoto).apply(RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(binding.imgMale);
            }
            if (secondPhoto != null) {
                Glide.with(this).load(secondPhoto).apply(RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(binding.imgFemale);
            }
            // Detection starts only after the previews and animations are set up.
            detectFaces();
        } catch (Exception e) {
            // Any setup failure is treated as no face found in either photo.
            handleDetectResult(false, false);
            e.printStackTrace();
        }

    }

    private void detectFaces(){
        isDetecting = true;
        FaceUtils.detectFace(firstPhoto, first -> FaceUtils.detectFace(secondPhoto, second -> handleDetectResult(first, second), 1), 1);
    }

    private void handleDetectResult(boolean first, boolean second) {
        // -1: both faces found, 0: none, 1: first missing, 2: second missing
        int detect = -1;
        if (!first && !second) {
            detect = 0;
        } else if (!first) {
            detect = 1;
        } else if (!second) {
            detect = 2;
        }

        if (detect == -1) {
            // Posted for subscribers before the hand-off to the result screen.
            EventBus.getDefault().post("PRELOAD_QUIT_FUNCTION_AD");
            // The runnable runs through the view's handler. If the exit dialog is open when it
            // fires, it only clears isDetecting; cancelling the dialog then finds isDetecting
            // false and reruns detection, which schedules the hand-off again. Cancelling before it
            // fires leaves isDetecting true, so the runnable still navigates.
            binding.imgMale.postDelayed(() -> {
                isDetecting = false;
                if (isOnDialog) return;
                BabyPredictorResultActivity.start(activity, firstPhoto, secondPhoto);
                finish();
            }, 1500L);
            return;
        }
        int finalDetect = detect;
        // Cleared at once on failure, so cancelling the exit dialog restarts detection.
        isDetecting = false;

        DetectFailDialog detectFailDialog = DetectFailDialog.newInstanceWithType(getSupportFragmentManager(), detect);
        // The listener dismisses the dialog itself, because the dialog's confirm button only runs
        // the listener.
        detectFailDialog.setListener(() -> {
            detectFailDialog.dismiss();
            handleError(finalDetect);
        });

        detectFailDialog.show();
    }

    /**
     * With no usable face, the camera restarts for both photos and this screen closes. With one
     * bad photo, the camera opens for a result and this screen stays open to receive it.
     */
    private void handleError(int detect) {
        switch (detect) {
            case 0: {
                EventTracker.logEvent("baby_twophoto_error");
                MultiCameraActivity.start(this, 1);
                finish();
            }
            break;
            case 1: {
                EventTracker.logEvent("baby_onephoto_error");
                MultiCameraActivity.startForResult(this, 3, 1);
            }
            break;
            case 2: {
                EventTracker.logEvent("baby_onephoto_error");
                MultiCameraActivity.startForResult(this, 4, 2);
            }
            break;
            default:
        }
    }

    @Override
    protected void initView() {
        try {
            firstPhoto = (File) getIntent().getBundleExtra("EXTRA_BABY_PREDICTOR_BUNDLE").getSerializable("EXTRA_FIRST_PHOTO_BABY");
            secondPhoto = (File) getIntent().getBundleExtra("EXTRA_BABY_PREDICTOR_BUNDLE").getSerializable("EXTRA_SECOND_PHOTO_BABY");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1001 with a non-null file is accepted; anything else leaves the photos
        // as they were and detection stopped.
        if (resultCode != 1001) {
            return;
        }
        if (data == null) {
            return;
        }
        File data_file = (File) data.getSerializableExtra("EXTRA_RESULT_FILE");
        if (data_file == null) {
            return;
        }
        // Request code 1 replaces the first photo and its preview, and 2 replaces the second.
        if (requestCode == 1) {
            Glide.with(this).load(data_file).apply(RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(binding.imgMale);
            firstPhoto = data_file;
        } else if (requestCode == 2) {
            Glide.with(this).load(data_file).apply(RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(binding.imgFemale);
            secondPhoto = data_file;
        }

        // Detection reruns on both photos, including the one that already passed.
        detectFaces();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_baby_predictor;
    }

    @Override
    public void onBackPressedSupport() {
        // Back press takes the same confirmation path as the toolbar arrow.
        showDetectDialog();
    }

    /**
     * Confirm finishes the screen. Cancel clears the flag and, unless detection or navigation is
     * still pending, restarts detection from the first photo.
     */
    private void showDetectDialog() {
        // Created once; later calls reuse the same instance and the same listeners.
        if (detectDialog == null) {
            detectDialog = DetectDialog.newInstance(getSupportFragmentManager(), 1);
            detectDialog.setRetryListener(this::finish);
            detectDialog.setCancelListener(() -> {
                isOnDialog = false;
                if (!isDetecting) {
                    detectFaces();
                }
            });
        }
        detectDialog.show();
        // The flag goes up here and comes down only through the cancel button; confirming finishes
        // the screen instead.
        isOnDialog = true;
    }
}
