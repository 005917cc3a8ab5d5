package unnamed;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.NonNull;

import java.io.File;

/**
 * Path of the app's folder on external storage, named after its package.
 */
public class StoragePaths {
    @NonNull
    public static String getAppStoragePath(@NonNull Context context) {
        // External storage root, a separator, then the package name, for example
        // "/storage/emulated/0/com.example.app". The directory is not created here.
        return Environment.getExternalStorageDirectory()
                + File.separator + context.getPackageName();
    }
}
