/*
 * Home-screen widget with two buttons: a time-lapse button that opens the app's launcher activity
 * and a torch button that toggles the flashlight. buildViews picks a layout depending on whether
 * the device has a flash, attaches the click intents and then lets the two static WidgetController
 * instances fill their image, text and indicator views. A torch click returns through onReceive as
 * an alternative-category broadcast carrying button id 0, which toggles the torch when camera
 * permission is granted. A broadcast ends with refreshWidget unless it lacks both the torch action
 * and the alternative category.
 */
package com.drarozo.timelapse.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.RemoteViews;

import com.drarozo.android.fw.widget.ButtonWidgetProvider;
import com.drarozo.timelapse.R;

import unnamed.AdSettings;
import unnamed.TimelapseConfig;
import unnamed.TorchController;
import unnamed.UiUtils;

public class TimelapseAppWidgetProvider extends ButtonWidgetProvider {

    private static final String TAG = "TimelapseAppWidget2Prov";

    /**
     * Controls only the Log.d calls wrapped in if (debug); onEnabled and the log at the start of
     * onReceive run regardless.
     */
    private final static boolean debug = AdSettings.DEBUG;

    @NonNull
    private static WidgetController torchButton;

    @NonNull
    private static WidgetController timelapseButton;

    private static final Bitmap[] icons = new Bitmap[2];

    static {
        // Both controllers are created once, when the class loads, so every provider instance and
        // broadcast shares the same two objects.
        torchButton = new TorchButton();
        timelapseButton = new TimelapseButton();
    }

    @NonNull
    private static Bitmap.Config iconConfig = Bitmap.Config.ARGB_8888;

    protected static final int[] resourceIds = {2131099680, 2131099681};

    /**
     * Time-lapse button with no device state of its own: readState always reports disabled, and
     * the icon comes from the shared config whatever the state. Its click opens the app through
     * the launch intent set in buildViews.
     */
    final static class TimelapseButton extends WidgetController {
        private TimelapseButton() {
        }

        @Override
        public int getImageId() {
            return R.id.widget_button_timelapse_iv;
        }

        @Override
        public int getTextId() {
            return R.id.widget_button_timelapse_tv;
        }

        @Override
        public int getIndicatorId() {
            return R.id.widget_button_timelapse_indicator_iv;
        }

        @Override
        public int getButtonId() {
            return R.id.widget_button_timelapse;
        }

        @Override
        public int getNameResId() {
            return R.string.widget_timelapse_title;
        }

        @Override
        protected void setDeviceState(@NonNull Context context, boolean newState) {
            // Only redraws from readState, which stays disabled, so newState has no effect.
            refreshState(context, null);
        }

        @NonNull
        @Override
        public WidgetState readState(@NonNull Context context) {
            return WidgetState.STATE_DISABLED;
        }

        @Override
        public int getIconResId(@NonNull Context context, boolean state) {
            return TimelapseConfig.getConfig().getIconRes();
        }

        /**
         * The intent argument is not read; the button is redrawn from the state it reads now.
         */
        public void refreshState(@NonNull Context context, Intent intent) {
            applyState(context, readState(context));
        }
    }

    /**
     * Torch button whose state comes from TorchController; it reports enabled only when camera
     * permission is granted and the torch is on.
     */
    final static class TorchButton extends WidgetController {
        private TorchButton() {
        }

        @Override
        public int getImageId() {
            return R.id.widget_button_torchlight_iv;
        }

        @Override
        public int getTextId() {
            return R.id.widget_button_torchlight_tv;
        }

        @Override
        public int getIndicatorId() {
            return R.id.widget_button_torchlight_indicator_iv;
        }

        @Override
        public int getButtonId() {
            return R.id.widget_button_torchlight;
        }

        @Override
        public int getNameResId() {
            return R.string.title_torch;
        }

        @Override
        protected void setDeviceState(@NonNull Context context, boolean newState) {
            // Without camera permission only a toast is shown and the torch is left alone; with
            // permission the torch is toggled and the views are redrawn from the new state.
            if (!TorchController.hasCameraPermission(context)) {
                UiUtils.showToastResId(context, R.string.toast_camera_permission_required);
            } else {
                TorchController.getInstance().toggle(context);
                refreshState(context, null);
            }
        }

        @NonNull
        @Override
        public WidgetState readState(@NonNull Context context) {
            // Permission is checked first, so isOn is never queried without camera permission.
            if (!TorchController.hasCameraPermission(context)) {
                return WidgetState.STATE_DISABLED;
            }

            return TorchController.getInstance().isOn() ? WidgetState.STATE_ENABLED : WidgetState.STATE_DISABLED;
        }

        @Override
        public int getIconResId(@NonNull Context context, boolean state) {
            TorchController.getInstance();
            // No flash selects the unavailable icon whatever the state. Otherwise the state picks
            // the icon: true gives widget_torch_on_btn, false gives widget_torch_off_btn.
            if (!TorchController.hasFlash(context)) {
                return R.drawable.widget_torch_unavailable_btn;
            }

            if (state) {
                return R.drawable.widget_torch_on_btn;
            }
            return R.drawable.widget_torch_off_btn;
        }

        public void refreshState(@NonNull Context context, Intent intent) {
            applyState(context, readState(context));
        }
    }

    private void updateButtons(@NonNull RemoteViews views,
                              @NonNull Context context) {

        timelapseButton.updateViews(context, views);

        // The torch views are drawn under the same flash check that buildViews uses to choose the
        // layout and attach the torch click.
        if (deviceHasFlash(context))
            torchButton.updateViews(context, views);
    }

    private boolean hasExtras(@NonNull Context context, @NonNull Intent intent) {
        // Tests only whether the intent carries an extras bundle; the context is not used.
        return intent.getExtras() != null;
    }

    /**
     * Only whether the device has a flash; camera permission is checked separately.
     */
    private static boolean deviceHasFlash(@NonNull Context context) {
        TorchController.getInstance();
        return TorchController.hasFlash(context);
    }

    @NonNull
    @Override
    protected RemoteViews buildViews(@NonNull Context context) {

        if (debug) Log.d(TAG, "buildUpdate: start");

        // Devices without a flash get the missing-flash layout, and the torch click below is
        // skipped under the same check.
        int layout = deviceHasFlash(context) ? R.layout.appwidget2_provider_layout : R.layout.appwidget2_provider_missing_flash_layout;
        RemoteViews views = new RemoteViews(context.getPackageName(), layout);

        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // getLaunchIntentForPackage can return null; in that case the time-lapse button gets no
        // click action.
        if (intent != null) {
            views.setOnClickPendingIntent(R.id.widget_button_timelapse,
                    PendingIntent.getActivity(context, 0, intent, 0));
        }

        // the torch button is registered under button id 0
        if (deviceHasFlash(context))
            views.setOnClickPendingIntent(
                    R.id.widget_button_torchlight,
                    buildPendingIntent(getClass(),
                            context, 0));

        // The views are filled after the click intents are set, so the returned RemoteViews
        // carries both.
        updateButtons(views, context);

        if (debug) Log.d(TAG, "buildUpdate: finish");
        return views;
    }

    @Override
    public void onEnabled(@NonNull Context context) {
        Log.d(TAG, "onEnabled");
    }

    @Override
    public void onReceive(@NonNull Context context, @NonNull Intent intent) {
        // The base class sees every broadcast first; the handling below comes after it.
        super.onReceive(context, intent);

        Log.d(TAG, "onReceive");

        String action = intent.getAction();
        // The torch broadcast is only logged and checked for extras, and the hasExtras result is
        // not used, so it goes straight to the refresh at the end without toggling anything.
        if (action != null && "com.drarozo.lib.TORCH".equals(action)) {
            if (debug) Log.d(TAG, "onReceive: BROADCAST_FILTER - TorchLight");

            hasExtras(context, intent);

        } else {
            // Any other broadcast is handled only if it carries the alternative category; the rest
            // return without refreshing.
            if (!intent.hasCategory(Intent.CATEGORY_ALTERNATIVE)) {
                return;
            }

            final Uri data = intent.getData();
            // The button id is the scheme-specific part of the intent data, parsed as an integer;
            // 0 matches the id passed to buildPendingIntent for the torch click.
            final int buttonId = Integer.parseInt(data.getSchemeSpecificPart());
            if (buttonId == 0) {
                // A press toggles the torch only when the device has a flash and camera
                // permission; with a flash but no permission, only a toast is shown.
                if (deviceHasFlash(context)) {
                    if (TorchController.hasCameraPermission(context))
                        torchButton.toggle(context);
                    else
                        UiUtils.showToastResId(context, R.string.toast_camera_permission_required);
                }
            }
        }

        // Each broadcast that reaches this point, including the torch action, ends by redrawing
        // the widget.
        refreshWidget(context);
    }
}
