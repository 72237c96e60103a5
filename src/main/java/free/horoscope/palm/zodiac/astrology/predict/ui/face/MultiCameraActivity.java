/*
 * Captures a photo with the camera or picks one from the gallery, crops it and saves it as a JPEG
 * in the app's private files directory, then routes the file by `mode`. On a camera shot,
 * `onPictureTaken` stores a cropped copy and auto-confirms after 500 ms. On a gallery pick,
 * `openGallery` leads to `onActivityResult` and `handlePickedImage`, which set `pickedUri`, and
 * confirm saves the crop from `imgShowPicMove`. Mode 1 collects two photos in turn before starting
 * the baby predictor scanner. Modes 3 and 4 return the file as a result, and other modes start
 * `ScanningActivity`. `resetCamera` clears both photo sources and returns to the live camera.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;
import com.google.android.cameraview.CameraView;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseActivity;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.Logger;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ScreenUtils;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.databinding.CameraBinding;
import free.horoscope.palm.zodiac.astrology.predict.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.util.PermissionHelper;
import free.horoscope.palm.zodiac.astrology.predict.util.UsageFlags;
import free.horoscope.palm.zodiac.astrology.predict.util.uri.UriUtils;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.agingshutter.ScanningActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.babypredictor.BabyPredictorScannerActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class MultiCameraActivity extends BaseActivity<CameraBinding> {
  /**
   * Gallery source, set by `handlePickedImage` and cleared by `resetCamera`. When non-null,
   * confirm saves from `imgShowPicMove`, and that file replaces any file written from
   * `croppedBitmap`.
   */
  private Uri pickedUri;
  /**
   * Camera source: the cropped copy of the last shot, which `onConfirmClick` compresses to disk.
   */
  private Bitmap croppedBitmap;
  // 0: 变老, 1: 宝宝预测(依次拍摄两张), 3: 自己的照片, 4: 伴侣的照片
  private int mode;
  /**
   * In mode 1, null means the first ("you") photo is still being taken; once set, the next confirm
   * finishes the pair. It can also arrive preset in the launch bundle under "EXTRA_FIRST_PHOTO".
   */
  private File firstPhoto;

  /**
   * Time of the last mode-0 back click; `openGallery` compares it with the current time to log a
   * quick back-then-gallery action.
   */
  private long startTime;

  /**
   * 启动该 Activity.
   */
  public static void start(Context context, int mode) {
    // The mode goes into a nested bundle under "EXTRA_START_MULTI", which is where `initView`
    // reads it. The new-task flag is added because starting an activity from a non-Activity
    // context requires it.
    Intent intent = new Intent(context, MultiCameraActivity.class);
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    Bundle b = new Bundle();
    b.putInt("EXTRA_START_MULTI_TYPE", mode);
    intent.putExtra("EXTRA_START_MULTI", b);
    context.startActivity(intent);
  }

  /**
   * A result only comes back when `context` is an Activity; for any other context this falls back
   * to a plain start, and no result is delivered.
   */
  public static void startForResult(Context context, int mode, int requestCode) {
    Intent intent = new Intent(context, MultiCameraActivity.class);
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    Bundle b = new Bundle();
    b.putInt("EXTRA_START_MULTI_TYPE", mode);
    intent.putExtra("EXTRA_START_MULTI", b);
    if (context instanceof Activity) {
      ((Activity) context).startActivityForResult(intent, requestCode);
    } else {
      context.startActivity(intent);
    }
  }

  @Override
  public void onBackPressedSupport() {
    // Back first dismisses the permission confirmation view, if shown, instead of leaving the
    // screen.
    if (binding.permissionConfirmView.getVisibility() == View.VISIBLE) {
      binding.permissionConfirmView.setVisibility(View.GONE);
      return;
    }
    super.onBackPressedSupport();
  }

  @Override
  protected void hideSystemUi() {
    // From API 19, the sticky immersive flag keeps the bars hidden after the user swipes them in;
    // older versions get plain fullscreen.
    if (Build.VERSION.SDK_INT >= 19) {
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
          | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
          | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
          | View.SYSTEM_UI_FLAG_FULLSCREEN);
    } else {
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
  }

  private CameraView.Callback cameraListener = new CameraView.Callback() {
    @Override public void onCameraOpened(CameraView cameraView) {
      Log.d(tag, "onCameraOpened");
    }

    @Override public void onCameraClosed(CameraView cameraView) {
      Log.d(tag, "onCameraClosed");
    }

    @Override public void onPictureTaken(CameraView cameraView, Bitmap bitmap) {
      if (bitmap != null) {
        if (binding.imgShowPic.getVisibility() == View.GONE) {
          binding.imgShowPic.setVisibility(View.VISIBLE);
        }

        // The cropped copy is what gets saved, while the preview shows the full uncropped shot.
        croppedBitmap = cropToSquare(bitmap);
        binding.imgShowPic.setImageBitmap(bitmap);

        // Auto-confirms shortly after capture. The null view tells `onConfirmClick` to skip the
        // OK-click event, since the user did not tap OK.
        binding.imgShowPic.postDelayed(() -> onConfirmClick(null), 500);

        if (mode == 1) {
          if (firstPhoto == null) {
            //第一次打开拍摄界面
            Analytics.logEvent("baby_youphotopage_button_click");
          } else {
            //第二次打开拍摄界面
            Analytics.logEvent("baby_partnerphotopage_button_click");
          }
        } else {
          EventTracker.logPhotoPageButtonClick(mode);
        }
      }
    }
  };

  @Override
  protected void initData() {
    binding.commonToolbar.setNavigationOnClickListener((view -> finish()));
    binding.imgCancel.setOnClickListener(view -> onBackClick(view));
    binding.imgRotate.setOnClickListener(view -> onRotateClick(view));
    binding.imgConfirm.setOnClickListener(this::onConfirmClick);
    bindListeners();

    updateTitle();
    EventTracker.logPhotoPageShow(mode);
    UsageFlags.markUsed(mode);
  }

  /**
   * Mode 1 shows the "you" title until `firstPhoto` is set, then the partner title. Modes 3 and 4
   * have fixed titles, and every other mode hides the title.
   */
  private void updateTitle() {
    binding.tvTop.setVisibility(View.VISIBLE);
    if (mode == 1) {
      if (firstPhoto == null) {
        binding.tvTop.setText(R.string.tv_you);
        Analytics.logEvent("baby_youphotopage_show");
      } else {
        binding.tvTop.setText(R.string.tv_your_partner);
        Analytics.logEvent("baby_partnerphotopage_show");
      }
    } else if (mode == 3) {
      binding.tvTop.setText(R.string.tv_you);
      Analytics.logEvent("baby_youphotopage_show");
    } else if (mode == 4) {
      binding.tvTop.setText(R.string.tv_your_partner);
      Analytics.logEvent("baby_partnerphotopage_show");
    } else {
      binding.tvTop.setVisibility(View.GONE);
    }
  }

  @Override
  protected void initView() {
    // If the outer bundle is missing, `getInt` is never reached and the exception is swallowed, so
    // `mode` keeps its field default of 0. A bundle without the key gives -1 instead.
    try {
      mode = getIntent().getBundleExtra("EXTRA_START_MULTI")
          .getInt("EXTRA_START_MULTI_TYPE", -1);
      firstPhoto = (File) getIntent().getBundleExtra("EXTRA_START_MULTI")
          .getSerializable("EXTRA_FIRST_PHOTO");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.app_activity_multi_camera;
  }

  private void bindListeners() {
    binding.ivSwitchCamera.setOnClickListener(v -> toggleCameraFacing());
    binding.ivPhoto.setOnClickListener(v -> openGallery());
    binding.captureButton.setOnClickListener(v -> onTakePhotoClick(v));
    binding.cameraView.addCallback(cameraListener);
  }

  /**
   * Any failure of `takePicture` is treated as a permission problem.
   */
  private void onTakePhotoClick(View view) {
    try {
      binding.cameraView.takePicture();
    } catch (Exception e) {
      requestCameraPermission();
    }
  }

  private void requestCameraPermission() {
    // Returns without asking only when both camera and write permission are already granted.
    // Otherwise it requests camera, write and read together under code 0.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        != PackageManager.PERMISSION_GRANTED) {
      //相机权限
    } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED) {
      //写权限
    } else {
      return;
    }

    PermissionHelper.requestPermissionsWithGuide(this, new String[] {
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
    }, 0);
  }

  /**
   * Goes back to the live camera and discards the current photo. In mode 0 it also stamps
   * `startTime` for the quick-gallery event.
   */
  private void onBackClick(View view) {
    resetCamera();
    if (mode == 1) {
      //点击返回到拍摄页面
      if (firstPhoto == null) {
        Analytics.logEvent("baby_youphotoedit_backbutton_click");
      } else {
        Analytics.logEvent("baby_partnerphotoedit_backbutton_click");
      }
    } else if (mode == 0) {
      startTime = System.currentTimeMillis();
      Analytics.logEvent("aging_photoeditpage_backtophotobutton_click");
    } else {
      EventTracker.logPhotoEditBackClick(mode);
    }
  }

  private void onRotateClick(View view) {
    if (binding.imgShowPicMove.getVisibility() == View.VISIBLE) {
      // Each tap adds 90 degrees to the current rotation, so it runs 90, 180, 270, 360 and so on.
      binding.imgShowPicMove.setRotation(binding.imgShowPicMove.getRotation() + 90);
    }
  }

  /**
   * Whole flow sits in a try whose catch is empty, so any failure leaves the screen unchanged.
   * Files are named "temp" plus the current millis plus ".jpg". If both sources are set, the
   * `pickedUri` file overwrites `file` and is the one used.
   */
  private void onConfirmClick(View view) {
    File file = null;
    try {
      if (view != null) {
        EventTracker.logPhotoEditOkClick(mode);
      }
      if (croppedBitmap != null) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 50, buffered in memory before being copied to the file in 100 KB chunks.
        croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        byte[] bytes = baos.toByteArray();

        file = new File(getFilesDir(), "/temp" + System.currentTimeMillis() + ".jpg");

        FileOutputStream outputStream = null;
        try {
          outputStream = new FileOutputStream(file);
          InputStream inputStream = new ByteArrayInputStream(bytes);
          int bytesRead = 0;
          byte[] buffer = new byte[100 * 1024];
          while ((bytesRead = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, bytesRead);
          }
          outputStream.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      if (pickedUri != null) {
        file = binding.imgShowPicMove.saveCroppedImage(this,
            getFilesDir().getPath() + "/temp" + System.currentTimeMillis() + ".jpg");
      }

      // With neither a camera shot nor a gallery pick, confirm does nothing.
      if (file == null) return;

      if (mode == 1) {
        // For the first photo, it keeps the file, switches the title to the partner and reopens
        // the camera. For the second, it hands both files to the scanner and closes this screen.
        if (firstPhoto == null) {
          firstPhoto = file;
          updateTitle();
          resetCamera();
        } else {
          BabyPredictorScannerActivity.start(this, firstPhoto, file);
          finish();
        }
      } else if (mode == 3
          || mode == 4) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_RESULT_FILE", file);
        // The caller receives result code 1001 with the file as a serializable extra.
        setResult(1001, intent);
        finish();
      } else {
        // The shared-element source is the picked-image view when it is visible, otherwise the
        // camera preview image, under the transition name "anim_view".
        Bundle options = ActivityOptions.makeSceneTransitionAnimation(this,
            binding.imgShowPicMove.getVisibility() == View.VISIBLE ? binding.imgShowPicMove
                : binding.imgShowPic, "anim_view").toBundle();
        ScanningActivity.start(this, file, mode, options);
      }
    } catch (Exception e) {
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // Reapplied on every resume, since the system can restore the bars while the activity is in
    // the background.
    hideSystemUi();
    try {
      // A start failure is taken as missing permission.
      binding.cameraView.start();
    } catch (Exception e) {
      requestCameraPermission();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Releases the camera whenever the screen leaves the foreground; `onResume` starts it again.
    binding.cameraView.stop();
  }

  /**
   * Clearing both `croppedBitmap` and `pickedUri` means the next confirm produces no file until a
   * new shot or pick.
   */
  private void resetCamera() {
    binding.cameraView.setVisibility(View.VISIBLE);
    croppedBitmap = null;
    pickedUri = null;
    binding.clPicture.setVisibility(View.VISIBLE);
    binding.imgShowPicMove.setVisibility(View.INVISIBLE);
    binding.imgShowPic.setVisibility(View.GONE);
    binding.imgShowPic.setRotation(0);
    binding.cutLayout.setVisibility(View.INVISIBLE);
    binding.tvTips.setVisibility(View.VISIBLE);
  }

  private void showResultPreview() {
    binding.cutLayout.setVisibility(View.VISIBLE);
    binding.cameraView.setVisibility(View.INVISIBLE);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Code 1000 comes from `openGallery`. Null data, as when the picker is cancelled, leaves the
    // screen as it was.
    if (requestCode == 1000) {
      if (data == null) return;

      EventTracker.logPhotoEditPageShow(mode);
      handlePickedImage(data);
      showResultPreview();
    }
  }

  public void handlePickedImage(Intent data) {
    if (ObjectUtils.isNotNull(data)) {
      Uri uri = data.getData();
      if (uri == null) {
        finish();
        return;
      }

      try {
        if (!UriUtils.isFileUri(uri)) {
          //代表需要缓存路径
          String imagePath = UriUtils.getPath(getApplicationContext(), uri);
          uri = Uri.parse("file://" + imagePath);
        }

        pickedUri = uri;
        binding.clPicture.setVisibility(View.GONE);
        binding.imgShowPic.setVisibility(View.GONE);
        binding.imgShowPicMove.setVisibility(View.VISIBLE);
        binding.imgShowPicMove.setImageURI(uri);
      } catch (Exception e) {
        Logger.logErrorMessage(tag, "uri: " + e.toString());
      }
    }
  }

  @Override
  public void onMessageEvent(String event) {
    switch (event) {
      case "EVENT_CAMERA_CLOSE":
        finish();
        break;
      case "EVENT_CAMERA_RESET":
        resetCamera();
        break;
    }
    // Base handling still runs after either case, including after `finish()`.
    super.onMessageEvent(event);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    // Code 0 comes from `requestCameraPermission` and code 1 from `openGallery`. Only code 1
    // retries its action on grant, and only the first grant result is checked.
    switch (requestCode) {
      case 0:
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
          onPermissionDenied(permissions);
        }
        break;
      case 1:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          openGallery();
        } else {
          onPermissionDenied(permissions);
        }
        break;
    }
  }

  private void onPermissionDenied(String[] permissions) {
  }

  private void openGallery() {
    if (mode == 1) {
      if (firstPhoto == null) {
        //第一次打开拍摄界面
        Analytics.logEvent("baby_youphotopage_photo_click");
      } else {
        //第二次打开拍摄界面
        Analytics.logEvent("baby_partnerphotopage_photo_click");
      }
    } else if (mode == 0) {

      // Example: back tapped at t, gallery tapped at t + 20 s; 20 000 ms is under 30 000 ms, so
      // the event is logged. A `startTime` of 0 (never set) skips it.
      if (startTime > 0 && System.currentTimeMillis() - startTime < 30 * 1000) {
        Analytics.logEvent(
            "aging_photoeditpage_backandgalleryunderhalfmin_operating");
      }

      Analytics.logEvent("aging_photopage_gallerybutton_click");
    } else {
      EventTracker.logPhotoPageGalleryClick(mode);
    }

    // Android 6.0 及以上需要在运行时申请存储权限
    if (Build.VERSION.SDK_INT >= 23) {
      // Only write permission is checked. If it is missing, the request goes out under code 1 and
      // returns. A grant calls this method again, which also logs the click event a second time.
      int readVersion = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
      if (readVersion != PackageManager.PERMISSION_GRANTED) {
        PermissionHelper.requestPermissionsWithGuide(this,
          new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
          1);
        return;
      }
    }
    Intent intent = new Intent(Intent.ACTION_PICK);
    intent.setType("image/*");
    // Code 1000 routes the pick back through `onActivityResult` to `handlePickedImage`.
    startActivityForResult(intent, 1000);
  }

  private void toggleCameraFacing() {
    int facing = binding.cameraView.getFacing();
    // Flips between facing values 1 and 0; any other value becomes 1.
    binding.cameraView.setFacing(facing == 1 ? 0 : 1);
  }

  /**
   * Crops a centered band at full width and scales it so its width becomes 80% of the screen.
   * Example: a 1080x1920 shot with a 1080x1800 view gives 0 vs 0 in the integer ratios, so
   * `selectWH` = 1080, `selectH` = 1080, `y` = 420. On a 1080-wide screen the scale is 0.8, giving
   * 864x864. If `createBitmap` throws, the uncropped bitmap is returned.
   */
  private Bitmap cropToSquare(Bitmap bitmap) {
    if (bitmap == null) return null;

    try {
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();

      int selectWH = 0;
      if (binding.cameraView.getWidth() / binding.cameraView.getHeight()
          > width / height) {
        selectWH = binding.cameraView.getWidth();
      } else {
        selectWH = width;
      }

      int selectH = Math.min(selectWH, height);
      int y = (height - selectH) / 2;

      // 垂直居中裁剪,并缩放到屏幕宽度的 80%
      Matrix m = new Matrix();
      float scaleSize = (ScreenUtils.getScreenWidth(getApplicationContext()) * 0.8f) / selectWH;
      m.setScale(scaleSize, scaleSize);
      Bitmap temp = Bitmap.createBitmap(bitmap, 0, y, selectWH, selectH, m, false);

      return temp;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return bitmap;
  }

  /** The event sinks of base.common.util.EventTracker, named Analytics here. */
  private static class Analytics extends free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker {
  }
}
