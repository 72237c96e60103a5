/*
 * Inline prompt view that explains a permission request and hides itself when confirmed.
 * Construction inflates the layout into the view, wires up the confirm button and fills in the
 * tips for the current target permission, which is the camera by default. Tips are set only for
 * the camera, so for any other permission the title and image keep whatever the layout supplies.
 * Pressing confirm runs the optional action first and then sets the view to GONE.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui;

import android.Manifest;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.Action;

/**
 * 权限确认提示视图
 */
public class PermissionConfirmView extends ConstraintLayout {

    //这里需要申请的权限
    private String targetPermission = Manifest.permission.CAMERA;
    protected Action dialogActionListener;
    private TextView titleView;
    private ImageView topImageView;

    public PermissionConfirmView(@NonNull Context context) {
        super(context);
        initView();
    }

    public PermissionConfirmView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PermissionConfirmView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing true attaches the inflated layout directly to this view, which is why the
        // findViewById calls that follow search this view's own children.
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_permission_confirm, this, true);
        findViewById(R.id.btn_confirm).setOnClickListener(this::onConfirmClick);
        titleView = findViewById(R.id.tv_title);
        topImageView = findViewById(R.id.iv_top);
        refreshTips();
    }

    public void refreshTips() {
        // Only the camera permission has matching text and an image; for any other permission this
        // method changes nothing.
        if (TextUtils.equals(Manifest.permission.CAMERA, targetPermission)) {
            titleView.setText(R.string.permission_camera_tips);
            topImageView.setImageResource(R.mipmap.img_dialog_permission_camera);

        }
    }

    /**
     * Changing the target does not update the display by itself; refreshTips must be called
     * afterwards for the new permission to show.
     */
    public void setTargetPermission(String permission) {
        this.targetPermission = permission;
    }

    public void setDialogActionListener(Action dialogActionListener) {
        this.dialogActionListener = dialogActionListener;
    }

    /**
     * The listener runs before the view hides, and a null listener still lets the view be
     * dismissed.
     */
    private void onConfirmClick(View view) {
        if (dialogActionListener != null) dialogActionListener.run();
        setVisibility(GONE);
    }

}
