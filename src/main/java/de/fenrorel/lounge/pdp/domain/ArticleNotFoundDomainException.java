/*
 * A domain exception for a missing article, created with a null cause.
 */
package de.fenrorel.lounge.pdp.domain;

public final class ArticleNotFoundDomainException extends PdpDomainException {
    public ArticleNotFoundDomainException() {
        super(null);
    }
}
