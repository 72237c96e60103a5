/*
 * Wraps a Lottie animation view. loadAnimation sets the image folder and applies either a given
 * composition or one loaded from assets, optionally scheduling an end action after the
 * composition's duration. playAnimation then shows and starts the view.
 */
package free.horoscope.palm.zodiac.astrology.predict.base.common.util;

import android.animation.Animator;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;

public class LottieHelper {
    private LottieAnimationView animationView;
    private Runnable endAction = null;

    public LottieHelper(LottieAnimationView animationView, Runnable endAction) {
        this.animationView = animationView;
        this.endAction = endAction;
    }

    public void loadAnimation(String path, String jsonName, LottieComposition composition) {
        animationView.setImageAssetsFolder(path);
        // With no composition passed in, the JSON is loaded from assets asynchronously and applied
        // in the callback, so the view has no composition until that callback runs.
        if (null == composition) {
            LottieComposition.Factory.fromAssetFileName(HoroscopeApplication.getInstance(), jsonName,
                    result -> applyComposition(result));
        } else {
            applyComposition(composition);
        }
    }

    public void playAnimation(float seek, boolean reverse, Animator.AnimatorListener listener) {
        animationView.setVisibility(View.VISIBLE);
        // The seek argument is used as the playback speed, not as a position.
        animationView.setSpeed(seek);

        animationView.loop(reverse);
        animationView.addAnimatorListener(listener);
        animationView.playAnimation();
    }

    public void stopAnimation(){
        if(animationView != null)
            animationView.cancelAnimation();
    }

    private void applyComposition(LottieComposition composition) {
        animationView.setComposition(composition);
        if (endAction != null) {
            // The end action runs getDuration milliseconds after the composition is applied, not
            // after playback starts.
            animationView.postDelayed(endAction, animationView.getDuration());
        }
    }

    public static String getFolderPath(String jsonName) {
        return "lottie/" + jsonName + "/";
    }

    /**
     * For jsonName "stars" this gives "lottie/stars/stars.json", which sits inside the folder
     * "lottie/stars/" returned by getFolderPath.
     */
    public static String getJsonPath(String jsonName) {
        return "lottie/" + jsonName + "/" + jsonName + ".json";
    }
}
