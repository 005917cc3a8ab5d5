/*
 * Defines the status codes stored for notifications and maps stored integers back to statuses.
 */
package unnamed;

import android.net.Uri;
import android.support.annotation.NonNull;

public final class NotificationContract {
    public static final Uri CONTENT_URI = Uri.parse("content://provider.example");

    public enum Status {
        NEW(0), READ(1), ARCHIVED(2), DELETED(99);

        private int code;
        Status(int code) {
            this.code = code;
        }
        public int getCode() {
            return code;
        }
        /**
         * Any code other than 1, 2 or 99 reads as NEW, so both 0 and an unknown value such as 5
         * become NEW.
         */
        @NonNull
        static public Status fromCode(int code) {
            switch(code) {
                case 1:
                    return Status.READ;
                case 2:
                    return Status.ARCHIVED;
                case 99:
                    return Status.DELETED;
                default:
                    return Status.NEW;
            }
        }
    }
}
