package unnamed;

/**
 * Push messaging (GCM) settings.
 */
public class GcmSettings {

    /**
     * The GCM sender id that registration asks a token for.
     */
    public static String senderId = "timelapse";

    public boolean enabled = true;
}
