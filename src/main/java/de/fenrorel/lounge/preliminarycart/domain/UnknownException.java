/*
 * A final PreliminaryDomainException that carries only a cause, with no message.
 */
package de.fenrorel.lounge.preliminarycart.domain;

public final class UnknownException extends PreliminaryDomainException {
    public UnknownException(Throwable cause) {
        super(cause);
    }
}
