/*
 * Shows stored notifications in a list and turns taps on the cards into status changes, analytics
 * events and link launches. onCreateView gets the shared database, builds the adapter from
 * loadCursor, which subclasses override to choose which rows appear, and registers the fragment as
 * an observer of the notification helper until onDestroyView. Card actions arrive through the
 * listener. Status writes run on new threads, and refreshAdapter then swaps in a fresh cursor on
 * the UI thread. A successful status write also notifies the helper's observers, so update reaches
 * refreshAdapter a second time.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Observable;
import java.util.Observer;

/**
 * Fragment for handling notifications
 */
public class BaseNotificationsFragment extends Fragment implements Observer {

    private static final boolean DEBUG = AppConfig.sandbox;

    @NonNull
    private String logTag = "NotificationsFragment";

    @Nullable
    protected NotificationDatabase database;
    @Nullable
    protected NotificationAdapter adapter;
    protected TextView emptyView;
    private RecyclerView recyclerView;
    private Tracker tracker;

    /**
     * Receives every card action from the adapter, and each status write starts its own thread so
     * database work stays off the UI thread.
     */
    @NonNull
    private final NotificationListener listener = new NotificationListener() {

        // Called each time the adapter counts its items: a count of 0 shows the empty text, and
        // any other count, such as 3, hides it.
        @Override
        public void onItemCount(final int count) {
            if ((emptyView == null)) return;

            final Activity act = getActivity();
            if (act != null) {
                // View changes belong on the UI thread, so the visibility change is posted there.
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        emptyView.setVisibility((count == 0) ? View.VISIBLE : View.INVISIBLE);
                    }
                });
            } else {
                Log.e(logTag, "onItemCount: can't get activity");
            }
        }

        @Override
        public void onDelete(@NonNull final NotificationItem item) {
            // Toggles the status: a deleted item goes back to READ and any other item becomes
            // DELETED, so the same button both deletes and undoes.
            final Runnable updateStatus = new Runnable() {
                @Override
                public void run() {
                    database.updateStatus(
                            item, item.isDeleted() ?
                                    NotificationContract.Status.READ
                                    : NotificationContract.Status.DELETED);
                    refreshAdapter();
                }
            };
            (new Thread(updateStatus)).start();

            // The analytics event is sent right away on the calling thread, without waiting for
            // the status write to finish.
            tracker.send(new HitBuilders.EventBuilder()
                            .setCategory(getString(R.string.event_cat_notifications))
                            .setAction(getString(R.string.event_action_Delete))
                            .build()
            );
        }

        @Override
        public void onItemClick(@NonNull final NotificationItem item) {
            // Only a NEW item is marked READ; items that are already read, archived or deleted
            // keep their status when opened.
            if (item.isNew()) {
                final Runnable updateStatus = new Runnable() {
                    @Override
                    public void run() {
                        database.updateStatus(item, NotificationContract.Status.READ);
                        refreshAdapter();
                    }
                };
                (new Thread(updateStatus)).start();
            }

            final String url = item.getUrl();
            // A null or empty URL opens nothing, so the tap only marks the item read and sends the
            // event.
            if ((url != null) && (url.length() > 0)) {
                // A URL that no installed app can view makes startActivity throw; the catch logs
                // it and the handler carries on to the analytics event.
                try {
                    Intent gotoUrl = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(gotoUrl);
                } catch (Exception e) {
                    Log.w(logTag, String.format("No Activity found for %s", url), e);
                }
            }

            // item is the snapshot bound to the card and cannot change, so isNew here still tells
            // whether it was new before the tap, even after the write thread has started.
            tracker.send(new HitBuilders.EventBuilder()
                            .setCategory(getString(R.string.event_cat_notifications))
                            .setAction(getString(R.string.event_action_Archive))
                            .setLabel(getString(
                                    item.isNew() ?
                                            R.string.event_label_not_read_new
                                            : R.string.event_label_not_read
                            ))
                            .build()
            );
        }

        @Override
        public void onArchive(@NonNull final NotificationItem item) {
            final Runnable updateStatus = new Runnable() {
                @Override
                public void run() {
                    database.updateStatus(item, NotificationContract.Status.ARCHIVED);
                    refreshAdapter();
                }
            };
            (new Thread(updateStatus)).start();

            tracker.send(new HitBuilders.EventBuilder()
                            .setCategory(getString(R.string.event_cat_notifications))
                            .setAction(getString(R.string.event_action_Archive))
                            .build()
            );
        }

        // The read button does the same as tapping the card: it marks the item read if it is new
        // and opens its URL.
        @Override
        public void onReadClick(@NonNull final NotificationItem item) {
            onItemClick(item);
        }
    };

    /**
     * Called from worker threads and from observers, and hands the cursor swap to the UI thread.
     * Once the fragment has left its activity there is nothing to refresh, and nothing is done.
     */
    private void refreshAdapter() {
        final Activity act = getActivity();
        // adapter stays null when the inflated layout had no list view, and getActivity is null
        // once the fragment is detached.
        if ((adapter != null) && (act != null)) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // loadCursor is the subclass override, so each list reloads with its own
                    // filter.
                    adapter.swapCursor(loadCursor());
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Base filter: every row, archived and deleted included, with NEW first and the most recently
     * received first within each status.
     */
    protected Cursor loadCursor() {
        return database.queryNotifications(true);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tracker is fetched before any view exists, so the listener callbacks can send events
        // as soon as cards are shown.
        tracker = AnalyticsTrackers.getTracker(AnalyticsTrackers.TrackerType.ANALYTICS_TRACKER);
    }

    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_notifications, container, false);

        emptyView = view.findViewById(R.id.textView_no_items);

        // Must be set before loadCursor runs below, because every loadCursor override queries it.
        database = NotificationDatabase.getInstance(getActivity());

        recyclerView = view.findViewById(R.id.list);
        if(recyclerView != null) {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);

            adapter = new NotificationAdapter(getActivity(), loadCursor(), listener);
            recyclerView.setAdapter(adapter);
        }
        // Pairs with deleteObserver in onDestroyView. Until then, postNotification and successful
        // status writes call update.
        NotificationHelper.getInstance().addObserver(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NotificationHelper.getInstance().deleteObserver(this);
    }

    @Override
    public void update(final Observable observable, final Object obj) {
        refreshAdapter();
    }
}
