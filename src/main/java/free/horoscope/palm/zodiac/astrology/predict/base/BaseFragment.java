/*
 * Generic base for data-bound fragments. The binding is inflated once, and its root view is reused
 * whenever the fragment's view is recreated. initData and initView run only on the first
 * onViewCreated. setUserVisibleHint drives onUserVisible, which calls onLazyLoad by default, and
 * onUserInvisible. The fragment stays registered with the default EventBus from onAttach to
 * onDetach, and every subclass shares one animator.
 */
package free.horoscope.palm.zodiac.astrology.predict.base;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ScreenUtils;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<T extends ViewDataBinding> extends BaseSupportFragment {
    protected T binding;
    private boolean attached;
    private boolean needsInit = true;
    protected Activity attachedActivity;
    private boolean visibleToUser = false;

    /**
     * Enter slides in from the right, exit slides out to the left, and both pop animations use
     * anim_null_and_pending. The field is static, so all instances return this one object.
     */
    private static FragmentAnimator animator = new FragmentAnimator(
        R.anim.anim_in_from_right,
        R.anim.anim_fragment_out_to_left,
        R.anim.anim_null_and_pending,
        R.anim.anim_null_and_pending);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            // Inflated with a null parent because the root is reused across view recreations and
            // must not be tied to the first container.
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false);


            if (isStatusBarPaddingEnabled()) {
                getRootView().setPadding(0, ScreenUtils.getStatusBarHeight(getSafeContext()), 0, 0);
            }
        }
        // A reused root can still belong to the previous container; detaching it avoids the error
        // for adding a view that already has a parent.
        ViewParent viewParent = binding.getRoot().getParent();
        if (viewParent instanceof ViewGroup) {
            ((ViewGroup) (viewParent)).removeView(binding.getRoot());
        }
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initData runs before initView, the reverse of BaseActivity. needsInit keeps both from
        // running again when the view is recreated.
        if (needsInit) {
            initData();
            initView(view);
            needsInit = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This can be called before onCreateView, so onLazyLoad overrides must cope with binding
        // still being null.
        if (getUserVisibleHint()) {
            visibleToUser = true;
            onUserVisible();
        } else {
            visibleToUser = false;
            onUserInvisible();
        }
    }

    protected void onUserInvisible() {

    }

    protected void onLazyLoad() {
    }

    /**
     * Subclasses that override this without calling super lose the onLazyLoad call.
     */
    protected void onUserVisible() {
        onLazyLoad();
    }

    @Override
    public void onAttach(Activity activity) {
        attachedActivity = activity;
        // Registered before super.onAttach and unregistered in onDetach, so string events arrive
        // only while the fragment is attached.
        EventBus.getDefault().register(this);
        super.onAttach(activity);
        attached = true;
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
        attached = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected boolean isAttached() {
        return attached;
    }

    protected abstract void initView(View view);

    protected void initData() {
    }

    protected abstract int getLayoutId();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String msg) {

    }

    protected boolean isStatusBarPaddingEnabled() {
        return false;
    }

    /**
     * Falls back to the application instance when getContext returns null, for example after
     * onDetach.
     */
    protected Context getSafeContext() {
        Context context = getContext();
        if (context != null) {
            return context;
        }

        return HoroscopeApplication.getInstance();
    }

    protected View getRootView() {
        // Throws NullPointerException if called before onCreateView has inflated binding.
        return binding.getRoot();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return animator;
    }

}
