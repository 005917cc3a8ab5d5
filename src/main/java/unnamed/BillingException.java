/*
 * Checked exception that wraps an IabResult. Every constructor funnels into the last one, which
 * uses the result's message as the exception message and keeps the result for getResult.
 */
package unnamed;

public class BillingException extends Exception {
    IabResult result;

    public BillingException(int response, String message) {
        this(new IabResult(response, message));
    }

    public BillingException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    public BillingException(IabResult r) {
        this(r, null);
    }

    public BillingException(IabResult r, Exception cause) {
        super(r.getMessage(), cause);
        result = r;
    }

    public IabResult getResult() {
        return result;
    }
}
