/*
 * Informational dialog built on the shared DialogTitleBinding layout. Title, body and button text
 * are set in code, and both the button and the close button only dismiss, with no listener and no
 * result sent back.
 */
package free.horoscope.palm.zodiac.astrology.predict.widget;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseDialogFragment;
import free.horoscope.palm.zodiac.astrology.predict.databinding.DialogTitleBinding;

/**
 * Tells the user that three days of saved posters in a row earned a reward key
 * (PosterPrefs.onPosterSaved).
 */
public class SignDialog extends BaseDialogFragment<DialogTitleBinding> {

    public static SignDialog newInstance(FragmentManager manager) {
        SignDialog dialog = new SignDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    public SignDialog show() {
        showSafely(fragmentManager);
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sign;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The texts are set here rather than in the layout, so this binding can show other
        // dialogs' texts elsewhere.
        binding.titleText.setText(R.string.dialog_sign_title);
        binding.contentText.setText(R.string.dialog_sign_content);
        binding.button.setText(R.string.dialog_sign_button);
        // The action button and the close button behave the same; neither reports which one was
        // tapped.
        binding.button.setOnClickListener(v -> dismiss());
        binding.closeButton.setOnClickListener(v -> dismiss());
    }
}
