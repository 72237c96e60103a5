/*
 * Holds typed references to the login screen's views: a background image, an animation view, the
 * login and skip controls and the privacy-policy text. The constructor maps them once through
 * mapBindings, tags the root with this binding and calls invalidateAll. The dirty flag is then set
 * by invalidateAll, read by hasPendingBindings and cleared by executeBindings, which binds nothing
 * else.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class LoginBinding extends NoVariableBinding {
    private static final IncludedLayouts sIncludes;

    /**
     * Declared as a RelativeLayout; the layout's btn_login must be one, or the constructor's cast
     * fails.
     */
    public final RelativeLayout btnLogin;

    public final Button btnSkip;

    public final ImageView imageViewBg;

    public final LottieAnimationView lottieAnimView;

    private final ConstraintLayout rootLayout;

    public final TextView tvPrivacyPolicy;
    /**
     * -1 sets every bit, which counts as pending until invalidateAll stores 0x1.
     */
    private long mDirtyFlags = -1L;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids get slots 1 to 5 after the root at slot 0, so mapBindings below needs 6 slots.
        sViewsWithIds.put(R.id.imageView_bg, 1);
        sViewsWithIds.put(R.id.lottie_anim_view, 2);
        sViewsWithIds.put(R.id.btn_login, 3);
        sViewsWithIds.put(R.id.btn_skip, 4);
        sViewsWithIds.put(R.id.tv_privacy_policy, 5);
    }

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnLogin = (RelativeLayout) bindings[3];
        this.btnSkip = (Button) bindings[4];
        this.imageViewBg = (ImageView) bindings[1];
        this.lottieAnimView = (LottieAnimationView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's lookup tag left from mapBindings.
        this.rootLayout.setTag(null);
        this.tvPrivacyPolicy = (TextView) bindings[5];
        // Stores this binding on the root so it can be retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value reports pending in hasPendingBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0;
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            // Clearing under the lock makes hasPendingBindings false until the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }
}
