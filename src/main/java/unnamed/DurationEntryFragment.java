/*
 * Edits a duration that the host stores in seconds, while the user sees and types it in seconds,
 * minutes or hours. The anonymous model converts between the host's seconds and the chosen unit,
 * so DurationEditText only sees values in that unit. The unit comes from the saved instance state,
 * or else from default shared preferences under the fragment tag plus "duration_entry_uom". It is
 * written back when the spinner changes and on save. onCreate must run before onActivityCreated,
 * because the spinner and field are set up from the unit it loads.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.drarozo.android.fw.data.DataNotification;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

public class DurationEntryFragment extends ObservingFragment {
    public DurationEntryFragment() {
        super();
    }

    public enum DurationUnit {
        SEC,
        MIN,
        HR,
        NONE;

        /**
         * Any string that is not a constant name, including an empty or null one, gives NONE,
         * which converts like SEC.
         */
        public static DurationUnit fromString(String s) {
            DurationUnit u;
            try {
                u = DurationUnit.valueOf(s);
            } catch (Exception ex) {
                u = NONE;
            }
            return u;
        }
    }

    private DurationEditText durationField;
    @Nullable
    private DurationUnit unit = DurationUnit.NONE;
    /**
     * Observer registration is a no-op because the fragment itself triggers refreshes. With unit
     * MIN, a stored 90 seconds displays as 1.5, and typing 2 writes 120 seconds.
     */
    private DurationModel model = new DurationModel() {
        @Override
        public void deleteObserver(Observer observer) {
            // n/a
        }

        @Override
        public void addObserver(Observer observer) {
            // n/a
        }

        @Override
        public double getValue() {
            return fromSeconds(DurationEntryFragment.this.getValue());
        }

        @Override
        public void setValue(double newValue, DataNotification.DataContext dataContext) {
            notifyValue(toSeconds(newValue), dataContext);
        }
    };

    @Override
    protected int getLayoutId() {
        return ResourceIds.Layouts.template_edittext_duration_entry;
    }

    @Override
    protected void refreshValue(boolean visible) {
        if (visible && durationField != null)
            durationField.refresh();
    }

    private double toSeconds(double value) {
        double newValue = value;
        switch (unit) {
            case NONE:
            case SEC:
                break;
            case MIN:
                newValue *= 60.0;
                break;
            case HR:
                newValue *= 3600.0;
                break;
        }
        return newValue;
    }

    private double fromSeconds(double value) {
        double newValue = value;
        switch (unit) {
            case NONE:
            case SEC:
                break;
            case MIN:
                newValue /= 60.0;
                break;
            case HR:
                newValue /= 3600.0;
                break;
        }
        return newValue;
    }

    private void setupUnitSpinner(@NonNull View parent) {
        Spinner spinner = parent.findViewById(ResourceIds.Ids.spinner_uom);

        if (null != spinner) {
            List<String> list = new ArrayList<String>();
            list.add(parent.getResources().getString(ResourceIds.Strings.label_duration_uom_sec));
            list.add(parent.getResources().getString(ResourceIds.Strings.label_duration_uom_min));
            list.add(parent.getResources().getString(ResourceIds.Strings.label_duration_uom_hr));

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, list);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(dataAdapter);
            int cur = 1; // NONE is SEC
            // Spinner positions follow the list order of seconds, minutes, hours, and MIN keeps
            // the initial position 1.
            switch (unit) {
                case NONE:
                case SEC:
                    cur = 0;
                    break;
                case HR:
                    cur = 2;
                default:
            }
            spinner.setSelection(cur);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Starts from the current unit, so an unexpected position changes nothing.
                    // Only an actual change is stored and redisplayed. With unit NONE, position 0
                    // turns the unit into SEC and stores it as such.
                    DurationUnit u = unit;
                    switch (position) {
                        case 0:
                            u = DurationUnit.SEC;
                            break;
                        case 1:
                            u = DurationUnit.MIN;
                            break;
                        case 2:
                            u = DurationUnit.HR;
                            break;
                    }
                    if (u != unit) {
                        unit = u;
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString(getTag() + "duration_entry_uom", unit.toString());
                        editor.apply();
                        // The stored seconds stay the same and only the display converts. For
                        // example, 120 seconds shown as 2 in MIN becomes 120/3600 in HR, within
                        // the field's decimal limit.
                        refreshValue(true);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // n/a
                }
            });
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The spinner is set up first. The field then uses decimalPlaces and dataContext, which
        // the base class may have restored in onCreate.
        setupUnitSpinner(getView());
        durationField = new DurationEditText(getActivity(),
                getView().findViewById(ResourceIds.Ids.duration_entry),
                model,
                ResourceIds.Ids.duration_entry,
                decimalPlaces, dataContext);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved instance state takes precedence over the stored preference.
        if (null != savedInstanceState) {
            unit = (DurationUnit) savedInstanceState.getSerializable("uom");
        } else {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            String uom = prefs.getString(getTag() + "duration_entry_uom", "");
            unit = DurationUnit.fromString(uom);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the field and clears the reference, so refreshValue and onResume skip it
        // afterwards.
        if (null != durationField) {
            durationField.detach();
            durationField = null;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The field is told its model changed before the value is redisplayed, since the unit or
        // the stored value may have changed while paused.
        if (null != durationField)
            durationField.onModelChanged();
        refreshValue(true);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The unit is kept both in the bundle, for recreation, and in preferences, so a new
        // instance with the same tag starts with the same unit.
        outState.putSerializable("uom", unit);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(getTag() + "duration_entry_uom", unit.toString());
        editor.apply();
    }

}
