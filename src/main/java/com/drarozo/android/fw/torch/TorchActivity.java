/*
 * Shows the torch state on an image button and the torch timer's remaining time as a
 * minutes:seconds countdown. updateTorchState reads both from the TorchController singleton.
 * onCreate binds the views, and onResume binds them again because onPause drops the references.
 * onResume registers a receiver for the torch broadcast action and onPause unregisters it, so the
 * views follow torch changes only while the activity is in the foreground. Subclasses supply
 * launchTimerSettings, which a long press on the countdown opens.
 */
package com.drarozo.android.fw.torch;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.drarozo.android.fw.ToolbarFragmentActivity;
import com.drarozo.timelapse.R;

import unnamed.TorchController;
import unnamed.UiUtils;

/**
 * Abstract activity with a torch toggle button and a countdown of the torch timer.
 */
public abstract class TorchActivity extends ToolbarFragmentActivity {
    @Nullable
    private ImageButton torchButton;
    @Nullable
    private TextView countdownView;

    /**
     * Every broadcast with the torch action refreshes the button and the countdown; it is
     * registered only between onResume and onPause.
     */
    @NonNull
    private BroadcastReceiver torchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, @NonNull Intent intent) {
            if ("com.drarozo.lib.TORCH".equals(intent.getAction())) {
                updateTorchState();
            }
        }
    };

    /** Handle torch permission callback */
    @Override
    protected void onPermissionsResult(@NonNull String[] permissions, @NonNull int[] grantResults) {
        // do nothing
    }

    @Override
    @StringRes
    protected int getPermissionsMessageRes() {
        return R.string.msg_permissions_torch;
    }

    @NonNull
    @Override
    protected String[] getRequiredPermissions() {
        String[] permissions = TorchController.getPermissions(getApplicationContext());
        // A null permission list becomes the inherited empty array, so callers never receive null.
        return permissions == null ? EMPTY_STRINGS : permissions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindTorchButton();
        bindCountdownView();
        hideBannerAd();
    }

    protected abstract void launchTimerSettings(Activity targetContext);

    @Override
    protected void onPause() {
        super.onPause();
        // Must stay paired with the registerReceiver call in onResume, because unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        unregisterReceiver(torchReceiver);
        torchButton = null;
        countdownView = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        bindTorchButton();
        bindCountdownView();
        registerReceiver(torchReceiver, new IntentFilter("com.drarozo.lib.TORCH"));
        // Refreshes at once, since broadcasts sent while the activity was paused were not
        // received.
        updateTorchState();
    }

    private void updateTorchState() {
        TorchController torchController = TorchController.getInstance();
        boolean enabled = torchController.isOn();
        if (this.torchButton != null) {
            torchButton.setImageResource(enabled ? R.drawable.ic_torch_on120 : R.drawable.ic_torch_off120);
        }

        if (this.countdownView != null) {
            Long time = torchController.getRemainingTime();
            // The countdown shows only when the torch is on and a remaining time exists; INVISIBLE
            // rather than GONE keeps its layout space.
            boolean torchRunning = enabled && (time != null);
            this.countdownView.setVisibility(torchRunning ? View.VISIBLE : View.INVISIBLE);
            if (torchRunning) {

                // Rounds milliseconds to whole seconds: 125400 ms gives 125 s, shown as 02:05.
                // Only minutes and seconds are formatted, so 3725 s also shows as 02:05.
                long totalSeconds = Math.round(time / 1000.0);
                long seconds = totalSeconds % 60;
                long minutes = (totalSeconds / 60) % 60;
                long hours = (totalSeconds / 60) / 60;
                this.countdownView.setText(String.format("%02d:%02d", minutes, seconds));
            }
        }
    }

    private void bindTorchButton() {
        torchButton = findViewById(R.id.imageButton_torch);
        if (this.torchButton != null) {
            torchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(@NonNull View v) {
                    // Without camera permission the torch is left untouched and a toast is shown
                    // instead.
                    if (TorchController.hasCameraPermission(TorchActivity.this)) {
                        TorchController.getInstance().toggle(v.getContext());
                        // Updates the icon immediately instead of waiting for the torch broadcast.
                        updateTorchState();
                    } else {
                        UiUtils.showToastResId(TorchActivity.this, R.string.msg_permissions_no_permission_granted);
                    }
                }
            });
        }
    }

    private void hideBannerAd() {

    }

    private void bindCountdownView() {
        this.countdownView = findViewById(R.id.textView_countdown);
        if (this.countdownView != null) {
            countdownView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A short tap restarts the timer and vibrates as feedback.
                    TorchController.getInstance().refreshTimer(getApplicationContext());
                    UiUtils.vibrateDefault(getApplicationContext());
                }
            });
            countdownView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    launchTimerSettings(TorchActivity.this);

                    // Returning true consumes the long press, so the short-tap timer refresh does
                    // not also run.
                    return true;
                }
            });
        }
    }
}
