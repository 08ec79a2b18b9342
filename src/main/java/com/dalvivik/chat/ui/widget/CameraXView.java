/*
 * Shows a camera preview on a TextureView it creates itself. openCamera opens a camera only after
 * two things have happened: the surface texture is available and the owner is at least started;
 * whichever comes last triggers it. The observer closes the camera on stop and detaches everything
 * on destroy, and losing the surface closes it too. camera is the only open-device state and is
 * null whenever nothing is held.
 */
package com.dalvivik.chat.ui.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import util.CameraListener;

/**
 * A live camera preview (CameraX is not served, so it runs on the platform camera): lensFacing 0 is
 * the front camera and 1 the back one, as CameraX numbers them. The camera is held while the owner
 * is started and let go when it stops.
 */
public class CameraXView extends FrameLayout implements TextureView.SurfaceTextureListener {
    private final TextureView textureView;
    private LifecycleOwner owner;
    private final LifecycleEventObserver observer = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) {
            openCamera();
        } else if (event == Lifecycle.Event.ON_STOP) {
            closeCamera();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            release();
        }
    };
    private CameraListener listener;
    private int lensFacing;
    private Camera camera;

    public CameraXView(Context context) {
        this(context, null);
    }

    public CameraXView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the camera facing lensFacing for as long as owner is started.
     */
    public void start(LifecycleOwner owner, int lensFacing, CameraListener listener) {
        // Calling start again first detaches the previous owner and closes its camera.
        release();
        this.owner = owner;
        this.lensFacing = lensFacing;
        this.listener = listener;
        // An owner that is already started delivers ON_START to the new observer at once, which
        // opens the camera if the surface is ready.
        owner.getLifecycle().addObserver(observer);
    }

    /**
     * Turns from the front camera to the back one and back again.
     */
    public void switchCamera() {
        // Any value other than 0 becomes 0; when no camera is open, the new facing takes effect at
        // the next open.
        lensFacing = lensFacing == 0 ? 1 : 0;
        if (camera != null) {
            closeCamera();
            openCamera();
        }
    }

    /**
     * Lets the camera go and stops following the owner.
     */
    public void release() {
        closeCamera();
        if (owner != null) {
            owner.getLifecycle().removeObserver(observer);
            owner = null;
        }
    }

    private void openCamera() {
        SurfaceTexture surface = textureView.getSurfaceTexture();
        // camera != null stops a second open, and the state check covers a surface that arrives
        // while the owner is stopped.
        if (owner == null || camera != null || surface == null
                || !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        int facing = lensFacing == 0 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            // The first camera reporting the wanted facing is used; any failure, including finding
            // none, closes what was opened and goes to the listener.
            for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
                Camera.getCameraInfo(id, info);
                if (info.facing == facing) {
                    // camera is assigned before it is configured, so closeCamera can release it if
                    // a later call throws.
                    camera = Camera.open(id);
                    camera.setDisplayOrientation(displayOrientation(info));
                    camera.setPreviewTexture(surface);
                    camera.startPreview();
                    return;
                }
            }
            throw new IllegalStateException("no camera facing " + lensFacing);
        } catch (Exception e) {
            closeCamera();
            if (listener != null) listener.onError(e);
        }
    }

    private void closeCamera() {
        // Does nothing when no camera is held, so stop, destroy and surface loss can all call it.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * The rotation that shows the camera's picture upright on the current display (the front camera
     * mirrored), as Camera.setDisplayOrientation documents it.
     */
    private int displayOrientation(Camera.CameraInfo info) {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager.getDefaultDisplay().getRotation();
        int degrees = rotation == Surface.ROTATION_90 ? 90 : rotation == Surface.ROTATION_180 ? 180
                : rotation == Surface.ROTATION_270 ? 270 : 0;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // A front camera with orientation 270 on a display turned 90 gives (270 + 90) % 360 =
            // 0, then 0.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // A back camera with orientation 90 on an upright display gives (90 - 0 + 360) % 360 = 90.
        return (info.orientation - degrees + 360) % 360;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        openCamera();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        closeCamera();
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
