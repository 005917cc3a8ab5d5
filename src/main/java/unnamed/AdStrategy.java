package unnamed;

/**
 * Lifecycle hooks of an ad strategy, called from the activity's onResume and onPause.
 */
public interface AdStrategy {

    void resume();

    void pause();
}
