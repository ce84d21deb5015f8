/*
 * A package-private checked throwable with no message or cause.
 */
package de.fenrorel.lounge.reminder;

final class NoSuchCampaignError extends Throwable {
    public NoSuchCampaignError() {
    }
}
