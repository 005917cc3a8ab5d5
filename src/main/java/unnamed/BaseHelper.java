package unnamed;

public abstract class BaseHelper {

    /**
     * Subclasses assign the shared instance; nothing else is held here.
     */
    protected static BaseHelper instance;

    private static final boolean forceShow = AppConfig.sandbox;

}
