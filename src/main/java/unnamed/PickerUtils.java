package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Accessibility announcements and the pulse animation of the duration picker.
 */
public final class PickerUtils {

    private PickerUtils() {
    }

    /**
     * Has accessibility services speak the text; does nothing below API 16.
     */
    public static void announce(@Nullable View view, @Nullable CharSequence text) {
        if (view != null && text != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.announceForAccessibility(text);
        }
    }

    /**
     * Returns an unstarted animator that shrinks the view to decreaseRatio, grows it to
     * increaseRatio and returns it to its normal size.
     */
    @NonNull
    public static ObjectAnimator pulse(@NonNull View view, float decreaseRatio, float increaseRatio) {
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, decreaseRatio, increaseRatio, 1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, decreaseRatio, increaseRatio, 1f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
        animator.setDuration(500);
        return animator;
    }
}
