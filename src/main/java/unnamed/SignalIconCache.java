/*
 * Loads four cellular signal drawables into a static map on first request. Later calls return them
 * in a fixed order from four bars down to none.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

public class SignalIconCache {

    /**
     * The map is filled only while empty, so the first caller's context loads the drawables for
     * every later call.
     */
    private static final Map<Integer, Drawable> icons = new HashMap<>();

    public static Drawable[] getSignalIcons(@NonNull Context context) {
        loadIcons(context);
        return new Drawable[] {
                icons.get(100),
                icons.get(102),
                icons.get(104),
                icons.get(105)
        };
    }

    private static void loadIcons(@NonNull Context context) {
        if (icons.isEmpty()) {
            icons.put(100, ContextCompat.getDrawable(context, R.drawable.ic_signal_cellular_4_bar_black_24dp));
            icons.put(102, ContextCompat.getDrawable(context, R.drawable.ic_signal_cellular_3_bar_black_24dp));
            icons.put(104, ContextCompat.getDrawable(context, R.drawable.ic_signal_cellular_1_bar_black_24dp));
            icons.put(105, ContextCompat.getDrawable(context, R.drawable.ic_signal_cellular_0_bar_black_24dp));
        }
    }
}
