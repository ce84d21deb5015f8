/*
 * Unchecked, message-only exception; catching it also catches both callback subclasses.
 */
package de.fenrorel.lounge.tracking.ga;

public class HeadlessWebViewException extends RuntimeException {
    public HeadlessWebViewException(String message) {
        super(message);
    }
}
