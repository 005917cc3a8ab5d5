/*
 * Points the shared list screen at the loaded TimelapseScenariosModel and tags it with the
 * scenario-list label resource.
 */
package unnamed;

import com.drarozo.android.fw.timelapse.TimelapseScenario;

public class TimelapseScenarioListFragment extends BaseListFragment<TimelapseScenario> {

    @Override
    protected int getLabelResId() {
        return R.string.event_label_TimelapseScenarioList;
    }

    @Override
    protected ItemStore<TimelapseScenario> getStore() {
        return TimelapseScenariosModel.getLoaded();
    }

}
