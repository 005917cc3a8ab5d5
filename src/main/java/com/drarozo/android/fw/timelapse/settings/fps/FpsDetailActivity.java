/*
 * Abstract detail screen for one frame rate; it supplies FpsDetailFragment as the detail fragment
 * and shows the frame-rate help text.
 */
package com.drarozo.android.fw.timelapse.settings.fps;

import android.support.annotation.NonNull;
import android.view.View;

import com.drarozo.android.fw.settings.DetailActivity;

import unnamed.ResourceIds;
import unnamed.BaseDetailFragment;
import unnamed.FpsDetailFragment;
import unnamed.InfoHelper;

public abstract class FpsDetailActivity extends DetailActivity {

    /**
     * Shows the fps details help text in the info dialog
     */
    @SuppressWarnings( "UnusedDeclaration" )
    public boolean showFpsHelp(View view) {
        // Passes the calling view, the help text and an anchor in the help page to InfoHelper,
        // then returns true.
        InfoHelper.showInfoText(view, ResourceIds.Strings.infoText_fps_details, "help.htm#FpsDetails");
        return true;
    }

    @Override
    @NonNull
    protected BaseDetailFragment createDetailFragment() {
        return new FpsDetailFragment();
    }

}
