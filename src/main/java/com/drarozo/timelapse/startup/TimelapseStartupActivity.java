/*
 * Shows the favourite actions as a draggable icon grid and keeps their arrangement in JSON
 * preferences. onCreate loads the saved IconConfig together with the startup items into the grid,
 * then sizes the grid once the scroll container has been laid out. onPause writes the grid's
 * current arrangement back, and onDestroy refreshes the grid. Both are skipped when onCreate
 * stopped early and grid was never set.
 */
package com.drarozo.timelapse.startup;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.Log;
import android.view.View;

import com.drarozo.android.fw.startup.IconConfig;
import com.drarozo.android.fw.startup.StartIconGridLayout;
import com.drarozo.android.fw.startup.StartupActivity;
import com.drarozo.timelapse.R;
import com.drarozo.timelapse.help.MyTermsActivity;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.AppInfo;
import unnamed.ActionsManager;
import unnamed.HomeMenuPresenter;
import unnamed.JsonPrefs;
import unnamed.TimelapseConfig;

/**
 * The launcher screen: a grid of the favourite actions, which the user can rearrange by dragging.
 * On a fresh install the terms come first.
 */
public class TimelapseStartupActivity extends StartupActivity {

    /**
     * The preference name and prefix locate the saved arrangement; changing either makes earlier
     * arrangements unreadable.
     */
    private static final String PREFS_NAME = "startIcons";
    private static final String PREFS_PREFIX = "config";

    @Nullable
    private StartIconGridLayout grid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the base onCreate has already finished the activity, no grid is set up and grid stays
        // null.
        if (isFinishing()) {
            return;
        }
        if (!hasFavourites()) {
            // No favourite is set: go straight to the calculator.
            openMainScreen(getActionsManager());
        }
        grid = findViewById(R.id.icon_container);
        final View container = findViewById(R.id.ScrollView_icon_container);
        // A null config, on first launch or after a read error, is passed on as it is.
        grid.setConfigAndItems(loadIconConfig(), loadStartupItems(true));
        // Posted so the size is read after layout; reading it directly in onCreate would give 0 by
        // 0.
        container.post(new Runnable() {
            @Override
            public void run() {
                grid.setGridSize(container.getWidth(), container.getHeight());
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (grid != null) {
            // Saved on every pause, so a rearrangement survives the process being killed later.
            saveIconConfig(grid.getIconConfig());
        }
    }

    @Override
    protected void onDestroy() {
        if (grid != null) {
            grid.refresh();
        }
        super.onDestroy();
    }

    @Override
    public void showTerms() {
        MyTermsActivity.launch(this);
    }

    @Override
    public boolean hasFavourites() {
        return getActionsManager().hasEnabledAction();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_startup;
    }

    @Override
    @StringRes
    protected int getAppNameRes() {
        return R.string.app_name;
    }

    @Override
    protected int getMenuRes() {
        return R.menu.home_menu;
    }

    @Override
    public AppInfo getAdConfig() {
        return TimelapseConfig.getInstance();
    }

    @NonNull
    @Override
    protected ActionsManager createActionsManager() {
        return new HomeMenuPresenter(this);
    }

    /**
     * Returns null if nothing is saved, the array is empty or the JSON is malformed; only the
     * first array element is read.
     */
    @Nullable
    private IconConfig loadIconConfig() {
        try {
            JSONArray array = JsonPrefs.readJson(this, PREFS_NAME, PREFS_PREFIX);
            if (array.length() > 0) {
                IconConfig config = new IconConfig();
                config.fromJson(array.getJSONObject(0));
                return config;
            }
        } catch (JSONException e) {
            Log.w("TimelapseStartup", "Can't read the icon arrangement", e);
        }
        return null;
    }

    private void saveIconConfig(@Nullable IconConfig config) {
        if (config == null) {
            return;
        }
        try {
            // Written as a one-element array, which is the shape loadIconConfig reads back from
            // index 0.
            JsonPrefs.writeJson(this, PREFS_NAME, PREFS_PREFIX, new JSONArray().put(config.toJson()));
        } catch (JSONException e) {
            Log.w("TimelapseStartup", "Can't save the icon arrangement", e);
        }
    }
}
