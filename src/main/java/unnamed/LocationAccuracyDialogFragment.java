/*
 * Shows a list preference's choices as custom rows, each with a radio button, a title, an optional
 * description and an optional icon, plus a button that opens the system location settings. The
 * preference is cast to LocationAccuracyListPreference, so the fragment only works for that type.
 * Tapping a row records a positive result, stores the row index and dismisses the dialog.
 * onDialogClosed then writes the matching entry value through the preference's change listener and
 * notifies the optional close listener. The selected index and both arrays are saved as string
 * lists in onSaveInstanceState and read back in onCreate when the fragment is recreated.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceDialogFragmentCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drarozo.android.fw.preferences.LocationAccuracyListPreference;

import java.util.ArrayList;

public class LocationAccuracyDialogFragment extends PreferenceDialogFragmentCompat
{
    /**
     * Index into entryValues that is written on close; it is -1 when the stored value matches no
     * entry, which makes onDialogClosed write nothing.
     */
    private int selectedIndex;
    private CharSequence dialogTitle;
    private CharSequence[] entries;
    private CharSequence[] entryValues;
    private CharSequence[] summaries;
    private Drawable[] icons;
    private DialogClosedListener closeListener;

    public interface DialogClosedListener {
        void onClosed();
    }

    public static LocationAccuracyDialogFragment newInstance(Preference preference) {
        return newInstance(preference.getKey());
    }

    /**
     * Stores the preference key under "key", the argument the base preference dialog reads to look
     * up its preference.
     */
    public static LocationAccuracyDialogFragment newInstance(@NonNull String key) {
        LocationAccuracyDialogFragment fragment = new LocationAccuracyDialogFragment();
        Bundle b = new Bundle(1);
        b.putString("key", key);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Unchecked cast: a preference of any other type makes this throw ClassCastException.
     */
    private LocationAccuracyListPreference getListPreference() {
        return ((LocationAccuracyListPreference) this.getPreference());
    }

    /**
     * Flattens each item with toString into a string list, so any text styling is dropped; the
     * array must be non-null because its items are iterated.
     */
    private static void putCharSequenceArray(Bundle bundle, String key, CharSequence[] charSequences) {
        ArrayList<String> stringList = new ArrayList(charSequences.length);
        for (CharSequence charSequence: charSequences) {
            stringList.add(charSequence.toString());
        }
        bundle.putStringArrayList(key, stringList);
    }

    /**
     * Reverse of putCharSequenceArray; returns null when the bundle holds no list under the key.
     */
    private static CharSequence[] getCharSequenceArray(Bundle bundle, String key) {
        ArrayList<String> stringList = bundle.getStringArrayList(key);
        return stringList == null ? null : stringList.toArray(new CharSequence[stringList.size()]);
    }

    /**
     * Fills the custom row layout; summaries and icons may be null or shorter than entries, and
     * rows beyond their length get no description or image.
     */
    class LocationAccuracyAdapter extends ArrayAdapter<CharSequence> {
        private final CharSequence[] summaries;
        private final Drawable[] icons;
        @NonNull
        private final Context context;
        @NonNull
        private final CharSequence entries[];

        LocationAccuracyAdapter(@NonNull Context context
                , @NonNull CharSequence[] entries
                , CharSequence[] summaries
                , Drawable[] icons)
        {
            // The base class never inflates resource id -1, because getView is overridden and
            // inflates its own row layout.
            super(context, -1, entries);
            this.context = context;
            this.entries = entries;
            this.summaries = summaries;
            this.icons = icons;
        }

        @Override
        @NonNull
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            View rowView = null;
            ViewHolder holder = null;

            // Only a fresh row is inflated and tagged with a ViewHolder; recycled rows reuse the
            // tag, so findViewById runs once per row view.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(R.layout.list_location_provider_rowlayout, parent, false);

                // configure view holder
                holder = new ViewHolder();
                holder.radioButton = rowView.findViewById(R.id.radiobutton);
                holder.title = rowView.findViewById(R.id.text);
                holder.description = rowView.findViewById(R.id.description);
                holder.image = rowView.findViewById(R.id.image);
                rowView.setTag(holder);

            } else {
                // recycle existing view
                holder = (ViewHolder) convertView.getTag();
                rowView = convertView;
            }

            // set data
            if (holder == null) {
                return null;
            }

            // The checked row follows the preference's stored value, not selectedIndex; for
            // example, a stored value at index 2 checks only row 2, and a value found nowhere
            // (index -1) leaves every row unchecked.
            if (holder.radioButton != null) {
                // always set the checked state explicitly, as recycled rows keep their previous state
                int keyIndex = getListPreference().findIndexOfValue(getListPreference().getValue());
                holder.radioButton.setChecked(keyIndex == position);

            }
            if (holder.title != null) {
                holder.title.setText(entries[position]);
            }
            if (holder.description != null && summaries != null && position < summaries.length ) {
                holder.description.setText(summaries[position]);
            }
            if (holder.image != null && icons != null && position < icons.length) {
                holder.image.setImageDrawable(icons[position]);
            }

            return rowView;
        }

        class ViewHolder {
            RadioButton radioButton;
            TextView title;
            TextView description;
            ImageView image;
        }
    }

    private void setupList(@NonNull View root) {
        // Looks up the standard list id inside the inflated dialog layout; if the view is missing,
        // no adapter or click handling is set.
        final ListView list = root.findViewById(android.R.id.list);
        if (list != null) {
            // The adapter reads entries from the preference itself, while onDialogClosed indexes
            // the saved entryValues, so both must stay in the same order.
            LocationAccuracyAdapter adapter = new LocationAccuracyAdapter(getContext()
                    , getListPreference().getEntries()
                    , summaries
                    , icons);
            list.setAdapter(adapter);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int which, long rowId) {
                    // Order matters. onClick records the positive button, selectedIndex must be
                    // set before the dismiss, and the dialog's dismiss leads to onDismiss and
                    // onDialogClosed, which reads it.
                    LocationAccuracyDialogFragment.this.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
                    LocationAccuracyDialogFragment.this.selectedIndex = which;
                    getDialog().dismiss();
                }
            });
        }


    }

    /**
     * Sets up the button that opens the system location settings.
     */
    private void setupStandardSettingsButton(@NonNull View root) {
        Button button = root.findViewById(R.id.buttonStdSettings);
        if (button != null) {
            // The icon is loaded through AppCompatResources so vector drawables work on older
            // platform versions, then placed on the left of the button text.
            Drawable image = AppCompatResources.getDrawable(root.getContext(), R.drawable.icon_locationProviderButton);
            button.setCompoundDrawablesWithIntrinsicBounds(image, null, null, null);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LocationAccuracyDialogFragment.this.getContext().startActivity(
                            new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            });
        }
    }

    public void setCloseListener(DialogClosedListener listener) {
        closeListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so the fields set below survive
        // rotation without another onCreate; the saved-state branch covers recreation after the
        // instance is lost.
        setRetainInstance(true);
        final LocationAccuracyListPreference listPreference = getListPreference();
        summaries = listPreference.getEntryDescriptions();
        icons = listPreference.getIcons();

        // A fresh dialog reads everything from the preference and fails fast when either array is
        // missing, since rows and stored values are looked up by position in them.
        if (savedInstanceState == null) {
            if (listPreference.getEntries() == null || listPreference.getEntryValues() == null) {
                throw new IllegalStateException("ListPreference requires an entries array and an entryValues array.");
            }

            this.selectedIndex = listPreference.findIndexOfValue(listPreference.getValue());
            this.entries = listPreference.getEntries();
            this.entryValues = listPreference.getEntryValues();
        } else {
            // On recreation the index defaults to 0 if absent, and the arrays come back null if
            // they were not saved.
            this.selectedIndex = savedInstanceState.getInt("LocationAccuracyListPreferenceDialogFragment.index", 0);
            this.entries = getCharSequenceArray(savedInstanceState, "LocationAccuracyListPreferenceDialogFragment.entries");
            this.entryValues = getCharSequenceArray(savedInstanceState, "LocationAccuracyListPreferenceDialogFragment.entryValues");
        }

        // get dialog title from dialog, and if not explicitly specified, from the preference title
        this.dialogTitle = getListPreference().getDialogTitle();
        if (this.dialogTitle == null) {
            this.dialogTitle = getListPreference().getTitle();
        }
    }

    @Override
    protected View onCreateDialogView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent because the dialog builder attaches the view.
        View root = inflater.inflate(R.layout.dialog_location_provider_list_preference, null);
        if (root != null) {
            setupStandardSettingsButton(root);
            setupList(root);
        }
        return root;
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        final LocationAccuracyListPreference listPreference = getListPreference();
        // positiveResult is true only when onClick recorded BUTTON_POSITIVE, which the row click
        // does; Cancel passes this fragment as its listener and so yields false.
        // callChangeListener lets a listener, such as one set by bindValidatedPreference, veto the
        // value, and then setValue is skipped.
        if (positiveResult && selectedIndex >= 0) {
            String value = entryValues[selectedIndex].toString();
            if (listPreference.callChangeListener(value)) {
                listPreference.setValue(value);
            }
        }

        // Runs on every close, whether or not a value was written.
        if (closeListener != null) {
            closeListener.onClosed();
        }
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        builder.setTitle(dialogTitle);

        // no positive button: selecting a row closes the dialog
        builder.setPositiveButton(null, null);
        // Cancel routes back to this fragment's onClick, which records the negative button before
        // dismissal.
        builder.setNegativeButton(android.R.string.cancel, this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match those read in onCreate; changing one side without the other loses state
        // on recreation.
        outState.putInt("LocationAccuracyListPreferenceDialogFragment.index", selectedIndex);
        putCharSequenceArray(outState, "LocationAccuracyListPreferenceDialogFragment.entries", entries);
        putCharSequenceArray(outState, "LocationAccuracyListPreferenceDialogFragment.entryValues", entryValues);
    }
}
