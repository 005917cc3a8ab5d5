package unnamed;

/**
 * Implemented by activities that name the activity class to start when an item is used.
 */
public interface DetailActivityProvider {
    /**
     * The activity class started with a scenario when Use is pressed.
     */
    Class<?> getActivityClass();
}
