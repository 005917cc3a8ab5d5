/*
 * Reports whether the device currently has a connected active network, using the system
 * ConnectivityManager.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkHelper {
    Context context;

    public NetworkHelper(Context context) {
        this.context = context;
    }

    public NetworkInfo getNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    public boolean isConnected() {
        NetworkInfo n = getNetworkInfo();
        // No active network yields null, which counts as not connected.
        return (n != null && n.isConnected());
    }
}
