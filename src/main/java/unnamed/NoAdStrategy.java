package unnamed;

/**
 * The ad strategy that shows nothing.
 */
public class NoAdStrategy implements AdStrategy {

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }
}
