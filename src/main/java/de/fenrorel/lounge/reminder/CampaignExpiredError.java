/*
 * Bare Throwable subclass with no message or cause.
 */
package de.fenrorel.lounge.reminder;

final class CampaignExpiredError extends Throwable {
  public CampaignExpiredError() {
  }
}
