/*
 * Room row for one article the user has seen, keyed by sku, so each sku keeps at most one row;
 * stockStatus is stored through StockStatusConverter, and timeSeen orders the rows in
 * RecentArticlesDao.
 */
package de.fenrorel.lounge.data.room.recent

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import de.fenrorel.lounge.catalog.data.model.StockStatus

@Entity(tableName = "recentArticles")
@TypeConverters(StockStatusConverter::class)
data class RecentArticleDataModel(
    @PrimaryKey val sku: String,
    val productTitle: String?,
    val brandName: String?,
    val campaignName: String?,
    val campaignId: String?,
    val salePrice: String?,
    val originalPrice: String?,
    val showFromPricePrefix: Boolean?,
    val colorName: String?,
    val imageUrl: String?,
    val stockStatus: StockStatus?,
    val timeSeen: Long,
    val isUnisex: Boolean?
) {
    companion object
}
