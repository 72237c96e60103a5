/*
 * Shows the result of a face scan: the photo with a beauty percentage on a shareable card, and a
 * list of report cards below it. start packs the photo file and face attributes into a nested
 * bundle and initView unpacks them. initData then shows them and asks the presenter for Love and
 * Career texts, which arrive in showAttributes. Every rebuild of the card list also stores the
 * report in AppPrefs and posts KEY_UPDATE_DAILY on the EventBus. Non-subscribers unlock the
 * share/save/retest card by watching a reward video or subscribing.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.ads.RewardAdManager;
import free.horoscope.palm.zodiac.astrology.predict.ads.RewardDialog;
import free.horoscope.palm.zodiac.astrology.predict.config.model.SubscriptionData;
import free.horoscope.palm.zodiac.astrology.predict.base.MvpContract;
import free.horoscope.palm.zodiac.astrology.predict.base.MvpFragment;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.databinding.DailySelectedBinding;
import free.horoscope.palm.zodiac.astrology.predict.network.article.FaceAttributes;
import free.horoscope.palm.zodiac.astrology.predict.network.article.TodayMoreResult;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.MultiCameraActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.dialog.SuccessToastDialog;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.model.BeautyModel;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.model.BeautyReport;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.model.CareerModel;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.model.LoveModel;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.model.SkinModel;
import free.horoscope.palm.zodiac.astrology.predict.ui.home.HomeItem;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.lucky.LuckyNumberGenerator;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionHelper;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionPrefs;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.event.SubscriptionChangedEvent;
import free.horoscope.palm.zodiac.astrology.predict.util.MediaFiles;
import free.horoscope.palm.zodiac.astrology.predict.util.ShareUtil;
import free.horoscope.palm.zodiac.astrology.predict.widget.VideoUnlockDialog;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BeautyResultActivity extends MvpFragment
        implements BeautyResultContract.BeautyResultView {

    /**
     * Set when a share intent is started, so that the next onResume, normally on return from the
     * share target, shows the share success dialog once.
     */
    private boolean pendingShare;
    private BeautyResultAdapter cardAdapter;
    private File resultFile;
    private FaceAttributes faceResult;
    private VideoUnlockDialog unlockDialog;
    /**
     * Love and Career texts from the presenter. They stay empty until showAttributes runs, and the
     * matching card models are created only once they are non-empty.
     */
    private String loveValue;
    private String careerValue;


    /**
     * Both extras go inside one bundle stored under EXTRA_FACE_RESULT, which initView reads back
     * with the same keys. FLAG_ACTIVITY_NEW_TASK is added when the context is not an Activity,
     * because starting an activity from such a context requires a task.
     */
    public static void start(Context context, File resultFile, final FaceAttributes attributes) {
        Intent intent = new Intent(context, BeautyResultActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_FILE_RESULT", resultFile);
        bundle.putSerializable("EXTRA_ATTRIBUTES_RESULT", attributes);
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

        // The same request code 4102 is used when an unlock click opens the subscription page.
        RewardAdManager.getInstance().tryShowReward(this, 4102);

    }

    @Override
    protected void initData() {
        EventTracker.logEvent("dailyface_resultpage_show");

        ((DailySelectedBinding) binding).commonToolbar.setNavigationOnClickListener(v -> finish());

        if (resultFile != null) {
            Glide.with(this).load(resultFile).into(((DailySelectedBinding) binding).content.shareCard.imgOriginal);
        } else {
            finish();
        }

        if (faceResult != null) {
            // The higher of the two scores is truncated to an int: female 72.8 and male 65.1 give
            // 72, shown as "72%".
            int percent = (int) Math.max(faceResult.getFemaleScore(), faceResult.getMaleScore());
            ((DailySelectedBinding) binding).content.shareCard.tvTopContent.setText(getString(R.string.share_beauty, percent + "%"));
        }

        // Cards are built here from whatever attributes are present, and built again when
        // showAttributes delivers the Love and Career texts.
        updateCards();

        ((BeautyResultContract.BeautyResultPresenter) presenter).loadAttributes();

        // A non-subscriber sees the video unlock dialog when the daily face subscription option is
        // enabled; otherwise the helper decides whether to open the subscription page.
        SubscriptionData config = AppPrefs.getInstance().getSubscriptionConfig();
        if (!SubscriptionPrefs.isSubscribed() && config.isEnabled(config.getDailyfaceSubscription())) {
            showVideoUnlock();
        }else {
            SubscriptionHelper.showSubscriptionPageIfNeeded(this, 4112);
        }
    }

    private void updateCards() {
        // The adapter and layout manager are created only on the first call; later calls only
        // replace the card data.
        if (cardAdapter == null) {
            cardAdapter = new BeautyResultAdapter();
            cardAdapter.bindToRecyclerView(((DailySelectedBinding) binding).content.recyclerView);
            ((DailySelectedBinding) binding).content.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        ((DailySelectedBinding) binding).content.rootLayout.setBackgroundResource(R.drawable.grow_old_bg);
        cardAdapter.setNewData(buildCards(SubscriptionPrefs.isSubscribed()));
    }


    /**
     * Cards 1 to 5 are always present and share the same report. Card 6, which carries the share,
     * save and retest listeners, is added only when unlock is true. The unlock flag is also stored
     * in the report as watchVideo before the report is saved.
     */
    private ArrayList<HomeItem> buildCards(boolean unlock) {
        BeautyReport report = new BeautyReport();
        BeautyModel beautyModel = new BeautyModel();
        SkinModel skinModel = new SkinModel();
        if (faceResult != null) {
            beautyModel.setMood(faceResult.getMood());
            beautyModel.setBeauty(Math.max(faceResult.getFemaleScore(), faceResult.getMaleScore()));
            beautyModel.setMoodRes(faceResult.getMoodContent());
            beautyModel.setSmile(faceResult.getSmile());
            // getSkinStatus() is dereferenced without a check, so a non-null faceResult must carry
            // a skin status.
            skinModel.setAcne(faceResult.getSkinStatus().getAcne());
            skinModel.setDarkCircle(faceResult.getSkinStatus().getDarkCircle());
            skinModel.setHealth(faceResult.getSkinStatus().getHealth());
            skinModel.setStain(faceResult.getSkinStatus().getStain());
        }
        if (resultFile != null && resultFile.exists()) {
            beautyModel.setPath(resultFile.getPath());
        }
        if (!TextUtils.isEmpty(loveValue)) {
            LoveModel loveModel = new LoveModel();
            loveModel.setContent(loveValue);
            report.setLoveModel(loveModel);
        }
        if (!TextUtils.isEmpty(careerValue)) {
            CareerModel careerModel = new CareerModel();
            careerModel.setContent(careerValue);
            report.setCareerModel(careerModel);
        }
        report.setSkinModel(skinModel);
        report.setBeautyModel(beautyModel);
        report.setWatchVideo(unlock);
        // Saving the report, marking its time and posting KEY_UPDATE_DAILY happen on every
        // rebuild, including the one after a reward video.
        AppPrefs.getInstance().setDailyFaceModel(report);
        AppPrefs.getInstance().markDailyFaceUpdateTime();
        EventBus.getDefault().post("KEY_UPDATE_DAILY");
        ArrayList<HomeItem> cards = new ArrayList<>();
        cards.add(new BeautyCardItem(1, report));
        cards.add(new BeautyCardItem(2, report, v -> onUnlockClick(v)));
        cards.add(new BeautyCardItem(3, report, v -> onUnlockClick(v)));
        cards.add(new BeautyCardItem(4, report, v -> onUnlockClick(v)));
        cards.add(new BeautyCardItem(5, report, v -> onUnlockClick(v)));

        if (unlock) {
            cards.add(new BeautyCardItem(6,
                    report,
                    v -> onShareClick(v),
                    v -> onSaveClick(v),
                    v -> onRetestClick(v)));
        }
        return cards;
    }

    /**
     * Shared by cards 2 to 5. With the daily face subscription option enabled it offers the reward
     * video; otherwise it opens the subscription page.
     */
    private void onUnlockClick(View view) {
        EventTracker.logEvent("dailyface_resultbutton_click");
        SubscriptionData config = AppPrefs.getInstance().getSubscriptionConfig();
        if (config.isEnabled(config.getDailyfaceSubscription())) {
            showVideoUnlock();
        } else {
            SubscriptionActivity.startForType(this, 4102);
        }
    }

    private void showVideoUnlock() {
        // The dialog is created once and reused. Its listener is reset on every call, and show is
        // skipped while the dialog is already showing, so repeated triggers do not open a second
        // copy.
        if (unlockDialog == null) {
            unlockDialog = VideoUnlockDialog.newInstance(getSupportFragmentManager());
        }
        unlockDialog.setUnlockListener(() -> showVideoAd(this));
        if (!unlockDialog.isDialogShowing()) {
            unlockDialog.show();
        }
        EventTracker.logEvent("dailyface_videobutton_show");
    }

    private void onRetestClick(View view) {
        EventTracker.logEvent("dailyface_resultpage_retest_click");
        // Opens the camera screen and closes this one, so the retest replaces this result.
        MultiCameraActivity.start(BeautyResultActivity.this, 5);
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_beatuy;
    }

    @Override
    protected void initView() {
        super.initView();
        LuckyNumberGenerator.getInstance().refresh();
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // A missing bundle or a value of the wrong type throws here. The exception is printed and
        // any field not yet assigned stays null, which initData's null checks handle as no photo
        // or no attributes.
        try {
            this.faceResult = (FaceAttributes) intent.getBundleExtra("EXTRA_FACE_RESULT").getSerializable("EXTRA_ATTRIBUTES_RESULT");
            this.resultFile = (File) intent.getBundleExtra("EXTRA_FACE_RESULT").getSerializable("EXTRA_FILE_RESULT");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected BeautyResultContract.BeautyResultPresenter newPresenter() {
        return new BeautyPresenterImpl();
    }

    /**
     * Runs when the subscription state changes. A user who is still not subscribed gets the video
     * unlock again only while the config marks daily face as premium-only and the recorded reward
     * count is below getFunctionCountAll.
     */
    @Subscribe
    public void onEvent(SubscriptionChangedEvent event) {
        if (!SubscriptionPrefs.isSubscribed()) {
            SubscriptionData config = AppPrefs.getInstance().getSubscriptionConfig();
            int rewardCount = SubscriptionHelper.getRewardCount();
            if (config.isPremiumOnly(config.getDailyfaceSubscription()) && rewardCount < AppPrefs.getInstance().getFunctionCountAll()) {
                showVideoUnlock();
            }
        }
    }


    @Override
    public void showError() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * When the reward dialog's dismiss listener fires, the attempt is recorded and the cards are
     * rebuilt unlocked. This adds the share/save/retest card without changing the subscription
     * state.
     */
    private void showVideoAd(final AppCompatActivity activity) {
        EventTracker.logEvent("dailyface_videobutton_click");
        RewardDialog dialog = RewardDialog.newInstance(activity.getSupportFragmentManager());
        dialog.setDismissListener(() -> {
            EventTracker.logEvent("dailyface_video_success");
            SubscriptionHelper.recordRewardAttempt();
            cardAdapter.setNewData(buildCards(true));
        });
        dialog.show2();
    }

    private void onSaveClick(View view) {
        EventTracker.logEvent("dailyface_resultpage_save_click");
        try {
            // The rendered card is written to an external path at quality 100, and a media scanner
            // broadcast makes the file visible to gallery apps. Any exception from the path,
            // capture or save shows the merge failure toast instead of the success dialog.
            final String resultPath = MediaFiles.createExternalImagePath(true);
            MediaFiles.saveBitmap(resultPath, captureResultBitmap(), 100, false);
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanIntent.setData(Uri.fromFile(new File(resultPath)));
            BeautyResultActivity.this.sendBroadcast(scanIntent);

            SuccessToastDialog.newInstance(getSupportFragmentManager(), 0).show();
        } catch (Exception e) {
            Toast.makeText(activity, R.string.toast_merge_fail, Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * The photo file's existence is only a guard: the shared image is the rendered share card
     * written to an internal path. The share intent starts only if saving returns true.
     */
    private void onShareClick(View view) {
        EventTracker.logEvent("dailyface_resultpage_share_click");
        pendingShare = true;
        try {
            if (resultFile != null && resultFile.exists()) {
                final String resultPath = MediaFiles.createInternalImagePath();
                if (MediaFiles.saveBitmap(resultPath, captureResultBitmap(), 100, true)) {
                    Intent intent = ShareUtil.createShareIntent(this, resultPath, "");
                    activity.startActivity(intent);
                }
            } else {
                Toast.makeText(activity, R.string.toast_merge_fail, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // The flag is cleared on exception so that onResume does not show a success dialog for
            // a share that never started.
            pendingShare = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        if (pendingShare) {
            // Cleared before showing, so the dialog appears once per share.
            pendingShare = false;

            SuccessToastDialog.newInstance(getSupportFragmentManager(), 1).show();
        }
    }

    /**
     * Renders the share card through the view drawing cache and returns a mutable copy with the
     * same config, so the result does not depend on the cache bitmap the view keeps.
     */
    private Bitmap captureResultBitmap() {
        final ConstraintLayout layoutShare = ((DailySelectedBinding) binding).content.shareCard.rootLayout;
        layoutShare.setDrawingCacheEnabled(true);
        layoutShare.buildDrawingCache();
        Bitmap cacheBitmap = layoutShare.getDrawingCache();
        Bitmap bitmapCopy = cacheBitmap.copy(cacheBitmap.getConfig(), true);
        return bitmapCopy;
    }

    @Override
    public void showAttributes(ArrayList<TodayMoreResult> value) {
        // Category names are matched exactly and case-sensitively. If an entry repeats, the last
        // one wins, and a category missing from the list keeps its earlier value.
        for (int i = 0; i < value.size(); i++) {
            if (TextUtils.equals(value.get(i).getCt(), "Love")) {
                loveValue = value.get(i).getContent();
            }
            if (TextUtils.equals(value.get(i).getCt(), "Career")) {
                careerValue = value.get(i).getContent();
            }
        }
        updateCards();
    }

    @Override
    protected boolean shouldShowRating() {
        return true;
    }

    /**
     * Returns the inherited activity field as the view's context.
     */
    @Override
    public Context getContext2() {
        return activity;
    }
}
