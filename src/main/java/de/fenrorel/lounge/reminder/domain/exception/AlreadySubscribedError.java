/*
 * Extends Throwable directly, so it is checked and carries no message.
 */
package de.fenrorel.lounge.reminder.domain.exception;

public final class AlreadySubscribedError extends Throwable {
}
