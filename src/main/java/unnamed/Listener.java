package unnamed;

/**
 * Monitors status of a notification
 */
public interface Listener
{
    /**
     * Receives a bare int code with no NotificationItem, unlike the other callbacks.
     */
    void onCode(int event);

    /**
     * Indicates that notification has started
     */
    void onStarted(NotificationItem info);

    /**
     * Indicates that notification has paused
     */
    void onPaused(NotificationItem info);

    /**
     * Indicates that notification has stopped
     */
    void onStopped(NotificationItem info);


    /**
     * Callback: notification has been destroyed
     */
    void onDestroyed(NotificationItem info);
}
