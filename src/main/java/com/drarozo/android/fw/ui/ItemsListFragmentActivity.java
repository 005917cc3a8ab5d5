/*
 * Base list screen that hosts a list fragment, an optional detail pane and an archive badge for
 * the items of an ItemStore. onCreate adds the list fragment under the tag "list" unless one was
 * restored, and enters two-pane mode when the layout has a detail container. onResult then shows
 * the chosen id either in that pane or in a detail activity. Between onStart and onStop the store
 * is observed, and each notification refreshes the badge. Tapping the badge opens a dialog that
 * adds selected removed items back and saves.
 */
package com.drarozo.android.fw.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.drarozo.android.fw.ToolbarFragmentActivity;

import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import unnamed.BaseDetailFragment;
import unnamed.BaseListFragment;
import unnamed.Callbacks;
import unnamed.ItemStore;
import unnamed.MultiChoiceDialog;

/**
 * An abstract implementation of a list activity with optional detail pane.
 */
public abstract class ItemsListFragmentActivity<I> extends ToolbarFragmentActivity implements Callbacks.StringCallback, Observer {

    /**
     * Whether or not the activity is in two-pane mode.
     */
    protected boolean twoPane;

    /**
     * Set in onCreateOptionsMenu from the archive menu item; it stays null until the menu exists,
     * or if the item has no action view.
     */
    protected ArchiveStatusActionView archiveStatusView;

    /**
     * Id of the menu item whose action view must be an ArchiveStatusActionView; the cast in
     * onCreateOptionsMenu throws otherwise.
     */
    protected abstract int getArchiveMenuItemId();

    /**
     * String resource used as the analytics label of the reset event.
     */
    protected abstract int getEventLabelResId();

    @NonNull
    protected abstract Class<?> getDetailActivityClass();

    @NonNull
    protected abstract Callbacks<I> createListFragment();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_definition_list;
    }

    @NonNull
    protected abstract BaseDetailFragment createDetailFragment();

    protected abstract ItemStore<I> getStore();

    /**
     * Subclasses return false to hide the add button.
     */
    protected boolean showAddButton(){
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            FragmentManager fm = getSupportFragmentManager();
            // After recreation the fragment manager restores the fragment tagged "list", so this
            // lookup prevents adding a second copy.
            Callbacks defaultFragment = (Callbacks) fm.findFragmentByTag("list");

            if (defaultFragment == null) {
                Callbacks<I> listFragment = createListFragment();
                FragmentTransaction transaction = fm.beginTransaction();
                // The list callbacks must also be a Fragment to be added; otherwise the error is
                // only logged.
                if (listFragment instanceof Fragment) {
                    transaction.add(R.id.list, (Fragment)listFragment, "list").commit();
                }
                else{
                    Log.e("ItemsListFragmentAct", "Fragment is not of type fragment!");
                }
            }
            // twoPane stays false unless the layout includes the detail container.
            if (findViewById(R.id.detail_container) != null) {
                // The detail container view is only present in two-pane
                // layouts. If this view is present, then the
                // activity should be in two-pane mode.
                twoPane = true;
            }
        } catch (Exception e) {
            Log.w("ItemsListFragmentAct", "onCreate: Exception when creating fragment", e);
        }

        // Runs even when the fragment setup above threw, since that exception is only logged.
        setupAddButton();

    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        boolean retValue = super.onCreateOptionsMenu(menu);
        // If the parent shows no menu, the badge is not wired up.
        if (!retValue){
            return false;
        }
        MenuItem archiveMenuItem = menu.findItem(getArchiveMenuItemId());
        if (archiveMenuItem != null) {
            this.archiveStatusView = (ArchiveStatusActionView) archiveMenuItem.getActionView();
        }
        if (this.archiveStatusView != null) {
            archiveStatusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    restoreItems(getStore());
                }
            });
        }
        // Refreshes here because the menu can be created after onStart has already tried to update
        // the badge.
        updateMenuBadge();
        return true;
    }

    @Override
    public void onDestroy() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            // Looks the fragment up by the container id it was added to in onCreate.
            Fragment listFragment = fm.findFragmentById(R.id.list);

            if (listFragment != null) {
                // Errors here, such as a commit after the state is saved, are ignored so that
                // super.onDestroy still runs.
                fm.beginTransaction().remove(listFragment).commit();
            }
        } catch (Exception e) {
            // do nothing
        }

        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            // The cast assumes the tagged fragment is a BaseListFragment; any failure is logged,
            // and the badge update below still runs.
            BaseListFragment defFragment = (BaseListFragment) getSupportFragmentManager().findFragmentByTag("list");
            if (findViewById(R.id.detail_container) != null) {
                if (defFragment != null) {
                    defFragment.setSingleChoiceMode(true);
                }
                else {
                    Log.w("ItemsListFragmentAct", "Can't find list fragment to set active on click");
                }
            }
        } catch (Exception e) {
            Log.w("ItemsListFragmentAct", "onCreate: Exception when accessing fragment", e);
        }
        // Updating before registering covers store changes made while the activity was stopped;
        // addObserver here must stay paired with deleteObserver in onStop.
        updateMenuBadge();
        getStore().addObserver(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        getStore().deleteObserver(this);
    }

    protected void persistData() {
        try {
            // Save failures are reported with a toast and not rethrown.
            getStore().save(getBaseContext());
        } catch(Exception e) {
            Toast.makeText(getBaseContext(), this.getResources().getString(R.string.message_toast_cant_persist), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the item with the given id, either in the detail pane (two-pane mode)
     * or in a separate detail activity.
     */
    @Override
    public void onResult(String id) {
        // The id may be "NEW" from the add button; in both modes it travels under the key
        // "item_id".
        if (twoPane) {
            // In two-pane mode, show the detail view in this activity by
            // adding or replacing the detail fragment using a
            // fragment transaction.
            Bundle arguments = new Bundle();
            arguments.putString("item_id", id);
            BaseDetailFragment fragment = createDetailFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                .replace(R.id.detail_container, fragment)
                .commit();

        } else {
            // In single-pane mode, simply start the detail activity
            // for the selected item ID.
            Intent detailIntent = new Intent(this, getDetailActivityClass());
            detailIntent.putExtra("item_id", id);
            startActivity(detailIntent);
        }
    }

    protected void setupAddButton(){
        ImageView addButton = findViewById(R.id.button_add);
        if (addButton != null){
            if (showAddButton()){
                addButton.setVisibility(View.VISIBLE);
                addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "NEW" is passed as the id, so creating an item goes through the same
                        // detail path as showing one.
                        onResult("NEW");
                    }
                });
            }
            else{
                addButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        updateMenuBadge();
    }

    protected void showResetDialog(){
        new AlertDialog.Builder(this)
            .setTitle(getResources().getString(R.string.title_reset_dialog))
            .setMessage(getResources().getString(R.string.message_reset_dialog))
            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // After confirmation the store is reset and saved, an analytics event with the
                    // subclass label is sent, and a confirmation toast is shown.
                    getStore().reset(getBaseContext());
                    persistData();
                    tracker.send(new HitBuilders.EventBuilder().setCategory(getString(R.string.event_cat_Configuration))
                            .setAction(getString(R.string.event_action_Reset)).setLabel(getString(getEventLabelResId())).build());
                    Toast.makeText(getBaseContext(),
                            getResources().getString(R.string.message_toast_reset_confirmation),
                            Toast.LENGTH_SHORT).show();
                }})
            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // do nothing
                }})
            .setIcon(android.R.drawable.ic_dialog_alert)
            .show();
        }

    protected void updateMenuBadge(){
        // A null set leaves the menu item as it was.
        Set<I> removedItems = getStore().getRemoved();

        if (removedItems != null){
            Menu toolbarMenu = toolbar.getMenu();
            if (toolbarMenu != null){
                MenuItem menuItem = toolbarMenu.findItem(getArchiveMenuItemId());
                if (menuItem != null){
                    int count = removedItems.size();

                    // With 3 removed items the menu item is visible and the badge shows 3; with 0
                    // the item is hidden.
                    menuItem.setVisible(count > 0);
                    if (archiveStatusView != null){
                        archiveStatusView.setCount(count);
                    }
                }
            }
        }
    }

    protected void restoreItems(@NonNull final ItemStore<I> store){
        final Set<I> removedItems = store.getRemoved();
        final MultiChoiceDialog<I> itemsChooser = new MultiChoiceDialog<>(this, removedItems);
        itemsChooser.showDialog(R.string.title_restore_dialog, R.string.restore, new MultiChoiceDialog.SelectionCallback<I>() {
            @Override
            public void onSelected(@NonNull List<I> selected) {
                // Each selected item is added back to the store, and the store is then saved once.
                for (I item : selected) {
                    store.add(item);
                }
                persistData();
            }
        });
    }
}
