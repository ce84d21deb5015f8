package article

/**
 * The companion of de.fenrorel.lounge.article.data.model.StockStatus; it declares no members.
 */
class StockStatusCompanion
