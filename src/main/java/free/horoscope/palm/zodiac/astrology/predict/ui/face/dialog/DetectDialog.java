/*
 * Non-cancellable dialog with a cancel button and a confirm button, whose texts depend on an
 * integer type stored in its arguments. Callers attach two DetectCallback actions. Cancel runs its
 * action and then dismisses the dialog, while confirm only runs its action and leaves closing to
 * that action.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseDialogFragment;
import free.horoscope.palm.zodiac.astrology.predict.databinding.RemindDialogBinding;

public class DetectDialog extends BaseDialogFragment<RemindDialogBinding> {
    /**
     * Run by the confirm button; when it is null, confirm does nothing.
     */
    private DetectCallback retryListener;

    public void setRetryListener(DetectCallback listener) {
        this.retryListener = listener;
    }

    /**
     * Run by the cancel button before the dialog dismisses.
     */
    private DetectCallback cancelListener;

    public void setCancelListener(DetectCallback listener) {
        this.cancelListener = listener;
    }

    /**
     * The type goes into the arguments bundle and is applied in onViewCreated; the manager is kept
     * for show.
     */
    public static DetectDialog newInstance(FragmentManager manager, int type) {
        DetectDialog dialog = new DetectDialog();
        dialog.setFragmentManager(manager);
        Bundle bundle = new Bundle();
        bundle.putInt("CREATE_TYPE", type);
        dialog.setArguments(bundle);
        return dialog;
    }

    public DetectDialog show() {
        showSafely(fragmentManager);
        return this;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside taps do not close the dialog; only the buttons act.
        setCancelable(false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            int type = bundle.getInt("CREATE_TYPE", -1);
            // A value of -1 means no type was stored, and the layout's own texts stay. Unknown
            // types also leave them, because the switch has no default.
            if (type != -1) {
                // 0: no network, offer a retry; 1: ask for confirmation
                switch (type) {
                    case 0: {
                        binding.top.setText(R.string.dialog_no_network);
                        binding.remind.setVisibility(View.GONE);
                        binding.confirmButton.setText(R.string.recognition_retry);
                    }
                    break;
                    case 1: {
                        binding.remind.setVisibility(View.VISIBLE);
                        binding.confirmButton.setText(R.string.recognition_confirm);
                    }
                    break;
                }
            }
        }

        binding.cancelButton.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onAction();
            }
            dismiss();
        });

        binding.confirmButton.setOnClickListener(v -> {
            if (retryListener != null) {
                retryListener.onAction();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_detect;
    }
}
