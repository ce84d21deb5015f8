/*
 * Base unchecked exception for the sign-on package; the subtypes shown here pass an optional
 * message and cause up to it.
 */
package de.fenrorel.lounge.sso;

public class SignOnException extends RuntimeException {

    public SignOnException() {
        super();
    }

    public SignOnException(String message, Throwable cause) {
        super(message, cause);
    }
}
