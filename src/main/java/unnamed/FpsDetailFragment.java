/*
 * Lets the user add or edit one frame-rate item. onCreate chooses the item from saved state, from
 * a new empty model when the "item_id" argument is "NEW", or from the FpsStore singleton for any
 * other id. onCreateView fills the form and wires Save and Cancel. Save reads and validates the
 * form, adds or replaces the item in the store, persists and closes a FpsDetailActivity host.
 * isNew and originalItem are set in onCreate and decide whether Save adds or replaces.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.drarozo.android.fw.timelapse.settings.fps.FpsDetailActivity;

import org.json.JSONObject;

/**
 * A fragment representing a single FPS
 * detail screen.
 */
public class FpsDetailFragment extends BaseDetailFragment {

    /**
     * The fps item this fragment is presenting.
     */
    private FpsModel fps;

    /**
     * Save treats a null from readItem as an error already shown to the user and stops there;
     * otherwise the store must accept the item before anything is written or the screen closes.
     */
    private void bindSaveButton(@NonNull View v) {
        Button save = v.findViewById(R.id.button_save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final FpsModel result = readItem(getView(), true);
                if (result != null) {
                    if (isNew) {
                        // For a new item, a false result from add ends the click without
                        // persisting, so the user can rename and try again.
                        if (getFpsStore().add(result)) {
                            tracker.send(new HitBuilders.EventBuilder()
                                .setCategory(getString(R.string.event_cat_Configuration))
                                .setAction(getString(R.string.event_action_AddNew))
                                .setLabel(getString(R.string.event_label_FpsDetails)).build()
                            );
                        } else {
                            // Item is duplicate
                            UiUtils.showToastResId(getActivity(),
                                    R.string.msg_fps_duplicate_name);
                            return;
                        }
                    } else {
                        // For an edit, originalItem is the instance fetched from the store in
                        // onCreate, and replaceItem puts the edited copy in its place.
                        if (getFpsStore().replaceItem((FpsModel) originalItem, result)) {
                            tracker.send(new HitBuilders.EventBuilder()
                                .setCategory(getString(R.string.event_cat_Configuration))
                                .setAction(getString(R.string.event_action_Changed))
                                .setLabel(getString(R.string.event_label_FpsDetails)).build()
                            );
                        } else {
                            // Item is duplicate
                            UiUtils.showToastResId(getActivity(),
                                    R.string.msg_fps_duplicate_name);
                            return;
                        }
                    }
                    // Reached only after add or replaceItem returned true.
                    persist();
                    Activity a = getActivity();
                    // Only a FpsDetailActivity host is closed; under any other activity the
                    // fragment stays on screen after saving.
                    if (a != null && a instanceof FpsDetailActivity) {
                        a.finish();
                    }
                }
            }
        });
    }

    private void populateFields(@NonNull View v, @NonNull FpsModel entity) {
        ((EditText) v.findViewById(R.id.editText_name)).setText(entity.getModelName());
        // A NaN rate leaves the rate field as the layout had it rather than showing NaN.
        final double fps = entity.getFpsRate();
        if (!Double.isNaN(fps)) {
            ((TextView) v.findViewById(R.id.editText_fps))
                    .setText(UiUtils.formatNumber(getActivity(), fps, true));
        }
    }

    private void bindCancelButton(@NonNull View v) {
        Button cancel = v.findViewById(R.id.button_cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only records the event and closes a FpsDetailActivity host; the store is
                // left untouched.
                tracker.send(new HitBuilders.EventBuilder()
                    .setCategory(getString(R.string.event_cat_Configuration))
                    .setAction(getString(R.string.event_action_Cancel))
                    .setLabel(getString(R.string.event_label_FpsDetails)).build()
                );
                Activity a = getActivity();
                if (a != null && a instanceof FpsDetailActivity) {
                    a.finish();
                }
            }
        });
    }

    private void bindNothing(View v) {}

    @Override
    protected JsonSerializable readFromView(@NonNull View v, boolean show) {
        return readItem(v, show);
    }

    @Override
    protected JsonSerializable readFromJson(JSONObject jo) {
        return parseItem(jo);
    }

    @Override
    protected ItemStore getModel() {
        return getFpsStore();
    }

    /**
     * Builds a fresh FpsModel from the form, accepting a comma decimal separator, so "29,97"
     * becomes 29.97. Text that does not parse, such as an empty field, shows a toast and returns
     * null even when show is false; a typed "NaN" and a failed validate() are rejected only when
     * show is true, with the errors shown and null returned.
     */
    protected FpsModel readItem(@NonNull View v, boolean show) {
        final FpsModel result = new FpsModel();
        try {
            String val = ((EditText) v.findViewById(R.id.editText_name)).getText().toString().trim();
            result.setModelName(val);
        } catch (Exception e) {}
        try {
            // parseDouble accepts the text "NaN", which is why the NaN check follows.
            Double f = Double.parseDouble(
                    ((EditText) v.findViewById(R.id.editText_fps)).getText().toString().
                            replace(',', '.'));
            if (show && Double.isNaN(f)) {
                UiUtils.showToastResId(getActivity(), R.string.msg_fps_fps_invalid);
                return null;
            } else {
                result.setFps(f);
            }
        } catch (Exception e) {
            UiUtils.showToastResId(getActivity(), R.string.msg_fps_fps_invalid);
            return null;
        }
        if (show && !result.validate()) {
            UiUtils.showErrors(getActivity(), result);
            return null;
        }
        return result;
    }

    /**
     * Rebuilds an item from JSON for the base class; nothing is validated here.
     */
    protected FpsModel parseItem(JSONObject jo) {
        final FpsModel result = new FpsModel();
        result.fromJson(jo);
        return result;
    }

    /**
     * Returns the singleton made by FpsStore.initInstance, which is null until initInstance has
     * run.
     */
    protected FpsStore getFpsStore() {
        return FpsStore.getInstance();
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public FpsDetailFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restored state wins over the arguments; if the "saved" JSON is missing or bad the
        // exception is swallowed, leaving fps null or only partly filled.
        if (savedInstanceState != null) {
            String json = savedInstanceState.getString("saved");
            try {
                JSONObject jo = new JSONObject(json);
                fps = new FpsModel();
                fps.fromJson(jo);
            } catch (Exception e) {
            }
        } else {
            // Without an "item_id" argument fps stays null and the form opens empty.
            if (getArguments().containsKey("item_id")) {
                final String id = getArguments().getString("item_id");
                // "NEW" marks an add; isNew makes Save call add rather than replaceItem.
                if ("NEW".equals(id)) {
                    fps = new FpsModel();
                    isNew = true;
                } else {
                    fps = getFpsStore().getByKey(id);
                    originalItem = fps;
                    isNew = false;
                }
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_fps_detail, container, false);

        // Bind the various buttons
        if (fps != null) {
            bindNothing(rootView);
            populateFields(rootView, fps);
        }
        bindSaveButton(rootView);
        bindCancelButton(rootView);

        final EditText fpsText = rootView.findViewById(R.id.editText_fps);
        // Asks for a numeric keyboard that allows a decimal point in the rate field.
        fpsText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
