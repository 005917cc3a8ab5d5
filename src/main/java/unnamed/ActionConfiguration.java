/*
 * Holds an ordered array of actions, each with an optional enabled flag, and answers questions
 * about them for an activity host: which actions are enabled, whether any is, and whether exactly
 * one is. Subclasses fill the actions array. getVisibleItems caches the enabled subset, so callers
 * pass forceUpdate after flags change. saveFlags stores each action's flag by array position under
 * one preference key, and restoreFlags writes them back by position into a given array, so both
 * sides depend on the array order staying the same. DelegatingAction forwards its display
 * resources and listener to an ActionDisplay.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.drarozo.android.fw.ad.AdSupportFragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ActionConfiguration implements ActionsManager {
    protected
    @NonNull
    AdSupportFragmentActivity host;
    @NonNull
    protected Action[] actions = new Action[0];
    protected final Boolean flag = null;
    @Nullable
    protected List<ListItem> filteredActions = null;

    public ActionConfiguration(@NonNull AdSupportFragmentActivity host) {
        this.host = host;
    }

    /**
     * Supplies the label, title, icon and click listener for a DelegatingAction, and also serves
     * as its row action listener.
     */
    public interface ActionDisplay extends RowActionListener {

        int getLabelRes();

        int getTitleRes();

        int getIconRes();

        @NonNull
        View.OnClickListener getListener();
    }

    public static class DelegatingAction extends Action {
        private ActionDisplay descriptor;

        public DelegatingAction(@NonNull final String key, @Nullable Boolean flag, View.OnClickListener clicklistener, ActionGroup group, ActionDisplay item) {
            // Label and icon are passed as 0 because the getters below read them from the
            // descriptor instead.
            super(key, flag, clicklistener, group, 0, 0);
            this.descriptor = item;
        }

        @Override
        public int getLabelResId() {
            // A null descriptor gives 0 for label, icon and title alike.
            return descriptor == null ? 0 : descriptor.getLabelRes();
        }

        @Override
        public int getIconResId() {
            return descriptor == null ? 0 : descriptor.getIconRes();
        }

        @Override
        public RowActionListener getActions() {
            return descriptor;
        }

        @Override
        public int getTitleRes() {
            return descriptor == null ? 0 : descriptor.getTitleRes();
        }

        @Override
        @NonNull
        public View.OnClickListener getListener() {
            // Without a descriptor, this falls back to the listener given to the constructor.
            return descriptor == null ? clickListener : descriptor.getListener();
        }
    }

    public static class ActionGroup {
        private int groupTitleRes;
        private int colorRes;

        public ActionGroup(int groupTitleRes, int colorRes) {
            this.groupTitleRes = groupTitleRes;
            this.colorRes = colorRes;
        }

        public int getGroupTitleRes() {
            return groupTitleRes;
        }

        public int getColorRes() {
            return colorRes;
        }
    }

    /**
     * A named list entry whose flag has three states: null for never set, true for enabled, false
     * for disabled. Its group title and background colour come from its ActionGroup.
     */
    public static class Action implements ListItem {
        private int labelRes;
        private int iconRes;
        @NonNull
        private final String name;
        private Boolean flag;
        private Integer titleRes;
        protected View.OnClickListener clickListener;
        private ActionGroup group;

        public Action(@NonNull final String key, @Nullable Boolean flag, View.OnClickListener clicklistener, ActionGroup group, int labelRes, int iconRes, Integer titleRes) {

            name = key;
            this.group = group;
            this.labelRes = labelRes;
            this.iconRes = iconRes;
            this.flag = flag;
            this.titleRes = titleRes;
            clickListener = clicklistener;
        }

        @Override
        public int getGroupTitleResId() {
            return group.getGroupTitleRes();
        }

        public void setFlag(@Nullable Boolean newFlag) {
            flag = newFlag;
        }

        @Override
        public int getBackgroundColorResId() {
            return group.getColorRes();
        }

        @Override
        public int getLabelResId() {
            return labelRes;
        }

        @Override
        public int getIconResId() {
            return iconRes;
        }

        @Override
        public View.OnClickListener getClickListener() {
            return clickListener;
        }

        @Override
        @Nullable
        public RowActionListener getActions() {
            return null;
        }

        @Override
        @NonNull
        public String getKey() {
            return name;
        }

        public Action(@NonNull final String key, @Nullable Boolean flag, View.OnClickListener clicklistener, ActionGroup group, int labelRes, int iconRes) {
            this(key, flag, clicklistener, group, labelRes, iconRes, null);
        }

        public boolean isEnabled() {
            // An unset (null) flag counts as disabled, so hasFlag is needed to tell unset apart
            // from false.
            return flag == null ? false : flag;
        }

        public boolean hasFlag() {
            return flag != null;
        }

        /**
         * Without titleRes, the fifth constructor argument (labelRes) serves as the title. The
         * six-argument constructor always takes this path.
         */
        public int getTitleRes() {
            return titleRes == null ? labelRes : titleRes;
        }

        public View.OnClickListener getListener() {
            return clickListener;
        }
    }

    @NonNull
    public static Intent createIntent(Activity ctx, Class<?> clazz) {
        // Builds the intent on the application context rather than on the activity itself.
        return new Intent(ctx.getApplicationContext(), clazz);
    }

    protected
    @NonNull
    NavDrawerItem toItem(@NonNull final Action action, int idx) {
        // Uses getTitleRes and getListener rather than the raw fields, so a DelegatingAction's
        // descriptor supplies the title and listener. idx is passed through unchanged.
        return new NavDrawerItem(
                idx,
                action.getTitleRes(),
                action.getIconResId(),
                action.getListener()
        );
    }

    /**
     * Returns the enabled actions; the list is cached until forceUpdate is set.
     */
    @Nullable
    @Override
    public List<ListItem> getVisibleItems(boolean forceUpdate) {
        // The result keeps array order. setFlag does not clear the cache, so after a flag changes
        // the next call needs forceUpdate or it returns the old list. Each cached call returns the
        // same list object.
        if (forceUpdate)
            filteredActions = null;
        if (filteredActions != null)
            return filteredActions;

        filteredActions = new ArrayList<>();
        for (Action action : actions) {
            if (action.isEnabled()) {
                filteredActions.add(action);
            }
        }
        return filteredActions;
    }

    @Override
    public synchronized void saveFlags(@NonNull Context ctx) throws JSONException {
        JSONArray array = new JSONArray();
        // Each entry records its position. For example, flags true, null, false give index 0 with
        // flag true, index 1 with no flag key, and index 2 with flag false.
        for (int i = 0; i < actions.length; ++i) {
            Action action = actions[i];
            JSONObject jobj = new JSONObject();
            jobj.put("index", i);
            jobj.put("flag", action.flag);
            array.put(jobj);
        }
        // The store name and key must match those that restoreFlags reads.
        JsonPrefs.writeJson(ctx, "startActionsEnabled", "flags", array);
    }

    /**
     * Restores the stored enabled flags onto the given actions.
     * Entries with an invalid index are logged and skipped.
     *
     * @param ctx     The context used to read the stored flags.
     * @param actions The actions whose flags are updated.
     * @throws JSONException If the stored flags cannot be read.
     */
    protected synchronized void restoreFlags(@NonNull Context ctx, @NonNull final Action[] actions) throws JSONException {
        // The parameter shadows the field, so the caller chooses which array receives the flags. A
        // missing "index" key throws JSONException and skips the remaining entries. A missing
        // "flag" key is a flag that was never set, since put drops a null value.
        JSONArray array = JsonPrefs.readJson(ctx, "startActionsEnabled", "flags");
        for (int i = 0; i < array.length(); ++i) {
            JSONObject jobj = array.getJSONObject(i);
            int idx = jobj.getInt("index");
            // isNull is also true for a missing key, so an absent flag restores as null (unset).
            Boolean flag = jobj.isNull("flag") ? null : jobj.getBoolean("flag");
            try {
                // An index outside the array throws here and is logged. For example, a stored
                // index 5 for a three-action array logs max. index 2, and the loop continues with
                // the next entry.
                actions[idx].setFlag(flag);
            } catch (Exception ex) {
                Log.w("StartConfiguration",
                        String.format(
                                "Invalid action index %d (max. index is %d) - flag not restored", idx, actions.length - 1
                        ),
                        ex);
            }
        }
    }

    /**
     * Sets the activity this configuration works with.
     *
     * @param host The activity.
     */
    @Override
    public void attachActivity(@NonNull AdSupportFragmentActivity host) {
        this.host = host;
    }

    @Nullable
    @Override
    public Action[] getActions() {
        return actions;
    }

    @Override
    public boolean hasEnabledAction() {
        // An empty actions array, or one with no enabled action, gives false.
        boolean anyEnabled = false;
        for (Action action : actions) {
            if (action.isEnabled()) {
                anyEnabled = true;
                break;
            }
        }
        return anyEnabled;
    }

    @Override
    @Nullable
    public Action getSingleEnabledAction() {
        // Returns the enabled action only when there is exactly one. Disabled, enabled, disabled
        // gives the second action. With two enabled actions the second resets the result to null
        // and stops the loop. With none enabled the result stays null.
        Action singleEnabled = null;
        for (Action action : actions) {
            if (!action.isEnabled())
                continue;
            if (singleEnabled == null)
                singleEnabled = action;
            else {
                singleEnabled = null;
                break;
            }
        }
        return singleEnabled;
    }

}
