/*
 * Action to open a campaign by identifier, emitted when a campaign is not found.
 */
package app.catalog2

internal class OpenCampaignByIdentifierAction(val campaignIdentifier: String) : CatalogAction
