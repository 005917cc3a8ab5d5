/*
 * Switches the device torch through a single shared instance. It writes the flash LED's sysfs
 * brightness file when that file exists, and otherwise lights the camera flash in torch mode.
 * turnOn and turnOff track the on state and which path is active. They start or cancel an optional
 * countdown that turns the torch off at its end. They also broadcast status and remaining time
 * within the app's own package. Camera and LED state are static, so they are shared by every
 * caller.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

public class TorchController {
    /**
     * This is the only permission listed, and getPermissions returns it only when the device
     * reports a camera flash.
     */
    private static final String[] permissions = {Manifest.permission.CAMERA};

    @SuppressWarnings("deprecation")
    @Nullable private static Camera camera;

    private static boolean torchOn = false;
    /**
     * Value written to the LED file on turn-on; turnOff writes 0 instead.
     */
    private static int brightness = 125;
    /**
     * True when the torch was lit through sysfs, so turnOff writes 0 instead of releasing the
     * camera.
     */
    private static boolean sysfsActive = false;

    @NonNull private static TorchController instance = new TorchController();

    @Nullable private CountDownTimer timer = null;
    /**
     * Whole second of the last remaining-time broadcast, which limits those broadcasts to one per
     * second although ticks arrive every 100 ms.
     */
    private long lastSecond = 0L;
    @Nullable private Long remainingTime;

    private TorchController(){}

    @NonNull
    public static TorchController getInstance() {
        return instance;
    }

    private void onTimerTick(Context context, long remainingMillis) {
        remainingTime = remainingMillis;
        int seconds = (int)(remainingTime / 1000);
        // Ticks at 4950 and 4850 ms both give 4 seconds, so only the first broadcasts. A tick at
        // 3950 gives 3 and broadcasts again.
        if (seconds != lastSecond) {
            broadcastRemainingTime(context, remainingTime);
            lastSecond = seconds;
        }
    }

    @SuppressWarnings("SameParameterValue")
    private boolean writeBrightness(int brightness) {
        boolean success = false;
        File sysfsBrightness = new File("/sys/class/leds/flashlight/brightness");
        // A missing file or a write error returns false, which makes turnOn fall back to the
        // camera.
        if (sysfsBrightness.exists()) {
            try {
                BufferedWriter fileWriter = new BufferedWriter(new FileWriter(sysfsBrightness));
                try {
                    fileWriter.write(Integer.toString(brightness));
                }
                finally {
                    fileWriter.close();
                }
                success = true;
            } catch (IOException ignore) {}
        }
        return success;
    }

    public static boolean hasFlash(@NonNull Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    private void broadcastRemainingTime(@Nullable Context context, long timeRemaining) {
        if (context != null) {
            Intent intent = new Intent("com.drarozo.lib.TORCH");
            intent.setPackage(context.getPackageName());
            intent.putExtra("time", timeRemaining);
            context.sendBroadcast(intent);
        }
    }

    @SuppressWarnings("SameReturnValue")
    @Nullable
    public static String[] getPermissions(@NonNull Context context) {
        return hasFlash(context) ? permissions : null;
    }

    @SuppressWarnings("deprecation")
    private boolean openCamera() {
        boolean result = true;
        // An already open camera counts as success without being set up again.
        if (camera == null) {
            try {
                camera = Camera.open();
                if (camera == null) {
                    torchOn = false;
                    result = false;
                } else {
                    Camera.Parameters p = camera.getParameters();
                    List<String> flashModes = p.getSupportedFlashModes();
                    // A camera that reports no flash modes cannot light, so it is released at once
                    // and the open fails.
                    if (flashModes == null) {
                        camera.release();
                        camera = null;
                        torchOn = false;
                        result = false;
                    } else {
                        // The flash is set off first, then to torch mode, falling back to plain on
                        // when torch is not listed.
                        p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        camera.setParameters(p);
                        p.setFlashMode(flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)
                                ? Camera.Parameters.FLASH_MODE_TORCH
                                : Camera.Parameters.FLASH_MODE_ON);
                        camera.setParameters(p);
                        camera.startPreview();
                        camera.autoFocus(new Camera.AutoFocusCallback() {
                            @Override
                            public void onAutoFocus(boolean success, Camera camera) {}
                        });
                    }
                }
            } catch (Exception e) {
                // A setup step that throws leaves the camera open, so it is released here and the
                // next turnOn opens it again.
                if (camera != null) {
                    camera.release();
                    camera = null;
                }
                torchOn = false;
                result = false;
            }
        }
        return result;
    }

    @SuppressWarnings("deprecation")
    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @SuppressWarnings("SameReturnValue")
    public static boolean hasCameraPermission(@NonNull Context context) {
        return PermissionHelper.hasPermissions(context, permissions);
    }

    private synchronized void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        // Clearing the remaining time makes getRemainingTime report null while no countdown runs.
        remainingTime = null;
    }

    private synchronized void startTimer(@Nullable final Context context) {
        if (context != null) {
            if (timer != null) {
                cancelTimer();
            }
            // A configured time of zero or less creates no timer, so the torch stays on until
            // turned off.
            long torchOnTime = SettingsFragment.getTorchOnTimeMillis(context);
            if (torchOnTime > 0) {
                timer = new CountDownTimer(torchOnTime,100) {

                    @Override
                    public void onFinish() {
                        remainingTime = null;
                        // Turning off with broadcasts enabled announces the off status when the
                        // countdown ends.
                        turnOff(context, false);
                    }

                    @Override
                    public void onTick(long l) { onTimerTick(context, l); }
                }.start();
            }
        }
    }

    private void broadcastStatus(@Nullable Context context) {
        if (context != null) {
            Intent intent = new Intent("com.drarozo.lib.TORCH");
            intent.setPackage(context.getPackageName());
            intent.putExtra("status", torchOn);
            context.sendBroadcast(intent);
        }
    }

    @SuppressWarnings("SameReturnValue")
    protected synchronized boolean turnOn(@Nullable Context context, boolean quiet) {
        // Prefer the sysfs LED; fall back to the camera flash.
        if (writeBrightness(brightness)) {
            sysfsActive = true;
        } else if (!openCamera()) {
            // Neither sysfs nor the camera lit the torch, so the state stays off and nothing is
            // broadcast.
            return false;
        }
        torchOn = true;
        // Quiet calls change the light but start no timer and send no broadcast.
        if (!quiet) {
            startTimer(context);
            broadcastStatus(context);
        }
        return true;
    }

    protected synchronized void turnOff(Context context, boolean quiet) {
        cancelTimer();
        // The off path follows the path turnOn took, as recorded in sysfsActive.
        if (sysfsActive) {
            writeBrightness(0);
            sysfsActive = false;
        } else releaseCamera();
        torchOn = false;
        if (!quiet) broadcastStatus(context);
    }

    public boolean isOn() {
        return torchOn;
    }

    @Nullable
    public Long getRemainingTime() {
        // Null when the torch is off or no countdown is running.
        return torchOn ? remainingTime : null;
    }

    public void toggle(Context context) {
        if (isOn()) {
            turnOff(context, false);
        } else {
            turnOn(context, false);
        }
    }

    public synchronized void refreshTimer(Context context) {
        // Restarts the countdown from the full configured time, and does nothing while the torch
        // is off.
        if (torchOn) {
            cancelTimer();
            startTimer(context);
        }
    }
}
