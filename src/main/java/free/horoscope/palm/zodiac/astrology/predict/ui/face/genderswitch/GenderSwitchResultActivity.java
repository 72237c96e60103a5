/*
 * Shows gender-switch results for one face photo in three styles (student, leisure, business).
 * launch packs the photo file and the detected FaceAttributes into a bundle, initView unpacks
 * them, and initData shows the photo, wires the style selector and decides whether previously
 * saved results can be reused. Picking a style runs showResultFor, which shows a cached file,
 * decodes a stored Base64 result, or asks the presenter to merge the photo with a bundled template
 * chosen by requestFaceMerge. The presenter answers through onMergeSuccess or onMergeFailed, and
 * selectionEnabled blocks style changes while a merge is pending. Save and share render a share
 * card holding the original and the result.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face.genderswitch;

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
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ScreenUtils;
import free.horoscope.palm.zodiac.astrology.predict.databinding.AgingResultBinding4;
import free.horoscope.palm.zodiac.astrology.predict.imagehash.AverageHash;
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
import free.horoscope.palm.zodiac.astrology.predict.widget.selector.Selector;

import java.io.File;

public class GenderSwitchResultActivity extends MvpFragment implements MergeContract.MergeView {

    /**
     * Photo chosen by the user, read from the launch bundle in initView; when it is null, initData
     * finishes the screen.
     */
    private File sourceFile;
    /**
     * The three style files are set only when the new photo matches the stored gender.jpg, so
     * showResultFor can show earlier results without a new merge.
     */
    private File studentFile;
    private File leisureFile;
    private File businessFile;

    /**
     * File for the style now on screen, reset on every showResultFor call; shareImage falls back
     * to it when resultBitmap is null.
     */
    private File currentResultFile;
    /**
     * Base64 merge results, kept per style by onMergeSuccess so switching back to a style decodes
     * the stored string instead of merging again.
     */
    private String studentResult;
    private String leisureResult;
    private String businessResult;

    /**
     * Retry dialog created lazily by showResultPage and reused on later calls.
     */
    private DetectDialog presenter2;
    /**
     * Set just before the share intent starts and consumed by the next onResume to log success and
     * show the confirmation dialog.
     */
    private boolean isSharing;
    private FaceAttributes attributes;
    /**
     * Set by the Glide ready callback; showResultFor reuses a cached result file only once this is
     * true.
     */
    private boolean isImageLoaded;
    /**
     * False while a merge request is in flight, so the selector listener ignores taps until
     * success or failure.
     */
    private boolean selectionEnabled = true;
    /**
     * Style whose merge was last requested; onMergeSuccess uses it to decide which result field to
     * fill.
     */
    private String selectedTab;
    /**
     * Bitmap currently shown as the result, used by save and by the share card.
     */
    private Bitmap resultBitmap;
    private CommonResult commonResult;

    @Override
    protected MvpContract.Presenter createPresenter() {
        // The presenter built here is cast to MergeContract.MergePresenter in requestFaceMerge, so
        // createPresenter4 must return a MergePresenter.
        return createPresenter4();
    }

    /**
     * Bundles the photo and attributes under EXTRA_FACE_RESULT, the key initView reads back.
     */
    public static void launch(Context context,
                              File file,
                              FaceAttributes attributes) {
        Intent intent = new Intent(context, GenderSwitchResultActivity.class);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or the platform refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        Bundle faceInfo = new Bundle();
        faceInfo.putSerializable("EXTRA_FILE_RESULT", file);
        faceInfo.putSerializable("EXTRA_ATTRIBUTES_RESULT", attributes);

        intent.putExtra("EXTRA_FACE_RESULT", faceInfo);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatusBar();
        RewardAdManager.getInstance().tryShowReward(this, 4103);
    }

    @Override
    protected void initData() {
        EventTracker.logEvent("gender_scansuccesspage_show");
        ((AgingResultBinding4) binding).commonToolbar.setNavigationOnClickListener(v -> finish());
        ((AgingResultBinding4) binding).btnSave.setOnClickListener(this::saveImage);
        ((AgingResultBinding4) binding).btnShare.setOnClickListener(this::shareImage);

        // Without a source photo nothing can be merged, so the else branch closes the screen.
        if (sourceFile != null) {
            Glide.with(this).load(sourceFile).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false in both callbacks lets Glide still put the image into the
                    // view itself.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    isImageLoaded = true;
                    // The result panel is bound only after the original is on screen, so its first
                    // callback can rely on isImageLoaded.
                    setupCommonResult();
                    return false;
                }
            }).into(((AgingResultBinding4) binding).imgResult);
            Bitmap bitmap = BitmapFactory.decodeFile(sourceFile.getPath());
            // Copy of the photo from the previous run; BitmapFactory.decodeFile returns null when
            // it does not exist yet.
            File file = new File(getApplicationContext().getFilesDir(),"/camera/gender/" + "gender.jpg");
            Bitmap bitmap2 = BitmapFactory.decodeFile(file.getPath());
            // Same photo as last time: the cached results can be reused
            if (AverageHash.isSimilar(bitmap,bitmap2)){
                studentFile = new File(getApplicationContext().getFilesDir(),"/camera/gender/" + "gender_student.jpg");
                leisureFile = new File(getApplicationContext().getFilesDir(),"/camera/gender/" + "gender_leisure.jpg");
                businessFile = new File(getApplicationContext().getFilesDir(),"/camera/gender/" + "gender_business.jpg");
            }
            // The current photo is written under the same name and folder, so the next launch
            // compares against it.
            FaceUtils.saveBitmap(bitmap,"gender.jpg","/camera/gender");
        } else {
            finish();
        }

        if (attributes != null) {
            ((AgingResultBinding4) binding).selector.setup(attributes.getGender(), 2);
            ((AgingResultBinding4) binding).selector.setListener((origin, changed) -> {
                // Taps are dropped while a merge is running, so only one request is in flight.
                if (!selectionEnabled) {
                    return;
                }
                // Tapping the already selected style does nothing, avoiding a repeated load.
                if (changed.isSelected()) {
                    return;
                }
                if (origin != null) {
                    origin.unselectOthers(changed);
                }
                changed.toggle();
                showResultFor(changed.getTag());
            });
        }
        ((AgingResultBinding4) binding).agingResultContent.setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
        SubscriptionHelper.showSubscriptionPageIfNeeded(this, 4103);

        ((AgingResultBinding4) binding).btnOriginalGraph.setOnTouchListener(this::handleImageTouch);

    }

    /**
     * Holding the button shows the original photo and releasing it returns to the merged result.
     * Returning true consumes the gesture so ACTION_UP is delivered, and performClick keeps click
     * handling and accessibility informed.
     */
    public boolean handleImageTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((AgingResultBinding4) binding).imgResult.setVisibility(View.VISIBLE);
                ((AgingResultBinding4) binding).imgResultMerge.setVisibility(View.INVISIBLE);
                break;
            case MotionEvent.ACTION_UP:
                EventTracker.logEvent("originalphoto_button_click");
                view.performClick();
                ((AgingResultBinding4) binding).imgResult.setVisibility(View.INVISIBLE);
                ((AgingResultBinding4) binding).imgResultMerge.setVisibility(View.VISIBLE);
                break;
        }

        return true;
    }

    /**
     * Binds the shared result panel for this screen. Its callback maps index 0, 1 and 2 to the
     * student, leisure and business labels, with any other index falling back to student. It then
     * shows that style and leaves its selector as the only selected one.
     */
    private void setupCommonResult() {
        commonResult = new CommonResult(this);
        ResultViewInfo resultViewInfo = new ResultViewInfo(4103,
                ((AgingResultBinding4) binding).agingResultContent,
                ((AgingResultBinding4) binding).rootLayout,
                "");
        commonResult.bindResult(resultViewInfo, specialViewIndex -> {
            String type = getString(R.string.tv_student_lowercase);
            switch (specialViewIndex) {
                case 0:
                    type = getString(R.string.tv_student_lowercase);
                    break;
                case 1:
                    type = getString(R.string.tv_leisure_lowercase);
                    break;
                case 2:
                    type = getString(R.string.tv_business_lowercase);
                    break;
            }

            for (Selector selector : ((AgingResultBinding4) binding).selector.getSelectorGroup().getSelectors()) {
                if (selector.getTag().equals(type)) {
                    showResultFor(type);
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
     * Takes a style label and shows its result in one of three ways, tried in order. A cached file
     * is used when it exists and the original has loaded. Otherwise a stored Base64 result is
     * decoded. Otherwise a merge is requested with a template type. Example: a Female face on
     * leisure with no stored result gives type 1, then a merge.
     */
    private void showResultFor(String value) {
        EventTracker.logEvent("gender_resultpage_show");
        ((AgingResultBinding4) binding).tvAge.setText(value);
        String result = "";
        // Types 0 to 2 are female-to-male and 3 to 5 are male-to-female, in student, leisure,
        // business order; type stays 0 when attributes are missing.
        int type = 0;
        // Cleared first so a file from the previous style is never shown for this one.
        currentResultFile = null;
        if (TextUtils.equals(value, getString(R.string.tv_student_lowercase))) {
            if (studentFile != null){
                currentResultFile = studentFile;
            }

            if (!TextUtils.isEmpty(studentResult)) {
                result = studentResult;
            }


            if (attributes != null) {
                if (TextUtils.equals(attributes.getGender(), "Male")) {
                    type = 3; // male to female
                } else {
                    type = 0; // female to male
                }
            }
        }

        if (TextUtils.equals(value, getString(R.string.tv_leisure_lowercase))) {
            if (leisureFile != null){
                currentResultFile = leisureFile;
            }

            if (!TextUtils.isEmpty(leisureResult)) {
                result = leisureResult;
            }

            if (attributes != null) {
                if (TextUtils.equals(attributes.getGender(), "Male")) {
                    type = 4; // male to female
                } else {
                    type = 1; // female to male
                }
            }
        }

        if (TextUtils.equals(value, getString(R.string.tv_business_lowercase))) {
            if (businessFile != null){
                currentResultFile = businessFile;
            }

            if (!TextUtils.isEmpty(businessResult)) {
                result = businessResult;
            }
            if (attributes != null) {
                if (TextUtils.equals(attributes.getGender(), "Male")) {
                    type = 5; // male to female
                } else {
                    type = 2; // female to male
                }
            }
        }

        // The cached-file path needs isImageLoaded, so before the original has loaded a style
        // falls through to the stored result or a new merge.
        if (currentResultFile != null && currentResultFile.exists() && isImageLoaded) {
            resultBitmap = BitmapFactory.decodeFile(currentResultFile.getPath());
            Glide.with(this).load(currentResultFile).into(((AgingResultBinding4) binding).imgResultMerge);
            ((AgingResultBinding4) binding).clLoading.setVisibility(View.GONE);
            ((AgingResultBinding4) binding).loadingIndicator.smoothToHide();
            selectionEnabled = true;
            return;
        }

        // No stored result: show the loading overlay, block selection and start a merge;
        // onMergeSuccess later calls back into this method with the result filled in.
        if (TextUtils.isEmpty(result)) {
            selectionEnabled = false;
            ((AgingResultBinding4) binding).clLoading.setVisibility(View.VISIBLE);
            ((AgingResultBinding4) binding).loadingIndicator.smoothToShow();
            requestFaceMerge(type,value);
        } else {
            selectionEnabled = true;
            ((AgingResultBinding4) binding).loadingIndicator.smoothToHide();
            ((AgingResultBinding4) binding).clLoading.setVisibility(View.GONE);
            // The merge result is a Base64-encoded image, decoded here into the bitmap used for
            // display, saving and sharing.
            byte[] decode = Base64.decode(result, Base64.DEFAULT);
            resultBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            // The file name follows the same per-style names initData checks, so a later launch
            // with a matching photo can reuse this result.
            String name = "";
            if (TextUtils.equals(value, getString(R.string.tv_student_lowercase))) {
                name = "gender_student.jpg";
            }
            if (TextUtils.equals(value, getString(R.string.tv_leisure_lowercase))) {
                name = "gender_leisure.jpg";
            }
            if (TextUtils.equals(value, getString(R.string.tv_business_lowercase))) {
                name = "gender_business.jpg";
            }
            FaceUtils.saveBitmap(resultBitmap,name,"/camera/gender");
            ((AgingResultBinding4) binding).imgResultMerge.setImageBitmap(resultBitmap);
        }

        ((AgingResultBinding4) binding).includeCustomShare.rootLayout.setBackgroundResource(R.mipmap.pic_brand_gender);

        // The share card names the opposite gender: a Male face gets the female wording.
        String content;
        if (TextUtils.equals(attributes.getGender(), "Male")) {
            content = getString(R.string.gender_item_female);
        } else {
            content = getString(R.string.gender_item_male);
        }

        ((AgingResultBinding4) binding).includeCustomShare.tvTopContent.setText(getString(R.string.share_other,content + " "+selectedTab));
        ((AgingResultBinding4) binding).includeCustomShare.tvContent.setText(getString(R.string.share_get_content,content +" "+getString(R.string.share_look)));

    }

    @Override
    protected void initView() {
        super.initView();
        // Reads the launch bundle; a missing bundle or wrong type is caught and leaves the fields
        // null, which initData then handles by finishing.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        try {
            attributes = (FaceAttributes) intent.getBundleExtra("EXTRA_FACE_RESULT").getSerializable("EXTRA_ATTRIBUTES_RESULT");
            sourceFile = (File) intent.getBundleExtra("EXTRA_FACE_RESULT").getSerializable("EXTRA_FILE_RESULT");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing while the loading overlay is shown. It saves the composed share card (original
     * plus result), not just the raw result. resultBitmap is set when a Base64 result is decoded
     * and when an image is loaded straight from a cached file.
     */
    private void saveImage(View view) {
        EventTracker.logEvent("gender_resultpage_savebutton_click");
        if (FaceUtils.isVisible(((AgingResultBinding4) binding).clLoading)) {
            return;
        }
        try {
            if (resultBitmap != null) {
                // Builds the share card at save time so the saved image holds the current original
                // and result.
                String imagePath = MediaFiles.createExternalImagePath(true);
                Bitmap shareBitmap = captureResultBitmap();
                MediaFiles.saveBitmap(imagePath, shareBitmap, 100, false);

                // The media scan broadcast lets the gallery list the new file.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                File f = new File(imagePath);
                Uri contentUri = Uri.fromFile(f);
                mediaScanIntent.setData(contentUri);
                sendBroadcast(mediaScanIntent);
                EventTracker.logEvent("gender_resultpage_save_success");
                SuccessToastDialog.newInstance(getSupportFragmentManager(), 0).show();
            } else {
                Toast.makeText(activity, R.string.toast_merge_fail, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing while loading is shown. It shares the rendered card when a result bitmap
     * exists, else the raw cached file, else shows a failure toast; an exception clears isSharing
     * so onResume shows no success dialog.
     */
    private void shareImage(View view) {
        EventTracker.logEvent("gender_resultpage_sharebutton_click");
        if (FaceUtils.isVisible(((AgingResultBinding4) binding).clLoading)) {
            return;
        }
        try {
            isSharing = true;
            if (resultBitmap != null) {
                String imagePath = MediaFiles.createInternalImagePath();
                Bitmap shareBitmap = captureResultBitmap();
                if (MediaFiles.saveBitmap(imagePath, shareBitmap, 100, true)) {
                    activity.startActivity(ShareUtil.createShareIntent(this, imagePath, ""));
                }
            } else if (currentResultFile != null && currentResultFile.exists()) {
                activity.startActivity(ShareUtil.createShareIntent(this, currentResultFile.getPath(), ""));
            } else {
                Toast.makeText(activity, R.string.toast_merge_fail, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            isSharing = false;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires on the first resume after a share intent started, then clears the flag so the
        // dialog shows once.
        if (isSharing) {
            isSharing = false;
            EventTracker.logEvent("gender_resultpage_share_success");
            SuccessToastDialog.newInstance(getSupportFragmentManager(), 1).show();
        }
    }

    /**
     * Picks the bundled template image for the merge: type chooses style and target gender,
     * ethnicity chooses the variant. In each branch WHITE and BLACK have their own template and
     * every other value, ASIAN included, takes the same default one. Type 0 and any unknown type
     * share the first branch. Example: type 4 with WHITE picks pic_leisure_women_white.
     */
    private void requestFaceMerge(int type, String value) {
        String ethnicity = "";
        if (attributes != null) {
            ethnicity = attributes.getEthnicity();
        }
        int resId = R.mipmap.pic_student_men_white;
        switch (type) {
            case 0: // female to male
            default:
                switch (ethnicity) {
                    case "WHITE":
                        resId = R.mipmap.pic_student_men_white;
                        break;
                    case "ASIAN":
                    default:
                        resId = R.mipmap.pic_student_men_yellow;
                        break;
                    case "BLACK":
                        resId = R.mipmap.pic_student_men_black;
                        break;
                }
                break;
            case 3: // male to female
                switch (ethnicity) {
                    case "WHITE":
                        resId = R.mipmap.pic_student_women_white;
                        break;
                    case "ASIAN":
                    default:
                        resId = R.mipmap.pic_student_women_yellow;
                        break;
                    case "BLACK":
                        resId = R.mipmap.pic_student_women_black;
                        break;
                }
                break;
            case 1: // female to male
                switch (ethnicity) {
                    case "WHITE":
                        resId = R.mipmap.pic_leisure_men_white;
                        break;
                    case "ASIAN":
                    default:
                        resId = R.mipmap.pic_leisure_men_yellow;
                        break;
                    case "BLACK":
                        resId = R.mipmap.pic_leisure_men_black;
                        break;
                }
                break;
            case 4: // male to female
                switch (ethnicity) {
                    case "WHITE":
                        resId = R.mipmap.pic_leisure_women_white;
                        break;
                    case "ASIAN":
                    default:
                        resId = R.mipmap.pic_leisure_women_yellow;
                        break;
                    case "BLACK":
                        resId = R.mipmap.pic_leisure_women_black;
                        break;
                }
                break;
            case 2: // female to male
                switch (ethnicity) {
                    case "WHITE":
                        resId = R.mipmap.pic_business_men_white;
                        break;
                    case "ASIAN":
                    default:
                        resId = R.mipmap.pic_business_men_yellow;
                        break;
                    case "BLACK":
                        resId = R.mipmap.pic_business_men_biack;
                        break;
                }
                break;
            case 5: // male to female
                switch (ethnicity) {
                    case "WHITE":
                        resId = R.mipmap.pic_business_women_white;
                        break;
                    case "ASIAN":
                    default:
                        resId = R.mipmap.pic_business_women_yellow;
                        break;
                    case "BLACK":
                        resId = R.mipmap.pic_business_women_biack;
                        break;
                }
                break;
        }
        // Must be set before startMerge so onMergeSuccess files the result under the style that
        // was requested.
        this.selectedTab = value;
        // The template resource is written to a file because startMerge takes files for both the
        // template and the photo.
        File templates = FaceUtils.saveResourceToFile(resId);
        ((MergeContract.MergePresenter) presenter).startMerge(templates, sourceFile, "", "", false);
    }

    @Override
    public void onMergeSuccess(MergeFaceModel mergeFaceModel) {
        // A null model or empty result is treated like a failed request, which hides loading and
        // re-enables selection.
        if (mergeFaceModel == null || TextUtils.isEmpty(mergeFaceModel.getResult())) {
            onMergeFailed();
            return;
        } else {
            EventTracker.logEvent("api_merge_success");
        }
        if (TextUtils.equals(selectedTab, getString(R.string.tv_student_lowercase))) {
            studentResult = mergeFaceModel.getResult();
        }
        if (TextUtils.equals(selectedTab, getString(R.string.tv_leisure_lowercase))) {
            leisureResult = mergeFaceModel.getResult();
        }
        if (TextUtils.equals(selectedTab, getString(R.string.tv_business_lowercase))) {
            businessResult = mergeFaceModel.getResult();
        }

        // With the result stored, this call takes the Base64 branch unless a cached file for that
        // style exists, which hides the loading overlay and re-enables selection.
        showResultFor(selectedTab);
    }

    @Override
    public void onMergeFailed() {
        // Re-enables selection first so the user can pick a style again after the toast.
        selectionEnabled = true;
        Toast.makeText(activity, R.string.toast_merge_fail, Toast.LENGTH_SHORT).show();
        ((AgingResultBinding4) binding).loadingIndicator.smoothToHide();
        ((AgingResultBinding4) binding).clLoading.setVisibility(View.GONE);
    }

    @Override
    public void showResultPage() {
        // The retry button reruns showResultFor for the last requested style, which starts a new
        // merge when no result was stored.
        if (presenter2 == null) {
            presenter2 = DetectDialog.newInstance(getSupportFragmentManager(), 0);
            presenter2.setRetryListener(() -> {
                showResultFor(selectedTab);
            });
        }
        presenter2.show();
    }

    protected MergeContract.MergePresenter createPresenter4() {
        return new FaceFusionPresenterImpl();
    }

    @Override
    public Context getContext2() {
        return activity;
    }

    /**
     * Fills the share card's two image views with the original photo and the current result. It
     * then renders the card through its drawing cache. Image views whose source is missing keep
     * their earlier contents.
     */
    private Bitmap captureResultBitmap() {
        if (sourceFile != null && sourceFile.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(sourceFile.getPath());
            ((AgingResultBinding4) binding).includeCustomShare.imgOriginal.setImageBitmap(bitmap);
        }
        if (resultBitmap != null) {
            ((AgingResultBinding4) binding).includeCustomShare.imgMerge.setImageBitmap(resultBitmap);
        }

        ConstraintLayout layout = ((AgingResultBinding4) binding).includeCustomShare.rootLayout;
        layout.setDrawingCacheEnabled(true);
        layout.buildDrawingCache();
        Bitmap bmOverlay = layout.getDrawingCache();
        // Returns a mutable copy so the saved or shared bitmap stays valid after the view's
        // drawing cache is rebuilt or cleared.
        Bitmap copy = bmOverlay.copy(bmOverlay.getConfig(), true);
        return copy;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_gender_switch_result;
    }


    protected boolean shouldShowToolbar() {
        return true;
    }

}
