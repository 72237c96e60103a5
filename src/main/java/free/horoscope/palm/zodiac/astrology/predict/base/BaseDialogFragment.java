/*
 * Generic base for data-bound dialog fragments. onCreate applies a no-title style, onCreateView
 * inflates getLayoutId into binding, and onViewCreated sizes the dialog window and then applies
 * cancelable. The window is three quarters of the screen width; its height either wraps content or
 * follows heightRatio. dismiss goes through dismissAllowingStateLoss and notifies an optional
 * DismissListener. showSafely removes this fragment before showing it under the tag from
 * getDialogTag.
 */
package free.horoscope.palm.zodiac.astrology.predict.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.Logger;

public abstract class BaseDialogFragment<T extends ViewDataBinding> extends AppCompatDialogFragment {
    protected T binding;
    /**
     * Read in onViewCreated, so it must be changed before the view is created to take effect.
     */
    protected boolean cancelable = true;
    protected FragmentManager fragmentManager;
    private static final String TAG = "e";
    /**
     * Used only when wrapHeight is true, as a multiplier on the window width.
     */
    protected float heightRatio = 1.f;
    protected boolean wrapHeight = false;

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(AppCompatDialogFragment.STYLE_NO_TITLE, R.style.phone_progress_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Outside taps cancel the dialog; the cancelable field is applied afterwards in
        // onViewCreated.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // attachToParent is false because the dialog attaches the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after super.onDismiss, so the fragment is already being dismissed when the listener
        // fires.
        if (dismissListener != null) {
            dismissListener.onDialogDismissed(dialog);
        }
    }

    private DismissListener dismissListener;

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void dismiss() {
        // Every dismiss avoids the IllegalStateException raised when the host's state has already
        // been saved.
        dismissAllowingStateLoss();
    }

    public interface DismissListener {
        void onDialogDismissed(DialogInterface dialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupDialogWindow(getDialog());
        setCancelable(cancelable);
    }

    public void setupDialogWindow(Dialog dialog) {
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            Window window = getDialog().getWindow();
            // Zero decor padding, together with the blank ColorDrawable background set below, lets
            // the layout reach the window edges instead of the theme's inset background.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            // Example: a 1080-pixel-wide screen gives width 810. With wrapHeight true and
            // heightRatio 1.2 the height becomes 972; otherwise the height is WRAP_CONTENT.
            int width = (int) (metrics.widthPixels * 0.75);
            params.width = width;
            if (wrapHeight) {
                params.height = (int) (width * heightRatio);
            } else {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }

            // The hook runs after the size is computed but before setAttributes applies it.
            onConfigureWindow(window);

            window.setAttributes(params);
            Drawable drawable = new ColorDrawable();
            window.setBackgroundDrawable(drawable);
        }
    }

    protected void onConfigureWindow(Window window) {

    }

    public String getDialogTag() {
        return TAG;
    }

    public void showSafely(FragmentManager fm) {
        try {
            // Removing the fragment first keeps it from being added twice. Any exception is logged
            // and swallowed, so the dialog may simply not appear.
            fm.beginTransaction().remove(this).commitAllowingStateLoss();
            super.show(fm, getDialogTag());
        } catch (Exception e) {
            Logger.logInfo("TAG", "========java.lang.IllegalStateException: Fragment already added:=========>>>1:");
        }
    }

    public boolean isDialogShowing() {
        // False before the dialog exists and after it stops showing.
        return getDialog() != null && getDialog().isShowing();
    }

    public boolean isShowing() {
        return isDialogShowing();
    }
}
