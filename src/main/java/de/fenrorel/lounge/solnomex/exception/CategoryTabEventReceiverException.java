/*
 * Unchecked exception whose getMessage returns its own message field, since the text is never
 * handed to RuntimeException.
 */
package de.fenrorel.lounge.solnomex.exception;

public final class CategoryTabEventReceiverException extends RuntimeException {
    public final String message;

    public CategoryTabEventReceiverException(String message) {
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
