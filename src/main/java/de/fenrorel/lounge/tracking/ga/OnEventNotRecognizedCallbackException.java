/*
 * Final subclass of HeadlessWebViewException that only forwards its message.
 */
package de.fenrorel.lounge.tracking.ga;

public final class OnEventNotRecognizedCallbackException extends HeadlessWebViewException {

    public OnEventNotRecognizedCallbackException(String message) {
        super(message);
    }
}
