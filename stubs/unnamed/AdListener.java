// Stand-in for the RevMob ads SDK's listener: callbacks of an ad session, each a no-op unless
// overridden.
package unnamed;

public class AdListener {
    public void onAdReceived() {
    }

    public void onAdNotReceived(String message) {
    }

    public void onAdDisplayed() {
    }

    public void onAdDismissed() {
    }

    public void onAdClicked() {
    }

    public void onSessionStarted() {
    }

    public void onSessionNotStarted(String message) {
    }

    public void onVideoLoaded() {
    }

    public void onVideoStarted() {
    }

    public void onVideoFinished() {
    }

    public void onRewardedVideoLoaded() {
    }

    public void onRewardedVideoCompleted() {
    }
}
