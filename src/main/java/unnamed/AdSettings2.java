package unnamed;

/**
 * Push messaging (GCM) settings.
 */
public class AdSettings2 {

    /**
     * The GCM sender id that registration asks a token for.
     */
    public static String senderId = "timelapse";

    public boolean enabled = true;
}
