/*
 * Shows one timelapse scenario in which only the name and note are read back from the form; frame
 * rate, clip and capture durations and image size are displayed, and buildScenario copies them
 * unchanged from the scenario loaded in onCreate. Save validates, adds or replaces in the loaded
 * TimelapseScenariosModel, persists and closes a TimelapseScenarioDetailActivity host. Cancel only
 * logs and closes. Use starts the activity class named by a DetailActivityProvider host and passes
 * it a copy of the scenario. State is saved either through the base class or, when userIdx is set,
 * under a separate key that also holds that index.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.drarozo.android.fw.timelapse.TimelapseScenario;
import com.drarozo.android.fw.timelapse.settings.timelapseScenario.TimelapseScenarioDetailActivity;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

/**
 * A fragment representing a single TimelapseScenario detail
 * screen.
 */
public class TimelapseScenarioDetailFragment extends BaseDetailFragment implements Observer {

    /**
     * The timelapseScenario item this fragment is presenting.
     */
    @Nullable
    private TimelapseScenario scenario;

    /**
     * The display views are looked up in onCreateView and cleared in onPause; onResume finds only
     * the note view again, so these stay null until the next onCreateView.
     */
    @Nullable
    private TextView framerateView;

    @Nullable
    private TextView clipDurationView;

    @Nullable
    private TextView captureDurationView;

    @Nullable
    private TextView imageSizeView;

    /**
     * readScenario takes the note from this view; while it is null the note is read as null.
     */
    @Nullable
    private EditText noteView;

    private final String tag = "TimelapseScenarioDetFra";

    /**
     * Copies the loaded scenario under a new name and keeps its stored note, not the text in the
     * note field; scenario must not be null.
     */
    @NonNull
    private TimelapseScenario createScenario(String name) {
        return buildScenario(name, scenario.getNote());
    }

    /**
     * Frame rate, durations and image size come from the loaded scenario, never from the views, so
     * this screen can only change the name and note.
     */
    @NonNull
    private TimelapseScenario buildScenario(String name, String note) {
        return new TimelapseScenario(name,
                scenario.getFrameRate(),
                scenario.getClipDurationSec(),
                scenario.getCaptureDurationSec(),
                scenario.getImageSizeMb(),
                note);
    }

    private void bindSaveButton(@NonNull View v) {
        Button save = v.findViewById(R.id.button_DetailSave);
        if (save != null) {
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With show true, readScenario has already displayed the validation errors
                    // whenever it returns null.
                    final TimelapseScenario result = readScenario(getView(), true);
                    if (result != null) {
                        if (isNew) {
                            // When add returns false, the click ends without persisting or
                            // closing, so the user can pick another name.
                            if (getScenarioStore().add(result)) {
                                tracker.send(new HitBuilders.EventBuilder()
                                        .setCategory(getString(R.string.event_cat_Configuration))
                                        .setAction(getString(R.string.event_action_AddNew))
                                        .setLabel(getString(R.string.event_label_TimelapseScenarioDetails))
                                        .build()
                                );
                            } else {
                                // Item is duplicated
                                UiUtils.showToastResId(getActivity(),
                                        R.string.msg_timelapse_scenario_duplicate_name);
                                return;
                            }
                        } else {
                            // originalItem is the instance fetched from the store in onCreate;
                            // replaceItem swaps the edited copy in for it.
                            if (getScenarioStore().replaceItem((TimelapseScenario) originalItem, result)) {
                                tracker.send(new HitBuilders.EventBuilder()
                                        .setCategory(getString(R.string.event_cat_Configuration))
                                        .setAction(getString(R.string.event_action_Changed))
                                        .setLabel(getString(R.string.event_label_TimelapseScenarioDetails))
                                        .build()
                                );
                            } else {
                                // Item is duplicated
                                UiUtils.showToastResId(getActivity(),
                                        R.string.msg_timelapse_scenario_duplicate_name);
                                return;
                            }
                        }
                        // Reached only after add or replaceItem returned true.
                        persist();
                        Activity activity = getActivity();
                        // Only a TimelapseScenarioDetailActivity host is closed; under any other
                        // host the fragment stays visible after saving.
                        if (activity != null && activity instanceof TimelapseScenarioDetailActivity) {
                            activity.finish();
                        }
                    }
                }
            });
        }
    }

    /**
     * Every field is filled only when the name field exists in the layout, and each display view
     * is skipped if it is null. Durations are kept in seconds and turned into milliseconds for
     * ElapsedTime, so 90.5 s becomes 90500 ms; the long cast drops any fraction of a millisecond.
     * Double.toString shows a rate of 25 as "25.0".
     */
    private void populateFields(@NonNull View v, @NonNull TimelapseScenario entity) {
        EditText name = v.findViewById(R.id.editText_settingName);
        if (name != null) {
            name.setText(entity.getName());
            name.setEnabled(true);
            if (framerateView != null) {
                framerateView.setText(Double.toString(entity.getFrameRate().getFpsRate()));
            }
            if (clipDurationView != null) {
                clipDurationView.setText(
                        new ElapsedTime(
                                (long) (entity.getClipDurationSec() * 1000)).formatLabel());
            }
            if (captureDurationView != null) {
                captureDurationView.setText(
                        new ElapsedTime(
                                (long) (entity.getCaptureDurationSec() * 1000)).formatLabel());
            }
            if (imageSizeView != null) {
                imageSizeView.setText(Double.toString(entity.getImageSizeMb()));
            }
            // A null note leaves the note field with the layout's own text.
            if (entity.getNote() != null && noteView != null) {
                noteView.setText(entity.getNote());
            }
        }
    }

    private void bindCancelButton(@NonNull View v) {
        Button cancel = v.findViewById(R.id.button_DetailCancel);

        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel only records the event and closes the detail activity; the store is
                    // not touched.
                    tracker.send(new HitBuilders.EventBuilder()
                            .setCategory(getString(R.string.event_cat_Configuration))
                            .setAction(getString(R.string.event_action_Cancel))
                            .setLabel(getString(R.string.event_label_TimelapseScenarioDetails))
                            .build());
                    Activity activity = getActivity();
                    if (activity != null && activity instanceof TimelapseScenarioDetailActivity) {
                        activity.finish();
                    }
                }
            });
        }
    }

    /**
     * Use starts the host's chosen activity with a scenario named "temp" built from the loaded
     * scenario, so unsaved edits to the name or note are not carried over. Nothing is saved to the
     * store.
     */
    private void bindUseButton(@NonNull View v) {
        Button useItem = v.findViewById(R.id.button_DetailUse);

        if (useItem != null) {
            useItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tracker.send(new HitBuilders.EventBuilder()
                            .setCategory(getString(R.string.event_cat_Configuration))
                            .setAction(getString(R.string.event_action_Use))
                            .setLabel(getString(R.string.event_label_TimelapseScenarioDetails))
                            .build());
                    Activity activity = getActivity();
                    // A host that does not implement DetailActivityProvider gets only the tracking
                    // event.
                    if (activity != null && activity instanceof DetailActivityProvider) {
                        Intent it = ActionConfiguration.createIntent(activity,
                                ((DetailActivityProvider) activity).getActivityClass());
                        // The copy travels in the intent under the "sc" extra.
                        it.putExtra("sc", createScenario("temp"));
                        activity.startActivity(it);
                    }
                }
            });
        }
    }

    private void bindNothing(View v) {}

    @Override
    protected JsonSerializable readFromView(@NonNull View v, boolean show) {
        return readScenario(v, show);
    }

    @Override
    protected JsonSerializable readFromJson(JSONObject jo) {
        return parseScenario(jo);
    }

    /**
     * Set only in onCreate, from the "useridx" value of state saved under the user key; while it
     * is null, saveState hands over to the base class.
     */
    @Nullable
    private Integer userIdx = null;

    @Override
    protected void saveState(@NonNull Bundle outState, @NonNull JsonSerializable entity) {
        // Routes the base-class call to the scenario overload; the entity must be a
        // TimelapseScenario, or the cast throws ClassCastException.
        saveState(outState, (TimelapseScenario) entity);
    }

    /**
     * With userIdx set, writes JSON of the form {"useridx": n, "tlscenario": {...}} under
     * "TimelapseScenarioDetailFragment-user", which onCreate reads only when no "saved" entry
     * exists. A JSON error is logged and no entry is written.
     */
    protected void saveState(@NonNull Bundle outState, @NonNull TimelapseScenario scenario) {
        if (userIdx != null) {
            // Use settings from user
            try {
                final JSONObject jo = new JSONObject();
                jo.put("useridx", userIdx);
                // Without a scenario the JSON has no "tlscenario", so on restore onCreate keeps an
                // empty scenario and userIdx stays null.
                if (scenario != null) {
                    jo.put("tlscenario", scenario.toJson());
                }
                final String json = jo.toString();
                outState.putString("TimelapseScenarioDetailFragment-user", json);
            } catch (Exception e) {
                Log.w(tag, "Can't save instance state (user)");
            }
        } else {
            super.saveState(outState, scenario);
        }
    }

    @Override
    protected ItemStore getModel() {
        return getScenarioStore();
    }

    /**
     * A failure reading the name leaves it null, and a missing note view gives a null note; both
     * go into buildScenario along with the loaded scenario's other values. With show false the
     * result is returned unvalidated, and with show true an invalid result shows its errors and
     * returns null.
     */
    protected TimelapseScenario readScenario(@NonNull View v, boolean show) {
        String name = null;
        try {
            name = ((EditText) v.findViewById(R.id.editText_settingName)).getText().toString().trim();
        } catch (Exception e) {
            Log.w(tag, "Can't read back name");
        }
        String note = null;
        if (noteView != null) {
            try {
                note = noteView.getText().toString().trim();
            } catch (Exception e) {
                Log.w(tag, "Can't read timelapse scenario note");
            }
        }
        final TimelapseScenario result = buildScenario(name, note);

        if (show && !result.validate()) {
            UiUtils.showErrors(getActivity(), result);
        } else {
            return result;
        }
        return null;
    }

    protected TimelapseScenario parseScenario(JSONObject jo) {
        final TimelapseScenario result = new TimelapseScenario();
        result.fromJson(jo);
        return result;
    }

    /**
     * Store used for add, replace, lookup by key and getModel; it is whatever
     * TimelapseScenariosModel.getLoaded returns.
     */
    protected TimelapseScenariosModel getScenarioStore() {
        return TimelapseScenariosModel.getLoaded();
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public TimelapseScenarioDetailFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On restore, the "saved" entry is tried first and the user-index entry only when "saved"
        // is absent; parse failures are logged and can leave scenario as a new, partly filled
        // instance.
        if (savedInstanceState != null) {
            String json = savedInstanceState.getString("saved");
            if (json != null) {
                try {
                    JSONObject jo = new JSONObject(json);
                    scenario = new TimelapseScenario();
                    scenario.fromJson(jo);
                } catch (Exception e) {
                    Log.w(tag, "Error getting ev settings");
                }
            } else {
                final String userJson = savedInstanceState.getString("TimelapseScenarioDetailFragment-user");
                if (userJson != null) {
                    try {
                        JSONObject jo = new JSONObject(userJson);
                        scenario = new TimelapseScenario();
                        scenario.fromJson(jo.getJSONObject("tlscenario"));
                        // Read after the scenario, so a missing or bad "tlscenario" leaves userIdx
                        // null.
                        userIdx = jo.getInt("useridx");
                    } catch (Exception e) {
                        Log.w(tag, "Error getting timelapse scenario settings");
                    }
                }
            }
        } else {
            // A fresh start requires an "item_id" argument and throws IllegalArgumentException
            // without one.
            String id = getArguments().getString("item_id");
            if (id == null) {
                throw new IllegalArgumentException();
            }
            if ("NEW".equals(id)) {
                scenario = new TimelapseScenario();
                // Optionally initialise the new scenario from a JSON argument
                final Bundle scenOption = getArguments().getBundle("item_opt_bundle");
                if (scenOption != null) {
                    final String scenJson = scenOption.getString("scjson");
                    if (scenJson != null) {
                        try {
                            JSONObject jo = new JSONObject(scenJson);
                            scenario.fromJson(jo);
                        } catch (Exception e) {
                            Log.w(tag, "Can't extract JSON Scenario argument");
                        }
                    }
                }
                // isNew makes Save call add rather than replaceItem.
                isNew = true;
            } else {
                scenario = getScenarioStore().getByKey(id);
                // Keep original so it can be replaced on save
                originalItem = scenario;
                isNew = false;
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_timelapse_scenario_detail, container, false);

        // These lookups must come before populateFields, which writes through these fields.
        framerateView = rootView.findViewById(R.id.textView_framerate);
        clipDurationView = rootView.findViewById(R.id.textView_clip_duration);
        captureDurationView = rootView.findViewById(R.id.textView_capture_duration);
        imageSizeView = rootView.findViewById(R.id.textView_image_size);
        noteView = rootView.findViewById(R.id.editText_note);

        // Bind the various buttons
        if (scenario != null) {
            bindNothing(rootView);
            populateFields(rootView, scenario);
        }
        bindSaveButton(rootView);
        bindCancelButton(rootView);
        bindUseButton(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Release the view references
        framerateView = null;
        // onResume does not look these display views up again, so they stay null until
        // onCreateView runs again.
        clipDurationView = null;
        captureDurationView = null;
        imageSizeView = null;
        noteView = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause released the note view, which Save reads the note from
        if (getView() != null) {
            // getView is null when no view exists; in that case noteView stays null and Save reads
            // the note as null.
            noteView = getView().findViewById(R.id.editText_note);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Do nothing
    }
}
