/*
 * Image button that draws a colored body background, optionally with a shadow layer, and keeps
 * that background in step with its size, color, color state list, shadow and elevation settings.
 * When the button is built with attributes, the styled values are read while updates are
 * suspended, so the setters only record them, and applyBackgroundResource then loads a drawable
 * chosen by size and platform level. applyDrawable sets the shadow layer's gradient radius, tints
 * the body layer and sets elevation and background. Later setters with a changed value redraw
 * through refreshBackground, which reuses the current background, except setSize, which reloads
 * the resource. drawableStateChanged recolors the stored body from the color state list.
 */
package com.drarozo.android.fw.ui.fab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;

import com.drarozo.timelapse.R;


/**
 * A subclass of ImageView which by default draws circle background and shadow.
 */
public class FloatingActionButton extends AppCompatImageButton {

    /**
     * Body color as ARGB; it is also the fallback when the color state list has no entry for the
     * current state.
     */
    private int color;

    /**
     * Mutated body layer of the last applied background, kept so that state changes can recolor it
     * without reloading the drawable.
     */
    private GradientDrawable gradientDrawable;

    /**
     * When non-null, it overrides color for each drawable state; setColor clears it.
     */
    @Nullable
    private ColorStateList colorStateList;

    /**
     * While true, refreshBackground and setSize leave the background alone.
     */
    private boolean suspended;
    private boolean implicitElevation;
    /**
     * Value 1 selects the mini drawables; any other value selects the normal ones.
     */
    private int size;
    private boolean shadow;

    /**
     * With no attributes, initAttributes stops after setting the defaults, so no background is
     * applied until applyBackgroundResource runs.
     */
    public FloatingActionButton(@NonNull Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public FloatingActionButton(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, R.attr.floatingActionButtonStyle);
    }

    public FloatingActionButton(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    /**
     * Example: a 56 px body and a shadow with 4 px left and right padding give (56 + 8) / 2 = 32.
     * A null layer or a non-positive result gives 1.
     */
    protected static int calculateRadius(@Nullable Drawable shadowDrawable, @Nullable Drawable gradientDrawable) {
        if (shadowDrawable == null || gradientDrawable == null) {
            return 1;
        }
        final Rect padding = new Rect();

        final int bodyWidth = gradientDrawable.getIntrinsicWidth();

        int shadowPadding = 0;
        // getPadding returns false when the shadow has no padding, and then only the body width
        // counts.
        if (shadowDrawable.getPadding(padding)) {
            shadowPadding = padding.left + padding.right;
        }


        final int resultRadius = (bodyWidth + shadowPadding) / 2;

        return Math.max(1, resultRadius);
    }

    private void initAttributes(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyle) {
        TypedArray a;
        try {
            // The finally block also runs on these early returns, so the defaults are set even
            // when no attributes are read.
            if (isInEditMode()) return;

            if (attributeSet == null) return;

            Resources.Theme theme = context.getTheme();
            if (theme == null) return;

            a = theme.obtainStyledAttributes(attributeSet, R.styleable.FabButton, defStyle,
                    R.style.FloatingActionButton_Dark);
        } finally {
            // defaults are set on every path, before any styled attributes are applied
            size = 0;
            color = 0xFF888888;
            colorStateList = null;
            shadow = true;
            implicitElevation = true;
        }
        if (a == null) return;

        try {
            // While updates are suspended, each setter below only stores its value, and the
            // background is applied once afterwards.
            suspendUpdates();

            applyAttributes(a);

        } finally {
            // Resuming in finally keeps a failure while reading attributes from leaving the button
            // permanently suspended.
            resumeUpdates();

            a.recycle();
        }

        applyBackgroundResource();
    }

    private void applyAttributes(@NonNull TypedArray a) {
        // setColor clears colorStateList, so setColorStateList must come after it for the list
        // from the same attribute to take effect.
        setSize(a.getInteger(R.styleable.FabButton_floatingActionButtonSize, 0));
        setColor(a.getColor(R.styleable.FabButton_floatingActionButtonColor, 0xFF888888));
        setColorStateList(a.getColorStateList(R.styleable.FabButton_floatingActionButtonColor));
        setShadow(a.getBoolean(R.styleable.FabButton_floatingActionButtonShadow, true));
        setImplicitElevation(a.getBoolean(R.styleable.FabButton_floatingActionButtonImplicitElevation, true));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && implicitElevation) {
            setElevation(getResources().getDimension(R.dimen.floating_action_button_elevation));
        }
    }

    private void applyDrawable(Drawable background) {
        if (background instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) background;
            // Only a two-layer background is treated as shadow (layer 0) plus body (layer 1);
            // other layer counts get no tint or radius.
            if (layers.getNumberOfLayers() == 2) {
                Drawable shadow_drawable = layers.getDrawable(0);
                Drawable gradient_drawable = layers.getDrawable(1);

                // With shadow off, a radius of 0.1 shrinks the shadow gradient to almost nothing.
                if (shadow_drawable instanceof GradientDrawable) {
                    ((GradientDrawable) shadow_drawable.mutate()).setGradientRadius(shadow ? calculateRadius(shadow_drawable, gradient_drawable) : 0.1f);
                }

                if (gradient_drawable instanceof GradientDrawable) {
                    applyGradientColor(gradient_drawable);
                }
            }
        } else if (background instanceof GradientDrawable) {
            applyGradientColor(background);
        }

        // Without implicit elevation, the elevation the view already has is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && implicitElevation) {
            setElevation(shadow ? getResources().getDimension(R.dimen.floating_action_button_elevation) : 0f);
        }

        // setBackground exists only from API 16, so older levels use the deprecated call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            setBackgroundDrawable(background);

        } else {
            setBackground(background);
        }
    }

    private void applyGradientColor(@NonNull Drawable gradient_drawable) {
        // mutate gives this view its own drawable state, so the color change does not leak into
        // other users of the same resource.
        gradientDrawable = (GradientDrawable) gradient_drawable.mutate();
        gradientDrawable.setColor(color);
    }

    public void suspendUpdates() {
        suspended = true;
    }

    public void resumeUpdates() {
        suspended = false;
    }

    /**
     * Four drawables are possible: mini or normal, each in a circle form for API 21 and above and
     * an older form below it.
     */
    public void applyBackgroundResource() {
        final int resId;

        if (size == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                resId = R.drawable.com_shamanland_fab_circle_mini;

            } else {
                resId = R.drawable.com_shamanland_fab_mini;
            }

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                resId = R.drawable.com_shamanland_fab_circle_normal;

            } else {
                resId = R.drawable.com_shamanland_fab_normal;
            }
        }

        final Resources res = getResources();
        applyDrawable(res.getDrawable(resId));
    }

    /**
     * The current background is reused; while suspended, changes wait until
     * applyBackgroundResource runs.
     */
    public void refreshBackground() {
        if (!suspended) {
            applyDrawable(getBackground());
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (gradientDrawable != null && colorStateList != null) {
            // color is used when the list has no entry for the current state, and invalidate
            // redraws the button with the new tint.
            gradientDrawable.setColor(colorStateList.getColorForState(getDrawableState(), color));

            invalidate();
        }
    }

    public int getColor() {
        return color;
    }

    @Nullable
    public ColorStateList getColorStateList() {
        return colorStateList;
    }

    public int getSize() {
        return size;
    }

    public void setColor(int value) {
        // A refresh is also needed when a list was set, since clearing it changes the look even if
        // the color is the same.
        boolean applyRequired = this.color != value || colorStateList != null;

        this.color = value;
        this.colorStateList = null;

        if (applyRequired) {
            refreshBackground();
        }
    }

    public void setColorStateList(ColorStateList value) {
        // This compares references, so an equal but distinct list still triggers a refresh.
        boolean applyRequired = this.colorStateList != value;
        this.colorStateList = value;

        if (applyRequired) {
            refreshBackground();
        }
    }

    public void setImplicitElevation(boolean value) {
        boolean applyRequired = this.implicitElevation != value;
        this.implicitElevation = value;

        if (applyRequired) {
            refreshBackground();
        }
    }

    public void setShadow(boolean value) {
        boolean applyRequired = this.shadow != value;
        this.shadow = value;

        if (applyRequired) {
            refreshBackground();
        }
    }

    public void setSize(int value) {
        boolean applyRequired = this.size != value;
        this.size = value;

        // The size picks another drawable, so the background is loaded again, not only recolored.
        if (applyRequired && !suspended) {
            applyBackgroundResource();
        }
    }
}
