/*
 * Lets the user pick two zodiac signs, one for a left slot and one for a right slot, plus a gender
 * for each, and then opens the result screen for the pair. initData builds a three-column grid of
 * the twelve sign positions. Tapping a grid item in onItemClick stores the position for whichever
 * slot is currently selecting, flies a copy of the icon to that slot and plays that slot's Lottie
 * animation. The selecting flags, the sign indices and the animator-to-tag map are shared by
 * onClick, onItemClick and the flight's end listener, which completes the slot only if it still
 * holds the animated position. The compare button is enabled only once both indices are set.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.compatibility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieComposition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseActivity;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.LottieHelper;
import free.horoscope.palm.zodiac.astrology.predict.databinding.SignCompareBinding;
import free.horoscope.palm.zodiac.astrology.predict.util.ViewUtil;
import free.horoscope.palm.zodiac.astrology.predict.ui.select.signpicker.SignAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class CompatibilityActivity extends BaseActivity<SignCompareBinding>
        implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Sign indices are the grid positions 0 to 11, and -1 marks an empty slot; every reset to -1
     * disables the compare button.
     */
    private int leftSignIndex = -1;
    private int rightSignIndex = -1;
    /**
     * Genders index genderIcons, where 0 shows the man icon and 1 the woman icon, so the slots
     * start as man on the left and woman on the right.
     */
    private int leftGender = 0;
    private int rightGender = 1;
    private static final int[] genderIcons = {R.mipmap.icon_man, R.mipmap.icon_women};

    private SignAdapter signAdapter;

    /**
     * NEW_TASK is added only when the context is not an Activity, because starting an activity
     * from such a context requires it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CompatibilityActivity.class);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_compatibility;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker.logEvent("lovecompatibility_page_show");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        setupToolbar();
        // Starts with the left slot selecting, so the first grid tap fills the left sign.
        resetLeftSelection();

        ArrayList<Integer> data = new ArrayList<>();
        // The grid items are the positions 0 to 11 themselves, so the tapped position becomes the
        // stored sign index.
        for (int i = 0; i < 12; i++) {
            data.add(i);
        }
        signAdapter = new SignAdapter(getApplicationContext(), data);
        signAdapter.setOnItemClickListener(this);
        binding.compatibilityRecycler.setAdapter(signAdapter);
        binding.compatibilityRecycler.setLayoutManager(new GridLayoutManager(this, 3));

        binding.imageSignLeft.setOnClickListener(this);
        binding.imageSignRight.setOnClickListener(this);
        binding.compareSignBtn.setOnClickListener(this);
        binding.imageGenderLeft.setOnClickListener(this);
        binding.imageGenderRight.setOnClickListener(this);

    }

    /**
     * Shows the notice once per install: the flag defaults to true and is cleared on first show.
     * The notice hides on tap, after 5000 ms if still visible, or when either gender is toggled.
     */
    private void showGuide() {
        if (AppPrefs.getInstance().getFlagDefaultTrue(
                "KEY_FIRST_SHOW_COMPATIBILITY")) {
            AppPrefs.getInstance().resetFlag("KEY_FIRST_SHOW_COMPATIBILITY");
            binding.noticeTv.setVisibility(View.VISIBLE);
            binding.noticeTv.setOnClickListener(view -> hideGuide());
            binding.noticeTv.postDelayed(() -> {
                if (binding.noticeTv.getVisibility() == View.VISIBLE) {
                    hideGuide();
                }
            }, 5000);
        }
    }

    private void hideGuide() {
        binding.noticeTv.setVisibility(View.GONE);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.commonToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            //title
            binding.commonToolbar.setTitle(getString(R.string.discovery_new_compatibility_title));
            binding.commonToolbar.setTitleTextColor(getResources().getColor(R.color.white));
            binding.commonToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Empties the left slot and makes it the one that receives the next grid tap. The right ripple
     * is stopped so that only the active slot pulses. Starting the left ripple is posted, so it
     * runs from the view's message queue after this call returns.
     */
    public void resetLeftSelection() {
        leftSelecting = true;
        rightSelecting = false;
        binding.imageIconSignLeft.setImageResource(R.mipmap.icon_add);
        leftSignIndex = -1;
        binding.compareSignBtn.setEnabled(false);
        binding.lottieLeftAnimView.setImageBitmap(null);
        binding.signRightRippleBackground.stop();
        binding.signLeftRippleBackground.postDelayed(() -> {
            binding.signLeftRippleBackground.setVisibility(View.VISIBLE);
            binding.signLeftRippleBackground.start(0L);
            binding.imageSignLeft.setSelected(true);
        }, 0);
    }

    /**
     * Mirror of resetLeftSelection for the right slot. The compare button is disabled because the
     * right index becomes -1.
     */
    public void resetRightSelection() {
        leftSelecting = false;
        rightSelecting = true;
        binding.imageIconSignRight.setImageResource(R.mipmap.icon_add);
        rightSignIndex = -1;
        binding.compareSignBtn.setEnabled(false);
        binding.signLeftRippleBackground.stop();
        binding.lottieRightAnimView.setImageBitmap(null);
        binding.signRightRippleBackground.postDelayed(() -> {
            binding.signRightRippleBackground.setVisibility(View.VISIBLE);
            binding.signRightRippleBackground.start(0L);
            binding.imageSignRight.setSelected(true);
        }, 0);
    }

    /**
     * Launches the result screen with request code 1000, which onActivityResult uses to clear both
     * slots. The default-sign event fires only when KEY_SELECTED_SIGN holds a saved index that
     * either slot matches; for example, a saved 4 with picks 4 and 7 logs it.
     */
    public void goToResult() {
        CompatibilityResultActivity.start(this, leftSignIndex, rightSignIndex, leftGender,
                rightGender);
        EventBus
                .getDefault().post("LOVECOMPATIBILITY_AD");

        int defaultPos = AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", -1);
        if (defaultPos != -1) { // 有默认星座
            if (leftSignIndex == defaultPos || rightSignIndex == defaultPos) {
                EventTracker.logEvent("lovecompatibility_select_defulthoroscope");
            }
        }
        EventTracker.logEvent("lovecompatibility_getbutton_click");
    }

    public void toggleLeftGender() {
        // 1 - g maps 0 to 1 and 1 to 0, so the value always stays a valid genderIcons index.
        leftGender = 1 - leftGender;
        binding.imageGenderLeft.setImageResource(genderIcons[leftGender]);
        hideGuide();
    }

    public void toggleRightGender() {
        rightGender = 1 - rightGender;
        binding.imageGenderRight.setImageResource(genderIcons[rightGender]);
        hideGuide();
    }

    /**
     * These flags decide which slot the next grid tap fills; when both are false, onItemClick
     * returns without doing anything.
     */
    private boolean leftSelecting = true;
    private boolean rightSelecting = false;

    /**
     * Holds the current fly animation. animatorTargets maps each AnimatorSet to the tag map (icon,
     * side, pos, view) that its end listener reads.
     */
    AnimatorSet animatorSet = new AnimatorSet();
    HashMap animatorTargets = new HashMap<>();

    @Override
    protected void onDestroy() {
        EventBus
                .getDefault().post("DISCOVERY_RETURN_SHOW_AD");
        // Stops both ripples and ends any flight in progress before the base class tears the
        // screen down.
        binding.signLeftRippleBackground.stop();
        binding.signRightRippleBackground.stop();
        cancelAnimators();
        super.onDestroy();
    }

    /**
     * end() jumps the set to its final values and runs onAnimationEnd, so a previous flying copy
     * is removed and its slot filled before the listeners are dropped.
     */
    private void cancelAnimators() {
        if (animatorSet != null) {
            animatorSet.end();
            animatorSet.removeAllListeners();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping a slot reopens it for selection. If the other slot is still empty, its
            // highlight is cleared so that only the active slot looks selected.
            case R.id.image_sign_left:
                resetLeftSelection();
                if (rightSignIndex == -1) {
                    binding.imageSignRight.setSelected(false);
                }

                break;
            case R.id.image_sign_right:
                resetRightSelection();
                if (leftSignIndex == -1) {
                    binding.imageSignLeft.setSelected(false);
                }
                break;
            case R.id.compare_sign_btn:
                goToResult();
                break;
            case R.id.image_gender_left:
                toggleLeftGender();
                break;
            case R.id.image_gender_right:
                toggleRightGender();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter pAdapter, View view, int position) {
        // The tag records what the end listener needs, because by the time the listener runs the
        // selection state may have moved on.
        HashMap tag = new HashMap();
        ImageView imageIcon = view.findViewById(R.id.image);
        tag.put("icon", imageIcon);

        if (leftSelecting) {
            // Tapping the sign already stored in the active slot does nothing, so no second flight
            // starts.
            if (leftSignIndex == position) return;
            tag.put("side", 0);
            leftSignIndex = position;
            // If the right slot is still empty, selection moves on to it. Otherwise the left slot
            // is settled and stops selecting.
            if (rightSignIndex == -1) {
                resetRightSelection();
            } else {
                binding.signLeftRippleBackground.stop();
                binding.imageSignLeft.setSelected(true);
                binding.lottieLeftAnimView.cancelAnimation();
                leftSelecting = false;
            }
            // The guide is shown only after a left pick while the right slot is still empty.
            if (rightSignIndex < 0) {
                showGuide();
            }
        } else if (rightSelecting) {
            if (rightSignIndex == position) return;
            tag.put("side", 1);
            rightSignIndex = position;
            // Mirror of the left case: an empty left slot takes over selection, otherwise the
            // right slot is settled.
            if (leftSignIndex == -1) {
                resetLeftSelection();
            } else {
                binding.signRightRippleBackground.stop();
                binding.imageSignRight.setSelected(true);
                binding.lottieRightAnimView.cancelAnimation();
                rightSelecting = false;
            }
        } else {
            return;
        }

        if (leftSignIndex >= 0 && rightSignIndex >= 0) {
            binding.compareSignBtn.setEnabled(true);
        }
        // fly the picked icon from the grid to its slot
        int[] fromLoc = ViewUtil.getLocationInWindow(imageIcon);
        // Both points are window coordinates. The copy is added to the decor view's root
        // FrameLayout and moved by translation from the grid icon to the slot icon, for example
        // from (120, 900) to (80, 300) over 200 ms at constant speed.
        int[] toLoc = null;
        if (((int) (tag.get("side"))) == 0) {
            toLoc = ViewUtil.getLocationInWindow(binding.imageIconSignLeft);
        } else {
            toLoc = ViewUtil.getLocationInWindow(binding.imageIconSignRight);
        }
        ImageView starView = new ImageView(this);
        starView.setImageDrawable(imageIcon.getDrawable());
        starView.setLayoutParams(
                new FrameLayout.LayoutParams(imageIcon.getWidth(), imageIcon.getHeight()));
        FrameLayout anim_mask_layout = (FrameLayout) getWindow().getDecorView().getRootView();
        anim_mask_layout.addView(starView);

        ObjectAnimator translationX = ObjectAnimator
                .ofFloat(starView, "translationX", fromLoc[0], toLoc[0]);
        ObjectAnimator translationY = ObjectAnimator
                .ofFloat(starView, "translationY", fromLoc[1], toLoc[1]);
        // Any earlier flight is ended first, which completes its own slot update, before the new
        // set is stored and mapped to this tag.
        cancelAnimators();
        animatorSet = new AnimatorSet();
        tag.put("view", starView);
        tag.put("pos", position);
        animatorTargets.put(animatorSet, tag);
        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new LinearInterpolator());

        // The composition is set from a load callback while playAnimation is called straight away.
        // The end listener then replaces the animation with a static image.
        if (((int) (tag.get("side"))) == 0) {
            binding.lottieLeftAnimView
                    .setImageAssetsFolder(LottieHelper.getFolderPath("compatibility_love_left"));

            LottieComposition.Factory.fromAssetFileName(activity,
                    LottieHelper.getJsonPath("compatibility_love_left"),
                    composition -> {
                        binding.lottieLeftAnimView.setComposition(composition);
                    });

            binding.lottieLeftAnimView.useHardwareAcceleration();
            binding.lottieLeftAnimView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    binding.lottieLeftAnimView
                            .setImageResource(R.mipmap.img_compatibility_love_left);
                }
            });
            binding.lottieLeftAnimView.playAnimation();
        } else {
            binding.lottieRightAnimView
                    .setImageAssetsFolder(LottieHelper.getFolderPath("compatibility_love_right"));

            LottieComposition.Factory.fromAssetFileName(activity,
                    LottieHelper.getJsonPath("compatibility_love_right"),
                    composition -> {
                        binding.lottieRightAnimView.setComposition(composition);
                    });

            binding.lottieRightAnimView.useHardwareAcceleration();
            binding.lottieRightAnimView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    binding.lottieRightAnimView
                            .setImageResource(R.mipmap.img_compatibility_love_right);
                }
            });
            binding.lottieRightAnimView.playAnimation();
        }

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The lookup by the finished AnimatorSet recovers this flight's own tag.
                HashMap tag = (HashMap) animatorTargets.get(animation);
                ImageView targetView = (ImageView) tag.get("view");
                ImageView sourceIcon = (ImageView) tag.get("icon");
                int pos = (int) tag.get("pos");
                int side = (int) tag.get("side");
                // The side is flipped before branching, so a left pick (side 0) becomes 1 and
                // takes the side != 0 branch that fills the left slot, while a right pick takes
                // the else branch.
                if (side == 0) side = 1;
                else if (side == 1) side = 0; // switch side
                anim_mask_layout.removeView(targetView);
                if (side != 0) {
                    // A later pick for the same slot changes the stored index, so a stale flight
                    // returns here without overwriting the icon. For example, filling the left
                    // slot while the right index is 4 sets leftSelecting to true and
                    // rightSelecting to false.
                    if (pos != leftSignIndex) return;
                    binding.imageIconSignLeft.setImageDrawable(sourceIcon.getDrawable());
                    binding.imageSignLeft.setSelected(true);
                    leftSelecting = rightSignIndex != -1;
                    if (leftSelecting) {
                        rightSelecting = false;
                    }
                } else {
                    // Same check for the right slot: rightSelecting stays true only if a left sign
                    // exists, and in that case it takes over from the left slot.
                    if (pos != rightSignIndex) return;
                    binding.imageIconSignRight.setImageDrawable(sourceIcon.getDrawable());
                    binding.imageSignRight.setSelected(true);
                    rightSelecting = leftSignIndex != -1;
                    if (rightSelecting) {
                        leftSelecting = false;
                    }
                }
            }
        });
        animatorSet.playTogether(translationX, translationY);
        animatorSet.start();
    }

//==================================onActivity result=====================================
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code used by CompatibilityResultActivity.start. Coming back clears
        // both slots, and the left slot is reset last so that it ends up as the selecting slot.
        if (requestCode == 1000) {
            resetRightSelection();
            resetLeftSelection();
        }
    }
}
