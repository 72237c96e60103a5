/*
 * Dialog offering to unlock a result by watching a video. The caller sets an UnlockListener before
 * or after show; only the main button reaches it, and the close button just dismisses.
 */
package free.horoscope.palm.zodiac.astrology.predict.widget;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseDialogFragment;
import free.horoscope.palm.zodiac.astrology.predict.databinding.DialogBinding;

/**
 * Offers to unlock a locked result by watching a video. The button closes the dialog and runs the
 * unlock listener, which shows the video.
 */
public class VideoUnlockDialog extends BaseDialogFragment<DialogBinding> {
    /**
     * May stay null, and then the unlock button only closes the dialog.
     */
    private UnlockListener unlockListener;

    public interface UnlockListener {
        void onUnlock();
    }

    public static VideoUnlockDialog newInstance(FragmentManager manager) {
        VideoUnlockDialog dialog = new VideoUnlockDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    public VideoUnlockDialog show() {
        showSafely(fragmentManager);
        return this;
    }

    public void setUnlockListener(UnlockListener listener) {
        this.unlockListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_video_unlock;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.text.setText(R.string.dialog_video_unlock_text);
        binding.button.setText(R.string.dialog_video_unlock_button);
        binding.button.setOnClickListener(v -> {
            // Dismisses first so the dialog is gone before the listener starts the video.
            dismiss();
            if (unlockListener != null) {
                unlockListener.onUnlock();
            }
        });
        // Closing this way never calls the unlock listener.
        binding.closeButton.setOnClickListener(v -> dismiss());
    }
}
