/*
 * Shows a predicted baby for two parent photos and lets the user save or share it. After the views
 * are bound, a CommonResult binding runs, and its callback starts the work by sending one parent
 * photo to the presenter; a coin flip kept in imageDouble picks which one. The face response picks
 * a stock baby image by ethnicity, which is shown and then sent with a parent photo for merging.
 * The merged Base64 image then replaces the stock one. Save and share render a separate share
 * layout into a bitmap, and do nothing until a merged image exists and the loading overlay is
 * gone.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face.babypredictor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.ads.RewardAdManager;
import free.horoscope.palm.zodiac.astrology.predict.base.MvpContract;
import free.horoscope.palm.zodiac.astrology.predict.base.MvpFragment;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.databinding.BabyResultBinding;
import free.horoscope.palm.zodiac.astrology.predict.network.article.FaceAttributes;
import free.horoscope.palm.zodiac.astrology.predict.network.article.MergeFaceModel;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.MultiCameraActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.dialog.DetectDialog;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.dialog.DetectFailDialog;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.dialog.SuccessToastDialog;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.Logger;
import free.horoscope.palm.zodiac.astrology.predict.ui.result.CommonResult;
import free.horoscope.palm.zodiac.astrology.predict.ui.result.ResultViewInfo;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionHelper;
import free.horoscope.palm.zodiac.astrology.predict.util.FaceUtils;
import free.horoscope.palm.zodiac.astrology.predict.util.MediaFiles;
import free.horoscope.palm.zodiac.astrology.predict.util.ShareUtil;
import free.horoscope.palm.zodiac.astrology.predict.util.WeightedRandom;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class BabyPredictorResultActivity extends MvpFragment implements BabyPredictorContract.BabyPredictorView {

    @Override
    protected MvpContract.Presenter createPresenter() {
        // Delegates to newBabyPresenter, so a subclass can supply its own presenter.
        return newBabyPresenter();
    }

    /**
     * Loaded into the result view only when it is present in the bundle.
     */
    private File mergeFile;
    private File firstFile;
    private File secondFile;
    /**
     * Decoded merged image. It stays null until showResult succeeds, and save and share do nothing
     * while it is null.
     */
    private Bitmap resultImage;
    private DetectDialog detectDialog;
    private DetectFailDialog detectFailDialog;
    /**
     * Gender string from the face attributes. It is set in showResponse, read by showLikeLabel,
     * and null before then.
     */
    private String gender;
    /**
     * Set when a share is attempted, so that onResume can show the share toast once the user comes
     * back from the chooser.
     */
    private boolean shareRequested;
    /**
     * Drawn once per screen, so the photo sent for analysis and the photo sent for merging come
     * from the same coin flip; a value above 0.5 favours the first file.
     */
    private double imageDouble;
    /**
     * Selects the label in showLikeLabel: 0 gives a gender-specific label, and any other value
     * gives the shared one.
     */
    private int predictType;
    /**
     * Non-null once the result has been bound, which stops loadCommonResult from binding twice.
     */
    private CommonResult common;

    /**
     * Both files travel as Serializable values inside one bundle extra, and initView reads them
     * back under the same keys.
     */
    public static void start(Context context, File aFile, File aFile2) {
        Intent intent = new Intent(context, BabyPredictorResultActivity.class);
        // Android requires the new-task flag when an activity is started from a context that is
        // not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_FIRST_FILE", aFile);
        bundle.putSerializable("EXTRA_SECOND_FILE", aFile2);

        intent.putExtra("EXTRA_BABY_MERGE_RESULT", bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing bundle or a wrong type is swallowed and leaves the fields null; initData
        // checks each field before using it.
        try {
            mergeFile = (File) getIntent().getBundleExtra("EXTRA_BABY_MERGE_RESULT").getSerializable("EXTRA_BABY_MERGE_FILE");
            firstFile = (File) getIntent().getBundleExtra("EXTRA_BABY_MERGE_RESULT").getSerializable("EXTRA_FIRST_FILE");
            secondFile = (File) getIntent().getBundleExtra("EXTRA_BABY_MERGE_RESULT").getSerializable("EXTRA_SECOND_FILE");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatusBar();
        RewardAdManager.getInstance().tryShowReward(this, 4099);
    }

    protected BabyPredictorContract.BabyPredictorPresenter newBabyPresenter() {
        return new BabyPredictorPresenter();
    }

    @Override
    protected void initData() {
        // Both random values are fixed here, before any result callback can read them.
        predictType = WeightedRandom.pickWithDefaultWeights();
        imageDouble = Math.random();
        EventTracker.logEvent("baby_resultpage_show");
        ((BabyResultBinding) binding).commonToolbar.setNavigationOnClickListener(v -> finish());
        if (mergeFile != null) {
            Glide.with(this).load(mergeFile).into(((BabyResultBinding) binding).imgResult);
        }

        if (firstFile != null) {
            // The circle-cropped thumbnails bypass Glide's memory and disk caches, so each load
            // reads the file as it is now.
            Glide.with(this).load(firstFile).apply(RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(((BabyResultBinding) binding).imgFirst);
            // The share layout gets its own uncropped copy of each photo, which captureResult
            // later renders.
            Glide.with(this).load(firstFile).into(((BabyResultBinding) binding).includeBabyShare.imgOriginal1);
        }

        if (secondFile != null) {
            Glide.with(this).load(secondFile).apply(RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(((BabyResultBinding) binding).imgSecond);
            Glide.with(this).load(secondFile).into(((BabyResultBinding) binding).includeBabyShare.imgOriginal2);
        }
        ((BabyResultBinding) binding).imgCancel.setOnClickListener(this::onRetestClick);
        ((BabyResultBinding) binding).imgSave.setOnClickListener(this::onSaveClick);
        ((BabyResultBinding) binding).btnShare.setOnClickListener(this::onShareClick);
        // Starts the prediction flow; the work begins in the CommonResult completion callback.
        loadCommonResult();
        SubscriptionHelper.showSubscriptionPageIfNeeded(this, 4099);
    }

    private void onSaveClick(View v) {
        EventTracker.logEvent("baby_resultpage_save_click");
        // Ignored while the loading overlay is visible, because no merged image is ready yet.
        if (FaceUtils.isVisible(((BabyResultBinding) binding).clLoading)) return;
        try {
            if (resultImage != null) {
                String imgPath = MediaFiles.createExternalImagePath(true);
                // Saved at quality 100. The saved image is the whole rendered share layout, not
                // just the merged image.
                MediaFiles.saveBitmap(imgPath, captureResult(), 100, false);
                // The media scan broadcast makes the saved file appear in the device gallery.
                Intent _It = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                File new_file = new File(imgPath);
                Uri uri = Uri.fromFile(new_file);
                _It.setData(uri);
                sendBroadcast(_It);
                SuccessToastDialog.newInstance(getSupportFragmentManager(), 0).show();
            }
        } catch (Exception ignored) {

        }
    }

    private void onRetestClick(View v) {
        EventTracker.logEvent("baby_resultpage_retest_click");
        // Retest reopens the camera and closes this screen instead of coming back to it.
        MultiCameraActivity.start(this, 1);
        finish();
    }

    private void onShareClick(View v) {
        EventTracker.logEvent("baby_resultpage_share_click");
        if (FaceUtils.isVisible(((BabyResultBinding) binding).clLoading)) return;
        // Set first, so the next onResume after the chooser closes shows the share toast.
        shareRequested = true;
        try {
            if (resultImage != null) {
                String shareImgPath = MediaFiles.createInternalImagePath();
                // The share chooser opens only when saveBitmap reports that the file was written.
                if (MediaFiles.saveBitmap(shareImgPath, captureResult(), 100, true)) {
                    activity.startActivity(ShareUtil.createShareIntent(this, shareImgPath, ""));
                }
            }
        } catch (Exception e) {
            Logger.log(tag, "shareClick: " + e.toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before the toast is shown, so the toast appears only once for each share.
        if (shareRequested) {
            shareRequested = false;
            SuccessToastDialog.newInstance(getSupportFragmentManager(), 1).show();
        }
    }

    private void loadCommonResult() {
        if (common != null) {
            return;
        }
        common = new CommonResult(this);
        // A missing photo is passed as an empty path rather than null.
        String first = "";
        if (firstFile != null) {
            first = firstFile.getAbsolutePath();
        }

        String second = "";
        if (secondFile != null) {
            second = secondFile.getAbsolutePath();
        }

        ResultViewInfo info = new ResultViewInfo(4099, first, second, ((BabyResultBinding) binding).rootLayout, ((BabyResultBinding) binding).babyResultContent);

        // The callback ignores its file argument and only triggers presentResult.
        common.bindResult(info, file -> presentResult());
    }

    /**
     * Shows the loading overlay and sends one parent photo for analysis; it is also the retry
     * action of the no-network dialog. For example, imageDouble 0.3 sends secondFile.
     */
    private void presentResult() {
        ((BabyResultBinding) binding).clLoading.setVisibility(View.VISIBLE);
        ((BabyResultBinding) binding).loadingIndicator.smoothToShow();
        ((BabyPredictorContract.BabyPredictorPresenter) presenter).showSinglePhoto(imageDouble > 0.5 ? firstFile : secondFile);
    }

    /**
     * Shows a stock baby image chosen by ethnicity, with a coin flip choosing the variant, then
     * asks the presenter to merge that image's file with one parent photo. With imageDouble 0.7,
     * eyes open merges with firstFile, the photo that was just analysed; eyes closed swaps to
     * secondFile.
     */
    private void showPrediction(String ethnicity, boolean eye) {
        int imageResId = FaceUtils.getBabyImageRes(ethnicity, Math.random() > 0.5);
        ((BabyResultBinding) binding).imgResult.setImageResource(imageResId);
        if (eye) {
            ((BabyPredictorContract.BabyPredictorPresenter) presenter).showPhotoPair(FaceUtils.saveResourceToFile(imageResId), imageDouble > 0.5 ? firstFile : secondFile);
        } else {
            ((BabyPredictorContract.BabyPredictorPresenter) presenter).showPhotoPair(FaceUtils.saveResourceToFile(imageResId), imageDouble > 0.5 ? secondFile : firstFile);
        }
    }

    @Override
    public void showResult(MergeFaceModel data) {
        // The label is set before the data is checked, so it appears even when the merge failed.
        showLikeLabel();
        ((BabyResultBinding) binding).clLoading.setVisibility(View.GONE);
        ((BabyResultBinding) binding).loadingIndicator.smoothToHide();
        if (data != null && !TextUtils.isEmpty(data.getResult())) {
            String encode = data.getResult();
            if (!TextUtils.isEmpty(encode)) {
                // The Base64 payload is decoded into one bitmap, used by both the visible result
                // and the share layout.
                byte[] decode = Base64.decode(encode, Base64.DEFAULT);
                resultImage = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                ((BabyResultBinding) binding).imgResult.setImageBitmap(resultImage);
                ((BabyResultBinding) binding).includeBabyShare.imgMerge.setImageBitmap(resultImage);
            }
            // Posted only on success, for subscribers waiting for the camera to close.
            EventBus.getDefault().post("EVENT_CAMERA_CLOSE");
        } else {
            showFailure();
        }
    }

    @Override
    public void showResponse(String response) {
        // A null parse means no usable face, and the flow ends in the failure dialog.
        FaceAttributes attr = FaceUtils.parseFaceAttributes(response);
        if (attr != null) {
            String ethnicity = attr.getEthnicity();
            gender = attr.getGender();
            // The eyes-open check runs on the raw response, not on the parsed attributes.
            showPrediction(ethnicity, FaceUtils.hasEyesOpen(response));
        } else {
            showFailure();
        }
    }

    @Override
    public void showFailure() {
        // Created once and reused; its confirm action finishes the screen.
        if (detectFailDialog == null) {
            detectFailDialog = DetectFailDialog.newInstance(getSupportFragmentManager());
            detectFailDialog.setListener(this::finish);
        }
        // Set again on every call, so closing the dialog by any route also finishes the screen.
        detectFailDialog.setDismissListener(dialog -> finish());
        ((BabyResultBinding) binding).loadingIndicator.smoothToHide();
        ((BabyResultBinding) binding).clLoading.setVisibility(View.GONE);
        detectFailDialog.show();
    }

    @Override
    public void showDetectRetry() {
        // Type 0 shows the no-network text, and retry reruns presentResult with the same photo
        // choice.
        if (detectDialog == null) {
            detectDialog = DetectDialog.newInstance(getSupportFragmentManager(), 0);
            detectDialog.setRetryListener(this::presentResult);
        }
        ((BabyResultBinding) binding).loadingIndicator.smoothToHide();
        ((BabyResultBinding) binding).clLoading.setVisibility(View.GONE);
        detectDialog.show();
    }

    /**
     * A null gender, which happens when showResponse never set it, falls through to the woman
     * label.
     */
    private void showLikeLabel() {
        int id;
        if (predictType == 0) {
            if (TextUtils.equals(gender, "Male")) {
                id = R.string.like_man;
            } else {
                id = R.string.like_woman;
            }
        } else {
            id = R.string.like_all;
        }
        ((BabyResultBinding) binding).tvBubble.setVisibility(View.VISIBLE);
        ((BabyResultBinding) binding).tvBubble.setText(id);
    }

    @Override
    public Context getContext2() {
        // The hosting activity serves as the context the presenter asks for.
        return activity;
    }

    /**
     * Renders the share layout through its drawing cache and returns a mutable copy, so the bitmap
     * no longer depends on the cache. A null cache throws here, and the callers' catch blocks
     * absorb that.
     */
    private Bitmap captureResult() {
        ConstraintLayout shareLayout = ((BabyResultBinding) binding).includeBabyShare.rootLayout;
        shareLayout.setDrawingCacheEnabled(true);
        shareLayout.buildDrawingCache();
        Bitmap bmp = shareLayout.getDrawingCache();
        Bitmap copy = bmp.copy(bmp.getConfig(), true);
        return copy;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_baby_predictor_result;
    }

    @Override
    protected boolean shouldShowRating() {
        return true;
    }
}
