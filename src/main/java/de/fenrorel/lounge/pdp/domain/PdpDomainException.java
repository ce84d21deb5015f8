/*
 * The base class for product detail domain errors. It extends Throwable directly, so a catch block
 * for Exception does not catch it.
 */
package de.fenrorel.lounge.pdp.domain;

public abstract class PdpDomainException extends Throwable {
    public PdpDomainException(Throwable cause) {
        super(cause);
    }
}
