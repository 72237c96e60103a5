/*
 * Runs the face-scanning screen that sits between photo capture and a result screen. Launch data
 * arrive through start and are read in initView. initData shows the photo, loops a Lottie scan
 * animation with a rotating caption, and runs face detection on the third animation repeat. After
 * detection the flow branches by scanType: exotic blend jumps to its result after a delay, beauty
 * without a saved sign asks for a birthday first, and the other types ask the presenter to analyse
 * the face. That analysis comes back to showResult, which draws landmark points, slides in an info
 * panel and opens the matching result screen. The exit dialog pauses this chain through the
 * cancelled and stepSkipped flags, and the skipped step is replayed when the dialog is cancelled.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face.agingshutter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieComposition;
import com.bumptech.glide.Glide;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.MvpContract;
import free.horoscope.palm.zodiac.astrology.predict.base.MvpFragment;
import free.horoscope.palm.zodiac.astrology.predict.base.NoOpConsumer;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.DensityUtils;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.LottieHelper;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ScanResultBinding;
import free.horoscope.palm.zodiac.astrology.predict.network.article.DetectCoordinate;
import free.horoscope.palm.zodiac.astrology.predict.network.article.FaceAttributes;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.BeautyResultActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.contract.AgingResultContract;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.dialog.DetectDialog;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.dialog.DetectFailDialog;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.exoticblend.ExoticBlendResultActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.genderswitch.GenderSwitchResultActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.presenter.FaceDetectPresenterImpl;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.younger.YoungerResultActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.select.custom.ZodiacUtils;
import free.horoscope.palm.zodiac.astrology.predict.util.DisposableUtil;
import free.horoscope.palm.zodiac.astrology.predict.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.util.FaceUtils;
import free.horoscope.palm.zodiac.astrology.predict.util.ResourceUtil;
import free.horoscope.palm.zodiac.astrology.predict.util.RxTimerUtil;
import free.horoscope.palm.zodiac.astrology.predict.widget.wheelpicker.widgets.WheelDatePicker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ScanningActivity extends MvpFragment implements AgingResultContract.AgingView {

    /**
     * Captions cycled by the countdown, one per second in order, wrapping after the fourth.
     */
    private static final int[] scanTextIds = new int[]{R.string.recognition_scanning_1,
            R.string.recognition_scanning_2, R.string.recognition_scanning_3, R.string.recognition_scanning_4};

    /**
     * Photo being scanned; null when the launch intent lacked it, in which case initData closes
     * the screen at once.
     */
    private File imageFile;
    /**
     * No-network dialog (type 0), created once in hideLoading.
     */
    private DetectDialog faceDialog;
    /**
     * Failure dialog, created once in onMergeFailed.
     */
    private DetectFailDialog errorDialog;
    /**
     * Quit confirmation dialog (type 1), created once in showExitDialog.
     */
    private DetectDialog exitDialog;
    /**
     * Set while the exit dialog is up. navigateToResultDelayed, navigateToResultPage and
     * showBirthdayPicker check it and stop instead of moving on; cancelling the dialog clears it.
     */
    private volatile boolean cancelled;
    /**
     * True when one of those steps returned early because the exit dialog was showing.
     */
    private volatile boolean stepSkipped;
    /**
     * Subscription that drives the caption rotation; it is disposed before a new one starts and in
     * onDestroy.
     */
    private Disposable countdownDisposable;
    /**
     * Attributes from the last successful analysis, kept so the exit dialog's cancel listener can
     * replay navigateToResultPage.
     */
    private FaceAttributes faceResult;
    /**
     * Counts scan animation repeats. Detection starts when the count reaches 3 and never again,
     * since later repeats give 4, 5 and so on.
     */
    private int repeatCount;
    private ObjectAnimator faceInfoAnimator;
    private ObjectAnimator tipAnimator;
    // 0 aging, 5 beauty, 6 gender switch, 7 exotic blend, 10 younger
    private int scanType;
    /**
     * True when no zodiac sign is stored (the pref still returns its -100 default); beauty scans
     * then ask for a birthday before merging.
     */
    private boolean noSignSelected;
    /**
     * Set by finish so that a late showFaceInfo does nothing.
     */
    private volatile boolean finished;

    @Override
    protected MvpContract.Presenter createPresenter() {
        return createPresenter3();
    }

    /**
     * Packs the photo and scan type into the caller's bundle, which must be non-null and is
     * modified in place, then nests it under EXTRA_FACE_RESULT for initView to unpack.
     */
    public static void start(Context c, File file, int scanType, Bundle bundle) {
        Intent intent = new Intent(c, ScanningActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if(!(c instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        bundle.putSerializable("EXTRA_FILE_RESULT", file);
        bundle.putInt("SCANNING_TYPE", scanType);
        intent.putExtra("EXTRA_FACE_RESULT", bundle);
        c.startActivity(intent);
    }

    @Override
    protected void initData() {
        noSignSelected = AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", -100) == -100;
        EventTracker.logScanPageShow(scanType);
        setTranslucentStatusBar();
        ((ScanResultBinding) binding).toolbar.setNavigationOnClickListener(v -> showExitDialog());
        // Without a photo there is nothing to scan, so the screen closes.
        if (imageFile != null) {
            Glide.with(ScanningActivity.this).load(imageFile).into(((ScanResultBinding) binding).imgResult);
            ((ScanResultBinding) binding).lottieAnimView.setImageAssetsFolder(LottieHelper.getFolderPath("scan"));
            LottieComposition.Factory.fromAssetFileName(getApplicationContext(), LottieHelper.getJsonPath("scan"), composition -> ((ScanResultBinding) binding).lottieAnimView.setComposition(composition));
            ((ScanResultBinding) binding).lottieAnimView.useHardwareAcceleration();
            ((ScanResultBinding) binding).lottieAnimView.setVisibility(View.VISIBLE);
            ((ScanResultBinding) binding).lottieAnimView.addAnimatorListener(new AnimatorListenerAdapter() {
                // Fires on each loop of the scan animation; the third loop triggers detection, and
                // only that one.
                @Override
                public void onAnimationRepeat(Animator animation) {
                    super.onAnimationRepeat(animation);
                    repeatCount++;
                    if (repeatCount == 3) {
                        // detectFace reports only success or failure, and failure shows the error
                        // dialog through onMergeFailed.
                        FaceUtils.detectFace(imageFile, success -> {
                            if (success) {
                                // Exotic blend (7) needs no analysis and goes straight to its
                                // result. Beauty (5) with no sign collects a birthday first,
                                // posted through RxTimerUtil. Every other case asks the presenter
                                // to analyse the face.
                                if (scanType == 7) {
                                    navigateToResultDelayed();
                                } else if (scanType == 5 && noSignSelected) {
                                    RxTimerUtil.subscribeImmediateForDisposable(new NoOpConsumer<String>() {
                                        @Override
                                        public void accept(String s) {
                                            showBirthdayPicker();
                                        }
                                    });
                                } else {
                                    ((AgingResultContract.AgingPresenter) presenter).startMerge(imageFile, false);
                                }
                            } else {
                                onMergeFailed();
                            }
                        }, ScanningActivity.this.scanType);
                    }
                }
            });
            ((ScanResultBinding) binding).lottieAnimView.playAnimation();
            // The caption rotation runs alongside the animation, independently of repeatCount.
            startCountdown();
        } else {
            finish();
        }
    }

    /**
     * Restarts the caption rotation. interval emits 0, 1, 2 and so on each second, starting
     * immediately, and second % 4 picks the caption, so second 5 shows the second caption.
     */
    private void startCountdown() {
        DisposableUtil.dispose(countdownDisposable);
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(second -> second.intValue())
                .subscribe(second -> {
                    ((ScanResultBinding) binding).tvScanning.setText(ResourceUtil.getString2(scanTextIds[second % 4]));
                });
    }

    /**
     * Waits 1.5 s on the image view's handler, then closes the camera and opens the exotic blend
     * result. If the exit dialog is up at that moment it records the skip instead, so the cancel
     * listener can call it again.
     */
    private void navigateToResultDelayed() {
        ((ScanResultBinding) binding).imgResult.postDelayed(() -> {
            if (cancelled) {
                stepSkipped = true;
                return;
            }
            EventBus.getDefault().post("EVENT_CAMERA_CLOSE");
            ExoticBlendResultActivity.start(activity, imageFile);
            finish();
        }, 1500);
    }

    /**
     * Shows the quit dialog, creating it and its listeners only once. Confirming closes the camera
     * and this screen; cancelling clears the pause and replays the one step that was skipped.
     */
    private void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = DetectDialog.newInstance(getSupportFragmentManager(), 1);
            exitDialog.setRetryListener(() -> {
                EventTracker.logScanQuitConfirmClick(scanType);
                EventBus.getDefault().post("EVENT_CAMERA_CLOSE");
                finish();
            });
            exitDialog.setCancelListener(() -> {
                // Cleared first so the replayed step is not skipped again.
                cancelled = false;
                // Nothing was skipped, so the flow is still running and needs no push.
                if (!stepSkipped) {
                    return;
                }
                stepSkipped = false;
                // The replay mirrors the post-detection branch, except that other types jump
                // straight to navigateToResultPage, which needs a parsed result and a photo still
                // on disk.
                if (scanType == 7) {
                    navigateToResultDelayed();
                } else if (scanType == 5 && noSignSelected) {
                    RxTimerUtil.subscribeImmediateForDisposable(new NoOpConsumer<String>() {
                        @Override
                        public void accept(String s) {
                            showBirthdayPicker();
                        }
                    });
                } else if (faceResult != null && imageFile != null && imageFile.exists()) {
                    navigateToResultPage(faceResult, imageFile);
                }
            });
        }
        exitDialog.show();
        // Set after show, so any step that reaches its gate from now on pauses until the dialog is
        // answered.
        cancelled = true;
        EventTracker.logScanQuitDialogShow(scanType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_scanning;
    }

    /**
     * Reads the photo and scan type packed by start. A missing bundle or a wrong type is caught
     * and leaves imageFile null, so initData closes the screen.
     */
    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        try {
            imageFile = (File) intent.getBundleExtra("EXTRA_FACE_RESULT").getSerializable("EXTRA_FILE_RESULT");
            scanType = intent.getBundleExtra("EXTRA_FACE_RESULT").getInt("SCANNING_TYPE", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the detected gender and age; any gender other than exactly "Female" shows as male. The
     * top panel slides up from one screen height below into place over 500 ms. For every type
     * except 6 the bottom panel then slides in over 300 ms, and navigation starts when the last
     * slide ends. Beauty (5) skips the panels and navigates at once.
     */
    private void showFaceInfo(FaceAttributes attributes, File faceFile) {
        // Stops here once finish has run, so no panel animates and no navigation starts after
        // closing.
        if (finished) {
            return;
        }
        if (scanType == 5) {
            navigateToResultPage(attributes, faceFile);
            return;
        }

        ((ScanResultBinding) binding).tvScanning.setVisibility(View.INVISIBLE);
        ((ScanResultBinding) binding).tvGenderValue.setText(TextUtils.equals(attributes.getGender(), "Female") ?
                ResourceUtil.getString2(R.string.gender_item_female) : ResourceUtil.getString2(R.string.gender_item_male));
        ((ScanResultBinding) binding).tvAgeValue.setText(getString(R.string.recognition_age_value, "" + attributes.getAge()));
        ((ScanResultBinding) binding).resultTopLayout.setVisibility(View.VISIBLE);
        faceInfoAnimator = ObjectAnimator.ofFloat(((ScanResultBinding) binding).resultTopLayout, "translationY",
                DensityUtils.getScreenHeight(activity), 0);
        faceInfoAnimator.setDuration(500);
        faceInfoAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Gender switch goes on without the bottom panel
                if (scanType == 6) {
                    navigateToResultPage(attributes, faceFile);
                } else {
                    ((ScanResultBinding) binding).resultBottomLayout.setVisibility(View.VISIBLE);
                    tipAnimator = ObjectAnimator.ofFloat(((ScanResultBinding) binding).resultBottomLayout, "translationY",
                            DensityUtils.getScreenHeight(activity), 0);
                    tipAnimator.setDuration(300);
                    tipAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            navigateToResultPage(attributes, faceFile);
                        }
                    });
                    tipAnimator.start();
                }
            }
        });
        faceInfoAnimator.start();
    }

    /**
     * Opens the result screen for the scan type and closes this one. Success is logged before the
     * pause check, so a step that is skipped and later replayed logs twice. Types without a case,
     * such as 7, only finish.
     */
    private void navigateToResultPage(FaceAttributes attributes, File faceFile) {
        EventTracker.logScanSuccess(scanType);
        if (cancelled) {
            stepSkipped = true;
            return;
        }
        switch (scanType) {
            // Only aging posts the request to preload the quit ad.
            case 0:
                EventBus.getDefault().post("PRELOAD_QUIT_FUNCTION_AD");
                AgingShutterResultActivity.start(ScanningActivity.this, faceFile, attributes);
                break;
            case 5:
                BeautyResultActivity.start(ScanningActivity.this, faceFile, attributes);
                break;
            case 6:
                GenderSwitchResultActivity.launch(ScanningActivity.this, faceFile, attributes);
                break;
            case 10:
                YoungerResultActivity.start(ScanningActivity.this, faceFile, attributes);
                break;
        }
        finish();
    }

    /**
     * Draws each landmark as a 2 dp green square, using its x and y as pixel margins, and lets the
     * layout animation reveal the squares. When that animation ends, control passes to
     * showFaceInfo.
     */
    private void showDetectPoints(List<DetectCoordinate> detectCoordinates, FaceAttributes attributes, File faceFile) {
        free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker.logEvent("api_detect_success");
        EventBus.getDefault().post("EVENT_CAMERA_CLOSE");
        // Shuffling the caller's list in place randomises the order in which the layout animation
        // reveals the points.
        Collections.shuffle(detectCoordinates);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.anim_make_points_layout);
        ((ScanResultBinding) binding).pointsLayout.setLayoutAnimation(controller);
        for (int i = 0; i < detectCoordinates.size(); i++) {
            DetectCoordinate detectCoordinate = detectCoordinates.get(i);
            View pointView = new View(this);
            pointView.setBackgroundColor(Color.GREEN);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtils.dp(2), DensityUtils.dp(2));
            params.leftMargin = detectCoordinate.getX();
            params.topMargin = detectCoordinate.getY();
            ((ScanResultBinding) binding).pointsLayout.addView(pointView, params);
        }

        ((ScanResultBinding) binding).pointsLayout.setLayoutAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                showFaceInfo(attributes, faceFile);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Supplies the analysis presenter, whose answers arrive through the AgingView methods below.
     */
    protected AgingResultContract.AgingPresenter createPresenter3() {
        return new FaceDetectPresenterImpl();
    }

    /**
     * Asks for a birthday in a dialog that cannot be cancelled or closed by touching outside, so
     * saving is the only way out. Saving maps the chosen month and day to a sign index, stores it
     * and starts the merge.
     */
    private void showBirthdayPicker() {
        if (cancelled) {
            stepSkipped = true;
            return;
        }
        final Dialog dialog = new Dialog(ScanningActivity.this);
        View faceDateView = LayoutInflater.from(ScanningActivity.this).inflate(R.layout.dialog_date_face_layout,
                ((ScanResultBinding) binding).rootLayout, false);
        WheelDatePicker datePicker = (WheelDatePicker) faceDateView.findViewById(R.id.wheel_date_picker);
        datePicker.setYear(2018);
        datePicker.setMonth(1);
        faceDateView.findViewById(R.id.save_tv).setOnClickListener(view -> {
            int currentIndex = ZodiacUtils.getSignIndex(datePicker.getCurrentMonth(), datePicker.getCurrentDate().getDate());
            // When the chosen index differs from the stored one (-1 if none is stored),
            // HOROSCOPE_CHANGE is posted before the new index is saved.
            if (AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", -1) != currentIndex) {
                AppPrefs.getInstance().getLong("PREF_KEY_HOROSCOPE_REWARDED_WEEK_ADS_TIME", 0L);
                AppPrefs.getInstance().getLong("PREF_KEY_HOROSCOPE_REWARDED_MONTH_ADS_TIME", 0L);
                AppPrefs.getInstance().getLong("PREF_KEY_HOROSCOPE_REWARDED_YEAR_ADS_TIME", 0L);
                EventBus.getDefault().post("HOROSCOPE_CHANGE");
            }
            AppPrefs.getInstance().putInt("KEY_SELECTED_SIGN", currentIndex);
            // Cleared so that a replay from the exit dialog goes to navigateToResultPage instead
            // of showing this picker again.
            noSignSelected = false;
            ((AgingResultContract.AgingPresenter) presenter).startMerge(imageFile, false);
            dialog.dismiss();
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(faceDateView);
        dialog.show();
    }

    @Override
    public void showResult(String data) {
        if (TextUtils.isEmpty(data)) {
            onMergeFailed();
            return;
        }
        List<DetectCoordinate> coordinates = FaceUtils.parseLandmarks(data);
        faceResult = FaceUtils.parseFaceAttributes(data);
        if (faceResult == null || coordinates == null || coordinates.size() == 0) {
            onMergeFailed();
            return;
        }
        showDetectPoints(coordinates, faceResult, imageFile);
    }

    @Override
    public void onMergeFailed() {
        EventTracker.logScanErrorDialogShow(scanType);
        if (errorDialog == null) {
            errorDialog = DetectFailDialog.newInstance(getSupportFragmentManager());
            errorDialog.setListener(this::finish);
            errorDialog.setDismissListener(dialog -> finish());
        }
        errorDialog.show();
    }

    @Override
    public void hideLoading() {
        EventTracker.logScanNoNetworkDialogShow(scanType);
        if (faceDialog == null) {
            faceDialog = DetectDialog.newInstance(getSupportFragmentManager(), 0);
            faceDialog.setRetryListener(() -> ((AgingResultContract.AgingPresenter) presenter).startMerge(imageFile, false));
        }
        faceDialog.show();
    }

    @Override
    public void onBackPressedSupport() {
        // Back opens the quit dialog instead of leaving directly.
        showExitDialog();
    }

    @Override
    public void finish() {
        // Marked before closing so pending panel work stops; the camera is then told to reset.
        finished = true;
        EventBus.getDefault().post("EVENT_CAMERA_RESET");
        super.finish();
    }

    @Override
    public Context getContext2() {
        return activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DisposableUtil.dispose(countdownDisposable);
        if (faceInfoAnimator != null) {
            faceInfoAnimator.cancel();
            faceInfoAnimator.removeAllListeners();
            faceInfoAnimator = null;
        }
        if (tipAnimator != null) {
            tipAnimator.cancel();
            tipAnimator.removeAllListeners();
            tipAnimator = null;
        }
    }
}
