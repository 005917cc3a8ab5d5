package unnamed;

import android.support.annotation.Nullable;
import android.view.View;

public class ViewShaker {
    /**
     * One-second shake animation. A null view is ignored.
     */
    public static void shake(@Nullable View v) {
        if (v != null) {
            AnimationBuilder.forType(AnimationType.Shake).duration(1000).start(v);
        }
    }
}
