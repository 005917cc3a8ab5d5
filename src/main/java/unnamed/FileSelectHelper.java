package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.io.File;
import java.io.FileFilter;

/**
 * Helper for prodding the file select dialog and handling callbacks.
 */
public class FileSelectHelper {

    /**
     * Receives the results of the dialog shown by showFileSelectDialog.
     */
    public interface FileSelectListener {
        void onFileSelected(File selected);
        File createFolder(File base, String name);
        void onCancelled();

        /**
         * Returns the file to use given the specified base and name.
         */
        File resolveNewFile(File base, String name);
    }

    /**
     * Shows a file select dialog and forwards its results to the given listener.
     * @param context Android context.
     * @param folderMode  True for folder select only, false to also allow file selection.
     * @param enableFolderButtons  True to enable edit/new/remove folder features.
     * @param start File or folder to start from; takes precedence over the path when it exists.
     * @param title Dialog title, or null for none.
     * @param path Initial path to load from.
     */
    public void showFileSelectDialog(@NonNull Context context, boolean folderMode, boolean enableFolderButtons,
                                     @Nullable File start, @Nullable String title,
                                     @Nullable String path, boolean showAll,
                                     final @Nullable FileFilter fileFilter, @Nullable FileSelectListener listener) {
        // Without the permission the user only gets a notice, and the dialog still opens.
        if (!PermissionHelper.hasPermissions(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            UiUtils.showToastResId(context, R.string.msg_fileselect_insufficient_privileges);
        }

        File initial;
        FragmentTransaction fragmentTransaction = null;
        // A start that exists decides the folder. For a file, its parent folder is opened.
        if (start != null && start.exists()) {
            /*
            In this mode, the existing start file overrides the given path.
             */
            initial = null;
            if (start.isFile()) {
                path = start.getParent();
            } else if (start.isDirectory()) {
                path = start.getPath();
            } else {
                path = start.getPath();
            }
        } else {
            /*
            No usable start file; use the given path or fall back to the app storage path.
             */
            initial = null;
            // With no start and no path, the app storage path is used. If external storage is not
            // mounted, API 19 and above use the public documents folder instead.
            if (path == null) {
                path = StoragePaths.getAppStoragePath(context);
                String storageState = Environment.getExternalStorageState();
                switch (storageState) {
                    case Environment.MEDIA_MOUNTED: {
                        // has read/write capability on external storage, so maybe start here
                        new File(path).mkdirs();
                    }
                    break;

                    default: {
                        Log.w("FileSelect", "External storage is in state " + storageState);
                        // go to the public documents folder instead
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            initial = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                        }
                    }
                }
            }
        }

        // From an Activity, any earlier dialog with the same tag is removed first, so only one is
        // shown. Adding to the back stack lets Back pop it.
        if (context instanceof Activity) {
            Activity activity = (Activity)context;

            fragmentTransaction = activity.getFragmentManager().beginTransaction();
            Fragment prev = activity.getFragmentManager().findFragmentByTag("dialogFileSelect");
            if (prev != null) {
                fragmentTransaction.remove(prev);
            }
            fragmentTransaction.addToBackStack(null);
        }
        final FileSelectDialog selectDialog = FileSelectDialog.newInstance();

        // An initial folder, when set, takes precedence over path.
        selectDialog.configure(folderMode, enableFolderButtons, (initial == null ? new File(path) : initial), title, showAll, fileFilter,
                new FileSelectDialog.FileSelectListener() {
            @Override
            public void onSelected(File selection) {
                // A selection closes the dialog before the result is passed on. A cancel only
                // forwards the event.
                selectDialog.dismiss();
                if (listener != null) listener.onFileSelected(selection);
            }

            @Override
            public void onCancel() {
                if (listener != null) listener.onCancelled();
            }

            // The listener decides which file a newly created name maps to. That file is then
            // reported as the selection.
            @Override
            public void onFileCreated(File folder, String filename) {
                selectDialog.dismiss();
                if (listener != null) listener.onFileSelected(listener.resolveNewFile(folder, filename));
            }

            @Override
            public void onFolderCreated(File parent, String newFolder) {
                // The returned file is ignored, and the dialog stays open after a folder is
                // created.
                if (listener != null) listener.createFolder(parent, newFolder);
            }
        });

        // Without an Activity there is no transaction, so only a dialog that already exists is
        // shown.
        if (fragmentTransaction == null) {
            Dialog dialog = selectDialog.getDialog();
            if (dialog != null) dialog.show();
        } else {
            selectDialog.show(fragmentTransaction, "dialogFileSelect");
        }
    }
}
