package com.drarozo.android.fw.durationpicker.duration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;

import unnamed.ResourceAliases;

/**
 * Draw a circle on a canvas. Draw a smaller circle at the very center.
 */
public class CircleView extends View {

    // Radius of the outermost circle, expressed as a percentage of the smaller of the two
    // dimensions (width and height) of the view.
    private float radiusMultiplier;

    // Amount to further multiply the radius to get the inner circle (where AM/PM appear).
    // Ignored for 24hr pickers.
    private float ampmRadiusMultiplier;

    // Colors
    private int circleColor;
    private int centerDotColor;

    private final Paint paint = new Paint();

    /**
     * Guards init so the mode and multipliers are set only once.
     */
    private boolean initialized;
    private boolean is24Hour;
    private int centerX;
    private int centerY;
    private int radius;
    private boolean sizesComputed;

    @SuppressWarnings({"deprecation", "unused"})
    public CircleView(Context context) {
        super(context);

        final Resources res = context.getResources();
        circleColor = res.getColor(android.R.color.white);
        centerDotColor = res.getColor(ResourceAliases.Colors.numbers_text_color);
        paint.setAntiAlias(true);

        initialized = false;
    }

    /**
     * Only the first call has effect; later calls log an error and keep the original mode. A
     * malformed multiplier string throws NumberFormatException.
     */
    public void init(Context context, boolean is24Hour) {
        if (initialized) {
            Log.e("CircleView", "CircleView may only be initialized once.");
            return;
        }

        final Resources res = context.getResources();

        this.is24Hour = is24Hour;
        if (is24Hour) {
            radiusMultiplier = Float.parseFloat(
                    res.getString(ResourceAliases.Strings.circle_radius_multiplier_24HourMode));
        } else {
            radiusMultiplier = Float.parseFloat(
                    res.getString(ResourceAliases.Strings.circle_radius_multiplier));
            ampmRadiusMultiplier = Float.parseFloat(
                    res.getString(ResourceAliases.Strings.ampm_circle_radius_multiplier));
        }

        initialized = true;
    }

    /**
     * Does not invalidate the view, so the new colors appear on the next draw.
     */
    void updateColors(Context context, boolean darkMode) {
        final Resources res = context.getResources();
        if (darkMode) {
            circleColor = res.getColor(ResourceAliases.Colors.dark_gray);
            centerDotColor = res.getColor(ResourceAliases.Colors.light_gray);
        } else {
            circleColor = res.getColor(android.R.color.white);
            centerDotColor = res.getColor(ResourceAliases.Colors.numbers_text_color);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn until the view is laid out and init has run.
        if (getWidth() == 0 || !initialized) {
            return;
        }

        // Geometry is computed once at the first draw. A later size change does not recompute it.
        if (!sizesComputed) {
            centerX = getWidth() / 2;
            centerY = getHeight() / 2;
            // Example: a 400x600 view with multiplier 0.9 gives centerX 200, centerY 300 and
            // radius 180.
            radius = (int) (Math.min(centerX, centerY) * radiusMultiplier);
            if (!is24Hour) {
                // We'll need to draw the AM/PM circles higher up so that the whole
                // widget is centered.
                int ampmCircleRadius = (int) (radius * ampmRadiusMultiplier);
                // With an AM/PM multiplier of 0.2, the AM/PM radius is 36 and centerY moves up 18,
                // to 282.
                centerY -= ampmCircleRadius / 2;
            }
            sizesComputed = true;
        }

        paint.setColor(circleColor);
        canvas.drawCircle(centerX, centerY, radius, paint);

        paint.setColor(centerDotColor);
        // The center dot has a fixed radius of 2 px, independent of view size.
        canvas.drawCircle(centerX, centerY, 2, paint);
    }
}
