/*
 * Shows a "younger" face-merge result for a photo passed in through the launch intent. start packs
 * the photo file and detected face attributes into a nested bundle, and initView unpacks them.
 * initData loads the photo with Glide, and once it is ready a CommonResult is bound whose callback
 * calls showResult. The first showResult has no merged image yet, so it shows the loading layout
 * and asks the presenter to merge the photo with a template chosen from the attributes.
 * onMergeSuccess stores the Base64 result and calls showResult again, which decodes, saves and
 * displays it, enabling save and share of a rendered share card.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face.younger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.ads.RewardAdManager;
import free.horoscope.palm.zodiac.astrology.predict.base.MvpContract;
import free.horoscope.palm.zodiac.astrology.predict.base.MvpFragment;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.databinding.AgingResultBinding;
import free.horoscope.palm.zodiac.astrology.predict.network.article.FaceAttributes;
import free.horoscope.palm.zodiac.astrology.predict.network.article.MergeFaceModel;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.contract.MergeContract;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.dialog.DetectDialog;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.dialog.SuccessToastDialog;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.presenter.FaceFusionPresenterImpl;
import free.horoscope.palm.zodiac.astrology.predict.ui.result.CommonResult;
import free.horoscope.palm.zodiac.astrology.predict.ui.result.ResultViewInfo;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionHelper;
import free.horoscope.palm.zodiac.astrology.predict.util.FaceUtils;
import free.horoscope.palm.zodiac.astrology.predict.util.MediaFiles;
import free.horoscope.palm.zodiac.astrology.predict.util.ShareUtil;

import java.io.File;

public class YoungerResultActivity extends MvpFragment implements MergeContract.MergeView {

  /**
   * Photo read from the launch extras; when it stays null, initData finishes the screen.
   */
  private File photoFile;

  private FaceAttributes attributes;
  private boolean photoLoaded;
  private CommonResult commonResult;
  /**
   * Base64 merge result from the presenter; empty means the merge has not succeeded yet, which is
   * how showResult picks between requesting and displaying.
   */
  private String mergedImage;
  /**
   * Decoded merge result; save and share show the merge-failed toast while it is null.
   */
  private Bitmap mergedBitmap;
  private DetectDialog loadingDialog;
  /**
   * Set just before launching the share chooser so the next onResume can treat the return as a
   * completed share.
   */
  private boolean shareInProgress;

  public static void start(Context context, File file,
      FaceAttributes faceAttributes) {
    Intent intent = new Intent(context, YoungerResultActivity.class);
    // Starting an activity from a non-Activity context requires a new task, otherwise
    // startActivity throws.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    Bundle bundle = new Bundle();
    bundle.putSerializable("EXTRA_FILE_RESULT", file);
    bundle.putSerializable("EXTRA_ATTRIBUTES_RESULT", faceAttributes);
    // Both values sit in an inner bundle under one key, so initView must read that bundle first.
    intent.putExtra("EXTRA_FACE_RESULT", bundle);
    context.startActivity(intent);
  }

  @Override protected MvpContract.Presenter createPresenter() {
    return newPresenter();
  }

  @Override protected int getLayoutId() {
    return R.layout.app_activity_younger_result;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    super.initView();
    // The same code, 4105, is also given to ResultViewInfo and SubscriptionHelper further down.
    RewardAdManager.getInstance().tryShowReward(this, 4105);
  }

  @Override protected void initData() {
    EventTracker.logEvent("young_scansuccesspage_show");
    ((AgingResultBinding) binding).toolbar.setNavigationOnClickListener(v -> finish());

    ((AgingResultBinding) binding).saveButton.setOnClickListener(v -> saveImage(v));
    ((AgingResultBinding) binding).shareButton.setOnClickListener(v -> shareImage(v));

    // Nothing below requests a result until the photo has actually loaded into imgResult, so the
    // merge never starts without a source image.
    if (photoFile != null) {
      Glide.with(this)
          .load(photoFile).listener(new RequestListener<Drawable>() {
        @Override public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
            boolean isFirstResource) {
          return false;
        }

        @Override public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
            DataSource dataSource, boolean isFirstResource) {
          photoLoaded = true;
          requestResult();
          // Returning false lets Glide still set the drawable on the target.
          return false;
        }
      }).into(((AgingResultBinding) binding).imgResult);
    } else {
      finish();
    }
    ((AgingResultBinding) binding).originalGraphButton.setOnTouchListener(this::onPhotoTouch);

    SubscriptionHelper.showSubscriptionPageIfNeeded(this, 4105);
  }

  /**
   * Press-and-hold comparison: ACTION_DOWN shows the original photo over the merged one, and
   * ACTION_UP swaps them back.
   */
  public boolean onPhotoTouch(View v,
      MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        ((AgingResultBinding) binding).imgResult.setVisibility(View.VISIBLE);
        ((AgingResultBinding) binding).imgResultMerge.setVisibility(View.INVISIBLE);
        break;
      case MotionEvent.ACTION_UP:
        EventTracker.logEvent("originalphoto_button_click");
        v.performClick();
        ((AgingResultBinding) binding).imgResult.setVisibility(View.INVISIBLE);
        ((AgingResultBinding) binding).imgResultMerge.setVisibility(View.VISIBLE);
        break;
    }

    // Consuming every event keeps the ACTION_UP for this view; performClick is called by hand on
    // release for accessibility.
    return true;
  }

  private void requestResult() {
    commonResult = new CommonResult(this);
    String originImage = photoFile != null ? photoFile.getAbsolutePath() : "";
    ResultViewInfo viewInfo =
        new ResultViewInfo(4105, originImage, "",
            ((AgingResultBinding) binding).agingResultContent, ((AgingResultBinding) binding).rootLayout);
    // showResult runs only once CommonResult reports the bound result through this callback.
    commonResult.bindResult(viewInfo, result -> {
      showResult();
    });
  }

  private void showResult() {
    EventTracker.logEvent("young_resultpage_show");
    // The first call arrives here with no merge yet; after onMergeSuccess stores the result it
    // calls back into the else branch.
    if (TextUtils.isEmpty(mergedImage)) {
      ((AgingResultBinding) binding).loadingLayout.setVisibility(View.VISIBLE);
      ((AgingResultBinding) binding).loadingIndicator.smoothToShow();
      requestMerge();
    } else {
      ((AgingResultBinding) binding).loadingIndicator.smoothToHide();
      ((AgingResultBinding) binding).loadingLayout.setVisibility(View.GONE);
      // The presenter returns the image as Base64 text, so it is decoded to bytes and then to a
      // Bitmap.
      byte[] imageData = Base64.decode(mergedImage, Base64.DEFAULT);
      mergedBitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
      // Every successful merge writes to the same file name, replacing the earlier one.
      FaceUtils.saveBitmap(mergedBitmap, "younger.jpg", "/camera/younger");
      ((AgingResultBinding) binding).imgResultMerge.setImageBitmap(mergedBitmap);
    }
    // custom share page
    ((AgingResultBinding) binding).customShareBinding.rootLayout.setBackgroundResource(R.mipmap.pic_brand_young);
    ((AgingResultBinding) binding).customShareBinding.tvTopContent.setText(getString(R.string.share_age, getString(R.string.share_young)));
    ((AgingResultBinding) binding).customShareBinding.tvContent.setText(getString(R.string.share_know_content, getString(R.string.share_childhood_photo)));
    ((AgingResultBinding) binding).customShareBinding.imgOriginal.setBackgroundResource(R.drawable.bg_share_small_young_gradient);
    ((AgingResultBinding) binding).customShareBinding.imgMerge.setBackgroundResource(R.drawable.bg_share_big_young_gradient);
  }

  @Override protected void initView() {
    super.initView();
    Intent intent = getIntent();
    if (intent == null) {
      return;
    }
    // getBundleExtra returns null when the launch lacked the bundle, and the resulting
    // NullPointerException is caught, leaving photoFile null so initData finishes the screen.
    try {
      photoFile =
          (File) intent.getBundleExtra("EXTRA_FACE_RESULT").getSerializable("EXTRA_FILE_RESULT");
      attributes = (FaceAttributes) intent.getBundleExtra("EXTRA_FACE_RESULT")
          .getSerializable("EXTRA_ATTRIBUTES_RESULT");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void saveImage(View v) {
    EventTracker.logEvent("young_resultpage_savebutton_click");
    // While the loading layout is visible the merge is still running, so the tap is ignored.
    if (FaceUtils.isVisible(((AgingResultBinding) binding).loadingLayout)) return;
    try {
      if (mergedBitmap != null) {
        String path = MediaFiles.createExternalImagePath(true);
        MediaFiles.saveBitmap(path, getShareBitmap(), 100, false);
        // The media scanner broadcast makes the new file show up in gallery apps.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        sendBroadcast(intent);
        EventTracker.logEvent("young_resultpage_save_success");
        SuccessToastDialog.newInstance(getSupportFragmentManager(), 0)
            .show();
      } else {
        Toast.makeText(activity, R.string.toast_merge_fail, Toast.LENGTH_SHORT).show();
      }
    } catch (Exception e) {
    }
  }

  private void shareImage(View v) {
    EventTracker.logEvent("young_resultpage_sharebutton_click");
    // Same guard as saveImage: no sharing while the merge is loading.
    if (FaceUtils.isVisible(((AgingResultBinding) binding).loadingLayout)) return;
    shareInProgress = true;
    try {
      if (mergedBitmap != null) {
        String path = MediaFiles.createInternalImagePath();
        // The share card is written to internal storage and only shared when the write reports
        // success.
        boolean success = MediaFiles.saveBitmap(path, getShareBitmap(), 100, true);
        if (success) {
          activity.startActivity(ShareUtil.createShareIntent(this, path, ""));
        }
      } else {
        Toast.makeText(activity, R.string.toast_merge_fail, Toast.LENGTH_SHORT).show();
      }
    } catch (Exception e) {
      shareInProgress = false;
    }
  }

  @Override public void onResume() {
    super.onResume();
    // Coming back from the share chooser is counted as a successful share; the flag is cleared
    // first so later resumes do not repeat it.
    if (shareInProgress) {
      shareInProgress = false;
      EventTracker.logEvent("young_resultpage_share_success");
      SuccessToastDialog.newInstance(getSupportFragmentManager(), 1)
          .show();
    }
  }

  /**
   * Without attributes the white male template is used.
   */
  private void requestMerge() {
    File templateFile = FaceUtils.saveResourceToFile(
        attributes != null ? getPlaceholderRes(attributes) : R.mipmap.pic_young_men_white);
    ((MergeContract.MergePresenter) presenter).startMerge(templateFile, photoFile, "", "", false);
  }

  // Picks the template image that matches the detected gender and ethnicity
  private int getPlaceholderRes(FaceAttributes attributes) {
    // Default kept for genders other than "Female" and "Male" and for a white male.
    int id = R.mipmap.pic_young_men_white;
    switch (attributes.getGender()) {
      // Female faces fall back to the Asian template for unlisted ethnicities, so "Female" with an
      // ethnicity not listed here yields pic_young_women_yellow.
      case "Female":
        switch (attributes.getEthnicity()) {
          case "ASIAN":
          default:
            id = R.mipmap.pic_young_women_yellow;
            break;
          case "BLACK":
            id = R.mipmap.pic_young_women_black;
            break;
          case "WHITE":
            id = R.mipmap.pic_young_women_white;
            break;
        }
        break;
      case "Male":
        switch (attributes.getEthnicity()) {
          case "ASIAN":
          default:
            id = R.mipmap.pic_young_men_yellow;
            break;
          case "BLACK":
            id = R.mipmap.pic_young_men_black;
            break;
          case "WHITE":
            // Leaves the starting value, the white male template.
            break;
        }
        break;
    }
    return id;
  }

  @Override public void onMergeSuccess(MergeFaceModel mergeFaceModel) {
    // A missing or empty result goes through the same failure path, which hides the loading layout
    // and shows the toast.
    if (mergeFaceModel == null || TextUtils.isEmpty(mergeFaceModel.getResult())) {
      onMergeFailed();
    } else {
      EventTracker.logEvent("api_merge_success");
      mergedImage = mergeFaceModel.getResult();
      showResult();
    }
  }

  @Override public void onMergeFailed() {
    ((AgingResultBinding) binding).loadingIndicator.smoothToHide();
    ((AgingResultBinding) binding).loadingLayout.setVisibility(View.GONE);
    Toast.makeText(activity, R.string.toast_merge_fail, Toast.LENGTH_SHORT).show();
  }

  @Override public void showResultPage() {
    // The dialog is created once and reused, and its retry runs showResult again, which
    // re-requests the merge while no result is stored.
    if (loadingDialog == null) {
      loadingDialog = DetectDialog.newInstance(getSupportFragmentManager(), 0);
      loadingDialog.setRetryListener(() -> showResult());
    }
    loadingDialog.show();
  }

  protected MergeContract.MergePresenter newPresenter() {
    return new FaceFusionPresenterImpl();
  }

  @Override public Context getContext2() {
    return activity;
  }

  /**
   * Fills the hidden share card with the original photo and merged bitmap, then renders it to a
   * bitmap through the view's drawing cache.
   */
  private Bitmap getShareBitmap() {
    if (photoFile != null && photoFile.exists()) {
      ((AgingResultBinding) binding).customShareBinding.imgOriginal.setImageBitmap(BitmapFactory
          .decodeFile(photoFile.getPath()));
    }
    if (mergedBitmap != null) {
      ((AgingResultBinding) binding).customShareBinding.imgMerge.setImageBitmap(mergedBitmap);
    }
    ConstraintLayout shareView = ((AgingResultBinding) binding).customShareBinding.rootLayout;
    shareView.setDrawingCacheEnabled(true);
    shareView.buildDrawingCache();
    Bitmap bitmap = shareView.getDrawingCache();
    // The drawing-cache bitmap belongs to the view and can be rebuilt or released, so a mutable
    // copy is returned for saving.
    return bitmap.copy(bitmap.getConfig(), true);
  }
}
