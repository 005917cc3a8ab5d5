/*
 * Hosts a radial duration picker in a dialog and mirrors its value in five text fields for days,
 * hours, minutes, seconds and tenths, numbered 1 to 5 throughout. newInstance stores the listener,
 * title and starting duration. onCreateView then loads strings and colors, binds the views,
 * initializes the picker and wires the clicks. onValueSelected keeps the text in step as the
 * picker reports changes and moves to the next unit after each animated choice. Duration, current
 * item, theme and title go into the saved state and are read back on recreation, while Done and
 * Cancel report to the listener and dismiss.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.app.DialogFragment;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.drarozo.android.fw.durationpicker.duration.DurationRadialPickerLayout;

import java.util.Locale;

import unnamed.ResourceAliases.Colors;
import unnamed.ResourceAliases.Drawables;
import unnamed.ResourceAliases.Ids;
import unnamed.ResourceAliases.Layouts;
import unnamed.ResourceAliases.Strings;

/**
 * <p>The dialog allowing users to select a duration.
 * Instances are created with {@link #newInstance}.</p>
 */
public class DurationPickerDialog extends DialogFragment
        implements DurationRadialPickerLayout.OnValueSelectedListener {

    public interface DurationListener {
        void onCancel(DurationRadialPickerLayout view);
        void onDone(DurationRadialPickerLayout view, ElapsedTime duration);
    }

    /**
     * Text fields for each unit; tapping one makes the picker edit that unit.
     */
    private TextView daysView;
    private TextView hoursView;
    private TextView minutesView;
    private TextView secondsView;
    private TextView tenthsView;
    /**
     * Label naming the unit being edited; it is hidden when the selected item is not 1 to 5.
     */
    private TextView selectedItemView;
    private HapticFeedback controller;
    /**
     * Written to the saved state so a recreated dialog shows the same title.
     */
    @StringRes private int titleRes;
    /**
     * Receives Done and Cancel. It is not written to the saved state, so a dialog rebuilt by the
     * empty constructor has none until setListener is called.
     */
    private DurationListener listener;

    /**
     * Shown in place of a zero leading unit, following the rules in updateDisplay.
     */
    private String placeholderText;
    /**
     * Accessibility descriptions set on the picker in the form description + ": " + value.
     */
    private String daysDescription;
    private String hoursDescription;
    private String minutesDescription;
    private String secondsDescription;
    private String tenthsDescription;
    /**
     * Prompts shown in selectedItemView and spoken when a unit becomes active.
     */
    private String selectDaysText;
    private String selectHoursText;
    private String selectMinutesText;
    private String selectSecondsText;
    private String selectTenthsText;
    /**
     * Colors for the active unit's field and for the others; onCreateView picks them by darkTheme.
     */
    private int selectedColor;
    private int unselectedColor;
    /**
     * Stays false until onCreateView has made the initial selection; until then, selections do not
     * advance to the next unit.
     */
    private boolean initialized;
    private DurationRadialPickerLayout picker;
    /**
     * Starting duration from newInstance, replaced by the saved value on recreation. After setup
     * the picker holds the current value.
     */
    private ElapsedTime duration;

    /**
     * initialize always sets this to false, so it only becomes true when restored from saved
     * state.
     */
    private boolean darkTheme;

    public DurationPickerDialog() {
        // Empty constructor required for dialog fragment.
        Log.d("DurationPickerDialog", "Constructor");

    }

    /**
     * Picks the largest unit with a nonzero value. For example, 0 days, 0 hours and 5 minutes
     * gives 3. Tenths are never picked: a zero duration, or one with only seconds or tenths, gives
     * 4.
     */
    private int firstNonZeroItem(@NonNull ElapsedTime duration) {
        return (duration.getDays() > 0 ? 1 : (
                duration.getHours() > 0 ? 2 : (
                  duration.getMinutes() > 0 ? 3 : 4))); // return seconds if nothing else matches
    }

    /**
     * Creates a new instance of the duration picker dialog.
     * @param listener the listener to receive events
     * @return a new instance of the duration picker dialog
     */
    public static DurationPickerDialog newInstance(@NonNull DurationListener listener,
                                                   @StringRes int title,
                                                   @NonNull ElapsedTime duration) {
        // Listener, title and duration are kept in fields, not fragment arguments, so only what
        // onSaveInstanceState writes survives recreation.
        DurationPickerDialog dialog = new DurationPickerDialog();
        dialog.initialize(listener, title, duration);

        return dialog;
    }

    /**
     * Days and tenths use plain %d, while hours, minutes and seconds are padded to two digits, so
     * 3 hours shows as 03.
     */
    private void setDays(int value, boolean update, boolean showPlaceholder) {
        setTimeText(daysView, update, "%d", value, showPlaceholder);
    }

    /**
     * Activate given item: make it visually active, provide feedback; correctly assign the
     * description to picker,
     * @param item 1 (days), 2 (hours), 3 (minutes), 4 (seconds) or 5 (tenth seconds)
     * @param animate set to false if you want to avoid animation
     * @param delayAnimation true if you want to delay animation
     * @param announce true if you want this to be immediately announced
     */
    private void selectItem(int item, boolean animate, boolean delayAnimation, boolean announce) {
        picker.setCurrentItemShowing(item, animate);
        TextView view = null;
        // Each case sets the picker's content description to the unit's current value, such as the
        // hours description plus ": 7" for 7 hours. It also shows the unit's prompt, speaks it if
        // asked, and picks the field to pulse.
        switch (item) {
            case 1:
                int days = picker.getDuration().getDays();
                picker.setContentDescription(daysDescription + ": " + days);
                if (announce) PickerUtils.announce(picker, selectDaysText);
                view = daysView;
                selectedItemView.setText(selectDaysText);
                selectedItemView.setVisibility(View.VISIBLE);
                break;
            case 2:
                int hours = picker.getDuration().getHours();
                picker.setContentDescription(hoursDescription + ": " + hours);
                if (announce) PickerUtils.announce(picker, selectHoursText);
                view = hoursView;
                selectedItemView.setText(selectHoursText);
                selectedItemView.setVisibility(View.VISIBLE);
                break;
            case 3:
                int minutes = picker.getDuration().getMinutes();
                picker.setContentDescription(minutesDescription + ": " + minutes);
                if (announce) PickerUtils.announce(picker, selectMinutesText);
                view = minutesView;
                selectedItemView.setText(selectMinutesText);
                selectedItemView.setVisibility(View.VISIBLE);
                break;
            case 4:
                int seconds = picker.getDuration().getSeconds();
                picker.setContentDescription(secondsDescription + ": " + seconds);
                if (announce) PickerUtils.announce(picker, selectSecondsText);
                view = secondsView;
                selectedItemView.setText(selectSecondsText);
                selectedItemView.setVisibility(View.VISIBLE);
                break;
            case 5:
                int tenths = picker.getDuration().getTenths();
                picker.setContentDescription(tenthsDescription + ": " + tenths);
                if (announce) PickerUtils.announce(picker, selectTenthsText);
                view = tenthsView;
                selectedItemView.setText(selectTenthsText);
                selectedItemView.setVisibility(View.VISIBLE);
                break;
            default:
                // Any other item hides the prompt. view stays null, so no pulse runs and all five
                // fields take the unselected color.
                selectedItemView.setVisibility(View.INVISIBLE);
                break;
        }
        // All five fields are recolored, which also clears the highlight on the previously active
        // unit.
        daysView.setTextColor(item == 1 ? selectedColor : unselectedColor);
        hoursView.setTextColor(item == 2 ? selectedColor : unselectedColor);
        minutesView.setTextColor(item == 3 ? selectedColor : unselectedColor);
        secondsView.setTextColor(item == 4 ? selectedColor : unselectedColor);
        tenthsView.setTextColor(item == 5 ? selectedColor : unselectedColor);
        if (view != null) {
            // The 300 ms start delay is used when the switch follows a value choice or the first
            // selection; taps on a field pulse at once.
            ObjectAnimator pulseAnimator = PickerUtils.pulse(view, .85f, 1.1f);
            if (delayAnimation) {
                pulseAnimator.setStartDelay(300);
            }
            pulseAnimator.start();
        }
    }

    private void setTitle(View view, @StringRes int title) {
        // The title view is optional in the layout; without it no title is set.
        TextView titleView = view.findViewById(Ids.title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    private void setTimeText(@NonNull TextView view, boolean update, final @NonNull String format, int value, boolean forcePlaceholder) {
        String valueString;
        // A zero value shows the placeholder only when forcePlaceholder is set, and nonzero values
        // always show as digits. With update true, the text shown is also announced through the
        // picker.
        if (value == 0 && forcePlaceholder) {
            valueString = placeholderText;
        } else {
            valueString = String.format(Locale.getDefault(), format, value);
        }
        view.setText(valueString);
        if (update) PickerUtils.announce(picker, valueString);
    }

    private void setHours(int value, boolean update, boolean forcePlaceholder) {
        setTimeText(hoursView, update, "%02d", value, forcePlaceholder);
    }

    /**
     * Hides zero leading units. Days show the placeholder when zero, hours only when days are also
     * zero, and minutes only when days and hours are both zero. Seconds and tenths always show
     * digits, so 0 d 0 h 5 min 3 s shows placeholder, placeholder, 05, 03, and each field is
     * announced.
     */
    private void updateDisplay(@NonNull ElapsedTime duration) {
        int days = duration.getDays();
        setDays(days, true, true);

        boolean daysIsZero = days == 0;

        int hours = duration.getHours();
        setHours(hours, true, daysIsZero);

        boolean forcePlaceholder = daysIsZero && hours == 0;
        setMinutes(duration.getMinutes(), true, forcePlaceholder);
        setSeconds(duration.getSeconds(), true, false);
        // Tenths use the display value from ElapsedTime, not the getTenths value that selectItem
        // reads.
        setTenths(duration.getTenthsDisplayValue(), true, false);
    }

    /**
     * Called only from newInstance, before any view exists, so only fields are set here.
     */
    private void initialize(@NonNull DurationListener listener, @StringRes int title, @NonNull ElapsedTime duration) {
        Log.d("DurationPickerDialog", "initialize");
        this.listener = listener;
        this.duration = duration;
        titleRes = title;
        darkTheme = false;
    }

    private void setMinutes(int value, boolean update, boolean forcePlaceholder) {
        setTimeText(minutesView, update, "%02d", value, forcePlaceholder);
    }

    private void setSeconds(int value, boolean update, boolean forcePlaceholder) {
        setTimeText(secondsView, update, "%02d", value, forcePlaceholder);
    }

    private void setTenths(int value, boolean update, boolean forcePlaceholder) {
        setTimeText(tenthsView, update, "%d", value, forcePlaceholder);
    }

    /**
     * controller is created in onCreateView, so this needs the view to have been built.
     */
    public void vibrate() {
        controller.vibrate();
    }

    @Override
    public void onValueSelected(int item, int value, boolean animate) {
        String spokenValue = null;
        switch (item) {
            case 1:
                setDays(value, false, false);
                spokenValue = String.format(Locale.getDefault(), "%d", value);
                // selectItem is told not to announce, because its prompt is appended to
                // spokenValue and spoken once below.
                if (initialized && animate) {
                    selectItem(2, true, true, false);
                    spokenValue += ". " + selectHoursText;
                } else {
                    picker.setContentDescription(daysDescription + ": " + value);
                }
                break;
            case 2:
                setHours(value, false, false);
                spokenValue = String.format(Locale.getDefault(), "%d", value);
                if (initialized && animate) {
                    selectItem(3, true, true, false);
                    spokenValue += ". " + selectMinutesText;
                } else {
                    picker.setContentDescription(hoursDescription + ": " + value);
                }
                break;
            case 3:
                setMinutes(value, false, false);
                spokenValue = String.format(Locale.getDefault(), "%d", value);
                if (initialized && animate) {
                    selectItem(4, true, true, false);
                    spokenValue += ". " + selectSecondsText;
                } else {
                    picker.setContentDescription(minutesDescription + ": " + value);
                }
                break;
            case 4:
                setSeconds(value, false, false);
                spokenValue = String.format(Locale.getDefault(), "%d", value);
                if (initialized && animate) {
                    selectItem(5, true, true, false);
                    spokenValue += ". " + selectTenthsText;
                } else {
                    picker.setContentDescription(secondsDescription + ": " + value);
                }
                break;
            // Tenths are the last unit, so there is no next item to move to.
            case 5:
                setTenths(value, false, false);
                spokenValue = String.format(Locale.getDefault(), "%d", value);
                picker.setContentDescription(tenthsDescription + ": " + value);
                break;
            default:
                break;
        }
        // Unknown items leave spokenValue null, and nothing is announced.
        if (spokenValue != null) {
            PickerUtils.announce(picker, spokenValue);
        }
    }

    public void setListener(DurationListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature has to be requested before the dialog's content is set, so this comes
        // first.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        Log.d("DurationPickerDialog", "onCreateView: savedInstanceState is " + (savedInstanceState == null ? "null" : "provided"));

        // Saved state overrides the values from newInstance. The presence of "dur" stands for all
        // four keys, since onSaveInstanceState writes them together.
        if (savedInstanceState != null && savedInstanceState.containsKey("dur")) {
            duration = new ElapsedTime(savedInstanceState.getLong("dur"));
            Log.d("DurationPickerDialog","onCreateView: restored duration is " + duration);
            darkTheme = savedInstanceState.getBoolean("dark_theme");
            titleRes = savedInstanceState.getInt("title");
        }

        // Everything below depends on the views found in this layout.
        View view = inflater.inflate(Layouts.duration_picker_dialog, null);
        setTitle(view, titleRes);
        if (!view.isInEditMode()) { // not run in the layout editor
            Resources res = getResources();
            daysDescription = "Days circular slider";
            selectDaysText = res.getString(Strings.select_days);
            hoursDescription = res.getString(Strings.hour_picker_description);
            selectHoursText = res.getString(Strings.select_hours);
            minutesDescription = res.getString(Strings.minute_picker_description);
            selectMinutesText = res.getString(Strings.select_minutes);
            secondsDescription = "Seconds circular slider";
            selectSecondsText = res.getString(Strings.select_seconds);
            tenthsDescription = "Tenth seconds circular slider";
            selectTenthsText = res.getString(Strings.select_tseconds);
            placeholderText = res.getString(Strings.time_placeholder);

            // The dark theme uses red for the active unit and white for the rest; the light theme
            // uses blue and the numbers text color.
            selectedColor = res.getColor(darkTheme ? Colors.red : Colors.blue);
            unselectedColor = res.getColor(darkTheme ? android.R.color.white : Colors.numbers_text_color);
            daysView = view.findViewById(Ids.days);
            hoursView = view.findViewById(Ids.hours);
            minutesView = view.findViewById(Ids.minutes);
            secondsView = view.findViewById(Ids.seconds);
            tenthsView = view.findViewById(Ids.tenthseconds);
            selectedItemView = view.findViewById(Ids.selected_item);
            selectedItemView.setVisibility(View.INVISIBLE);
            // Shared with the picker and vibrate; onResume registers it and onPause unregisters
            // it.
            controller = new HapticFeedback(getActivity());

            picker = view.findViewById(Ids.duration_picker);
            // The listener is set before initialize. Any value the picker reports during setup
            // therefore reaches onValueSelected while initialized is still false, so it does not
            // advance the unit.
            picker.setOnValueSelectedListener(this);

            // Must come before selectItem, which reads picker.getDuration.
            picker.initialize(getActivity(), controller, duration);

            int currentItem;
            // A recreated dialog returns to the unit that was showing; a new one starts at the
            // largest nonzero unit.
            if (savedInstanceState != null && savedInstanceState.containsKey("current_item_showing")) {
                currentItem = savedInstanceState.getInt("current_item_showing");
            } else {
                currentItem = firstNonZeroItem(duration);
            }
            // With animate false there is no picker transition for the first item, and announce
            // true speaks its prompt.
            selectItem(currentItem, false, true, true);
            picker.invalidate();

            // Tapping a field makes that unit active at once, speaks its prompt and gives haptic
            // feedback.
            daysView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectItem(1, true, false, true);
                    vibrate();
                }
            });
            hoursView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectItem(2, true, false, true);
                    vibrate();
                }
            });
            minutesView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectItem(3, true, false, true);
                    vibrate();
                }
            });
            secondsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectItem(4, true, false, true);
                    vibrate();
                }
            });
            tenthsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectItem(5, true, false, true);
                    vibrate();
                }
            });

            Button doneButton = view.findViewById(Ids.done_button);
            doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vibrate();
                    Log.d("DurationPickerDialog", "DONE button: mCallback is " + (listener == null ? "null" : "defined") + ", duration= " + picker.getDuration());
                    if (listener != null) {
                        // The picker's current duration is reported, not the starting one. The
                        // dialog is dismissed whether or not a listener is set.
                        listener.onDone(picker, picker.getDuration());
                    }
                    dismiss();
                }
            });

            Button cancelButton = view.findViewById(Ids.cancel_button);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vibrate();
                    if (listener != null) {
                        listener.onCancel(picker);
                    }
                    dismiss();
                }
            });

            // Set only after the initial selection, so that selection never auto-advances; from
            // here on, animated choices move to the next unit.
            initialized = true;

            // Fills all five fields from the starting duration, with the placeholder rules from
            // updateDisplay.
            updateDisplay(duration);

            picker.setTheme(getActivity().getApplicationContext(), darkTheme);

            // The dark theme uses a dark gray display, white separators, a light gray picker and
            // the dark Done resources. The light theme uses white, the numbers color, the circle
            // background and the light Done resources.
            final int white = res.getColor(android.R.color.white);
            final int circleBackground = res.getColor(Colors.circle_background);
            int numbersTextColor = res.getColor(Colors.numbers_text_color);
            ColorStateList doneTextColor = res.getColorStateList(Colors.done_text_color);
            // These are drawable resource ids, passed to setBackgroundResource rather than
            // resolved as colors.
            int doneBackgroundColor = Drawables.done_background_color;
            final int darkGray = res.getColor(Colors.dark_gray);
            final int lightGray = res.getColor(Colors.light_gray);
            ColorStateList doneTextColorDark = res.getColorStateList(Colors.done_text_color_dark);
            int doneBackgroundColorDark = Drawables.done_background_color_dark;

            View timeDisplay = view.findViewById(Ids.time_display);
            View timeDisplayBackground = view.findViewById(Ids.time_display_background);
            View separator1 = view.findViewById(Ids.separator1);
            View separator2 = view.findViewById(Ids.separator2);
            View separator3 = view.findViewById(Ids.separator3);
            View separator4 = view.findViewById(Ids.separator4);
            View line = view.findViewById(Ids.line);

            timeDisplayBackground.setBackgroundColor(darkTheme ? darkGray : white);
            timeDisplay.setBackgroundColor(darkTheme ? darkGray : white);

            ((TextView) separator1).setTextColor(darkTheme ? white : numbersTextColor);
            ((TextView) separator2).setTextColor(darkTheme ? white : numbersTextColor);
            ((TextView) separator3).setTextColor(darkTheme ? white : numbersTextColor);
            ((TextView) separator4).setTextColor(darkTheme ? white : numbersTextColor);
            // The line view is optional in the layout.
            if (line != null) {
                int dark = res.getColor(Colors.line_dark);
                int light = res.getColor(Colors.line_background);
                line.setBackgroundColor(darkTheme ? dark : light);
            }
            doneButton.setTextColor(darkTheme ? doneTextColorDark : doneTextColor);
            picker.setBackgroundColor(darkTheme ? lightGray : circleBackground);
            doneButton.setBackgroundResource(darkTheme ? doneBackgroundColorDark : doneBackgroundColor);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // For a retained instance, the dismiss message is cleared so tearing down the view does
        // not also dismiss the dialog that outlives it.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with register in onResume; controller only exists once onCreateView has run.
        controller.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        controller.register();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written only once the picker exists. The keys match the ones onCreateView reads back.
        if (picker != null) {
            // The duration is stored as milliseconds and rebuilt with new ElapsedTime(millis).
            outState.putLong("dur", picker.getDuration().getMillis());
            Log.d("DurationPickerDialog", "onSaveInstanceState: save duration " + picker.getDuration());
            outState.putInt("current_item_showing", picker.getCurrentItemShowing());
            outState.putBoolean("dark_theme", darkTheme);
            outState.putInt("title", titleRes);
        }
    }
}
