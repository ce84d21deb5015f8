/*
 * Extends Error, so it is unchecked and escapes catch (Exception) blocks.
 */
package de.fenrorel.lounge.preliminarycart.domain;

public abstract class PreliminaryDomainException extends Error {
    public PreliminaryDomainException(Throwable cause) {
        super(cause);
    }
}
