/*
 * Short self-closing confirmation that shows a success message with a Lottie animation and
 * dismisses itself when the animation ends. The type stored by newInstance picks the message. The
 * animation is loaded asynchronously from an asset and attached to the view when ready.
 * onDestroyView cancels the animation before the view goes away.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.airbnb.lottie.LottieComposition;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseDialogFragment;
import free.horoscope.palm.zodiac.astrology.predict.databinding.LottieContentBinding;

public class SuccessToastDialog extends BaseDialogFragment<LottieContentBinding> {

    /**
     * The type is kept in the arguments and read in onViewCreated; the result screen passes 0
     * after saving and 1 after sharing.
     */
    public static SuccessToastDialog newInstance(FragmentManager manager, int type) {
        SuccessToastDialog dialog = new SuccessToastDialog();
        dialog.setFragmentManager(manager);
        Bundle bundle = new Bundle();
        bundle.putInt("CREATE_TYPE", type);
        dialog.setArguments(bundle);
        return dialog;
    }

    public SuccessToastDialog show() {
        showSafely(fragmentManager);
        return this;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The user cannot dismiss it; only the end of the animation closes it.
        setCancelable(false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            int type = bundle.getInt("CREATE_TYPE", -1);
            // Without a type nothing is set up, the animation never plays, and the dialog does not
            // close itself.
            if (type != -1) {
                // 0: saved, 1: shared
                switch (type) {
                    case 0: {
                        binding.tvContent.setText(R.string.tv_save_success);
                    }
                    break;
                    case 1: {
                        binding.tvContent.setText(R.string.tv_share_success);
                    }
                    break;
                }
                // Loaded asynchronously from the app assets; the callback attaches the composition
                // to the view.
                LottieComposition.Factory.fromAssetFileName(getContext().getApplicationContext(), "lottie/success.json",
                        composition -> binding.lottieAnimView.setComposition(composition
                        ));
                binding.lottieAnimView.useHardwareAcceleration();
                binding.lottieAnimView.setVisibility(View.VISIBLE);
                // the toast closes itself once the animation has played
                binding.lottieAnimView.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        dismiss();
                    }
                });
                binding.lottieAnimView.playAnimation();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the animation before the binding's view is torn down.
        binding.lottieAnimView.cancelAnimation();
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.grow_old_result_toast;
    }
}
