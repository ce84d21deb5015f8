/*
 * Unchecked, unlike CampaignExpiredError; built only without a message or cause.
 */
package de.fenrorel.lounge.reminder.domain.exception;

public final class CampaignExpiredException extends RuntimeException {
}
