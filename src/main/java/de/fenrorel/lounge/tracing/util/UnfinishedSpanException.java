/*
 * Unchecked exception that carries only a message and adds nothing else to IllegalStateException.
 */
package de.fenrorel.lounge.tracing.util;

public final class UnfinishedSpanException extends IllegalStateException {
    public UnfinishedSpanException(String message) {
        super(message);
    }
}
