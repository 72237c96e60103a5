/*
 * Shows a live camera preview under a two-page guide of left and right hand pictures, takes a palm
 * photo, and plays a scan screen before moving on to the result screen. The shutter asks
 * CameraView for a picture; cameraListener receives the bitmap, crops it to a band centred
 * vertically, shows it in the scan overlay with a looping animation and rotating tips, and writes
 * it to internal storage. The camera starts in onResume and stops in onPause, and a failed start
 * or capture leads to a permission request. After a few animation loops the activity opens
 * ScanResultActivity once and finishes; onDestroy disposes both subscriptions and cancels the
 * animation.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.detect;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieComposition;
import com.bumptech.glide.Glide;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;
import com.google.android.cameraview.CameraView;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseActivity;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.LottieHelper;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ScreenUtils;
import free.horoscope.palm.zodiac.astrology.predict.databinding.PalmScanBinding;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.dialog.DetectDialog;
import free.horoscope.palm.zodiac.astrology.predict.util.DisposableUtil;
import free.horoscope.palm.zodiac.astrology.predict.util.PermissionHelper;
import free.horoscope.palm.zodiac.astrology.predict.util.ResourceUtil;
import free.horoscope.palm.zodiac.astrology.predict.util.UsageFlags;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class CameraActivity extends BaseActivity<PalmScanBinding> {

    /**
     * Set by finishWithAd on its first run so later animation repeats cannot post the event, open
     * the result screen or call finish a second time.
     */
    private boolean quitTriggered;
    /**
     * Created on the first back press during scanning and reused afterwards, so repeated presses
     * show the same dialog instead of stacking new ones.
     */
    private DetectDialog faceDialog;
    /**
     * Holds the crop, preview and save chain started by onPictureTaken; it is disposed in
     * onDestroy if still active.
     */
    private Disposable scanDisposable;
    /**
     * Drives the rotating tip text; startCountdown disposes any earlier one before replacing it,
     * and onDestroy disposes it too.
     */
    private Disposable countdownDisposable;
    /**
     * Four tip strings that the countdown cycles through, one per second, by taking the tick
     * modulo 4.
     */
    private static final int[] scanTextIds = new int[]{
            R.string.recognition_scanning_1,
            R.string.recognition_scanning_2,
            R.string.recognition_scanning_3,
            R.string.recognition_scanning_4
    };

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    /**
     * Starting an activity from a context that is not an Activity requires FLAG_ACTIVITY_NEW_TASK,
     * so the flag is added only in that case.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, CameraActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker.logEvent("plam_photopage_show");
        setupViews();
        UsageFlags.markUsed(-1);
    }

    private void setupViews() {
        // Two fixed pages: position 0 shows the left-hand picture and position 1 the right-hand
        // one; destroyItem removes the same view that instantiateItem added.
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(CameraActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                container.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (position == 0) {
                    imageView.setBackgroundResource(R.mipmap.img_hand_left);
                } else {
                    imageView.setBackgroundResource(R.mipmap.img_hand_right);
                }
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Each page change sets the matching left or right tip text and makes it visible.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    binding.tvTips.setText(R.string.camera_left_tips);
                } else {
                    binding.tvTips.setText(R.string.camera_right_tips);
                }
                binding.tvTips.setVisibility(View.VISIBLE);
                // Storing false here stops the swipe hint animation below from running on later
                // visits.
                AppPrefs.getInstance().putBoolean2("PREF_KEY_PALM_CAMERA_SCOLL", false);
            }
        });
        // Hint animation is shown until the user has swiped the pager once
        if (AppPrefs.getInstance().getBoolean("PREF_KEY_PALM_CAMERA_SCOLL", true)) {
            // Slides the hint handle 16 dp to the left from its current offset; with a repeat
            // count of 3 it plays four times at 1000 ms each, about 4 s in all, shown on start and
            // hidden on end.
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.ivHandle, View.TRANSLATION_X,
                    binding.ivHandle.getTranslationX(), -ScreenUtils.dpToPx(getApplicationContext(), 16.0F));
            animator.setRepeatCount(3);
            animator.setDuration(1000);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    binding.ivHandle.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    binding.ivHandle.setVisibility(View.GONE);
                }
            });
            animator.start();
        }
        // The scan overlay starts hidden and appears only once showPreview receives a captured
        // bitmap.
        binding.captureButton.setOnClickListener(this::onShutterClick);
        binding.includePalmScanLayout.getRoot().setVisibility(View.GONE);
        binding.cameraView.addCallback(cameraListener);
    }

    /**
     * Any exception from takePicture is treated as a missing permission and leads to a permission
     * request.
     */
    private void onShutterClick(View view) {
        try {
            binding.cameraView.takePicture();
        } catch (Exception e) {
            requestCameraPermission();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // A failed start is handled the same way as a failed capture: it triggers the
            // permission request.
            binding.cameraView.start();
        } catch (Exception e) {
            requestCameraPermission();
        }
        // From KitKat on, immersive sticky mode keeps the layout fullscreen while letting a swipe
        // reveal the system bars for a moment; older versions only hide the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.cameraView.stop();
    }

    @Override
    protected void initData() {
        binding.commonToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onBackPressedSupport() {
        // Back first closes the permission view. While the scan animation is running, back
        // opens the detect dialog instead of leaving.
        if (binding.permissionConfirmView.getVisibility() == View.VISIBLE) {
            binding.permissionConfirmView.setVisibility(View.GONE);
        } else if (binding.includePalmScanLayout.scanAnimation.isAnimating()) {
            // The retry action closes the activity, while cancel only dismisses the dialog and
            // lets the scan continue.
            if (faceDialog == null) {
                faceDialog = DetectDialog.newInstance(getSupportFragmentManager(), 1);
                faceDialog.setRetryListener(this::finish);
                faceDialog.setCancelListener(() -> {
                });
            }
            faceDialog.show();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_detect_layout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops a capture chain still in flight from touching the binding after the
        // activity is gone.
        if (scanDisposable != null && !scanDisposable.isDisposed()) {
            scanDisposable.dispose();
        }
        DisposableUtil.dispose(countdownDisposable);
        binding.includePalmScanLayout.scanAnimation.cancelAnimation();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // When the UI is hidden, Glide's memory cache is cleared fully; trimMemory is then passed
        // the level in every case.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 0 matches the one passed in requestCameraPermission; a denial is an empty
        // result or a first entry that is not granted.
        if (requestCode == 0) {
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                onPermissionsDenied(permissions);
            }
        }
    }

    private void requestCameraPermission() {
        // Requests permissions only when camera or external-storage write access is missing; the
        // read permission is added to the same request.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            final String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            PermissionHelper.requestPermissionsWithGuide(this, permissions, 0);
        }
    }

    private CameraView.Callback cameraListener = new CameraView.Callback() {
        @Override
        public void onCameraOpened(CameraView cameraView) {
            Log.d("main", "onCameraOpened");
        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
            Log.d("main", "onCameraClosed");
        }

        @Override
        public void onPictureTaken(CameraView cameraView, Bitmap bitmap) {
            // Sends the single captured bitmap through cropToSquare, then showPreview, then
            // saveBitmap; the saved file and any error are ignored by the subscriber.
            scanDisposable = Flowable.just(bitmap)
                    .map(CameraActivity.this::cropToSquare)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .map(bitmap12 -> {
                        showPreview(bitmap12);
                        return bitmap12;
                    })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(CameraActivity.this::saveBitmap)
                    .subscribe(file -> {

                    }, throwable -> {

                    });
        }
    };

    /**
     * A null bitmap, which cropToSquare returns for null input, leaves the overlay hidden and
     * starts no countdown or animation.
     */
    private void showPreview(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        try {
            binding.includePalmScanLayout.getRoot().setVisibility(View.VISIBLE);
            // The countdown starts before the image and animation load, so the first tip appears
            // at once.
            startCountdown();
            Glide.with(binding.includePalmScanLayout.scanImage).load(bitmap).into(binding.includePalmScanLayout.scanImage);

            binding.includePalmScanLayout.scanAnimation.setImageAssetsFolder(LottieHelper.getFolderPath("scan"));
            // The composition loads from assets asynchronously and is applied in the callback, so
            // playAnimation may run before it is set.
            LottieComposition.Factory.fromAssetFileName(getApplicationContext(), LottieHelper.getJsonPath("scan"), composition ->
                    binding.includePalmScanLayout.scanAnimation.setComposition(composition));

            binding.includePalmScanLayout.scanAnimation.useHardwareAcceleration();
            binding.includePalmScanLayout.scanAnimation.setRepeatCount(ValueAnimator.INFINITE);
            binding.includePalmScanLayout.scanAnimation.setVisibility(View.VISIBLE);

            // Counts repeats to decide when to leave: on repeats 1 and 2 count goes 0 to 2, and on
            // repeat 3 count is 2, so finishWithAd runs then; if the detect dialog is showing it
            // is skipped and tried again on the next repeat.
            binding.includePalmScanLayout.scanAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
                int count;

                @Override
                public void onAnimationRepeat(Animator animation) {
                    super.onAnimationRepeat(animation);
                    if (count >= 2) {
                        if (faceDialog == null || !faceDialog.isShowing()) {
                            finishWithAd();
                        }
                    }
                    count++;
                }
            });
            binding.includePalmScanLayout.scanAnimation.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startCountdown() {
        DisposableUtil.dispose(countdownDisposable);
        // Ticks at once and then every second; a tick is moved to the main thread and picks tip t
        // % 4, so tick 0 shows the first string and tick 5 the second.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(Long::intValue)
                .subscribe(t -> {
                    binding.includePalmScanLayout.scanTips.setText(ResourceUtil.getString(scanTextIds[t % 4]));
                });
    }


    /**
     * Cuts a full-width band whose height is the smaller of the bitmap's width and height, centred
     * vertically; the ratios use integer division. Example: a 1080x1440 bitmap with a 1080x1920
     * view gives ratios 0 and 0, size 1080 and a top offset of (1440 - 1080) / 2 = 180, so the
     * result is 1080x1080. Null in gives null out, and on an exception the original bitmap is
     * returned.
     */
    private Bitmap cropToSquare(Bitmap bitmap) {
        if (bitmap == null) {return null;}
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int cameraViewRatiao = binding.cameraView.getWidth() / binding.cameraView.getHeight();
            int bitmapRatio = width / height;
            if (cameraViewRatiao > bitmapRatio) {
                width = binding.cameraView.getWidth();
            }
            int size = Math.min(width, height);
            return Bitmap.createBitmap(bitmap, 0, (height - size) / 2, width, size, null, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * Writes the bitmap as a JPEG at quality 100 to camera/palm/palm.jpg under the app's files
     * directory, creating the folders when needed; any earlier file is deleted first, so only the
     * latest capture is kept. Returns null if any step throws.
     */
    private File saveBitmap(Bitmap bitmap) {
        try {
            String path = getApplicationContext().getFilesDir() + "/camera/palm";
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(path, "palm.jpg");
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Posts the event that preloads the quit ad, then opens the result screen and closes this one.
     */
    private void finishWithAd() {
        if (!quitTriggered) {
            quitTriggered = true;
            EventBus.getDefault().post("PRELOAD_QUIT_FUNCTION_AD");
            ScanResultActivity.start(this);
            finish();
        }
    }

    private void onPermissionsDenied(String[] permissions) {

    }
}
