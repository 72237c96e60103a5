/*
 * Non-cancellable failure dialog with one confirm button that runs a DetectCallback. Its message
 * comes from an optional content type: 0, 1 or 2 each pick a specific no-qualified-face text. A
 * dialog built with newInstance, or given any other type, keeps the layout's default text. Confirm
 * does not dismiss the dialog itself.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseDialogFragment;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ConfirmDialogBinding;

public class DetectFailDialog extends BaseDialogFragment<ConfirmDialogBinding> {

    /**
     * No arguments are set, so onViewCreated leaves the default message.
     */
    public static DetectFailDialog newInstance(FragmentManager manager) {
        DetectFailDialog failDialog = new DetectFailDialog();
        failDialog.setFragmentManager(manager);
        return failDialog;
    }

    /**
     * Types 0, 1 and 2 match the detection codes that BabyPredictorScannerActivity passes.
     */
    public static DetectFailDialog newInstanceWithType(FragmentManager manager, int type) {
        DetectFailDialog failDialog = new DetectFailDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("CONTENT_TYPE", type);
        failDialog.setArguments(bundle);
        failDialog.setFragmentManager(manager);
        return failDialog;
    }

    public DetectFailDialog show() {
        showSafely(fragmentManager);
        return this;
    }

    private DetectCallback listener;

    public void setListener(DetectCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the confirm button can act on the dialog.
        setCancelable(false);
        binding.confirmButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAction();
            }
        });

        if (getArguments() != null) {
            int type = getArguments().getInt("CONTENT_TYPE", -1);
            int textId = 0;
            switch (type) {
                case 0:
                    textId = R.string.all_no_qualified;
                    break;
                case 1:
                    textId = R.string.no_qualified_1;
                    break;
                case 2:
                    textId = R.string.no_qualified_2;
                    break;
                default:
                    break;
            }
            // A textId of 0 means the type matched nothing, so the existing text is kept.
            if (textId == 0) {
                return;
            }
            binding.top.setText(textId);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_detect_fail;
    }
}
