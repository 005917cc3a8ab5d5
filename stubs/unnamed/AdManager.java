// Stand-in for the RevMob ads SDK session: there is no ad network, so every ad it creates reports
// that no ad was received and its banner is an empty view.
package unnamed;

import android.app.Activity;
import android.view.View;

public class AdManager {
    public static AdManager startSession(Activity activity, String appId, AdListener listener) {
        return new AdManager();
    }

    public void attach(Activity activity) {
    }

    public AdSession createFullscreen(Activity activity, AdListener listener) {
        return new AdSession(listener);
    }

    public AdSession createRevmobSession(Activity activity, AdListener listener) {
        return new AdSession(listener);
    }

    public AdSession createRewardedVideoSession(Activity activity, AdListener listener) {
        return new AdSession(listener);
    }

    public View createBanner(Activity activity, AdListener listener) {
        return new View(activity);
    }
}
