package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawableBuilder;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.drarozo.android.fw.ui.fab.FloatingActionButton;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Supplies file data from a directory to a recycler view (and associated layout manager). This also handles
 * tap interaction with the view and holding of the view.
 */
public class FileRecyclerAdapter  extends RecyclerView.Adapter {

    private List<File> files;
    @Nullable
    private File currentDirectory;
    private boolean hasParent = false;
    @NonNull
    private FileSelectDialog.FileSelectListener selectionListener;
    @Nullable
    private FileFilter fileFilter;
    @NonNull
    private FileSelectDialog dialog;
    private boolean foldersOnly;
    private final Drawable fileIcon, folderIcon, parentIcon;
    @Nullable
    private final String parentLabel;
    @NonNull
    private final Comparator<File> comparator;

    /**
     * Order by name (for list view), folders first
     */
    public static Comparator<File> NAME_ORDER = new Comparator() {
        public int compareFiles(@Nullable File f1, @Nullable File f2) {
            int r;
            if (f1 == null || f2 == null) {
                r = 0;
            } else {
                if (f1.isDirectory() && !f2.isDirectory()) {
                    r = -1;
                } else if (f2.isDirectory() && !f1.isDirectory()) {
                    r = 1;
                } else {
                    r = f1.getName().compareTo(f2.getName());
                }
            }
            return r;
        }

        @Override
        public int compare(@Nullable Object left, @Nullable Object right) {
            return compareFiles((File)left, (File)right);
        }
    };

    /**
     * Order by date modified, recent first
     */
    public static Comparator<File> DATE_ORDER = new Comparator() {
        public int compareFiles(@Nullable File f1, @Nullable File f2) {
            int r = 0;
            if (f1 != null && f2 != null) {
                // The operands are swapped so newer files come first. For example, f1 modified at
                // 200 and f2 at 100 gives -1, so f1 is placed first.
                long m1 = f2.lastModified(), m2 = f1.lastModified();
                if (m1 < m2) {
                    r = -1;
                } else if (m1 != m2){
                    r = 1;
                }
            }
            return r;
        }

        @Override
        public int compare(@Nullable Object left, @Nullable Object right) {
            return compareFiles((File)left, (File)right);
        }
    };

    /**
     * Constructs a recycler adapter for showing a list of files.
     * @param context Android context.
     * @param dialog Dialog to notify when the shown folder changes.
     * @param foldersOnly True if only folders can be selected.
     * @param directory Directory to show first.
     * @param comparator Order of the listed files.
     * @param fileFilter Filter for the listed files.
     * @param selectionListener Listener to notify when a file is selected.
     */
    public FileRecyclerAdapter(@NonNull Context context, @NonNull FileSelectDialog dialog, boolean foldersOnly,
                               File directory, @NonNull final Comparator<File> comparator, @Nullable FileFilter fileFilter,
                               @NonNull FileSelectDialog.FileSelectListener selectionListener) {
        this.selectionListener = selectionListener;
        this.fileFilter = fileFilter;
        this.dialog = dialog;
        this.foldersOnly = foldersOnly;
        fileIcon = ContextCompat.getDrawable(context, R.drawable.ic_file);
        folderIcon = ContextCompat.getDrawable(context, R.drawable.ic_folder_open_white_24dp);
        parentIcon = ContextCompat.getDrawable(context, R.drawable.ic_reply_white_24dp);
        parentLabel = context.getResources().getString(R.string.label_fileselect_parent);
        this.comparator = comparator;

        // This may call dialog.setFolder during construction, because currentDirectory starts as
        // null.
        loadDirectory(directory, this.comparator);
    }

    /**
     * Generates a colour drawable with a character based on the provided letter.
     */
    private Drawable getLetterIcon(char letter) {
        ColorGenerator generator = ColorGenerator.DEFAULT;
        String text = String.valueOf(letter);
        return TextDrawableBuilder.create().build(text, generator.getColor(text));
    }

    /**
     * Serves up a file row view holder on demand. This in turn is responsible for handling user presses
     * on the row view.
     */
    @NonNull
    public FileViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_file_item, parent, false);

        return new FileViewHolder(view);
    }

    /**
     * @return the current directory being shown, or null if none has been loaded.
     */
    @Nullable
    public File getCurrentDirectory() {
        return currentDirectory;
    }

    /**
     * Binds the view holder to the referenced file from the directory.
     */
    public void bindFileItem(@NonNull FileViewHolder holder, int position) {
        File file = files.get(position);
        // Only index 0 can be the parent entry, and only when a parent was added.
        boolean parent = (position == 0) && hasParent;

        if (holder.nameView != null) {
            // parentLabel is used as a format string with the parent's name as its argument. A
            // label of the form "%s" would show the name itself.
            String name = parent ? String.format((parentLabel==null? "" : parentLabel), file.getName()) : file.getName();
            holder.nameView.setText(name);
        }

        if (holder.iconButton != null) {
            // Folders show a folder icon, or the parent icon for the parent entry. Files show a
            // coloured tile with their first letter in upper case.
            holder.iconButton.setImageDrawable(file.isDirectory() ? (parent ? parentIcon : folderIcon) : getLetterIcon(Character.toUpperCase(file.getName().charAt(0))));
        }

        // In folders-only mode files are dimmed to half opacity, and clicks on them are ignored.
        holder.itemView.setAlpha(!foldersOnly || file.isDirectory() ? 1f : 0.5f);
    }

    /**
     * Loads the specified directory file list into the adapter. This will also notify the file dialog when the current
     * folder has changed.
     */
    public void loadDirectory(@Nullable File directory, @NonNull Comparator<File> comparator) {
        if (directory != null && directory.exists()) {
            files = new ArrayList<>();
            hasParent = false;
            if (directory.getParent() != null) {
                File parent = new File(directory.getParent());
                if (parent.exists()) {
                    // The parent is added before sorting, so it stays first and is not reordered.
                    files.add(parent);
                    hasParent = true;
                }
            }
            if (directory.isDirectory()) {
                File[] list = directory.listFiles(fileFilter);
                // listFiles returns null when the directory cannot be read. The list then holds
                // only the parent, if there is one.
                if (list != null) {
                    Arrays.sort(list, comparator);
                    files.addAll(Arrays.asList(list));
                }
            }
            // The dialog is told only when the folder actually changes, so refresh() does not
            // trigger it.
            boolean different = !directory.equals(currentDirectory);
            currentDirectory = directory;
            if (different) {
                dialog.setFolder(currentDirectory);
            }
        }
    }

    /**
     * Reloads the current directory.
     */
    public void refresh() {
        loadDirectory(currentDirectory, comparator);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 0 until a directory has been loaded.
        return files != null ? files.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindFileItem((FileViewHolder)holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Represents one of the views associated with an item in the directory list.
     */
    public class FileViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        FloatingActionButton iconButton;

        public FileViewHolder(@NonNull View view) {
            super(view);
            nameView = view.findViewById(R.id.text);
            iconButton = view.findViewById(R.id.image);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // There is no position while the adapter is being updated, so such clicks are
                    // dropped.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        Log.w("FileRecyclerAdapter", "Click - no position defined");
                    } else {
                        File file = files.get(getAdapterPosition());
                        // Tapping a folder, including the parent entry, opens it. Tapping a file
                        // only selects it when not in folders-only mode.
                        if (file.isDirectory()) {
                            loadDirectory(file, comparator);
                            notifyDataSetChanged();
                        } else if (!foldersOnly) {
                            selectionListener.onSelected(file);
                        }
                    }
                }
            });
        }
    }
}
