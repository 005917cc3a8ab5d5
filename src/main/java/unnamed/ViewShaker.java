/*
 * Plays a one-second shake animation on a view, and does nothing for a null view.
 */
package unnamed;

import android.support.annotation.Nullable;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class ViewShaker {
    public static void shake(@Nullable View v) {
        if (v != null) {
            YoYo.with(Techniques.Shake).duration(1000).playOn(v);
        }
    }
}
