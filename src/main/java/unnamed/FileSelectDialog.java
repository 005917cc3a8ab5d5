/*
 * Builds an AlertDialog around a file list whose contents and navigation are handled by
 * FileRecyclerAdapter, using settings that configure() stores in fields. configure() must run
 * before the dialog is shown, because onCreateDialog reads those fields and the cancel handlers
 * call the listener without a null check. The adapter is created in onCreateDialog and shared by
 * the OK button and the name prompt, which both take the adapter's current folder. The adapter
 * calls back into setFolder to update the path label. The dialog only reports choices and names to
 * the listener and leaves creating files or folders to it.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drarozo.android.fw.ui.EmptyRecyclerView;

import java.io.File;
import java.io.FileFilter;

/**
 * Lists the files of one folder. The user picks a file or, in folder mode, the folder shown. With
 * the folder buttons enabled, a new folder (and, outside folder mode, a new file) can be named.
 */
public class FileSelectDialog extends DialogFragment {

    /**
     * The dialog passes these the adapter's current folder and a trimmed, non-empty name. It
     * refreshes the list only after onFolderCreated, so a folder made during that call shows at
     * once, while a file from onFileCreated does not.
     */
    public interface FileSelectListener {
        void onSelected(File selection);
        void onCancel();
        void onFileCreated(File folder, String filename);
        void onFolderCreated(File parent, String newFolder);
    }

    /**
     * In folder mode an OK button returns the shown folder, and the new-file entry is hidden.
     */
    private boolean folderMode;
    private boolean enableFolderButtons;
    private File initial;
    @Nullable
    private String title;
    private boolean showAll;
    @Nullable
    private FileFilter fileFilter;
    private FileSelectListener listener;
    /**
     * Null until onCreateDialog inflates the layout, so a setFolder call made before then changes
     * nothing.
     */
    @Nullable
    private TextView folderView;
    private FileRecyclerAdapter adapter;

    /**
     * The settings and the listener live in fields, so the instance is retained across
     * configuration changes.
     */
    @NonNull
    public static FileSelectDialog newInstance() {
        FileSelectDialog dialog = new FileSelectDialog();
        // Retaining keeps the fields that configure() set, which are saved in no Bundle, when the
        // activity is recreated.
        dialog.setRetainInstance(true);
        return dialog;
    }

    public void configure(boolean folderMode, boolean enableFolderButtons, File initial, @Nullable String title,
                          boolean showAll, @Nullable FileFilter fileFilter, @NonNull FileSelectListener listener) {
        this.folderMode = folderMode;
        this.enableFolderButtons = enableFolderButtons;
        this.initial = initial;
        this.title = title;
        this.showAll = showAll;
        this.fileFilter = fileFilter;
        this.listener = listener;
    }

    /**
     * Called by the adapter each time it shows another folder.
     */
    public void setFolder(@NonNull File folder) {
        if (folderView != null) {
            folderView.setText(folder.getPath());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dialog_file_select, null);
        folderView = view.findViewById(R.id.folderName);
        EmptyRecyclerView list = view.findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setEmptyView(view.findViewById(R.id.textView_no_items));
        // Hidden files are listed only with showAll; folders always pass so they can be opened
        adapter = new FileRecyclerAdapter(getActivity(), this, folderMode, initial, FileRecyclerAdapter.NAME_ORDER,
                new FileFilter() {
                    @Override
                    public boolean accept(File file) {
                        // Example: with showAll false, a hidden file fails the first test and
                        // fileFilter is never asked; with showAll true and fileFilter null, every
                        // file passes.
                        return (showAll || !file.isHidden()) && (fileFilter == null || fileFilter.accept(file));
                    }
                }, listener);
        list.setAdapter(adapter);

        // The add menu is shown only when folder buttons are enabled. The new-file entry below is
        // hidden in folder mode, which leaves only the new-folder entry.
        view.findViewById(R.id.add_menu).setVisibility(enableFolderButtons ? View.VISIBLE : View.GONE);
        View newFile = view.findViewById(R.id.add_menu_file);
        newFile.setVisibility(folderMode ? View.GONE : View.VISIBLE);
        newFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askName(R.string.msg_create_file_title, false);
            }
        });
        view.findViewById(R.id.add_menu_folder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askName(R.string.msg_create_folder_title, true);
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(view)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The negative button dismisses the dialog rather than cancelling it, so
                        // onCancel below does not also run and the listener hears one cancel.
                        listener.onCancel();
                    }
                });
        // Outside folder mode there is no OK button; the listener was handed to the adapter
        // instead.
        if (folderMode) {
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onSelected(adapter.getCurrentDirectory());
                }
            });
        }
        return builder.create();
    }

    /**
     * Asks for the name of a new file or folder in the shown folder. An empty name does nothing.
     */
    private void askName(@StringRes int titleRes, final boolean folder) {
        final EditText input = new EditText(getActivity());
        new AlertDialog.Builder(getActivity())
                .setTitle(titleRes)
                .setView(input)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Example: the input "  photos " gives "photos", while input of only
                        // spaces gives an empty name, and the prompt closes without a callback.
                        String name = input.getText().toString().trim();
                        File current = adapter.getCurrentDirectory();
                        // A null current folder is also dropped rather than passed to the
                        // listener.
                        if (name.length() == 0 || current == null) {
                            return;
                        }
                        if (folder) {
                            listener.onFolderCreated(current, name);
                            adapter.refresh();
                        } else {
                            listener.onFileCreated(current, name);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A back press or a touch outside the dialog lands here, and the listener is told after
        // the framework's own handling.
        listener.onCancel();
    }

    @Override
    public void onDestroyView() {
        // Keeps a retained dialog from being dismissed when its view is torn down on rotation
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }
}
