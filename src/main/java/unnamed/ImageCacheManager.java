/*
 * Creates the single instance lazily on the first call. Locking on the class keeps two threads
 * from each creating one, and the context argument is not used.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Process-wide image cache manager, created at application start.
 */
public class ImageCacheManager {

    private static ImageCacheManager instance;

    public static synchronized ImageCacheManager getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new ImageCacheManager();
        }
        return instance;
    }
}
