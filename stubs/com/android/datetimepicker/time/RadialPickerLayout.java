/*
 * Stand-in for the radial time picker view of com.android.datetimepicker, which no registry
 * serves. Only its type is needed (the first parameter of OnTimeSetListener.onTimeSet): the
 * stand-in TimePickerDialog picks through the platform dialog and passes null for it.
 */
package com.android.datetimepicker.time;

public class RadialPickerLayout {
}
