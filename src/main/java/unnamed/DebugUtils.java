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
        boolean debuggerAttached = Debug.isDebuggerConnected();
        return debuggerAttached;
    }

    static public boolean  isDebuggable(@NonNull Context context) {
        // True when the app is built debuggable, whether or not a debugger is currently attached.
        boolean debuggable = (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        return debuggable;
    }

}
