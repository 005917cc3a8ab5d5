package unnamed;

/**
 * The ad strategy that shows nothing.
 */
public class NoOpDialogCallbacks implements DialogCallbacks {

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }
}
