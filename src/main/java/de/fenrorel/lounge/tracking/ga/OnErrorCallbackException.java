/*
 * Final unchecked exception that passes its message straight to HeadlessWebViewException.
 */
package de.fenrorel.lounge.tracking.ga;

public final class OnErrorCallbackException extends HeadlessWebViewException {

    public OnErrorCallbackException(String message) {
        super(message);
    }
}
