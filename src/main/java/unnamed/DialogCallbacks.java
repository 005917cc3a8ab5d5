package unnamed;

/**
 * Lifecycle hooks of an ad strategy, called from the activity's onResume and onPause.
 */
public interface DialogCallbacks {

    void resume();

    void pause();
}
