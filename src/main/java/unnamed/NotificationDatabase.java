/*
 * Stores received notifications in one SQLite table keyed by a unique sequence number, and serves
 * cursors filtered by status. One shared instance is used by the fragments for reading and by the
 * notification helper for writing; its write methods are synchronized on it. upsert inserts or
 * overwrites a notification as NEW, and updateStatus changes a status and tells the helper's
 * observers. A trigger stamps the update time on each row change, and each open purges deleted
 * rows whose stamp falls on an earlier day than five days back.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;

public class NotificationDatabase extends SQLiteOpenHelper {
    private static final String COLUMN_NAME_ID = "_id";
    static final String COLUMN_NAME_SEQ_NO = "seq_no";
    private static final String COLUMN_NAME_RCVD = "rcvd";
    private static final String COLUMN_NAME_PRIO = "prio";
    static final String COLUMN_NAME_TITLE = "title";
    static final String COLUMN_NAME_DESC = "desc";
    static final String COLUMN_NAME_STATUS = "status";
    static final String COLUMN_NAME_URL = "url";
    static final String COLUMN_NAME_TOPIC = "topic";
    private static final String COLUMN_NAME_UPD = "upd";
    private static final String TABLE_NOTIFICATION = "notification";
    private static final int DB_VERSION = 1;

    @Nullable
    private static NotificationDatabase instance = null;
    /**
     * Columns every query returns; rcvd, upd and prio are left out, so NotificationItem.fromCursor
     * never sees them.
     */
    @NonNull
    private String columns[] = {
            COLUMN_NAME_ID,
            COLUMN_NAME_SEQ_NO,
            COLUMN_NAME_TITLE,
            COLUMN_NAME_DESC,
            COLUMN_NAME_URL,
            COLUMN_NAME_STATUS,
            COLUMN_NAME_TOPIC
    };

    /**
     * Synchronized so two threads cannot create two helpers; the first caller's context is the one
     * used.
     */
    @NonNull
    public synchronized static NotificationDatabase getInstance(@NonNull final Context context) {
        if (instance == null) {
            instance = new NotificationDatabase(context);
        }
        return instance;
    }

    private NotificationDatabase(@NonNull final Context context) {
        super(context, getDatabasePath(context), null, DB_VERSION);
    }

    private void dropTables(@NonNull final SQLiteDatabase db) {
        // IF EXISTS lets both drops run on a database that has neither the trigger nor the table.
        db.execSQL("DROP TRIGGER IF EXISTS tr_notif_upd");
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTIFICATION);
    }

    @NonNull
    private static String getDatabasePath(@NonNull final Context context) {
        // Outside sandbox mode this is a bare file name, which SQLiteOpenHelper places in the
        // app's default database directory. In sandbox mode it is a full path in a database
        // subfolder, under external files when storage is mounted, otherwise under internal files.
        String path = "notifications.db";
        if (AppConfig.sandbox) {
            File dir = null;
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                dir = context.getExternalFilesDir(null);
            } else {
                dir = context.getFilesDir();
            }
            if (dir != null) {
                path = dir + File.separator + "database" + File.separator + "notifications.db";
            }
        }
        return path;
    }

    public Cursor queryByStatus(@NonNull final NotificationContract.Status status) {
        SQLiteDatabase database = this.getReadableDatabase();
        // The status is passed as a bound argument. Rows are ordered by status code, then newest
        // received first.
        return database.query(
                TABLE_NOTIFICATION, columns,
                COLUMN_NAME_STATUS + " = ?", new String[]{ Integer.toString(status.getCode()) },
                null, null,
                COLUMN_NAME_STATUS + " ASC," + COLUMN_NAME_RCVD + " DESC"
        );
    }

    public Cursor queryNotifications(final boolean includeAll) {
        SQLiteDatabase database = this.getReadableDatabase();
        // true returns every row; false keeps only codes below ARCHIVED's 2, that is NEW (0) and
        // READ (1). In both cases NEW rows come first and DELETED's 99 sorts last.
        return includeAll ? database.query(
                TABLE_NOTIFICATION,
                columns, null, null,
                null, null,
                COLUMN_NAME_STATUS + " ASC," + COLUMN_NAME_RCVD + " DESC"
        ) : database.query(
                TABLE_NOTIFICATION,
                columns,
                COLUMN_NAME_STATUS + " < ?", new String[]{ Integer.toString(NotificationContract.Status.ARCHIVED.getCode()) },
                null, null,
                COLUMN_NAME_STATUS + " ASC," + COLUMN_NAME_RCVD + " DESC"
        );
    }

    public synchronized void upsert(@NonNull final NotificationItem item) {
        Cursor cursor = null;
        SQLiteDatabase db = null;

        try {
            db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(COLUMN_NAME_TITLE, item.getTitle());
            values.put(COLUMN_NAME_DESC, item.getDescription());
            values.put(COLUMN_NAME_SEQ_NO, item.getSeqNo());
            // Status is always reset to NEW, so posting a sequence number that already exists
            // turns it back into an unread notification.
            values.put(COLUMN_NAME_STATUS, NotificationContract.Status.NEW.getCode());
            values.put(COLUMN_NAME_URL, item.getUrl());
            values.put(COLUMN_NAME_TOPIC, item.getTopic());

            String where = COLUMN_NAME_SEQ_NO + " = ?";
            // Looks up the sequence number first, because seq_no is UNIQUE and a plain insert of a
            // duplicate would fail instead of updating the row.
            cursor = db.query(
                    TABLE_NOTIFICATION, new String[]{ COLUMN_NAME_SEQ_NO },
                    where, new String[]{ values.getAsString(COLUMN_NAME_SEQ_NO) },
                    null, null, null
            );
            boolean exists = false;
            if (cursor.moveToLast()) {
                exists = true;
            }
            if (exists) {
                // Updating fires the trigger, which refreshes upd, while rcvd keeps the time of
                // the first insert.
                long rows = db.update(
                        TABLE_NOTIFICATION, values,
                        where, new String[]{ values.getAsString(COLUMN_NAME_SEQ_NO) }
                );
                if (rows <= 0) {
                    throw new SQLException("Failed to update row into " + TABLE_NOTIFICATION);
                }
            } else {
                // insert returns -1 on failure, which is turned into an exception so callers do
                // not go on as if the row were saved.
                long id = db.insert(TABLE_NOTIFICATION, null, values);
                if (id < 0) {
                    throw new SQLException("Failed to insert row into " + TABLE_NOTIFICATION);
                }
            }
        } finally {
            // The database stays open: it is the one shared connection, and cursors from the
            // queries may still be reading through it.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public synchronized void updateStatus(
            @NonNull final NotificationItem item, @NonNull final NotificationContract.Status status) {
        // Rows are matched by sequence number rather than _id, and writing seq_no with its own
        // value leaves it unchanged.
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME_STATUS, status.getCode());
        values.put(COLUMN_NAME_SEQ_NO, item.getSeqNo());
        long rows = this.getWritableDatabase().update(
                TABLE_NOTIFICATION, values,
                COLUMN_NAME_SEQ_NO + " = ?", new String[]{ values.getAsString(COLUMN_NAME_SEQ_NO) }
        );
        // Observers are told only when a row actually changed; an unknown sequence number updates
        // 0 rows and notifies no one.
        if (rows > 0) {
            // notify observers
            NotificationHelper.getInstance().notifyChanged(item);
        }
    }

    /**
     * Counts NEW rows only, so read, archived and deleted rows never make this true.
     */
    public synchronized boolean hasNewNotifications() {
        long count = DatabaseUtils.queryNumEntries(this.getReadableDatabase(),
                TABLE_NOTIFICATION,
                COLUMN_NAME_STATUS + " = ?",
                new String[]{Integer.toString(NotificationContract.Status.NEW.getCode())}
        );
        return (count > 0);
    }

    @Override
    public void onCreate(@NonNull final SQLiteDatabase db) {
        // Dropping first lets onUpgrade reuse this method to rebuild from scratch.
        dropTables(db);

        // rcvd and upd default to the insert time, and status defaults to 0, NEW, when a row omits
        // it.
        db.execSQL("CREATE TABLE " + TABLE_NOTIFICATION + " (" +
                COLUMN_NAME_ID + " INTEGER PRIMARY KEY," +
                COLUMN_NAME_SEQ_NO + " INTEGER UNIQUE NOT NULL," +
                COLUMN_NAME_RCVD + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP," +
                COLUMN_NAME_UPD + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP," +
                COLUMN_NAME_PRIO + " INTEGER DEFAULT 0," +
                COLUMN_NAME_TITLE + " TEXT," +
                COLUMN_NAME_DESC+ " TEXT," +
                COLUMN_NAME_STATUS + " INTEGER DEFAULT 0," +
                COLUMN_NAME_URL + " TEXT," +
                COLUMN_NAME_TOPIC + " TEXT" +
                ");"
        );

        // After each update the row's upd is set to the current time, which is what the purge in
        // onOpen measures age from.
        db.execSQL(
                "CREATE TRIGGER tr_notif_upd" +
                " AFTER UPDATE ON " + TABLE_NOTIFICATION +
                " FOR EACH ROW" +
                " BEGIN" +
                " UPDATE " + TABLE_NOTIFICATION +
                " SET " + COLUMN_NAME_UPD + " = CURRENT_TIMESTAMP" +
                " WHERE " + COLUMN_NAME_ID + " = OLD." + COLUMN_NAME_ID + ";" +
                " END;"
        );
    }
    /**
     * Runs on every open. date() yields a day with no time, so, compared as text, a stamp from
     * that same day sorts after it and is kept; only DELETED rows last updated on earlier days are
     * removed.
     */
    @Override
    public void onOpen(@NonNull final SQLiteDatabase db) {
        // purge old notifications
        db.execSQL(
                "DELETE FROM " + TABLE_NOTIFICATION +
                        " WHERE " + COLUMN_NAME_STATUS + " = " + Integer.toString(NotificationContract.Status.DELETED.getCode()) +
                        " AND " + COLUMN_NAME_UPD + " <= date('now','-5 day')"
        );
    }

    @Override
    public void onUpgrade(@NonNull final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // Any version change discards all stored notifications rather than migrating them.
        dropTables(db);
        onCreate(db);
    }
}
