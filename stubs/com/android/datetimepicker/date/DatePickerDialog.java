/*
 * Stand-in for the date picker dialog of com.android.datetimepicker, which no registry serves: a
 * platform DialogFragment that lets the user pick through the platform DatePickerDialog (months
 * counted from 0) and hands the date to its OnDateSetListener. The start values and the year
 * range live in the arguments, so a recreated dialog opens the same way; the listener does not
 * survive recreation and is set again with setOnDateSetListener.
 */
package com.android.datetimepicker.date;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerDialog extends DialogFragment {
    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", monthOfYear);
        args.putInt("day", dayOfMonth);
        dialog.setArguments(args);
        dialog.listener = listener;
        return dialog;
    }

    public void setOnDateSetListener(OnDateSetListener listener) {
        this.listener = listener;
    }

    /** Limits the pickable dates to 1 January of startYear through 31 December of endYear. */
    public void setYearRange(int startYear, int endYear) {
        getArguments().putInt("startYear", startYear);
        getArguments().putInt("endYear", endYear);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(getActivity(),
                new android.app.DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        if (listener != null) {
                            listener.onDateSet(DatePickerDialog.this, year, monthOfYear, dayOfMonth);
                        }
                    }
                }, args.getInt("year"), args.getInt("month"), args.getInt("day"));
        if (args.containsKey("startYear")) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(args.getInt("startYear"), Calendar.JANUARY, 1);
            dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
            calendar.set(args.getInt("endYear"), Calendar.DECEMBER, 31);
            dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        }
        return dialog;
    }
}
