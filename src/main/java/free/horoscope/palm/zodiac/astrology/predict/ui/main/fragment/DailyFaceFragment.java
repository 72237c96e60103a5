/*
 * Runs the daily face home screen, which has two layouts. Before a face report is saved, it shows
 * four fixed daily-category rows; tapping a row or the button opens MultiCameraActivity. Once
 * AppPrefs holds a daily face report, updateBeautyList hides that layout and shows five report
 * cards. Tapping a result card either opens a video unlock dialog or the subscription screen. A
 * later SubscriptionChangedEvent may open the video dialog, but only after such a tap. Finishing a
 * reward dialog records a reward attempt and rebuilds the cards with the watch-video flag set.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.fragment;

import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.ads.RewardDialog;
import free.horoscope.palm.zodiac.astrology.predict.config.model.SubscriptionData;
import free.horoscope.palm.zodiac.astrology.predict.base.BaseFragment;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.BaseViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.databinding.HomeBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.HomeDailyFaceBinding;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.MultiCameraActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.BeautyCardItem;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.BeautyResultAdapter;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.model.BeautyReport;
import free.horoscope.palm.zodiac.astrology.predict.ui.home.HomeItem;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionHelper;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionPrefs;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.event.SubscriptionChangedEvent;
import free.horoscope.palm.zodiac.astrology.predict.widget.VideoUnlockDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

public class DailyFaceFragment extends BaseFragment<HomeBinding> {

  private BeautyResultAdapter beautyAdapter;

  @Override protected void initView(View view) {
    // The four categories have fixed progress values (70, 70, 90, 50), text colors parsed from
    // hex, and per-category progress drawables.
    ArrayList<DailyItem> dailyItems = new ArrayList<>();
    dailyItems.add(
        new DailyItem(R.string.daily_health, 70, R.mipmap.img_daily_health, Color.parseColor("#14e948"),
            R.drawable.daily_health_progress_bar));
    dailyItems.add(
        new DailyItem(R.string.daily_work, 70, R.mipmap.img_daily_work, Color.parseColor("#83adff"), R.drawable.daily_work_progress_bar));
    dailyItems.add(
        new DailyItem(R.string.daily_love, 90, R.mipmap.img_daily_love, Color.parseColor("#ff6eb4"), R.drawable.daily_love_progress_bar));
    dailyItems.add(new DailyItem(R.string.daily_fortune, 50, R.mipmap.img_daily_fortune, Color.parseColor("#8e86ee"),
        R.drawable.daily_future_progress_bar));

    DailyItemAdapter adapter = new DailyItemAdapter(dailyItems);
    binding.unselectedLayout.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    // Every row, whatever its position, starts the camera the same way as the button below the
    // list.
    adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (helper, view1, position) -> {
      MultiCameraActivity.start(getActivity(), 5);
    });
    adapter.bindToRecyclerView(binding.unselectedLayout.recyclerView);
    binding.unselectedLayout.button.setOnClickListener(this::onVideoClick);
    // If a report was already saved, the report cards are shown right away instead of the category
    // rows.
    updateBeautyList(false);
  }

  private void onVideoClick(View view) {
    MultiCameraActivity.start(getActivity(), 5);
  }

  /**
   * Holds one category row: a string resource for the title, a progress value for the bar, an icon
   * resource, an ARGB text color and a progress drawable resource.
   */
  private class DailyItem {

    public int titleRes;
    public int progress;
    public int iconRes;
    public int textColor;
    public int progressDrawable;

    public DailyItem(int titleRes, int progress, int iconRes, int textColor, int progressDrawable) {
      this.titleRes = titleRes;
      this.progress = progress;
      this.iconRes = iconRes;
      this.textColor = textColor;
      this.progressDrawable = progressDrawable;
    }
  }

  /**
   * A raw adapter whose data must hold only DailyItem objects, because convert casts each item.
   */
  private class DailyItemAdapter extends BaseQuickAdapter {

    public DailyItemAdapter(List<DailyItem> data) {
      super(data);
    }

    @Override protected com.chad.library.adapter.base.BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
      return createItemHolder(parent, viewType);
    }

    @Override protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, Object item) {
      bindItem((DailyItemHolder) helper, (DailyItem) item);
    }

    protected DailyItemHolder createItemHolder(ViewGroup parent, int viewType){
      // Each row's height is set to a quarter of the list's height at the moment the holder is
      // made; for example, a 402px list gives 100px rows because the integer division truncates.
      DailyItemHolder holder = new DailyItemHolder(HomeDailyFaceBinding.inflate(DailyFaceFragment.this.getLayoutInflater(), parent, false));
      // four rows share the list height
      holder.itemView.getLayoutParams().height = (int) (parent.getHeight() / 4);
      return holder;
    }

    protected void bindItem(DailyItemHolder holder, DailyItem item){
      holder.bind(item);
    }
  }

  private class DailyItemHolder extends BaseViewHolder<DailyItem, HomeDailyFaceBinding> {

    public DailyItemHolder(HomeDailyFaceBinding binding) {
      super(binding);
    }

    @Override
    public void bind(DailyItem item) {
      super.bind(item);
      binding.title.setText(item.titleRes);
      binding.title.setTextColor(item.textColor);
      binding.image.setImageResource(item.iconRes);
      binding.progressBar.setProgress(item.progress);
      // The drawable is set on every bind because each category has its own bar color.
      binding.progressBar.setProgressDrawable(ContextCompat.getDrawable(context, item.progressDrawable));
    }
  }

  @Override public void onMessageEvent(String event) {
    switch (event) {
      // This message rebuilds the report cards without setting the watch-video flag; every other
      // message goes to the base fragment.
      case "KEY_UPDATE_DAILY":
        updateBeautyList(false);
        break;
      default:
        super.onMessageEvent(event);
        break;
    }
  }

  private void updateBeautyList(boolean watchVideo) {
    // Nothing changes when no report is stored. The report adapter is created and attached only
    // once, then reused on each later call.
    if (AppPrefs.getInstance().getDailyFaceModel() != null) {
      if (beautyAdapter == null) {
        beautyAdapter = new BeautyResultAdapter();
        beautyAdapter.bindToRecyclerView(binding.selectedLayout.recyclerView);
        binding.selectedLayout.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
      }

      binding.unselectedLayout.getRoot().setVisibility(View.GONE);
      ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.selectedLayout.recyclerView.getLayoutParams();
      // A percent height of 1 makes the report list fill the whole height its constraints allow.
      layoutParams.matchConstraintPercentHeight = 1f;
      binding.selectedLayout.recyclerView.setLayoutParams(layoutParams);
      binding.selectedLayout.getRoot().setVisibility(View.VISIBLE);
      beautyAdapter.setNewData(buildBeautyItems(watchVideo));
    }
  }

  private ArrayList<HomeItem> buildBeautyItems(boolean watchVideo) {
    // The caller must already have checked that a report is stored, because it is used here
    // without a null check.
    BeautyReport beautyReport = AppPrefs.getInstance().getDailyFaceModel();
    // Only a non-premium report has its watch-video flag changed, and the change is saved back to
    // AppPrefs; a premium report is left as it is.
    if (!beautyReport.isPremium()) {
      beautyReport.setWatchVideo(watchVideo);
      AppPrefs.getInstance().setDailyFaceModel(beautyReport);
    }
    ArrayList<HomeItem> list = new ArrayList<>();
    // Card 1 gets a true flag in place of a click handler; cards 2 to 5 send taps to
    // onResultClick.
    list.add(new BeautyCardItem(1, beautyReport, true));
    list.add(new BeautyCardItem(2, beautyReport, this::onResultClick));
    list.add(new BeautyCardItem(3, beautyReport, this::onResultClick));
    list.add(new BeautyCardItem(4, beautyReport, this::onResultClick));
    list.add(new BeautyCardItem(5, beautyReport, this::onResultClick));
    return list;
  }

  private void onResultClick(View view) {
    EventTracker.logEvent("dailyface_resultbutton_click");
    // The flag is set before branching, so the next SubscriptionChangedEvent is handled whichever
    // path runs here.
    awaitingSubscription = true;
    SubscriptionData subscriptionData = AppPrefs.getInstance().getSubscriptionConfig();
    // When the daily face subscription setting is enabled, the video dialog opens; otherwise the
    // subscription screen starts with type 0x1006.
    if (subscriptionData.isEnabled(subscriptionData.getDailyfaceSubscription())) {
      showVideoDialog();
    } else {
      SubscriptionActivity.startForType(getContext(), 0x1006);
    }
  }

  /**
   * Set by a result-card tap and cleared by the first SubscriptionChangedEvent afterwards, so each
   * tap lets at most one event act.
   */
  private boolean awaitingSubscription;
  /**
   * Made once on first use and reused for every later prompt.
   */
  private VideoUnlockDialog videoDialog;

  @Subscribe public void onEvent(SubscriptionChangedEvent e) {
    // The flag is cleared before the subscription check, so even a subscribed user uses up the
    // pending tap.
    if (!awaitingSubscription) return;
    awaitingSubscription = false;
    if (SubscriptionPrefs.isSubscribed()) return;
    SubscriptionData subscriptionData = AppPrefs.getInstance().getSubscriptionConfig();
    int rewardCount = SubscriptionHelper.getRewardCount();
    // The dialog opens only in premium-only mode while rewards remain; for example, 2 rewards used
    // against a limit of 3 opens it, but 3 against 3 does not.
    if (subscriptionData.isPremiumOnly(subscriptionData.getDailyfaceSubscription())
        && rewardCount < AppPrefs.getInstance().getFunctionCountAll()) {
      showVideoDialog();
    }
  }

  private void showVideoDialog() {
    if (videoDialog == null) {
      // The fragment must be attached to an AppCompatActivity; with no context, requireNonNull
      // throws.
      videoDialog = VideoUnlockDialog.newInstance(((AppCompatActivity) Objects.requireNonNull(getContext())).getSupportFragmentManager());
    }
    // The listener is set again each time so the unlock runs against the current activity.
    videoDialog.setUnlockListener(() -> showVideoUnlock((AppCompatActivity) Objects.requireNonNull(getContext())));
    // Skipping show() while the dialog is already visible stops it from being shown twice.
    if (!videoDialog.isShowing()) {
      videoDialog.show();
    }
    EventTracker.logEvent("dailyface_videobutton_show");
  }

  private void showVideoUnlock(AppCompatActivity activity) {
    EventTracker.logEvent("dailyface_videobutton_click");
    RewardDialog dialog = RewardDialog.newInstance(activity.getSupportFragmentManager());
    // When the reward dialog is dismissed, this logs a success event and records a reward attempt.
    // It then rebuilds the cards with watchVideo true, which saves the flag for a non-premium
    // report.
    dialog.setDismissListener(() -> {
      EventTracker.logEvent("dailyface_video_success");
      SubscriptionHelper.recordRewardAttempt();
      updateBeautyList(true);
    });
    dialog.show2();
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_daily_face;
  }

}
