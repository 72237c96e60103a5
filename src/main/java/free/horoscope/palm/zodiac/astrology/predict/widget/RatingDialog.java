/*
 * Hosts the DialogRatingView from the dialog_rating layout inside a dialog fragment and closes the
 * dialog on either of its actions. The rating view is released in onDestroyView, which ties its
 * lifetime to the dialog's view.
 */
package free.horoscope.palm.zodiac.astrology.predict.widget;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseDialogFragment;
import free.horoscope.palm.zodiac.astrology.predict.databinding.RatingDialogBinding;

/**
 * Dialog around the rating card (DialogRatingView): closes after a submit or on close.
 */
public class RatingDialog extends BaseDialogFragment<RatingDialogBinding> {

    public static RatingDialog newInstance(FragmentManager manager) {
        RatingDialog dialog = new RatingDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    public RatingDialog show() {
        showSafely(fragmentManager);
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rating;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both callbacks only dismiss; any further handling of the rating belongs to
        // DialogRatingView itself.
        binding.ratingView.setRateClickListener(new DialogRatingView.RateClickListener() {
            @Override
            public void onSubmit() {
                dismiss();
            }

            @Override
            public void onClose() {
                dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView so the binding and the rating view are still in place
        // when release is called.
        binding.ratingView.release();
        super.onDestroyView();
    }
}
