package de.fenrorel.lounge.preliminarycart.domain;

/**
 * Callers match on the type alone; the cause, when given, is only for logging.
 */
public final class NotFoundException extends PreliminaryDomainException {
    public NotFoundException(Throwable cause) {
        super(cause);
    }
}
