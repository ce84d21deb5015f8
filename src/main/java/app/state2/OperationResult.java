/*
 * Bundles an outcome flag with an optional message and exception; SUCCESS is a shared instance
 * whose message and error are both null.
 */
package app.state2;

public class OperationResult {
    public static final OperationResult SUCCESS =
            new OperationResult(true, null, null);

    public final boolean success;
    public final String message;
    public final Exception error;

    public OperationResult(boolean success, String message, Exception error) {
        this.success = success;
        this.message = message;
        this.error = error;
    }

    // Getters
    public String getMessage() { return message; }
}
