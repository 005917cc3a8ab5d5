/*
 * Binds each cursor row to a notification card and wires the card's buttons to a
 * NotificationListener. The constructor derives a paler variant of the theme's primary color,
 * which marks new items. For each position, bindView turns the row into a NotificationItem, colors
 * the card by status, sets the texts, and chooses which buttons show and what they call.
 * getItemCount also reports the count to the listener, which is how the hosting fragment toggles
 * its empty text.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

public class NotificationAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * May be null; cards then still get their texts and colors, but no click handlers are set.
     */
    private final NotificationListener listener;
    private int primaryColor;
    private int dimmedColor;

    public NotificationAdapter(@NonNull final Context context, final Cursor cursor, final NotificationListener listener) {
        super(cursor);
        this.listener = listener;

        final TypedValue colorValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, colorValue, true);
        primaryColor = colorValue.data;
        // Keeps hue and brightness but multiplies saturation by 0.4, so a saturation of 0.9
        // becomes 0.36 and the card is paler than the primary color.
        float[] hsv = new float[3];
        Color.colorToHSV(primaryColor, hsv);
        hsv[1] *= 0.4f;
        dimmedColor = Color.HSVToColor(hsv);
    }

    /**
     * Holds one card's views, looked up once when the view is inflated and reused each time
     * RecyclerView recycles the holder.
     */
    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final TextView title;
        @NonNull
        public final TextView description;
        @Nullable
        public final TextView statusLabel;
        @NonNull
        public final ImageButton archiveButton;
        @NonNull
        public final ImageButton deleteButton;
        @NonNull
        public final Button readButton;
        @NonNull
        public final CardView cardView;

        public NotificationViewHolder(@NonNull final View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
            statusLabel = null;
            archiveButton = itemView.findViewById(R.id.ImageButton_archive);
            deleteButton = itemView.findViewById(R.id.ImageButton_delete);
            readButton = itemView.findViewById(R.id.Button_read);
            cardView = itemView.findViewById(R.id.cardView_notification);
        }
    }

    @NonNull
    public  NotificationViewHolder createNotificationViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.template_notification_view, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void bindView(
            @NonNull final RecyclerView.ViewHolder holder,
            @NonNull final Cursor cursor, final int position) {
        // The cast holds because onCreateViewHolder only ever builds NotificationViewHolder.
        bindItem((NotificationViewHolder) holder, cursor, position);
    }

    public void bindItem(
            @NonNull final NotificationViewHolder holder,
            @NonNull final Cursor cursor, final int position) {
        // The item built here is what later clicks act on, so a click uses the status the row had
        // when it was bound.
        final NotificationItem item = NotificationItem.fromCursor(cursor);
        final View itemView = holder.itemView;
        // The light gray default covers READ and ARCHIVED. NEW takes the dimmed primary color, and
        // the remaining status, DELETED, takes dark gray.
        int background = ContextCompat.getColor(itemView.getContext(), R.color.lt_gray);
        switch(item.getStatus()) {
            case NEW:
                background = dimmedColor;
                if (holder.statusLabel != null) {
                    holder.statusLabel.setText(R.string.label_notification_new);
                }
                break;
            case READ:
                if (holder.statusLabel != null) {
                    holder.statusLabel.setText(R.string.label_notification_read);
                }
                break;
            case ARCHIVED:
                if (holder.statusLabel != null) {
                    holder.statusLabel.setText(R.string.label_notification_archived);
                }
                break;
            default:
                background = ContextCompat.getColor(itemView.getContext(), R.color.dk_gray);
                if (holder.statusLabel != null) {
                    holder.statusLabel.setText(R.string.label_notification_deleted);
                }
        }
        if (holder.cardView != null) {
            holder.cardView.setCardBackgroundColor(background);
        }

        if (listener != null) {
            // Listeners are set again on every bind because holders are recycled and must stop
            // acting on the item they showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    listener.onItemClick(item);
                }
            });
        }

        if (holder.title != null) holder.title.setText(item.getTitle());
        if (holder.description != null) holder.description.setText(item.getDescription());

        if (holder.archiveButton != null) {
            // Archive is hidden for archived and deleted items; for a NEW or READ item it calls
            // onArchive.
            holder.archiveButton.setVisibility(
                    (item.isArchived() || item.isDeleted()) ? View.GONE : View.VISIBLE);
            if (!item.isArchived() && (listener != null)) {
                holder.archiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        listener.onArchive(item);
                    }
                });
            }
        }

        if (holder.deleteButton != null) {
            // A deleted item shows the undo icon, and the same onDelete callback then restores it,
            // because the fragment toggles the status.
            holder.deleteButton.setImageResource(item.isDeleted() ?
                    R.drawable.icon_undoButton
                    : R.drawable.icon_deleteButton
            );
            if (listener != null) {
                holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        listener.onDelete(item);
                    }
                });
            }
        }

        if (holder.readButton != null) {
            final String url = item.getUrl();
            // The read button appears only for a non-empty URL; a null or empty URL hides it with
            // GONE, so it takes no space.
            if ((url != null) && (url.length() > 0)) {
                holder.readButton.setVisibility(View.VISIBLE);
                if (listener != null) {
                    holder.readButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            listener.onReadClick(item);
                        }
                    });
                }
            } else {
                holder.readButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // RecyclerView may call this many times, and each call reports the count to the listener
        // again.
        final int count = super.getItemCount();

        if (listener != null) {
            listener.onItemCount(count);
        }

        return count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return createNotificationViewHolder(parent, viewType);
    }
}
