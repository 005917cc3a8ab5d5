// Stand-in for a RevMob ads SDK fullscreen or rewarded-video ad: there is no ad network, so it
// reports at once that no ad was received and showing it does nothing.
package unnamed;

public class AdSession {
    AdSession(AdListener listener) {
        if (listener != null) listener.onAdNotReceived("No ad available");
    }

    public void show() {
    }

    public void showRewardedVideo() {
    }
}
