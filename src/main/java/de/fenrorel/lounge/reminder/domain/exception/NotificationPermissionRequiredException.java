/*
 * An unchecked RuntimeException with only the implicit constructor, so it carries no message.
 */
package de.fenrorel.lounge.reminder.domain.exception;

public final class NotificationPermissionRequiredException extends RuntimeException {
}
