/*
 * Header for a compatibility result. It inflates its layout at construction. bindData looks up the
 * child views, sets the two sign and gender icons and starts a looping Lottie animation loaded
 * from assets. setScore writes the percentage text and needs bindData to run first, since
 * scoreText is only assigned there.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.compatibility.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.common.constant.AppResources;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.LottieHelper;

public class CompatibilityResultHeader extends FrameLayout {

  /**
   * Indexed by genderLeft and genderRight, so only 0 and 1 are valid.
   */
  private static final int[] genderIcons = {
      R.mipmap.icon_man,
      R.mipmap.icon_women,
  };

  private LayoutInflater inflater;
  private ImageView signLeftView;
  private ImageView genderLeftView;
  private ImageView signRightView;
  private ImageView genderRightView;
  private LottieAnimationView animationView;
  private TextView scoreText;

  public CompatibilityResultHeader(Context context) {
    super(context);
    initView();
  }

  private void initView() {
    inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Attaching to this frame makes the layout's views its children, which lets bindData find them
    // by id.
    inflater.inflate(R.layout.layout_compatibility_result_header, this, true);
  }

  public void bindData(int signLeft, int signRight, int genderLeft, int genderRight) {
    signLeftView = (ImageView) findViewById(R.id.image_icon_sign_left);
    signRightView = (ImageView) findViewById(R.id.image_icon_sign_right);
    genderLeftView = (ImageView) findViewById(R.id.image_gender_left);
    genderRightView = (ImageView) findViewById(R.id.image_gender_right);
    animationView = (LottieAnimationView) findViewById(R.id.lottie_anim_view);
    scoreText = (TextView) findViewById(R.id.tv_score);

    findViewById(R.id.image_sign_left).setSelected(true);
    findViewById(R.id.image_sign_right).setSelected(true);
    // signLeft and signRight index AppResources.signIconIds and must lie within its bounds.
    signLeftView.setImageResource(AppResources.signIconIds[signLeft]);
    signRightView.setImageResource(AppResources.signIconIds[signRight]);
    genderLeftView.setImageResource(genderIcons[genderLeft]);
    genderRightView.setImageResource(genderIcons[genderRight]);
    animationView.setImageAssetsFolder(LottieHelper.getFolderPath("compatibility_love_result"));
    // The composition loads asynchronously and is set on the view only in the callback.
    LottieComposition.Factory.fromAssetFileName(getContext(),
        LottieHelper.getJsonPath("compatibility_love_result"), composition -> {
          animationView.setComposition(composition);
        });
    animationView.useHardwareAcceleration();
    // -1 repeats the animation forever
    animationView.setRepeatCount(-1);
    animationView.playAnimation();
  }

  public void setScore(double score) {
    // The int cast truncates, so 0.834 becomes 83 and the text reads "83%".
    String scoreString = (int) (score * 100) + "%";
    scoreText.setText(scoreString);
  }
}
