package unnamed;

/**
 * The time-lapse module's process-wide instance, created at application start.
 */
public class TimelapseModule {

    private static TimelapseModule instance;

    public static synchronized TimelapseModule getInstance() {
        if (instance == null) {
            instance = new TimelapseModule();
        }
        return instance;
    }
}
