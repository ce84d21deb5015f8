package app.catalog2

/**
 * The campaign has ended: the catalog screen goes back and opens home with the expiry message.
 */
internal object CampaignExpiredAction : CatalogAction
