/*
 * A domain exception that keeps the given cause so it can be inspected later.
 */
package de.fenrorel.lounge.pdp.domain;

public final class UnknownPdpDomainException extends PdpDomainException {
    public UnknownPdpDomainException(Throwable cause) {
        super(cause);
    }
}
