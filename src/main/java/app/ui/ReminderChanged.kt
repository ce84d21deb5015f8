/*
 * Carries a campaign id and an enabled flag as an ImageLoaderExtension.
 */
package app.ui

data class ReminderChanged(val campaignId: String, val isEnabled: Boolean) : ImageLoaderExtension
