/*
 * Draws a numbered dial over a CircleView child and turns touches on it into values for one unit
 * of an ElapsedTime. initialize must run before anything is drawn or touched, because dispatchDraw
 * and onTouchEvent do nothing until it has set the initialized flag. currentItem picks the unit:
 * it selects the dial size in VALUE_COUNTS and routes reads and writes through getValue and
 * setValue. A touch is turned into an angle and then a value, which is written into the private
 * duration copy and reported to the listener. Redrawing follows through invalidate.
 */
package com.drarozo.android.fw.durationpicker.duration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.ElapsedTime;
import unnamed.HapticFeedback;
import unnamed.ResourceAliases;

/**
 * Dial for one unit of a duration at a time: 1 days, 2 hours, 3 minutes, 4 seconds or 5 tenths.
 * The unit's values lie round the circle like a clock face. Touching or dragging picks the value
 * at the touched angle; lifting the finger reports it again with animate set, so the dialog can
 * move on to the next unit.
 */
public class DurationRadialPickerLayout extends FrameLayout {

    /**
     * item is the unit index 1 to 5 and value is its new setting; animate is false for changes
     * while dragging and true once for the lift.
     */
    public interface OnValueSelectedListener {
        void onValueSelected(int item, int value, boolean animate);
    }

    // Values round the dial and the step between labelled values, by item (index 0 unused)
    private static final int[] VALUE_COUNTS = {1, 30, 24, 60, 60, 10};
    /**
     * Labels appear only on multiples of the step: hours have 24 values and step 2, giving 0, 2, …
     * 22; minutes have 60 values and step 5, giving 12 labels; days have 30 values and step 5,
     * giving 6 labels.
     */
    private static final int[] LABEL_STEPS = {1, 5, 2, 5, 5, 1};

    private final CircleView circleView;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnValueSelectedListener listener;
    private HapticFeedback haptic;
    /**
     * Starts as a fresh ElapsedTime so getDuration never returns null, even before initialize is
     * called.
     */
    private ElapsedTime duration = new ElapsedTime();
    /**
     * The dial opens on seconds until setCurrentItemShowing picks another unit.
     */
    private int currentItem = 4;
    private int numbersColor;
    private int selectorColor;
    private float circleRadiusMultiplier;
    private float numbersRadiusMultiplier;
    private float textSizeMultiplier;
    private float selectionRadiusMultiplier;
    /**
     * Set last in initialize, after the multipliers and paint are ready, so drawing and touch
     * never use zero multipliers.
     */
    private boolean initialized;

    public DurationRadialPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        circleView = new CircleView(context);
        addView(circleView);
    }

    public void setOnValueSelectedListener(OnValueSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Works on a copy of the duration; getDuration returns the picked one.
     */
    public void initialize(Context context, HapticFeedback haptic, ElapsedTime duration) {
        this.haptic = haptic;
        // A copy, so dragging never changes the caller's ElapsedTime until it reads getDuration.
        this.duration = new ElapsedTime(duration.getMillis());
        Resources res = context.getResources();
        circleView.init(context, true);
        // Each multiplier is stored as a string resource and parsed, so a resource that is not a
        // float makes initialize throw NumberFormatException.
        circleRadiusMultiplier = Float.parseFloat(res.getString(ResourceAliases.Strings.circle_radius_multiplier_24HourMode));
        numbersRadiusMultiplier = Float.parseFloat(res.getString(ResourceAliases.Strings.numbers_radius_multiplier_normal));
        textSizeMultiplier = Float.parseFloat(res.getString(ResourceAliases.Strings.text_size_multiplier_normal));
        selectionRadiusMultiplier = Float.parseFloat(res.getString(ResourceAliases.Strings.selection_radius_multiplier));
        paint.setTypeface(Typeface.create(res.getString(ResourceAliases.Strings.radial_numbers_typeface), Typeface.NORMAL));
        paint.setTextAlign(Paint.Align.CENTER);
        // Starts with the light colours; a later setTheme call with darkTheme true replaces them.
        setTheme(context, false);
        initialized = true;
    }

    public void setTheme(Context context, boolean darkTheme) {
        Resources res = context.getResources();
        circleView.updateColors(context, darkTheme);
        numbersColor = res.getColor(darkTheme ? android.R.color.white : ResourceAliases.Colors.numbers_text_color);
        selectorColor = res.getColor(darkTheme ? ResourceAliases.Colors.red : ResourceAliases.Colors.blue);
        invalidate();
    }

    public ElapsedTime getDuration() {
        return duration;
    }

    public int getCurrentItemShowing() {
        return currentItem;
    }

    /**
     * Items outside 1..5 are ignored. The dial changes at once, animate or not.
     */
    public void setCurrentItemShowing(int item, boolean animate) {
        if (item >= 1 && item <= 5) {
            currentItem = item;
            invalidate();
        }
    }

    /**
     * The default branch serves item 5 and any other value, so an unexpected item reads tenths.
     */
    private int getValue(int item) {
        switch (item) {
            case 1: return duration.getDays();
            case 2: return duration.getHours();
            case 3: return duration.getMinutes();
            case 4: return duration.getSeconds();
            default: return duration.getTenths();
        }
    }

    private void setValue(int item, int value) {
        switch (item) {
            case 1: duration.setDays(value); break;
            case 2: duration.setHours(value); break;
            case 3: duration.setMinutes(value); break;
            case 4: duration.setSeconds(value); break;
            default: duration.setTenths(value); break;
        }
    }

    private float circleRadius() {
        // The dial fits the shorter side: for a 400 by 600 view and a multiplier of 0.8, the
        // radius is 200 × 0.8 = 160.
        return Math.min(getWidth(), getHeight()) / 2f * circleRadiusMultiplier;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Width is 0 before the first layout, and positions computed then would all sit at the
        // corner.
        if (!initialized || getWidth() == 0) {
            return;
        }
        int count = VALUE_COUNTS[currentItem];
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float numbersRadius = circleRadius() * numbersRadiusMultiplier;
        // The remainder keeps the selector on the dial even when the stored value is out of range;
        // 45 days on the 30-position dial points at 15.
        int selected = getValue(currentItem) % count;

        // Selector: a line from the centre to a dot under the selected value
        double angle = 2 * Math.PI * selected / count;
        // Angles run clockwise from 12 o'clock, so x uses sine and y subtracts cosine, because
        // screen y grows downward; hour 6 of 24 gives an angle of π/2 and a dot at 3 o'clock.
        float sx = cx + (float) (numbersRadius * Math.sin(angle));
        float sy = cy - (float) (numbersRadius * Math.cos(angle));
        paint.setColor(selectorColor);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        canvas.drawLine(cx, cy, sx, sy, paint);
        canvas.drawCircle(sx, sy, circleRadius() * selectionRadiusMultiplier, paint);

        paint.setTextSize(circleRadius() * textSizeMultiplier);
        // The ascent is negative, so subtracting this average moves the baseline down and centres
        // each label on its point rather than sitting above it.
        float textOffset = (paint.descent() + paint.ascent()) / 2;
        for (int value = 0; value < count; value += LABEL_STEPS[currentItem]) {
            angle = 2 * Math.PI * value / count;
            // The selected value is drawn in white only when it is one of the labelled multiples.
            paint.setColor(value == selected ? Color.WHITE : numbersColor);
            canvas.drawText(Integer.toString(value), cx + (float) (numbersRadius * Math.sin(angle)),
                    cy - (float) (numbersRadius * Math.cos(angle)) - textOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Cancel and multi-pointer events go to FrameLayout untouched.
        if (!initialized || (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE
                && action != MotionEvent.ACTION_UP)) {
            return super.onTouchEvent(event);
        }
        // Angle clockwise from 12 o'clock, rounded to the nearest value
        double angle = Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY());
        if (angle < 0) {
            angle += 2 * Math.PI;
        }
        int count = VALUE_COUNTS[currentItem];
        // Rounding near a full turn gives count, which wraps to 0: on the minutes dial, 359° gives
        // 59.83, which rounds to 60 and becomes 0.
        int value = (int) Math.round(angle / (2 * Math.PI) * count) % count;
        // Vibration, redraw and the listener fire only when the value changes, not on every move
        // event that stays on the same value.
        if (value != getValue(currentItem)) {
            setValue(currentItem, value);
            if (haptic != null) {
                haptic.vibrate();
            }
            invalidate();
            if (listener != null) {
                listener.onValueSelected(currentItem, value, false);
            }
        }
        // Sent on every lift, even with no change, so the listener always gets a final call with
        // animate set.
        if (action == MotionEvent.ACTION_UP && listener != null) {
            listener.onValueSelected(currentItem, value, true);
        }
        // Consuming ACTION_DOWN is what makes the following move and up events arrive here.
        return true;
    }
}
