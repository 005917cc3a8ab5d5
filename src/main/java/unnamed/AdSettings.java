package unnamed;

/**
 * Settings for the reporting and ad kits, made with AdSettingsBuilder.
 */
public class AdSettings {

    /**
     * Debug output of the app's own components.
     */
    public static final boolean DEBUG = false;

    private final boolean debug;

    private AdSettings(boolean debug) {
        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }

    public static class AdSettingsBuilder {
        private boolean debug;

        public AdSettingsBuilder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public AdSettings build() {
            return new AdSettings(debug);
        }
    }
}
