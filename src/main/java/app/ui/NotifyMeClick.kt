/*
 * Carries a campaign id and an optional start time as an ImageLoaderExtension.
 */
package app.ui

data class NotifyMeClick(val campaignId: String, val campaignStartTime: Long?) :
  ImageLoaderExtension
