/*
 * Dialog shown on exit that promotes one feature. onViewCreated asks UsageFlags for a key and
 * fills the image and title for it, and the confirm button hands that key to the listener. The
 * listener field is the shared state between the button and onDismiss: the button clears it so
 * only one callback fires.
 */
package free.horoscope.palm.zodiac.astrology.predict.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseDialogFragment;
import free.horoscope.palm.zodiac.astrology.predict.databinding.CardConfirmBinding;
import free.horoscope.palm.zodiac.astrology.predict.util.UsageFlags;

/**
 * Exit dialog offering the first feature the user has not tried yet (UsageFlags). The button
 * reports that feature's id (4097 palm, 4098 aging, 4099 baby, 4103 gender, 4104 exotic,
 * 4105 young); closing it otherwise reports onDismiss.
 */
public class BillingDialog extends BaseDialogFragment<CardConfirmBinding> {
    /**
     * Set by the caller before show; null means closes go unreported.
     */
    private Listener listener;

    public interface Listener {
        void onFunctionSelected(int id);

        void onDismiss();
    }

    public static BillingDialog create(FragmentManager manager) {
        BillingDialog dialog = new BillingDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    public BillingDialog show() {
        showSafely(fragmentManager);
        return this;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_billing;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any key other than the five cases, including 4098, falls to the default and shows the
        // aging feature.
        final int id = UsageFlags.getFirstUnusedKey();
        switch (id) {
            case 4097:
                binding.topImage.setImageResource(R.mipmap.pic_home_palm_bg);
                binding.title.setText(R.string.function_palm_scanner_title);
                break;
            case 4099:
                binding.topImage.setImageResource(R.mipmap.pic_home_baby_bg);
                binding.title.setText(R.string.function_baby_predictor_title);
                break;
            case 4103:
                binding.topImage.setImageResource(R.mipmap.pic_home_gender_bg);
                binding.title.setText(R.string.function_gender_switch_title);
                break;
            case 4104:
                binding.topImage.setImageResource(R.mipmap.pic_home_exotic_bg);
                binding.title.setText(R.string.function_exotic_blend_title);
                break;
            case 4105:
                binding.topImage.setImageResource(R.mipmap.pic_home_young_bg);
                binding.title.setText(R.string.function_younger);
                break;
            default:
                binding.topImage.setImageResource(R.mipmap.pic_home_aging_bg);
                binding.title.setText(R.string.function_aging_shutter_title);
                break;
        }
        binding.confirmButton.setText(R.string.dialog_billing_try);
        // Choosing the feature keeps the app open: the listener hears only the choice, not
        // onDismiss.
        binding.confirmButton.setOnClickListener(v -> {
            // Clearing the field before dismiss() makes the onDismiss override find it null, so
            // onDismiss is not reported. The saved copy still receives the choice after the dialog
            // is closed.
            Listener chosen = listener;
            listener = null;
            dismiss();
            if (chosen != null) {
                chosen.onFunctionSelected(id);
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on any close, including back press and taps outside, unless the confirm button
        // cleared the listener first.
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
