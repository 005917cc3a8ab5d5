/*
 * Base class for banner ad controllers: subclasses implement show, pause, resume, destroy and
 * permission handling, while this class keeps one static next-ad deadline shared by every
 * instance. The deadline is set when the class loads, pushed 3 to 15 minutes ahead by resetTimer,
 * and isReadyToShow reports whether it has passed.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

public abstract class BannerAdController {
    private static long nextAdTime = computeNextAdTime();
    @Nullable
    protected Listener listener;

    /**
     * Math.random is below 1, so the cast yields 0 to 720000; a draw of 0.5 gives 180000 + 360000
     * = 540000 ms, nine minutes.
     */
    protected static long randomIntervalMillis() {
        // between 3 and 15 minutes
        return 180000L + (long) (Math.random() * 720001.0);
    }

    protected static long computeNextAdTime() {
        long now = System.currentTimeMillis();
        return now + randomIntervalMillis();
    }

    protected int getBannerHeightPx(@NonNull Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.banner_ad_height);
    }

    /**
     * Callback notified by {@link #handleAdEvent(Listener)}.
     */
    public interface Listener {
        void onFinished();
    }

    public abstract void pause();

    public abstract void show(boolean showAds, ViewGroup bannerContainer);

    public abstract void onRequestPermissionsResult(boolean showAds, @Nullable ViewGroup bannerContainer, int requestCode, String[] permissions, int[] grantResults);

    /**
     * Notifies the given listener, if any.
     *
     * @param listener
     * @return always false
     */
    public boolean handleAdEvent(@Nullable Listener listener) {
        if (listener != null) {
            listener.onFinished();
        }
        return false;
    }

    public abstract void destroy();

    public abstract void resume(boolean showAds, ViewGroup bannerContainer);

    protected void resetTimer() {
        nextAdTime = computeNextAdTime();
    }

    /**
     * Negative once the deadline has passed; 1500 ms remaining gives 1.5.
     */
    protected double getSecondsUntilNext() {
        long now = System.currentTimeMillis();
        long millis = nextAdTime - now;
        return millis / 1000.0;
    }

    protected boolean isReadyToShow() {
        if (AppConfig.dryRun) {
        }
        return System.currentTimeMillis() >= nextAdTime;
    }

}
