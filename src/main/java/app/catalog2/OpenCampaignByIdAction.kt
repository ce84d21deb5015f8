/*
 * Action to open a campaign by its id.
 */
package app.catalog2

internal data class OpenCampaignByIdAction(val campaignId: String) : CatalogAction
