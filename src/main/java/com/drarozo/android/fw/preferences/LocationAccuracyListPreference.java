/*
 * List preference that carries, besides the usual entries, a description for each entry from the
 * entryDescriptions attribute and a set of signal icons. Both are exposed through getters for
 * whatever renders the entries. Every constructor passes its arguments to the matching super
 * constructor and then to initAttributes, which reads the styled attributes.
 */
package com.drarozo.android.fw.preferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.drarozo.timelapse.R;

import unnamed.SignalIconCache;

/**
 * List preference in which entries each have an icon to represent the accuracy of the location
 */
public class LocationAccuracyListPreference extends android.support.v7.preference.ListPreference {
    private CharSequence[] descriptions;
    /**
     * Static, so all instances share one array, and each new instance replaces it with what
     * SignalIconCache returns.
     */
    private static Drawable[] icons;

    public LocationAccuracyListPreference(@NonNull Context context) {
        super(context);
        initAttributes(context, null, 0, 0);
    }

    public LocationAccuracyListPreference(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0, 0);
    }

    @SuppressLint("NewApi")
    public LocationAccuracyListPreference(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr, 0);
    }

    @SuppressLint("NewApi")
    public LocationAccuracyListPreference(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    protected void initAttributes(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.LocationAccuracyListPreference, defStyleAttr, defStyleRes);
        // getTextArray gives null when the attribute is not set, so getEntryDescriptions can
        // return null.
        descriptions = typedArray.getTextArray(R.styleable.LocationAccuracyListPreference_entryDescriptions);
        icons = SignalIconCache.getSignalIcons(getContext());
        // The TypedArray is recycled after the last read from it, since it must not be used once
        // recycled.
        typedArray.recycle();
    }

    public CharSequence[] getEntryDescriptions() {
        return descriptions;
    }

    public Drawable[] getIcons(){
        return icons;
    }
}
