package de.fenrorel.lounge.preliminarycart.domain;

/**
 * Carries no cause, so callers match on the type alone.
 */
public final class NotFoundException extends PreliminaryDomainException {
    public NotFoundException() {
        super(null);
    }
}
