/*
 * Abstract import/export list screen for timelapse scenarios, backed by the loaded
 * TimelapseScenariosModel store, with no add button and its own help text, event label and
 * fragments.
 */
package com.drarozo.android.fw.timelapse.settings.timelapseScenario;

import android.support.annotation.NonNull;
import android.view.View;

import com.drarozo.android.fw.timelapse.TimelapseScenario;
import com.drarozo.android.fw.ui.ImpExpListActivity;

import unnamed.ResourceIds;
import unnamed.BaseDetailFragment;
import unnamed.BaseListFragment;
import unnamed.Callbacks;
import unnamed.DetailActivityProvider;
import unnamed.InfoHelper;
import unnamed.ItemStore;
import unnamed.TimelapseScenarioDetailFragment;
import unnamed.TimelapseScenarioListFragment;
import unnamed.TimelapseScenariosModel;

public abstract class TimelapseScenarioListActivity extends ImpExpListActivity<TimelapseScenario> implements DetailActivityProvider {

    /**
     * Shows the scenario list help text in the info dialog
     */
    @SuppressWarnings( "UnusedDeclaration" )
    public boolean showScenarioListHelp(View view) {
        // Passes the calling view, the list help text and an anchor in the help page to
        // InfoHelper, then returns true.
        InfoHelper.showInfoText( view, ResourceIds.Strings.infoText_timelapse_scenario_list, "help.htm#TimelapseScenarioDetail");
        return true;
    }

    @Override
    @NonNull
    protected BaseDetailFragment createDetailFragment() {
        return new TimelapseScenarioDetailFragment();
    }

    @Override
    protected int getEventLabelResId() {
        return ResourceIds.Strings.event_label_TimelapseScenarioList;
    }

    @Override
    protected boolean showAddButton() {
        // Returning false turns off the add button for this list.
        return false;
    }

    @Override
    protected ItemStore<TimelapseScenario> getStore() {
        // The list reads and changes the store returned by TimelapseScenariosModel.getLoaded().
        return TimelapseScenariosModel.getLoaded();
    }

    @NonNull
    @Override
    protected Callbacks createListFragment() {
        return createScenarioListFragment();
    }

    @NonNull
    protected BaseListFragment<TimelapseScenario> createScenarioListFragment() {return new TimelapseScenarioListFragment();}


}
