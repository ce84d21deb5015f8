/*
 * Unlike CampaignExpiredException, this extends Throwable directly and so is checked.
 */
package de.fenrorel.lounge.reminder.domain.exception;

public final class CampaignExpiredError extends Throwable {
}
