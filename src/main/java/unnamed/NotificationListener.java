package unnamed;

/**
 * NotificationAdapter reports its item count and the taps on a notification card here.
 */
public interface NotificationListener {

    void onItemCount(int count);

    void onDelete(NotificationItem item);

    void onItemClick(NotificationItem item);

    void onArchive(NotificationItem item);

    void onReadClick(NotificationItem item);
}
