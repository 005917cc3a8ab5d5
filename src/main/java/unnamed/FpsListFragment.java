/*
 * Points the shared list screen at the FpsStore singleton and tags it with the FPS-list label
 * resource.
 */
package unnamed;

/**
 * A fragment listing the FPS items.
 */
public class FpsListFragment extends BaseListFragment<FpsModel> {

    @Override
    protected int getLabelResId() {
        return R.string.event_label_FpsList;
    }

    @Override
    protected ItemStore<FpsModel> getStore() {
        return FpsStore.getInstance();
    }

}
