package com.drarozo.android.fw.ui.directorychooser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;

import com.drarozo.timelapse.R;

import unnamed.FileSelectHelper;

/**
 * Show the directory chooser UI then return the {@code Intent} from {@code setResult} containing the String path of the
 * chosen directory or {@code Activity.RESULT_CANCELED} if dialog was cancelled by user instead of OK.
 */
public class DirectoryChooserDialogActivity extends Activity {

    /**
     * The cancel result carries an empty Intent rather than none, so the caller always receives a
     * non-null data Intent.
     */
    protected void cancelAndFinish() {
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    /**
     * The chosen path goes back under extra "d", the same key onCreate reads the preselected path
     * from.
     */
    protected void finishWithPath(String chosen) {
        final Bundle b = new Bundle();
        b.putString("d", chosen);
        final Intent intent = new Intent();
        intent.putExtras(b);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    protected void showChooser(boolean newFolderEnabled, @Nullable String title, String chooserPreselectedPath) {
        // The "d" extra must be present, because new File(String) throws NullPointerException on
        // null. Without a "t" extra, the title falls back to the folder-creation string resource.
        new FileSelectHelper().showFileSelectDialog(this, true, newFolderEnabled, new File(chooserPreselectedPath),
                title != null ? title : getResources().getString(R.string.msg_create_folder_title),
                null, false, null, new FileSelectHelper.FileSelectListener() {
                    @Override
                    public void onCancelled() {
                        cancelAndFinish();
                    }

                    @Override
                    public void onFileSelected(@NonNull File fileItem) {
                        finishWithPath(fileItem.getPath());
                    }

                    @Override
                    @Nullable
                    public File createFolder(File chosen, String newName) {
                        // The new folder goes through resolveNewFile, so the new name becomes a
                        // directory created under the chosen one.
                        return resolveNewFile(chosen, newName);
                    }

                    /**
                     * @param parent the directory in which the new directory will be hosted
                     * @param fileName the name of the directory that will be created under parent
                     * @return a {@code File} object for the directory (created with its parents if missing),
                     * or {@code null} if parent or name is missing or the name is empty
                     */
                    @Override
                    @Nullable
                    public File resolveNewFile(@Nullable  File parent, @Nullable String fileName) {
                        File newItem = null;
                        if (parent != null && fileName != null && fileName.length() >= 1) {
                            newItem = new File(parent.getAbsolutePath() + File.separator + fileName);
                            // The mkdirs result is not checked, so the returned File may name a
                            // directory that does not exist.
                            newItem.mkdirs();
                        }
                        return newItem;
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // The cancel result is set before super.onBackPressed finishes the activity.
        cancelAndFinish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent startingIntent = getIntent();
        if (null != startingIntent) {
            // Extras: "n" enables new folders (default false), "t" is the optional title, and "d"
            // is the preselected path.
            final boolean newFolderEnabled = startingIntent.getBooleanExtra("n", false);
            final String title = startingIntent.getStringExtra("t");
            final String preselectedPath = startingIntent.getStringExtra("d");
            showChooser(newFolderEnabled, title, preselectedPath);
        }
    }
}
