/*
 * Keeps a directory path as a string preference, shows it as the summary, and lets the user
 * replace it through DirectoryChooserDialogActivity. A click finds the hosting FragmentActivity,
 * adds a headless ChooserResult fragment that points back at this preference, and starts the
 * chooser from that fragment with extras "n", "t" and "d". The fragment's onActivityResult writes
 * the returned path into the shared path field, persists it and then removes itself. The same path
 * field feeds the summary, the initial and default values, and SavedState, which carries it only
 * when the preference is not persistent.
 */
package com.drarozo.android.fw.ui.directorychooser;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.preference.Preference;
import android.util.AttributeSet;

import java.io.File;

import com.drarozo.timelapse.R;


/**
 * A preference that allows the user to specify a path
 * using a directory chooser UI.
 *
 * This preference will store a String into the SharedPreferences. This String will be the path.
 */
public class DirectoryChooserPreference extends Preference  {

    /**
     * Current directory path; it may be null before a value is set, and it is then sent to the
     * chooser as an empty string.
     */
    private String path;

    @Nullable
    private String dialogTitle;

    private boolean newFolderEnabled;

    public DirectoryChooserPreference(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // The array must be recycled, so both values are copied into fields before recycle is
        // called.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DirectoryChooserPreference);
        this.newFolderEnabled = a.getBoolean(R.styleable.DirectoryChooserPreference_newFolderEnabled, false);
        this.dialogTitle = a.getString(R.styleable.DirectoryChooserPreference_dialogTitle);
        a.recycle();
    }

    @Nullable
    public String getDialogTitle() {
        return dialogTitle;
    }

    @Override
    @Nullable
    public CharSequence getTitle() {
        return super.getTitle();
    }

    /** Shows the chosen folder. */
    @Override
    public CharSequence getSummary() {
        return path;
    }

    /**
     * Opens DirectoryChooserDialogActivity at the current path. A headless ChooserResult fragment in
     * the hosting activity receives the chosen folder.
     */
    @Override
    protected void onClick() {
        Context context = getContext();
        // The cast requires every context in the chain that is not a FragmentActivity to be a
        // ContextWrapper, so the preference must be hosted in a FragmentActivity.
        while (!(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // commitNow attaches the fragment synchronously, so startActivityForResult can be called
        // on it at once and the result comes back to this receiver.
        final ChooserResult receiver = new ChooserResult();
        receiver.preference = this;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(receiver, null).commitNow();
        receiver.startActivityForResult(new Intent(context, DirectoryChooserDialogActivity.class)
                .putExtra("n", newFolderEnabled).putExtra("t", dialogTitle).putExtra("d", path == null ? "" : path), 1);
    }

    /** Stores the folder that DirectoryChooserDialogActivity returns in extra "d", then leaves. */
    public static class ChooserResult extends Fragment {
        /**
         * Set by onClick just before the fragment is added; a fragment recreated by the framework
         * has null here, so its result is dropped.
         */
        @Nullable
        DirectoryChooserPreference preference;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // A cancelled dialog returns an Intent with no extras, so chosen is null in that case.
            final String chosen = (data == null) ? null : data.getStringExtra("d");
            // callChangeListener is checked last, so a change listener can veto only an OK result
            // that has a live preference.
            if (resultCode == Activity.RESULT_OK && preference != null && preference.callChangeListener(chosen)) {
                preference.path = chosen;
                preference.persistString(chosen);
                preference.notifyChanged();
            }
            // The fragment removes itself after every result: accepted, vetoed or cancelled.
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    @Nullable
    @Override
    protected Object onGetDefaultValue(@NonNull TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Parcelable state) {
        // Exact class comparison, so only this preference's own SavedState is unpacked here.
        if (!state.getClass().equals(DirectoryChooserPreference.SavedState.class)) {
            // Didn't save state for us in onSaveInstanceState
            super.onRestoreInstanceState(state);
            return;
        }

        DirectoryChooserPreference.SavedState savedState = (DirectoryChooserPreference.SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.path = savedState.path;
        // Refreshes the view so the restored path shows as the summary.
        notifyChanged();
    }


    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        // A persistent value is reloaded from SharedPreferences, so only the superclass state is
        // kept.
        if (isPersistent()) {
            // No need to save instance state since it's persistent
            return superState;
        }

        final SavedState myState = new SavedState(superState);
        myState.path = this.path;
        return myState;
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        if (restoreValue) {
            // The current path is the fallback when nothing has been persisted yet.
            path = getPersistedString(path);
        } else {
            path = (String) defaultValue;
            // The default value is written to storage at once.
            persistString(path);
        }
    }

    @Override
    public void setDefaultValue(Object defaultValue) {
        super.setDefaultValue(defaultValue);
        // A String default is adopted only when no path is set yet; mkdir creates a single missing
        // level, and its result is ignored.
        if (defaultValue instanceof String && (null == path  || path.isEmpty())) {
            path = (String) defaultValue;
            final File storeLoc = new File(path);
            if (!storeLoc.exists())  storeLoc.mkdir();

        }
    }

    /**
     * The path is written after the superclass state and read back in the same order.
     */
    static class SavedState extends BaseSavedState {
        String path;

        public SavedState(@NonNull Parcel source) {
            super(source);
            this.path = source.readString();
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @SuppressWarnings("unused")
        public static final  Creator<SavedState> CREATOR =
                new Creator<SavedState>() {
                    @NonNull
                    public SavedState createFromParcel(@NonNull Parcel in) {
                        return new SavedState(in);
                    }

                    @NonNull
                    public SavedState[] newArrayInternal(int size) {
                        return new SavedState[size];
                    }

                    @NonNull
                    public SavedState[] newArray(int size) {
                        return newArrayInternal(size);
                    }
                };

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(this.path);
        }

    }

}
