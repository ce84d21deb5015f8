/*
 * Holds the exception of a failed load as one ConfigLoadState value.
 */
package app.config2;

public final class FailureResult implements ConfigLoadState {

    public final Exception error;

    public FailureResult(Exception error) {
        this.error = error;
    }
}
