/*
 * Input for loading campaigns: the campaign id and an optional brand code.
 */
package app.lounge.support

data class ViewModelPrerequisites(val originalCampaignId: String, val brandCode: String?)
