/*
 * Message-less throwable outside Exception, skipped by catch (Exception) handlers.
 */
package de.fenrorel.lounge.reminder;

final class CampaignAlreadyOpenError extends Throwable {
  public CampaignAlreadyOpenError() {
    super();
  }
}
