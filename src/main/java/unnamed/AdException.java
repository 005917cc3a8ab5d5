/*
 * Checked exception with an optional message and no extra state.
 */
package unnamed;

public class AdException extends Exception {
    public AdException() {
        super();
    }

    public AdException(String message) {
        super(message);
    }
}
