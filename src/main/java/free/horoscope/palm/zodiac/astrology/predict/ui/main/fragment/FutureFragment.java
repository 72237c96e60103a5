/*
 * Builds the home feature-card list in a RecyclerView, together with a settings button, a VIP
 * button and a reward-key badge. initView wires the buttons, creates the HomeAdapter and fills it
 * through refreshCards. refreshCards reads the user's card configuration, and buildCards turns it
 * into items: the aging card comes first, then the configured cards in configured order. Each card
 * carries its own click listener, and onItemClick runs it. String events can rebuild the list or
 * drop the rating card, while onResume and SubscriptionSuccessEvent refresh the VIP button and the
 * badge from preferences.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.DensityUtils;
import free.horoscope.palm.zodiac.astrology.predict.base.BaseFragment;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.databinding.HomeMenuBinding;
import free.horoscope.palm.zodiac.astrology.predict.util.PosterPrefs;
import free.horoscope.palm.zodiac.astrology.predict.ui.detect.CameraActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.MultiCameraActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.home.HomeItem;
import free.horoscope.palm.zodiac.astrology.predict.ui.home.HomeIconItem;
import free.horoscope.palm.zodiac.astrology.predict.ui.home.HomeAdapter;
import free.horoscope.palm.zodiac.astrology.predict.ui.home.HomeEmptyItem;
import free.horoscope.palm.zodiac.astrology.predict.ui.home.HomeItemData;
import free.horoscope.palm.zodiac.astrology.predict.ui.setting.SettingActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.event.SubscriptionSuccessEvent;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FutureFragment extends BaseFragment<HomeMenuBinding> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    private HomeAdapter cardAdapter;
    private Drawable settingIcon;
    /**
     * Ordered card keys from the user's card configuration; refreshCards re-reads them just before
     * each rebuild, so buildCards works from the latest order.
     */
    private ArrayList<String> cardKeys = AppPrefs.getInstance().getUserCardConfig();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_future;
    }

    @Override
    protected void initView(View view) {
        settingIcon = ContextCompat.getDrawable(getContext(), R.mipmap.ic_home_set);
        // The field keeps the DrawableCompat-wrapped drawable, which is also the instance handed
        // to ivSetting.
        settingIcon = DrawableCompat.wrap(settingIcon);
        binding.ivSetting.setImageDrawable(settingIcon);
        binding.ivSetting.setOnClickListener(this::onSettingClick);
        binding.vipView.setOnClickListener(this::onVipClick);
        // The adapter has to exist before refreshCards, which hands it the newly built list.
        initCardAdapter();
        refreshCards();
    }

    @Override
    public void onMessageEvent(String event) { 
        // Events that arrive while the fragment is detached, or that are null, are dropped before
        // the switch, which would otherwise dereference the string.
        if (!isAdded() || event == null)
            return; 

        switch (event) { 
            case "USER_CARD_CONFIG_CHANGED": { 
                // The rebuild is passed to enqueueAction rather than run inline; refreshCards
                // re-reads the configuration whenever it runs.
                enqueueAction(this::refreshCards);
                break; 
            } 
            case "RATING_REMOVE": { 
                // Only the rating card is removed, so every other card keeps its place without a
                // full rebuild.
                removeRatingCard(); 
                break; 
            } 
            default: { 
                // Any other event goes to the base class.
                super.onMessageEvent(event);
                break; 
            } 
        } 
    } 

    private void initCardAdapter() {
        cardAdapter = new HomeAdapter();
        cardAdapter.bindToRecyclerView(binding.recyclerView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        cardAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
        cardAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes the adapter's current data, so the item is the card the user tapped.
        HomeItem item = (HomeItem) cardAdapter.getItem(position);
        View.OnClickListener clickListener = item.getClickListener();
        // A card without a listener ignores taps.
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    /**
     * A child view click is handled like a click on its item.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        onItemClick(adapter, view, position);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVipButton();
        updateMessageBadge();
    }

    @Subscribe
    public void onEvent(SubscriptionSuccessEvent event) {
        updateVipButton();
    }

    private void removeRatingCard() {
        // Linear scan for the first HomeEmptyItem, the type buildCards uses for the rating card;
        // -1 marks "not found".
        List<HomeItem> datas = cardAdapter.getData();
        int index = -1;
        for (int i = 0; i < datas.size(); i++) {
            HomeItem item = datas.get(i);
            if (item instanceof HomeEmptyItem) {
                index = i;
                break;
            }
        }
        // With no rating card in the list, nothing changes; if the configuration listed the rating
        // key twice, only the first entry is removed.
        if (index != -1) {
            cardAdapter.remove(index);
        }
    }

    private void onGenderClick(View view) {
        MultiCameraActivity.start(getActivity(), 6);
    }

    private void onExoticClick(View view) {
        MultiCameraActivity.start(getActivity(), 7);
    }

    private void onBabyClick(View view) {
        MultiCameraActivity.start(getActivity(), 1);
    }

    private void onYoungClick(View view) {
        MultiCameraActivity.start(getActivity(), 10);
    }

    private void onPalmClick(View view) {
        CameraActivity.start(getActivity());
    }

    private void onAgingClick(View view) {
        startActivity(new Intent(getActivity(), MultiCameraActivity.class));
    }

    /**
     * Reload the configuration before building, because buildCards iterates cardKeys.
     */
    private void refreshCards() {
        cardKeys = AppPrefs.getInstance().getUserCardConfig();
        cardAdapter.setNewData(buildCards());
    }

    private ArrayList<HomeItem> buildCards() { 
        ArrayList<HomeItem> items = new ArrayList<>(); 
        // Configurable cards are keyed by their configuration key, so the loop below can look them
        // up in whatever order the user chose.
        HashMap<String, HomeItem> cacheItems = new HashMap<>(); 
        cacheItems.put("palm_card_show", 
            new HomeItemData("palm_card_show", R.string.function_palm_scanner_title, 
            R.string.function_palm_scanner_content,
            R.mipmap.pic_home_palm_bg, v -> { 
                onPalmClick(v); 
                EventTracker.logEvent("featurecard_palm_click");
            })); 
        cacheItems.put("baby_card_show", 
            new HomeItemData("baby_card_show", R.string.function_baby_predictor_title, 
            R.string.function_baby_predictor_content,
            R.mipmap.pic_home_baby_bg, v -> { 
                onBabyClick(v); 
                EventTracker.logEvent("featurecard_baby_click");
            })); 
        cacheItems.put("exotic_card_show", 
            new HomeItemData("exotic_card_show", R.string.function_exotic_blend_title, 
            R.string.function_exotic_content,
            R.mipmap.pic_home_exotic_bg, v -> { 
                onExoticClick(v); 
                EventTracker.logEvent("featurecard_exotic_click");
            })); 
        cacheItems.put("gender_card_show", 
            new HomeItemData("gender_card_show", R.string.function_gender_switch_title, 
            R.string.function_gender_switch_content,
            R.mipmap.pic_home_gender_bg, v -> { 
                onGenderClick(v); 
                EventTracker.logEvent("featurecard_gender_click");
            })); 
        // The young card is the only configurable card whose click logs no tracking event.
        cacheItems.put("young_card_show", 
            new HomeItemData("young_card_show", R.string.function_younger, 
            R.string.function_younger_content, 
            R.mipmap.pic_home_young_bg, v -> onYoungClick(v))); 
        // The rating card exists only while PREF_KEY_SHOW_RATING is true (default true); otherwise
        // its key finds nothing and is skipped.
        if (AppPrefs.getInstance().getBoolean("PREF_KEY_SHOW_RATING", true)) {
            cacheItems.put("rate_card_show", new HomeEmptyItem());
        }
        // The aging card is added straight to the list rather than the map, so it leads the list
        // whatever the configuration says.
        items.add(new HomeIconItem("aging_card_show", R.string.function_aging_shutter_title,
            R.string.function_aging_shutter_content,
            R.mipmap.pic_home_aging_bg, "svga_aging.svga", view -> { 
            onAgingClick(view); 
            EventTracker.logEvent("featurecard_aging_click");
        })); 
        // Cards follow the order of the user's card configuration
        for (String key : cardKeys) {
            // Unknown keys return null and are skipped; for example, ["baby_card_show", "x",
            // "palm_card_show"] yields aging, baby, palm.
            HomeItem item = cacheItems.get(key);
            if (item != null) {
                items.add(item);
            }
        }
        return items; 
    } 

    private void onSettingClick(View v) {
        SettingActivity.start(getActivity());
    }

    private void onVipClick(View v) {
        SubscriptionActivity.startWithAllFlag((Context) getActivity(), 4101, true);
        EventTracker.logEvent("home_setbutton_click");
    }

    private void updateMessageBadge() {
        // The badge shows only for a positive key count without a subscription; the count text is
        // still set while the badge is hidden.
        int keyCount = PosterPrefs.getRewardKeyCount();
        binding.keyWrapper.setVisibility(keyCount > 0 && !SubscriptionPrefs.isSubscribed() ? View.VISIBLE : View.GONE);
        if (keyCount > 0) {
            binding.keyTxt.setText("" + keyCount);
            // Wider counts need more right padding on the key image: 10–99 gets 4dp and 100 or
            // more gets 10dp, while 1–9 leaves the padding as it was.
            if (keyCount >= 10 && keyCount < 100) {
                binding.keyImg.setPadding(0, 0, DensityUtils.dpToPx(4), 0);
            } else if (keyCount >= 100) {
                binding.keyImg.setPadding(0, 0, DensityUtils.dpToPx(10), 0);
            }
        }
    }

    private void updateVipButton() {
        // Visibility changes only when it differs, so home_vipbutton_show is logged on each switch
        // to visible, not on every resume.
        if (SubscriptionPrefs.isSubscribed()) {
            if (binding.vipView.getVisibility() != View.GONE) {
                binding.vipView.setVisibility(View.GONE);
            }
        } else {
            if (binding.vipView.getVisibility() != View.VISIBLE) {
                binding.vipView.setVisibility(View.VISIBLE);
                EventTracker.logEvent("home_vipbutton_show");
            }
        }
    }
}
