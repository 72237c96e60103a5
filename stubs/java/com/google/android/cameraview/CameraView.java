// Stand-in for Google's CameraView (com.google.android.cameraview): addCallback, start, stop,
// takePicture, and the Callback class (onCameraOpened, onCameraClosed, onPictureTaken with a
// bitmap). There is no camera hardware:
// start needs the CAMERA permission (it throws without it, as opening the camera does), and a
// taken picture is a bitmap this view makes itself - a 960x1280 portrait frame shaded by the
// facing - or the one a test gave with setNextPicture. The picture reaches the callbacks on the
// main thread.
package com.google.android.cameraview;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {
    private static final int FACING_FRONT = 1;
    private static Bitmap nextPicture;

    private final List<Callback> callbacks = new ArrayList<>();
    private boolean opened;
    private int facing;

    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        /**
         * Hands over a Bitmap in this stub, unlike the library's CameraView, whose onPictureTaken
         * gets the picture as a byte array of JPEG data.
         */
        public void onPictureTaken(CameraView cameraView, Bitmap bitmap) {
        }
    }

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    /** Test hook: the next picture taken is this bitmap. */
    public static void setNextPicture(Bitmap picture) {
        nextPicture = picture;
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void start() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Camera permission not granted");
        }
        if (!opened) {
            opened = true;
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.onCameraOpened(this);
            }
        }
    }

    public void stop() {
        if (opened) {
            opened = false;
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.onCameraClosed(this);
            }
        }
    }

    public void takePicture() {
        if (!opened) {
            throw new IllegalStateException("Camera is not open; call start first");
        }
        final Bitmap picture = nextPicture != null ? nextPicture : makePicture();
        nextPicture = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.onPictureTaken(this, picture);
            }
        });
    }

    public int getFacing() {
        return facing;
    }

    public void setFacing(int facing) {
        // Only stores the value in this stub, and it shades the next drawn picture, while the
        // library's setFacing switches to the other camera when one is open.
        this.facing = facing;
    }

    /** A plain frame: a vertical gradient, warm for the front camera, cool for the back one. */
    private Bitmap makePicture() {
        Bitmap bitmap = Bitmap.createBitmap(960, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        int top = facing == FACING_FRONT ? Color.rgb(214, 170, 140) : Color.rgb(120, 150, 190);
        int bottom = facing == FACING_FRONT ? Color.rgb(90, 60, 50) : Color.rgb(40, 50, 70);
        paint.setShader(new LinearGradient(0, 0, 0, 1280, top, bottom, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, 960, 1280, paint);
        return bitmap;
    }
}
