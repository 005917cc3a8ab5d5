/*
 * Abstract detail screen for one timelapse scenario; it builds TimelapseScenarioDetailFragment,
 * names the scenario list activity as its list screen and shows the scenario help text.
 */
package com.drarozo.android.fw.timelapse.settings.timelapseScenario;

import android.support.annotation.NonNull;
import android.view.View;

import com.drarozo.android.fw.settings.DetailActivity;

import unnamed.ResourceIds;
import unnamed.BaseDetailFragment;
import unnamed.DetailActivityProvider;
import unnamed.InfoHelper;
import unnamed.TimelapseScenarioDetailFragment;

public abstract class TimelapseScenarioDetailActivity extends DetailActivity implements DetailActivityProvider{

    /**
     * Shows the scenario details help text in the info dialog
     */
    @SuppressWarnings( "UnusedDeclaration" )
    public boolean showScenarioHelp(View view) {
        InfoHelper.showInfoText(view, ResourceIds.Strings.infoText_timelapse_scenario_details, "help.htm#TimelapseScenarioDetail");
        return true;
    }

    @Override
    @NonNull
    protected Class<?> getListActivityClass() {
        // Gives DetailActivity the class of the matching list screen,
        // TimelapseScenarioListActivity.
        return TimelapseScenarioListActivity.class;
    }

    @Override
    @NonNull
    protected BaseDetailFragment createDetailFragment() {
        return new TimelapseScenarioDetailFragment();
    }

}
