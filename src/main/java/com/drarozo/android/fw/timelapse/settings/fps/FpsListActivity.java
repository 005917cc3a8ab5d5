/*
 * Abstract import/export list screen for frame rates, backed by the FpsStore singleton; it builds
 * the list and detail fragments and shows the list help text.
 */
package com.drarozo.android.fw.timelapse.settings.fps;

import android.support.annotation.NonNull;
import android.view.View;

import com.drarozo.android.fw.ui.ImpExpListActivity;

import unnamed.ResourceIds;
import unnamed.BaseDetailFragment;
import unnamed.BaseListFragment;
import unnamed.Callbacks;
import unnamed.FpsDetailFragment;
import unnamed.FpsListFragment;
import unnamed.FpsModel;
import unnamed.FpsStore;
import unnamed.InfoHelper;
import unnamed.ItemStore;

public abstract class FpsListActivity extends ImpExpListActivity<FpsModel> {

	/**
	 * Shows the fps list help text in the info dialog
	 */
	@SuppressWarnings( "UnusedDeclaration" )
	public boolean showFpsHelp(View view) {

		InfoHelper.showInfoText(view, ResourceIds.Strings.infoText_fps_list, "help.htm#FpsList");

		return true;
	}

	@Override
	@NonNull
	protected BaseDetailFragment createDetailFragment() {
		return new FpsDetailFragment();
	}

	@NonNull
	protected BaseListFragment<FpsModel> createFpsListFragment(){return new FpsListFragment();}

	@NonNull
	@Override
	protected Callbacks createListFragment() {
		return createFpsListFragment();
	}

	@Override
	protected int getEventLabelResId() {
		// Resource id of the label for this list's events.
		return ResourceIds.Strings.event_label_FpsList;
	}

	@Override
	protected ItemStore<FpsModel> getStore() {
		// The same singleton TimelapseScenario uses to resolve frame rates, so edits here change
		// which FpsModel scenarios resolve to.
		return FpsStore.getInstance();
	}

}
