/*
 * Static checks for whether a debugger is connected right now and whether the application info
 * flags mark the app debuggable.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;
import android.support.annotation.NonNull;

/**
 * DebugUtils
 * Static only.
 */
public class DebugUtils {
    static public boolean isDebuggerAttached() {
        return Debug.isDebuggerConnected();
    }

    static public boolean  isDebuggable(@NonNull Context context) {
        return (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }

}
