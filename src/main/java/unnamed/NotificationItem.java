/*
 * Holds one notification as an immutable value, built either for an incoming message as a NEW item
 * or from a database cursor row. fromCursor reads each column separately, so a missing column
 * leaves that field at its default instead of failing the whole row. The status tests are what the
 * adapter and fragment use to choose colors, buttons and status changes.
 */
package unnamed;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import unnamed.NotificationContract.Status;

public class NotificationItem {
    private final String title;
    private final String description;
    private final NotificationContract.Status status;
    private final String url;
    @Nullable
    private final String topic;
    private final int seqNo;

    protected NotificationItem(int seqNo, String title, String description,
                               NotificationContract.Status status,
                               String url, String topic) {
        this.seqNo = seqNo;
        this.title = title;
        this.description = description;
        this.status = status;
        this.url = url;
        this.topic = topic;
    }

    /**
     * For incoming notifications: the status is NEW and there is no topic.
     */
    public NotificationItem(int seqNo, String title, String description,
                            String url) {
        this.seqNo = seqNo;
        this.title = title;
        this.description = description;
        this.status = NotificationContract.Status.NEW;
        this.url = url;
        topic = null;
    }

    @NonNull
    public static NotificationItem fromCursor(@NonNull final Cursor cursor) {
        // Each read is guarded separately: a missing title, description, URL or topic gives null,
        // a missing seq_no gives 0, and a missing status gives NEW.
        String title = null;
        try {
            title = cursor.getString(cursor.getColumnIndexOrThrow(NotificationDatabase.COLUMN_NAME_TITLE));
        } catch (Exception ignore) {}
        String description = null;
        try {
            description = cursor.getString(cursor.getColumnIndexOrThrow(NotificationDatabase.COLUMN_NAME_DESC));
        } catch (Exception ignore) {}
        String url = null;
        try {
            url = cursor.getString(cursor.getColumnIndexOrThrow(NotificationDatabase.COLUMN_NAME_URL));
        } catch (Exception ignore) {}
        int seqNo = 0;
        try {
            seqNo = cursor.getInt(cursor.getColumnIndexOrThrow(NotificationDatabase.COLUMN_NAME_SEQ_NO));
        } catch (Exception ignore) {}
        Status status = Status.NEW;
        try {
            // Status goes through fromCode, so an unknown stored code such as 5 also yields NEW.
            status = Status.fromCode(cursor.getInt(cursor.getColumnIndexOrThrow(NotificationDatabase.COLUMN_NAME_STATUS)));
        } catch (Exception ignore) {}
        String topic = null;
        try {
            topic = cursor.getString(cursor.getColumnIndexOrThrow(NotificationDatabase.COLUMN_NAME_TOPIC));
        } catch (Exception ignore) {}

        return new NotificationItem(seqNo, title, description, status, url, topic);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    @Nullable
    public String getTopic() {
        return topic;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public boolean isArchived() {
        return (status == Status.ARCHIVED);
    }

    public boolean isNew() {
        return (status == Status.NEW);
    }

    public boolean isDeleted() {
        return (status == Status.DELETED);
    }

    public Status getStatus() {
        return status;
    }
}
