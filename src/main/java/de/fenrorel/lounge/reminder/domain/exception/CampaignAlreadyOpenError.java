/*
 * A checked throwable, since it extends Throwable rather than RuntimeException.
 */
package de.fenrorel.lounge.reminder.domain.exception;

public final class CampaignAlreadyOpenError extends Throwable {
}
