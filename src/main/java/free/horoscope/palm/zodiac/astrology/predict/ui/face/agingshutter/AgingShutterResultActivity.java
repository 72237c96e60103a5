/*
 * Shows a photo aged to one of three selectable ages. Each aged image is fetched from the
 * presenter on demand and cached both as Base64 in memory and as a JPEG under the app's files
 * directory. start() packs the photo file and face attributes into a bundle, which initView()
 * reads back. initData() then loads the photo, keeps or deletes earlier aging files depending on
 * an average-hash comparison with the last saved photo, and wires the age selector. Choosing an
 * age calls showResult(), which shows a cached result or calls requestMerge(); the presenter
 * answers through showFaceFusionResult(), showAgingResult() or onMergeFailed(), and
 * selectorEnabled blocks new choices while a request is pending.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face.agingshutter;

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
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ScreenUtils;
import free.horoscope.palm.zodiac.astrology.predict.databinding.AgingResultBinding2;
import free.horoscope.palm.zodiac.astrology.predict.network.FaceNbtResult;
import free.horoscope.palm.zodiac.astrology.predict.network.article.FaceAttributes;
import free.horoscope.palm.zodiac.astrology.predict.network.article.MergeFaceModel;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.dialog.DetectDialog;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.dialog.SuccessToastDialog;
import free.horoscope.palm.zodiac.astrology.predict.ui.result.CommonResult;
import free.horoscope.palm.zodiac.astrology.predict.ui.result.ResultViewInfo;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionHelper;
import free.horoscope.palm.zodiac.astrology.predict.util.FaceUtils;
import free.horoscope.palm.zodiac.astrology.predict.util.MediaFiles;
import free.horoscope.palm.zodiac.astrology.predict.util.ShareUtil;
import free.horoscope.palm.zodiac.astrology.predict.imagehash.AverageHash;
import free.horoscope.palm.zodiac.astrology.predict.widget.selector.Selector;

import java.io.File;

public class AgingShutterResultActivity extends MvpFragment implements AgingShutterContract.Presenter {

    /**
     * Key of the outer bundle extra; the two keys below name entries inside that bundle, not
     * top-level intent extras.
     */
    private static final String EXTRA_FACE_RESULT = "EXTRA_FACE_RESULT";
    private static final String EXTRA_FILE_RESULT = "EXTRA_FILE_RESULT";
    private static final String EXTRA_ATTRIBUTES_RESULT = "EXTRA_ATTRIBUTES_RESULT";

    private File photoFile;
    /**
     * Last decoded result image; onSaveClick() needs it non-null to draw the share card.
     */
    private Bitmap resultBitmap;
    /**
     * Result files from a previous visit, set in initData() only when the new photo matches the
     * saved one; while null, showResult() cannot use a cached file and falls through to Base64 or
     * a new request.
     */
    private File aging40File;
    private File aging60File;
    private File aging70File;
    /**
     * File shown for the selected age, reset to null at the start of each showResult().
     */
    private File resultFile;
    private CommonResult commonResult;
    private FaceAttributes faceAttributes;
    /**
     * False while a request is in flight, so selector taps and common-result callbacks are ignored
     * until showResult() or onMergeFailed() sets it back to true.
     */
    private boolean selectorEnabled = true;
    /**
     * Set when a share intent is launched so that the next onResume() logs the share and shows the
     * success dialog.
     */
    private boolean sharing;
    /**
     * True once Glide has displayed the original photo; showResult() shows a cached file only
     * after this is set.
     */
    private boolean imageLoaded;
    /**
     * Base64 results per age tag: "50" fills image40Base64, "70" fills image60Base64 and "90"
     * fills image70Base64.
     */
    private String image40Base64;
    private String image60Base64;
    private String image70Base64;
    /**
     * Age tag of the request in flight; the presenter callbacks use it to pick the Base64 field to
     * fill and the age to redisplay.
     */
    private String ageCode;
    /**
     * Created lazily by showUnlockPrompt() and reused on later calls.
     */
    private DetectDialog progressDialog;

    /**
     * Delegates to createPresenter(), which builds an AgingShutterPresenter.
     */
    protected MvpContract.Presenter providePresenter() {
        return createPresenter();
    }

    /**
     * Puts the photo file and the attributes into one bundle stored under EXTRA_FACE_RESULT;
     * initView() reads both back from it.
     */
    public static void start(Context context, File photoFile, FaceAttributes attributes) {
        Intent intent = new Intent(context, AgingShutterResultActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_FILE_RESULT, photoFile);
        bundle.putSerializable(EXTRA_ATTRIBUTES_RESULT, attributes);

        intent.putExtra(EXTRA_FACE_RESULT, bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatusBar();

        // Passes the same 4098 value that initData() gives the subscription helper and
        // initCommonResult() gives the ResultViewInfo.
        RewardAdManager.getInstance().tryShowReward(this, 4098);
    }

    @Override
    protected void initData() {
        EventTracker.logEvent("aging_scansuccesspage_show");

        ((AgingResultBinding2) binding).toolbar.setNavigationOnClickListener(v -> finish());

        ((AgingResultBinding2) binding).saveButton.setOnClickListener(this::onSaveClick);
        ((AgingResultBinding2) binding).shareButton.setOnClickListener(this::onShareClick);

        // Without a photo file there is nothing to age, so the screen finishes.
        if (photoFile != null) {
            Glide.with(this)
                    .load(photoFile)
                    .listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false keeps Glide's default handling; on failure
                            // imageLoaded stays false and initCommonResult() is not called from
                            // here.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The common-result section is bound only once the original photo is
                            // on screen; initCommonResult() ignores repeat calls.
                            imageLoaded = true;
                            initCommonResult();
                            return false;
                        }
                    }).into(((AgingResultBinding2) binding).resultImage);

            // Compares the new photo with aging.jpg, which the previous visit saved.
            Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getPath());
            Bitmap bitmap3 = BitmapFactory.decodeFile(new File(getApplicationContext().getFilesDir(), "/camera/aging/aging.jpg").getPath());
            // the same photo as last time: reuse the saved aging results
            if (AverageHash.isSimilar(bitmap, bitmap3)) {
                // Only the File references are set here; showResult() still checks that each file
                // exists before using it.
                aging40File = new File(getApplicationContext().getFilesDir(), "/camera/aging/aging40.jpg");
                aging60File = new File(getApplicationContext().getFilesDir(), "/camera/aging/aging60.jpg");
                aging70File = new File(getApplicationContext().getFilesDir(), "/camera/aging/aging70.jpg");

            } else {
                // A different face makes the old results stale, so they are deleted and the fields
                // stay null, which forces new requests.
                new File(getApplicationContext().getFilesDir(), "/camera/aging/aging40.jpg").delete();
                new File(getApplicationContext().getFilesDir(), "/camera/aging/aging60.jpg").delete();
                new File(getApplicationContext().getFilesDir(), "/camera/aging/aging70.jpg").delete();
            }
            // Overwrites aging.jpg with the current photo so that the next visit compares against
            // it.
            FaceUtils.saveBitmap(bitmap, "aging.jpg", "/camera/aging");
        } else {
            finish();
        }

        // The selector row is wired only when attributes were passed; its setup uses their gender.
        if (faceAttributes != null) {
            ((AgingResultBinding2) binding).selector.setup(faceAttributes.getGender(), 1);
            ((AgingResultBinding2) binding).selector.setListener((callback, selector) -> {
                // Taps are ignored while a request runs or when the tapped age is already
                // selected, so each accepted tap leads to one showResult() call.
                if (!selectorEnabled) {
                    return;
                }
                if (selector.isSelected()) {
                    return;
                }
                if (callback != null) {
                    // Deselects the other options before this one is toggled on.
                    callback.unselectOthers(selector);
                }
                selector.toggle();
                String age = selector.getTag();

                showResult(age);
            });
        }

        //为状态栏预留位置
        ((AgingResultBinding2) binding).contentLayout.setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0);

        SubscriptionHelper.showSubscriptionPageIfNeeded(this, 4098);

        ((AgingResultBinding2) binding).originalGraphButton.setOnTouchListener(this::onOriginalPhotoTouch);
    }

    /**
     * Press-and-hold comparison: ACTION_DOWN shows the original photo and ACTION_UP brings back
     * the aged one. Because true is returned, the whole gesture is consumed, so performClick() is
     * called by hand on release.
     */
    public boolean onOriginalPhotoTouch(View v, MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                ((AgingResultBinding2) binding).resultImage.setVisibility(View.VISIBLE);
                ((AgingResultBinding2) binding).mergedResultImage.setVisibility(View.INVISIBLE);
                break;
            }
            case MotionEvent.ACTION_UP: {
                EventTracker.logEvent("originalphoto_button_click");
                v.performClick();

                ((AgingResultBinding2) binding).resultImage.setVisibility(View.INVISIBLE);
                ((AgingResultBinding2) binding).mergedResultImage.setVisibility(View.VISIBLE);
                break;
            }
        }
        return true;
    }

    /**
     * Guarded so that the common result block is bound only once, even if Glide reports the image
     * ready more than once.
     */
    private void initCommonResult() {
        if (commonResult != null) {
            return;
        }

        commonResult = new CommonResult(this);
        ResultViewInfo info = new ResultViewInfo(4098, ((AgingResultBinding2) binding).rootLayout, ((AgingResultBinding2) binding).contentLayout,
                faceAttributes != null ? faceAttributes.getGender() : "");
        // Maps the result-section index to an age tag: 0 gives "50", 1 gives "70", 2 gives "90",
        // and any other index keeps the "50" default.
        commonResult.bindResult(info, index -> {
            if (!selectorEnabled) {
                return;
            }
            String age = "50";
            switch (index) {
                case 0:
                    age = "50";
                    break;
                case 1:
                    age = "70";
                    break;
                case 2:
                    age = "90";
                    break;
            }
            // Syncs the selector row to the chosen index: the matching tag ends up selected, and
            // any other selected tag has toggle() called on it.
            for (Selector selector : ((AgingResultBinding2) binding).selector.getSelectorGroup().getSelectors()) {
                if (selector.getTag().equals(age)) {
                    showResult(age);
                    if (!selector.isSelected()) {
                        selector.toggle();
                    }
                } else {
                    if (selector.isSelected()) {
                        selector.toggle();
                    }
                }
            }
        });
    }

    /**
     * Resolves the image for an age tag in three tiers. First it uses an existing cached file, but
     * only once the original photo has loaded. Next it decodes an in-memory Base64 result and
     * writes it to disk. Otherwise it sends a new request with the loading overlay shown. In every
     * case it also updates the share card's texts for the age.
     */
    private void showResult(String age) {
        EventTracker.logEvent("aging_resultpage_show");

        ((AgingResultBinding2) binding).ageText.setText(age);
        String imageBase64 = "";
        // which model photo to merge with: 0-2 male, 3-5 female
        int modelRes = 0;

        // Reset so that a file from the previously selected age is never shown or shared for this
        // one.
        resultFile = null;
        // For example, tag "70" with gender "Female" selects aging60File, image60Base64 and
        // modelRes 4; any gender other than exactly "Male" is treated as the female model.
        switch (age) {
            case "50":
                if (aging40File != null) {
                    resultFile = aging40File;
                }
                imageBase64 = image40Base64;
                if (faceAttributes != null) {
                    modelRes = TextUtils.equals(faceAttributes.getGender(), "Male") ? 0 : 3;
                }
                break;
            case "70":
                if (aging60File != null) {
                    resultFile = aging60File;
                }
                imageBase64 = image60Base64;
                if (faceAttributes != null) {
                    modelRes = TextUtils.equals(faceAttributes.getGender(), "Male") ? 1 : 4;
                }
                break;
            case "90":
                if (aging70File != null) {
                    resultFile = aging70File;
                }
                imageBase64 = image70Base64;
                if (faceAttributes != null) {
                    modelRes = TextUtils.equals(faceAttributes.getGender(), "Male") ? 2 : 5;
                }
                break;
        }

        // A cached file is used only if it still exists on disk and the original photo is already
        // displayed.
        if (resultFile != null && resultFile.exists() && imageLoaded) {
            ((AgingResultBinding2) binding).originalGraphButton.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(resultFile)
                    .into(((AgingResultBinding2) binding).mergedResultImage);
            // The bitmap is decoded as well so that save and share have something to draw.
            resultBitmap = BitmapFactory.decodeFile(resultFile.getPath());

            ((AgingResultBinding2) binding).loadingLayout.setVisibility(View.GONE);
            ((AgingResultBinding2) binding).loadingIndicator.smoothToHide();
            selectorEnabled = true;
            return;
        }

        // No result is stored for this age, so the selector is locked until a presenter callback
        // arrives.
        if (TextUtils.isEmpty(imageBase64)) {
            selectorEnabled = false;
            // show loading
            ((AgingResultBinding2) binding).loadingLayout.setVisibility(View.VISIBLE);
            ((AgingResultBinding2) binding).loadingIndicator.smoothToShow();

            requestMerge(modelRes, age);
        } else {
            selectorEnabled = true;
            ((AgingResultBinding2) binding).loadingIndicator.smoothToHide();
            ((AgingResultBinding2) binding).loadingLayout.setVisibility(View.GONE);
            // Decodes the returned Base64 and saves it under the age's file name, so a later visit
            // with the same photo can reuse it through initData().
            byte[] decode = Base64.decode(imageBase64, Base64.DEFAULT);
            resultBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);

            String bmpPath = "";
            switch (age) {
                case "50":
                    bmpPath = "aging40.jpg";
                    break;
                case "70":
                    bmpPath = "aging60.jpg";
                    break;
                case "90":
                    bmpPath = "aging70.jpg";
                    break;
            }
            FaceUtils.saveBitmap(resultBitmap, bmpPath, "/camera/aging");

            ((AgingResultBinding2) binding).originalGraphButton.setVisibility(View.VISIBLE);
            ((AgingResultBinding2) binding).mergedResultImage.setImageBitmap(resultBitmap);

        }
        ((AgingResultBinding2) binding).customShareBinding.rootLayout.setBackgroundResource(R.mipmap.pic_brand_aging);
        ((AgingResultBinding2) binding).customShareBinding.tvTopContent.setText(getString(R.string.share_age, age));
        ((AgingResultBinding2) binding).customShareBinding.tvContent.setText(getString(R.string.share_know_content, getString(R.string.share_future)));
    }

    @Override
    protected void initView() {
        super.initView();
        // Reads the attributes and the photo back from the bundle built by start(); a missing
        // bundle or an unexpected type is caught and leaves the fields null.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        try {
            faceAttributes = (FaceAttributes) intent.getBundleExtra(EXTRA_FACE_RESULT).getSerializable(EXTRA_ATTRIBUTES_RESULT);
            photoFile = (File) intent.getBundleExtra(EXTRA_FACE_RESULT).getSerializable(EXTRA_FILE_RESULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saving is refused while the loading overlay is visible. The share card is written at quality
     * 100 to an external image path and announced to the media scanner; any exception is swallowed
     * without feedback.
     */
    private void onSaveClick(View v) {
        EventTracker.logEvent("aging_resultpage_savebutton_click");
        if (FaceUtils.isVisible(((AgingResultBinding2) binding).loadingLayout)) {
            return;
        }

        try {
            // resultBitmap is set when a Base64 result is decoded or a cached result file is
            // shown.
            if (resultBitmap != null) {
                // Without a decoded result there is nothing to draw, so the failure toast is shown
                // instead.
                String targetPath = MediaFiles.createExternalImagePath(true);
                Bitmap share = drawShareBitmap();
                MediaFiles.saveBitmap(targetPath, share, 100, false);

                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(new File(targetPath));
                intent.setData(uri);
                sendBroadcast(intent);

                EventTracker.logEvent("aging_resultpage_save_success");
                SuccessToastDialog.newInstance(getSupportFragmentManager(), 0).show();
            } else {
                Toast.makeText(activity, R.string.toast_merge_fail, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Unlike save, share falls back to the cached result file when no bitmap is decoded. sharing
     * is set before the intent starts and cleared only if an exception is thrown.
     */
    private void onShareClick(View v) {
        EventTracker.logEvent("aging_resultpage_sharebutton_click");
        if (FaceUtils.isVisible(((AgingResultBinding2) binding).loadingLayout)) {
            return;
        }

        sharing = true;
        try {
            if (resultBitmap != null) {
                String targetPath = MediaFiles.createInternalImagePath();
                Bitmap share = drawShareBitmap();
                // The share intent is started only if the file was written.
                if (MediaFiles.saveBitmap(targetPath, share, 100, true)) {
                    activity.startActivity(ShareUtil.createShareIntent(this, targetPath, ""));
                }
            } else if (resultFile != null && resultFile.exists()) {
                activity.startActivity(ShareUtil.createShareIntent(this, resultFile.getPath(), ""));
            } else {
                Toast.makeText(activity, R.string.toast_merge_fail, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            sharing = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Any resume after a share intent was launched is treated as a successful share, and the
        // flag is cleared so this happens once.
        if (sharing) {
            sharing = false;
            EventTracker.logEvent("aging_resultpage_share_success");
            SuccessToastDialog.newInstance(getSupportFragmentManager(), 1).show();
        }
    }

    /**
     * Maps modelRes 0-5 to a model drawable, where any other value keeps the male 40 model, and
     * writes it to a file. The chosen API then either ages the photo directly or merges it with
     * that model.
     */
    private void requestMerge(int modelRes, String age) {
        int bitmap = R.mipmap.pic_model_men_40;
        switch (modelRes) {
            case 1:
                bitmap = R.mipmap.pic_model_men_60;
                break;
            case 2:
                bitmap = R.mipmap.pic_model_men_70;
                break;
            case 3:
                bitmap = R.mipmap.pic_model_women_40;
                break;
            case 4:
                bitmap = R.mipmap.pic_model_women_60;
                break;
            case 5:
                bitmap = R.mipmap.pic_model_women_70;
                break;
        }
        // Must be set before the request so that the asynchronous callback knows which age it
        // answers.
        ageCode = age;
        File modelFile = FaceUtils.saveResourceToFile(bitmap);
        // API source 0 ages the photo directly, any other merges it with a model photo
        if (AppPrefs.getInstance().getApiSource() == 0L) {
            ((AgingShutterContract.View2) presenter).ageFace(photoFile, age);
        } else {
            ((AgingShutterContract.View2) presenter).mergeFaces(photoFile, modelFile, "", "", false);
        }
    }

    /**
     * A non-empty result is stored under ageCode's tag and showResult() runs again, which now
     * finds the Base64 and decodes it; a null or empty result goes to onMergeFailed().
     */
    @Override
    public void showFaceFusionResult(MergeFaceModel result) {
        if (result != null && !TextUtils.isEmpty(result.getResult())) {
            EventTracker.logEvent("api_merge_success");
            switch (ageCode) {
                case "50":
                    image40Base64 = result.getResult();
                    break;
                case "70":
                    image60Base64 = result.getResult();
                    break;
                case "90":
                    image70Base64 = result.getResult();
                    break;
            }
            showResult(ageCode);
        } else {
            onMergeFailed();
        }
    }

    @Override
    public void showAgingResult(FaceNbtResult result) {
        if (result != null && !TextUtils.isEmpty(result.getPic())) {
            switch (ageCode) {
                case "50":
                    image40Base64 = result.getPic();
                    break;
                case "70":
                    image60Base64 = result.getPic();
                    break;
                case "90":
                    image70Base64 = result.getPic();
                    break;
            }
            showResult(ageCode);
        } else {
            onMergeFailed();
        }
    }

    @Override
    public void onMergeFailed() {
        // Re-enables the selector and hides the loading overlay so the user can choose again;
        // stored results are left untouched.
        selectorEnabled = true;
        Toast.makeText(activity, R.string.toast_merge_fail, Toast.LENGTH_SHORT).show();
        ((AgingResultBinding2) binding).loadingIndicator.smoothToHide();
        ((AgingResultBinding2) binding).loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void showUnlockPrompt() {
        // The retry listener runs showResult() again for the pending age, which sends a new
        // request if nothing has been stored for it.
        if (progressDialog == null) {
            progressDialog = DetectDialog.newInstance(getSupportFragmentManager(), 0);
            progressDialog.setRetryListener(() -> showResult(ageCode));
        }
        progressDialog.show();

    }

    protected AgingShutterContract.View2 createPresenter() {
        return new AgingShutterPresenter();
    }

    @Override
    public Context getContext2() {
        return activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_aging_shutter_result;
    }

    @Override
    protected boolean shouldShowRating() {
        return true;
    }

    /**
     * Fills the share layout with the original photo and the current result, renders it through
     * the drawing cache and returns a mutable copy, so the caller's bitmap is separate from the
     * one held by the view.
     */
    private Bitmap drawShareBitmap() {
        if (photoFile != null && photoFile.exists()) {
            ((AgingResultBinding2) binding).customShareBinding.imgOriginal.setImageBitmap(BitmapFactory.decodeFile(photoFile.getPath()));
        }
        if (resultBitmap != null) {
            ((AgingResultBinding2) binding).customShareBinding.imgMerge.setImageBitmap(resultBitmap);
        }

        ConstraintLayout shareRoot = ((AgingResultBinding2) binding).customShareBinding.rootLayout;
        shareRoot.setDrawingCacheEnabled(true);
        shareRoot.buildDrawingCache();
        Bitmap bitmap = shareRoot.getDrawingCache();
        return bitmap.copy(bitmap.getConfig(), true);
    }
}
