/*
 * Wires a preset button in the given view to timelapse scenario actions, gated by the unlock state
 * that the host reports through PresetCallbacks. initialize must be called to attach the
 * listeners. A tap shows a GotItHelper notice, and its callback then opens a dialog of the loaded
 * scenarios or requests an unlock. A long press works the same way but opens the editor for a new
 * scenario seeded from the current settings. The dialog applies a picked scenario through the
 * callbacks or starts one of the two activity classes passed to the constructor.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.drarozo.android.fw.timelapse.TimelapseScenario;

import java.util.List;

public class TimelapsePresetButtons {

    private @NonNull Context context;
    private @NonNull View view;
    private @NonNull PresetCallbacks callbacks;
    /**
     * Activity started by the dialog's neutral button, with no extras.
     */
    private @NonNull Class<?> presetActivity;
    /**
     * Activity started to create a scenario, told by the item_id extra "NEW".
     */
    private @NonNull Class<?> editorActivity;

    /**
     * Implemented by the host screen, which supplies the current scenario, applies a chosen one
     * and owns the unlock state.
     */
    public interface PresetCallbacks {
        /**
         * Get the scenario or null if not available
         * @return the result
         */
        TimelapseScenario getCurrentScenario();
        void applyScenario(TimelapseScenario s);

        void requestUnlock();
        boolean isUnlocked();
    }

    public TimelapsePresetButtons(@NonNull Context context, @NonNull View view, @NonNull PresetCallbacks callbacks, @NonNull Class<?> presetActivity, @NonNull Class<?> editorActivity) {
        this.context = context;
        this.view=view;
        this.callbacks=callbacks;
        this.presetActivity=presetActivity;
        this.editorActivity=editorActivity;
    }

    private void setupButtons() {
        ImageButton presetButton = view.findViewById(ResourceIds.Ids.ImageButton_timelapse_preset);
        // Either view may be missing from the layout. Without the preset button nothing is wired,
        // and the purchase hint is toggled only when present.
        TextView purchaseTextView = view.findViewById(ResourceIds.Ids.textView_timelapse_purchase);

        if(null != presetButton) {
            if(null != purchaseTextView) {
                // Visibility is set once at setup, so it reflects the unlock state at that moment,
                // not later purchases.
                purchaseTextView.setVisibility(callbacks.isUnlocked() ? View.GONE : View.VISIBLE);
            }

            presetButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GotItHelper.showGotIt(context, GotItHelper.GOTIT_TIMELAPSE_PRESET_BUTTONS,
                            ResourceIds.Strings.msg_gotit_timelapsepresetbuttons_title,
                            ResourceIds.Strings.msg_gotit_timelapsepresetbuttons_desc,
                            ResourceIds.Drawables.icon_TimeLapseToolbar, "help.htm#TimelapseScenario", new GotItHelper.Callback() {
                                @Override
                                public void onGotIt() {
                                    // The unlock state is read when the notice's callback fires,
                                    // not when the button was tapped.
                                    if(callbacks.isUnlocked()) {
                                        showPresetDialog();
                                    } else {
                                        callbacks.requestUnlock();
                                    }
                                }
                            });
                }

            });

            presetButton.setLongClickable(true);
            presetButton.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    GotItHelper.showGotIt(context, GotItHelper.GOTIT_TIMELAPSE_PRESET_BUTTONS,
                            ResourceIds.Strings.msg_gotit_timelapsepresetbuttons_title,
                            ResourceIds.Strings.msg_gotit_timelapsepresetbuttons_desc,
                            ResourceIds.Drawables.icon_TimeLapseToolbar, "help.htm#TimelapseScenario", new GotItHelper.Callback() {
                                @Override
                                public void onGotIt() {
                                    if(callbacks.isUnlocked()) {
                                        openNewScenarioEditor();
                                    } else {
                                        callbacks.requestUnlock();
                                    }
                                }
                            });
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }//endif presetButton!=null
    }

    private void showPresetDialog() {
        if(callbacks.isUnlocked()) {
            // getLoaded returns the static registry instance, which stays null until
            // TimelapseScenariosModel.getInstance has run once.
            final List<TimelapseScenario> scenarios = TimelapseScenariosModel.getLoaded().getItems();

            // The name array and the scenarios list share positions, so the index given to the
            // item listener picks the matching scenario.
            CharSequence[] itemNames = new CharSequence[scenarios.size()];
            int i = 0;
            for (TimelapseScenario s : TimelapseScenariosModel.getLoaded().getItems()) {
                itemNames[i++] = s.getDisplayName();
            }
            AlertDialog.Builder iBuilder = new AlertDialog.Builder(context)
                    .setTitle(context.getResources().getString(ResourceIds.Strings.title_timelapse_preset_dialog))
                    .setItems(itemNames, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int item) {
                            // item is the tapped row's position in itemNames.
                            TimelapseScenario s = scenarios.get(item);
                            callbacks.applyScenario(s);
                        }
                    })
                    .setPositiveButton(ResourceIds.Strings.button_add_scenario, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            openNewScenarioEditor();
                        }
                    })
                    .setNeutralButton(ResourceIds.Strings.button_timelapse_preset_dialog, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(@NonNull DialogInterface dialog, int id) {
                            context.startActivity(new Intent(context, presetActivity));
                        }
                    })
                    .setCancelable(true)
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(@NonNull DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert);

            iBuilder.show();
        }
    }

    private void openNewScenarioEditor() {
        Intent intent = new Intent(context, editorActivity);
        // The editor receives "NEW" as its item id, so it creates an item instead of opening an
        // existing one.
        intent.putExtra("item_id", "NEW");

        // copy current editor settings to a new preset
        TimelapseScenario s = callbacks.getCurrentScenario();
        // Current settings are copied only when a loaded scenario exists; otherwise the editor
        // opens without the extra bundle.
        if(s!=null && s.isLoaded()) {
            try {
                Bundle args = new Bundle();
                // The scenario travels as a JSON string under "scjson", inside a bundle stored as
                // "item_opt_bundle".
                args.putString("scjson", s.toJson().toString());
                intent.putExtra("item_opt_bundle", args);
            } catch (Exception e) {
                // When the JSON cannot be built, only a warning is logged and the editor still
                // opens, just without seeded values.
                Log.w("UserTimelapseScSettings", "Can't build JSON for evsetting");
            }
        }

        context.startActivity(intent);
    }

    public void initialize() {
        // The only public entry point, which attaches the button listeners.
        setupButtons();
    }

}
