/*
 * Stand-in for the time picker dialog of com.android.datetimepicker, which no registry serves: a
 * platform DialogFragment that lets the user pick through the platform TimePickerDialog and hands
 * the time to its OnTimeSetListener (with a null RadialPickerLayout, as there is none). The start
 * values live in the arguments, so a recreated dialog opens the same way; the listener does not
 * survive recreation and is set again with setOnTimeSetListener.
 */
package com.android.datetimepicker.time;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.TimePicker;

public class TimePickerDialog extends DialogFragment {
    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute);
    }

    private OnTimeSetListener listener;

    public static TimePickerDialog newInstance(OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourMode) {
        TimePickerDialog dialog = new TimePickerDialog();
        Bundle args = new Bundle();
        args.putInt("hour", hourOfDay);
        args.putInt("minute", minute);
        args.putBoolean("is24", is24HourMode);
        dialog.setArguments(args);
        dialog.listener = listener;
        return dialog;
    }

    public void setOnTimeSetListener(OnTimeSetListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        return new android.app.TimePickerDialog(getActivity(),
                new android.app.TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        if (listener != null) {
                            listener.onTimeSet(null, hourOfDay, minute);
                        }
                    }
                }, args.getInt("hour"), args.getInt("minute"), args.getBoolean("is24"));
    }
}
