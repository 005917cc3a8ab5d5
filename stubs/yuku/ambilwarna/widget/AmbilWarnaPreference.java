/*
 * Stand-in for the AmbilWarna colour picker preference (yuku.ambilwarna), which no registry
 * serves. A support-library Preference holding a persisted int colour: a click opens a plain
 * dialog with red, green and blue sliders over a preview, and OK stores the colour; getColor() reads it.
 */
package yuku.ambilwarna.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.Preference;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class AmbilWarnaPreference extends Preference {
    private int value = Color.BLACK;

    public AmbilWarnaPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The chosen colour. */
    public int getColor() {
        return value;
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getColor(index, Color.BLACK);
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        value = getPersistedInt(defaultValue == null ? value : (Integer) defaultValue);
    }

    @Override
    protected void onClick() {
        // The dialog builds its colour from three 0–255 red, green and blue sliders, unlike the
        // library's picker, which chooses hue on one bar and saturation and value on a square.
        final int[] rgb = {Color.red(value), Color.green(value), Color.blue(value)};
        final Context context = getContext();
        final LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setMinimumHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        box.setBackgroundColor(value);
        for (int i = 0; i < 3; i++) {
            final int channel = i;
            SeekBar bar = new SeekBar(context);
            bar.setMax(255);
            bar.setProgress(rgb[i]);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    rgb[channel] = progress;
                    box.setBackgroundColor(Color.rgb(rgb[0], rgb[1], rgb[2]));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            box.addView(bar);
        }
        new AlertDialog.Builder(context)
                .setTitle(getTitle())
                .setView(box)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int colour = Color.rgb(rgb[0], rgb[1], rgb[2]);
                        // Set before persisting: the change listener of the preferences reads getColor().
                        if (callChangeListener(colour)) {
                            value = colour;
                            persistInt(colour);
                            notifyChanged();
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
