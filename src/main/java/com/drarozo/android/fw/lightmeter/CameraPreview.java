package com.drarozo.android.fw.lightmeter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Surface view that opens the camera in its constructor and shows its preview. If the camera can't
 * be opened, no surface callback is registered and nothing is shown.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private final String tag = CameraPreview.class.getSimpleName();
    @NonNull
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {
        }
    };
    private SurfaceHolder holder;
    @Nullable
    private Camera camera;
    protected List<Camera.Size> previewSizes;
    protected  List<Camera.Size> pictureSizes;

    public CameraPreview(@NonNull Context context) {
        super(context);
        // The camera is opened here, and again in surfaceCreated once it has been released.
        camera = getCameraInstance();
        if(camera != null) {
            // Install a SurfaceHolder.Callback so we get notified when the
            // underlying surface is created and destroyed.
            holder = getHolder();
            holder.addCallback(this);
            // deprecated setting
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

            Camera.Parameters parameters = camera.getParameters();
            previewSizes = parameters.getSupportedPreviewSizes();
            pictureSizes = parameters.getSupportedPictureSizes();
            updateDisplayOrientation(context, parameters, isPortraitOrientation());
            setCameraMode(camera);
        }
    }

    @Nullable
    private Camera getCameraInstance() {
        Camera camera = null;
        try {
            // Camera.open() returns null on a device with no back-facing camera. Failures such as
            // a camera already in use throw, are logged, and also leave null.
            camera = Camera.open();
        } catch (Exception e) {
            Log.w(tag, "Can't access Camera", e);
        }
        return camera;
    }

    @SuppressLint("NewApi")
    private void setCameraMode(@NonNull Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.getSupportedFocusModes().contains(
                Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }

        // set Camera parameters
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH){
            if (parameters.getMaxNumMeteringAreas() > 0){ // check that metering areas are supported
                List<Camera.Area> meteringAreas = new ArrayList<>();

                // Area coordinates span -1000..1000 on both axes. This 200-wide square is the
                // central tenth of the frame in each direction. A weight of 1000 is the highest
                // allowed.
                Rect areaRect1 = new Rect(-100, -100, 100, 100);    // specify an area in center of image
                meteringAreas.add(new Camera.Area(areaRect1, 1000)); // full weight
                parameters.setMeteringAreas(meteringAreas);
            }
        }
        // Raw parameter key, set without checking support.
        parameters.set("jpeg-quality", 70);
        Camera.Size bestSize = null;
        // pick the smallest picture size
        for (Camera.Size size : pictureSizes) {
            if((bestSize == null) || (size.width < bestSize.width)) {
                bestSize = size;
            }
        }
        if(bestSize != null) {
            parameters.setPictureSize(bestSize.width, bestSize.height);
        }
        parameters.setExposureCompensation(0);
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    /**
     * Each step is guarded on its own so a failed stopPreview still releases the camera. Clearing
     * the field makes repeat calls do nothing.
     */
    public void release(){
        if(camera != null) {
            try {
                camera.stopPreview();
            } catch (Exception e){ }
            try {
                camera.release();
            } catch (Exception e){ }
            camera = null;
        }
    }

    protected void updateDisplayOrientation(@NonNull Context context, @NonNull Camera.Parameters parameters, boolean isPortrait){
        // adjust display to match natural device orientation
        int angle;
        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Each quarter turn of the display lowers the angle by 90, starting from 90 in the natural
        // orientation. For example, 90 - 180 = -90, which is 270.
        switch (display.getRotation()) {
            case Surface.ROTATION_0: // This is display orientation
                angle = 90; // This is camera orientation
                break;
            case Surface.ROTATION_90:
                angle = 0;
                break;
            case Surface.ROTATION_180:
                angle = 270;
                break;
            case Surface.ROTATION_270:
                angle = 180;
                break;
            default:
                angle = 90;
                break;
        }
        // Read through the field, so this only takes effect once the camera has been assigned.
        // With no camera, only the angle is logged.
        final Camera camera = getCamera();
        Log.v(tag, "angle: " + angle);
        if(camera != null)
            camera.setDisplayOrientation(angle);
    }

    public boolean isPortraitOrientation() {
        return getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Nullable
    public Camera getCamera() {
        return camera;
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // Uses the holder kept from the constructor, not the argument.
        if (this.holder.getSurface() == null){
            // preview surface does not exist
            return;
        }

        // stop preview before making changes
        try {
            // The preview is stopped before the display is set again. Stopping when no preview
            // runs is ignored.
            camera.stopPreview();
        } catch (Exception e){
            // ignore: tried to stop a non-existent preview
        }

        // restart the preview on the surface
        try {
            camera.setPreviewDisplay(this.holder);
            camera.startPreview();

        } catch (Exception e){
            Log.d(tag, "Error starting camera preview: ", e);
        }
    }

    public void surfaceCreated(SurfaceHolder holder) {
        // A surface created again after surfaceDestroyed released the camera opens and sets it up
        // again, as the constructor did. If it can't be opened, nothing is shown.
        if (camera == null) {
            camera = getCameraInstance();
            if (camera == null) return;
            updateDisplayOrientation(getContext(), camera.getParameters(), isPortraitOrientation());
            setCameraMode(camera);
        }
        // The Surface has been created, now tell the camera where to draw the preview.
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // One autofocus pass when the surface appears. The callback ignores the result.
            camera.autoFocus(autoFocusCallback);
        } catch (IOException e) {
            Log.d(tag, "Error setting camera preview: ", e);
            // On failure the camera is released and cleared, so a later release() does nothing.
            camera.release();
            camera = null;
        }
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        release();
    }
}
