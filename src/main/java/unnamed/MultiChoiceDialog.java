/*
 * Shows an alert dialog that lists items with checkboxes and reports the checked ones. showDialog
 * turns each item's toString into a row. createView inflates the list with optional All and None
 * buttons. The positive button maps checked positions back to the items in order. The listView
 * field is set by createView and read when OK is pressed, so each showDialog call rebuilds it.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MultiChoiceDialog<E> {

    private Activity activity;
    private ListView listView;
    private List<E> items;

    public interface SelectionCallback<E> {
        void onSelected(List<E> items);
    }

    public MultiChoiceDialog(Activity activity, List<E> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * The set is copied into a list to fix an iteration order that row positions map back to.
     */
    public MultiChoiceDialog(Activity activity, @NonNull Set<E> items) {
        this.activity = activity;
        this.items = new ArrayList<>(items);
    }

    private View createView(@NonNull CharSequence[] entries) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated without a parent because the dialog attaches it itself.
        View view = inflater.inflate(R.layout.dialog_export_list, null);
        listView = view.findViewById(R.id.listView_list);

        Button allButton = view.findViewById(R.id.button_all);
        // Each button is optional, and a layout without it simply lacks that shortcut.
        if (allButton != null) {
            allButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setAllChecked(listView, true);
                }
            });
        }

        Button noneButton = view.findViewById(R.id.button_none);
        if (noneButton != null) {
            noneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setAllChecked(listView, false);
                }
            });
        }

        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_multiple_choice, entries);
        listView.setAdapter(adapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        return view;
    }

    @NonNull
    private List<E> getCheckedItems(@NonNull ListView listView, @NonNull List<E> items) {
        // Positions never checked are absent and read as false. For example, checks at 0 and 2
        // over items [a, b, c] return [a, c].
        SparseBooleanArray checks = listView.getCheckedItemPositions();
        int index = 0;
        List<E> result = new ArrayList<>();
        for (E v : items) {
            if (checks.get(index)) {
                result.add(v);
            }
            index++;
        }
        return result;
    }

    private void setAllChecked(@NonNull ListView listView, boolean checked) {
        // Every row the list's adapter reports is set, whether or not it is visible.
        int size = listView.getCount();
        for (int i = 0; i < size; i++) {
            listView.setItemChecked(i, checked);
        }
    }

    public void showDialog(int titleId, int okButtonId, @Nullable final SelectionCallback<E> callback) {
        // Labels follow the items' iteration order, so list position i matches the i-th item when
        // OK is pressed.
        CharSequence[] itemArray = new CharSequence[items.size()];
        int i = 0;
        for (E v : items) {
            itemArray[i++] = v.toString();
        }
        new AlertDialog.Builder(activity)
                .setTitle(activity.getResources().getString(titleId))
                .setView(createView(itemArray))
                .setPositiveButton(okButtonId, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With a null callback, OK just closes the dialog without reporting
                        // anything.
                        if (callback != null) {
                            callback.onSelected(getCheckedItems(listView, items));
                        }
                    }
                })
                .setCancelable(true)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        // Cancel closes the dialog without calling the callback, so no selection
                        // is reported.
                        dialog.cancel();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }
}
