/*
 * Shows a face-blend result for one photo in three styles (maori, indians, vikings) and lets the
 * user switch styles, compare with the original, save or share. The photo file arrives through
 * start's nested Bundle and is read back in initView. initData then loads it and, once Glide
 * delivers it, binds the style chooser. initData also checks the photo against the last saved
 * copy, so cached style images can be reused. Each style change goes through showResult, which
 * uses a cached file, decodes a stored Base64 result, or calls startMerge; onMergeSuccess stores
 * the returned Base64 and calls showResult again. selectorEnabled, featureName, mergedBitmap and
 * selectedFile are the state these methods share.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face.exoticblend;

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
import free.horoscope.palm.zodiac.astrology.predict.databinding.AgingResultBinding3;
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
import free.horoscope.palm.zodiac.astrology.predict.imagehash.AverageHash;
import free.horoscope.palm.zodiac.astrology.predict.widget.selector.Selector;

import java.io.File;

public class ExoticBlendResultActivity extends MvpFragment implements MergeContract.MergeView {
    /**
     * sourceFile is the photo passed in. The three style files are set only when that photo
     * matches the previously saved copy, and selectedFile is whichever one showResult picked last,
     * or null.
     */
    private File sourceFile, maoriFile, indiansFile, vikingsFile, selectedFile;
    private DetectDialog loadingDialog;
    /**
     * Set just before the share chooser is launched; onResume reads it to count the return as a
     * finished share.
     */
    private boolean pendingShare = false;
    /**
     * Becomes true once Glide has delivered the original; showResult uses cached style files only
     * after that.
     */
    private boolean imageLoaded;
    private CommonResult commonResult;
    /**
     * Base64 results from earlier merges, one per style; once one is set, showResult decodes it
     * instead of requesting another merge.
     */
    private String maoriImageData, indiansImageData, vikingsImageData;
    /**
     * Style of the latest merge request, set only in startMerge. onMergeSuccess uses it to pick
     * the result slot, and the retry listener and share texts read it too; locals in showResult
     * and the selector callback shadow it.
     */
    private String featureName;
    /**
     * False while a merge is running, so taps on other styles are ignored until onMergeSuccess or
     * onMergeFailed re-enables them.
     */
    private boolean selectorEnabled = true;
    /**
     * The image currently shown as the result; save and share build their output from it.
     */
    private Bitmap mergedBitmap;

    /**
     * The file is nested in a Bundle under EXTRA_FACE_RESULT. initView reads back the same two
     * keys, so rename them together.
     */
    public static void start(Context context, File filePath) {
        Intent intent = new Intent(context, ExoticBlendResultActivity.class);

        // A start from a non-Activity context needs NEW_TASK, or Android refuses to launch the
        // activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_FILE_RESULT", filePath);
        intent.putExtra("EXTRA_FACE_RESULT", bundle);
        context.startActivity(intent);
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatusBar();
        RewardAdManager.getInstance().tryShowReward(this, 4104);
    }

    @Override
    protected void initData() {
        EventTracker.logEvent("exotic_scansuccesspage_show");
        ((AgingResultBinding3) binding).toolbar.setNavigationOnClickListener(v -> finish());
        ((AgingResultBinding3) binding).btnSave.setOnClickListener(this::onSaveClick);
        ((AgingResultBinding3) binding).btnShare.setOnClickListener(this::onShareClick);

        // finish() does not return early, so the selector and subscription setup below still run
        // when no photo was passed.
        if (sourceFile != null) {
            Glide.with(this)
                    .load(sourceFile)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            imageLoaded = true;
                            setupResultSelector();
                            return false;
                        }
                    })
                    .into(((AgingResultBinding3) binding).ivOriginal);

            // Compares the new photo with the copy kept from the last visit, because the cached
            // style images in the same folder were made from that copy.
            Bitmap sourceBitmap = BitmapFactory.decodeFile(sourceFile.getPath());
            Bitmap exoticBitmap = BitmapFactory.decodeFile(new File(getApplicationContext().getFilesDir(), "/camera/exotic/exotic.jpg").getPath());
            // Same photo as last time: the cached results can be reused
            if (AverageHash.isSimilar(sourceBitmap, exoticBitmap)) {
                maoriFile = (new File(getApplicationContext().getFilesDir(), "/camera/exotic/exotic_maori.jpg"));
                indiansFile = (new File(getApplicationContext().getFilesDir(), "/camera/exotic/exotic_indians.jpg"));
                vikingsFile = (new File(getApplicationContext().getFilesDir(), "/camera/exotic/exotic_vikings.jpg"));
            }
            // Overwrites the reference copy with the current photo so the next visit compares
            // against it. When the photos differed, the style fields stay null, and new merge
            // results later overwrite the old style files in showResult.
            FaceUtils.saveBitmap(sourceBitmap, "exotic.jpg", "/camera/exotic");
        } else {
            finish();
        }

        ((AgingResultBinding3) binding).selectorView.setup("", 3);
        ((AgingResultBinding3) binding).selectorView.setListener((group, selector) -> {
            // Ignores taps during a merge and taps on the style already shown, so the same merge
            // is not requested twice.
            if (!selectorEnabled) {
                return;
            }
            if (selector.isSelected()) {
                return;
            }
            if (group != null) {
                group.unselectOthers(selector);
            }
            selector.toggle();
            // The selector tag is the style's display string, which showResult compares against
            // the tv_maori, tv_indians and tv_vikings strings.
            showResult(selector.getTag());
        });

        SubscriptionHelper.showSubscriptionPageIfNeeded(this, 4104);

        ((AgingResultBinding3) binding).btnCompare.setOnTouchListener(this::onImageTouch);
    }

    // Shows the original photo while pressed and the result again on release
    public boolean onImageTouch(View V, MotionEvent event) {
        // Returning true consumes the whole gesture, so the ACTION_UP that restores the result
        // view is delivered here; performClick keeps the view's click handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((AgingResultBinding3) binding).ivOriginal.setVisibility(View.VISIBLE);
                ((AgingResultBinding3) binding).ivResult.setVisibility(View.INVISIBLE);
                break;
            case MotionEvent.ACTION_UP:
                EventTracker.logEvent("originalphoto_button_click");
                V.performClick();
                ((AgingResultBinding3) binding).ivOriginal.setVisibility(View.INVISIBLE);
                ((AgingResultBinding3) binding).ivResult.setVisibility(View.VISIBLE);
                break;
        }
        return true;
    }

    private void setupResultSelector() {
        // Binds the result section only once, even if the ready callback runs again.
        if (commonResult != null) return;
        commonResult = new CommonResult(this);
        ResultViewInfo resultViewInfo = new ResultViewInfo(4104, ((AgingResultBinding3) binding).resultContent, ((AgingResultBinding3) binding).resultRoot);
        // Maps the chooser's index to a style name: 0 maori, 1 indians, 2 vikings; any other index
        // keeps the maori default set just above.
        commonResult.bindResult(resultViewInfo, selectedIndex -> {
            String featureName = getString(R.string.tv_maori);
            switch (selectedIndex) {
                case 0:
                    featureName = getString(R.string.tv_maori);
                    break;
                case 1:
                    featureName = getString(R.string.tv_indians);
                    break;
                case 2:
                    featureName = getString(R.string.tv_vikings);
                    break;
            }

            // Keeps the selector row in step with the chooser. For index 2, the vikings selector
            // is switched on and shows its result, and any other selected entry is switched off.
            for (Selector item : ((AgingResultBinding3) binding).selectorView.getSelectorGroup().getSelectors()) {
                if (item.getTag().equals(featureName)) {
                    showResult(featureName);
                    if (!item.isSelected()) {
                        item.toggle();
                    }
                } else {
                    if (item.isSelected()) {
                        item.toggle();
                    }
                }
            }
        });
    }

    /**
     * Tries three sources in order: a cached file (only once the original has loaded), a stored
     * Base64 result, and otherwise a new merge. The parameter shadows the featureName field.
     */
    private void showResult(String featureName) {
        EventTracker.logEvent("exotic_resultpage_show");
        String base64ImageData = "";
        int selectedIndex = 0;

        // Reset first so a stale file never stands in for another style. A name matching no style
        // leaves selectedIndex at 0 and no data, so it starts a merge with the maori image.
        selectedFile = null;
        if (TextUtils.equals(featureName, getString(R.string.tv_maori))) {
            if (maoriFile != null) {
                selectedFile = maoriFile;
            }
            selectedIndex = 0;
            if (!TextUtils.isEmpty(maoriImageData)) {
                base64ImageData = maoriImageData;
            }
        }

        if (TextUtils.equals(featureName, getString(R.string.tv_indians))) {
            if (indiansFile != null) {
                selectedFile = indiansFile;
            }
            selectedIndex = 1;
            if (!TextUtils.isEmpty(indiansImageData)) {
                base64ImageData = indiansImageData;
            }
        }

        if (TextUtils.equals(featureName, getString(R.string.tv_vikings))) {
            if (vikingsFile != null) {
                selectedFile = vikingsFile;
            }
            selectedIndex = 2;
            if (!TextUtils.isEmpty(vikingsImageData)) {
                base64ImageData = vikingsImageData;
            }
        }

        if (selectedFile != null && selectedFile.exists() && imageLoaded) {
            Glide.with(this).load(selectedFile).into(((AgingResultBinding3) binding).ivResult);
            mergedBitmap = BitmapFactory.decodeFile(selectedFile.getPath());
            ((AgingResultBinding3) binding).loadingLayout.setVisibility(View.GONE);
            ((AgingResultBinding3) binding).loadingIndicator.smoothToHide();
            selectorEnabled = true;
            return;
        } else if (TextUtils.isEmpty(base64ImageData)) {
            // Locks the chooser and shows the loader until the merge callback arrives.
            selectorEnabled = false;
            ((AgingResultBinding3) binding).loadingLayout.setVisibility(View.VISIBLE);
            ((AgingResultBinding3) binding).loadingIndicator.smoothToShow();
            startMerge(selectedIndex, featureName);
        } else {
            selectorEnabled = true;
            ((AgingResultBinding3) binding).loadingIndicator.smoothToHide();
            ((AgingResultBinding3) binding).loadingLayout.setVisibility(View.GONE);
            // Base64.decode throws IllegalArgumentException on malformed input, and nothing here
            // catches it.
            byte[] decodeString = Base64.decode(base64ImageData, Base64.DEFAULT);
            // mergedBitmap is assigned here from the decoded data, or above from a cached file.
            mergedBitmap = BitmapFactory.decodeByteArray(decodeString, 0, decodeString.length);
            String resultFileName = "";
            if (TextUtils.equals(featureName, getString(R.string.tv_maori))) {
                resultFileName = "exotic_maori.jpg";
            }
            if (TextUtils.equals(featureName, getString(R.string.tv_indians))) {
                resultFileName = "exotic_indians.jpg";
            }
            if (TextUtils.equals(featureName, getString(R.string.tv_vikings))) {
                resultFileName = "exotic_vikings.jpg";
            }
            // Stores the result under the style's file name in the same folder, so a later visit
            // with a similar photo picks it up from the cached-file branch.
            FaceUtils.saveBitmap(mergedBitmap, resultFileName, "/camera/exotic");
            ((AgingResultBinding3) binding).ivResult.setImageBitmap(mergedBitmap);
        }

        ((AgingResultBinding3) binding).shareLayout.rootLayout.setBackgroundResource(R.mipmap.pic_brand_exotic);
        ((AgingResultBinding3) binding).shareLayout.tvTopContent.setText(getString(R.string.share_other, this.featureName));
        ((AgingResultBinding3) binding).shareLayout.tvContent.setText(getString(R.string.share_get_content, this.featureName + " " + getString(R.string.share_look)));
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        try {
            // A missing bundle throws here and is swallowed, which leaves sourceFile null so
            // initData closes the screen.
            Bundle bundle = intent.getBundleExtra("EXTRA_FACE_RESULT");
            sourceFile = (File) bundle.getSerializable("EXTRA_FILE_RESULT");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSaveClick(View view) {
        EventTracker.logEvent("exotic_resultpage_savebutton_click");
        // Save does nothing while a merge is loading.
        if (FaceUtils.isVisible(((AgingResultBinding3) binding).loadingLayout)) {
            return;
        }
        try {
            // Without a decoded bitmap this falls to the failure toast.
            if (mergedBitmap != null) {
                String savePath = MediaFiles.createExternalImagePath(true);
                MediaFiles.saveBitmap(savePath, buildShareBitmap(), 100, false);

                // The media scanner broadcast lets the gallery index the new image at savePath.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(new File(savePath));
                mediaScanIntent.setData(contentUri);
                sendBroadcast(mediaScanIntent);


                EventTracker.logEvent("exotic_resultpage_save_success");
                SuccessToastDialog.newInstance(getSupportFragmentManager(), 0)
                        .show();
            } else {
                Toast.makeText(getContext2(), R.string.toast_merge_fail, Toast.LENGTH_SHORT).show();
            }

        } catch (Exception ignored) {
        }
    }

    private void onShareClick(View view) {
        EventTracker.logEvent("exotic_resultpage_sharebutton_click");
        if (FaceUtils.isVisible(((AgingResultBinding3) binding).loadingLayout)) {
            return;
        }

        // Set before the chooser opens so onResume reports the share after the user returns; an
        // exception clears it again.
        pendingShare = true;
        try {
            // Prefers the composed share card. Without a decoded bitmap it falls back to sharing
            // the raw style file. If saving the card returns false, no chooser opens and
            // pendingShare stays set.
            if (mergedBitmap != null) {
                String fileName = MediaFiles.createInternalImagePath();
                boolean save = MediaFiles.saveBitmap(fileName, buildShareBitmap(), 100, true);
                if (save) {
                    getContext2().startActivity(ShareUtil.createShareIntent(this, fileName, ""));
                }
            } else if (selectedFile != null && selectedFile.exists()) {
                getContext2().startActivity(ShareUtil.createShareIntent(this, selectedFile.getPath(), ""));
            } else {
                Toast.makeText(getContext2(), R.string.toast_merge_fail, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            pendingShare = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before the dialog is shown, so each share attempt produces at most one success
        // dialog.
        if (pendingShare) {
            pendingShare = false;
            EventTracker.logEvent("exotic_resultpage_share_success");
            SuccessToastDialog.newInstance(getSupportFragmentManager(), 1)
                    .show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_exotic_blend_result;
    }

    @Override
    protected boolean shouldShowRating() {
        return true;
    }

    /**
     * The default label sits on case 0, so any index other than 1 or 2 uses the maori image.
     */
    private void startMerge(int selectIndex, String featureName) {
        int feature = R.mipmap.pic_maori;
        switch (selectIndex) {
            default:
            case 0:
                feature = R.mipmap.pic_maori;
                break;
            case 1:
                feature = R.mipmap.pic_indians;
                break;
            case 2:
                feature = R.mipmap.pic_vikings;
                break;
        }
        // Records the style before the request so onMergeSuccess knows which Base64 slot the reply
        // fills.
        this.featureName = featureName;
        // The chosen style image is written to a file because the presenter's startMerge takes
        // files, paired with the user's photo.
        File faceFile = FaceUtils.saveResourceToFile(feature);
        ((MergeContract.MergePresenter) presenter).startMerge(faceFile, sourceFile, "", "", false);
    }

    @Override
    public void onMergeSuccess(MergeFaceModel data) {
        // A missing or empty result is handled like a failed merge, which also unlocks the
        // chooser.
        if (data == null || TextUtils.isEmpty(data.getResult())) {
            onMergeFailed();
            return;
        }
        EventTracker.logEvent("api_merge_success");
        // The slot is chosen by the featureName field, the style that was requested, whatever the
        // screen shows now.
        if (TextUtils.equals(featureName, getString(R.string.tv_maori))) {
            maoriImageData = data.getResult();
        }
        if (TextUtils.equals(featureName, getString(R.string.tv_indians))) {
            indiansImageData = data.getResult();
        }
        if (TextUtils.equals(featureName, getString(R.string.tv_vikings))) {
            vikingsImageData = data.getResult();
        }
        // showResult now finds the stored Base64 and takes the decode branch, which also saves the
        // style file for reuse.
        showResult(this.featureName);
    }

    @Override
    public void onMergeFailed() {
        // Unlocks the chooser so the user can retry by tapping a style again.
        selectorEnabled = true;
        ((AgingResultBinding3) binding).loadingIndicator.smoothToHide();
        ((AgingResultBinding3) binding).loadingLayout.setVisibility(View.GONE);
        Toast.makeText(getContext2(), R.string.toast_merge_fail, Toast.LENGTH_SHORT).show();
    }

    protected MergeContract.MergePresenter newPresenter() {
        return new FaceFusionPresenterImpl();
    }

    @Override
    public void showResultPage() {
        // The dialog is created once; its retry listener reruns showResult for the last requested
        // style.
        if (loadingDialog == null) {
            loadingDialog = DetectDialog.newInstance(getSupportFragmentManager(), 0);
            loadingDialog.setRetryListener(() -> showResult(featureName));
        }
        loadingDialog.show();
    }

    @Override
    public Context getContext2() {
        return activity;
    }

    /**
     * Fills the share layout with the original and the result, then renders it to a bitmap for
     * save and share.
     */
    private Bitmap buildShareBitmap() {
        if (sourceFile != null && sourceFile.exists()) {
            ((AgingResultBinding3) binding).shareLayout.imgOriginal.setImageBitmap(BitmapFactory.decodeFile(sourceFile.getPath()));
        }
        if (mergedBitmap != null) {
            ((AgingResultBinding3) binding).shareLayout.imgMerge.setImageBitmap(mergedBitmap);
        }
        ConstraintLayout shareLayout = ((AgingResultBinding3) binding).shareLayout.rootLayout;
        shareLayout.setDrawingCacheEnabled(true);
        shareLayout.buildDrawingCache();
        Bitmap drawingCache = shareLayout.getDrawingCache();
        // Copies the drawing cache because the cache bitmap belongs to the view; the copy is
        // mutable and outlives it.
        return drawingCache.copy(drawingCache.getConfig(), true);
    }
}
