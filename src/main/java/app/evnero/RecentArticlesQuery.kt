/*
 * Reads recent-article rows for a time window and a set of skus into a list of
 * RecentArticleDataModel. Invoked with an open connection, it prepares the given SQL and binds the
 * two times, then each sku in order. It looks up each column's position by name once, then steps
 * through the rows and builds one model per row. Nullable columns are tested with isNull before
 * reading, integer flags become Booleans, and the statement is closed on every exit, including a
 * thrown exception.
 */
package app.evnero

import androidx.sqlite.SQLiteConnection
import app.log.AppHelpers
import de.fenrorel.lounge.article.data.model.StockStatus

/**
 * Implements a function from connection to list, so it can be handed to code that runs such
 * blocks. The query text must declare its placeholders in this order: sinceTime, untilTime, then
 * one per sku.
 */
class RecentArticlesQuery(
    val query: String,
    val sinceTime: Long,
    val untilTime: Long,
    val skus: ArrayList<String>,
    val limit: Int,
    store: RecentArticleStore,
) : (SQLiteConnection) -> List<RecentArticleDataModel> {

    /**
     * Returns an empty list when no row matches. Any exception from binding, lookup or conversion
     * propagates after the statement is closed.
     */
    override fun invoke(connection: SQLiteConnection): List<RecentArticleDataModel> {
        val sqliteStatement = connection.prepare(query)
        try {
            // Placeholders are 1-based: the window start is bound at 1 and its end at 2, so sku
            // binding begins at 3.
            sqliteStatement.bindLong(1, sinceTime)
            sqliteStatement.bindLong(2, untilTime)
            // Each sku takes the next index; for skus ["A", "B"], A goes to 3 and B to 4. An empty
            // list binds nothing here.
            var _argIndex = 3
            for (item in skus) {
                sqliteStatement.bindText(_argIndex, item)
                _argIndex++
            }
            // The row limit follows the sku placeholders.
            sqliteStatement.bindLong(limit + 3, 10)
            // Column positions are resolved by name once, before stepping, so the loop reads by
            // index and the select's column order does not matter.
            val _columnIndexOfSku = AppHelpers.getColumnIndexOrThrow(sqliteStatement, "sku")
            val _columnIndexOfTitle = AppHelpers.getColumnIndexOrThrow(sqliteStatement, "title")
            val _columnIndexOfBrandCode = AppHelpers.getColumnIndexOrThrow(sqliteStatement, "brand_code")
            val _columnIndexOfBrandName = AppHelpers.getColumnIndexOrThrow(sqliteStatement, "brand_name")
            val _columnIndexOfCampaignName = AppHelpers.getColumnIndexOrThrow(sqliteStatement, "campaign_name")
            val _columnIndexOfCampaignId = AppHelpers.getColumnIndexOrThrow(sqliteStatement, "campaign_id")
            val _columnIndexOfSalePrice = AppHelpers.getColumnIndexOrThrow(sqliteStatement, "sale_price")
            val _columnIndexOfOriginalPrice = AppHelpers.getColumnIndexOrThrow(sqliteStatement, "original_price")
            val _columnIndexOfShowFromPricePrefix = AppHelpers.getColumnIndexOrThrow(sqliteStatement, "show_from_price_prefix")
            val _columnIndexOfColorName = AppHelpers.getColumnIndexOrThrow(sqliteStatement, "color_name")
            val _columnIndexOfImageUrl = AppHelpers.getColumnIndexOrThrow(sqliteStatement, "image_url")
            val _columnIndexOfImageAltText = AppHelpers.getColumnIndexOrThrow(sqliteStatement, "image_alt_text")
            val _columnIndexOfStockStatus = AppHelpers.getColumnIndexOrThrow(sqliteStatement, "stock_status")
            val _columnIndexOfTimeSeen = AppHelpers.getColumnIndexOrThrow(sqliteStatement, "time_seen")
            val _columnIndexOfIsUnisex = AppHelpers.getColumnIndexOrThrow(sqliteStatement, "is_unisex")
            val _columnIndexOfIsOneSize = AppHelpers.getColumnIndexOrThrow(sqliteStatement, "is_one_size")
            val _columnIndexOfOneSizeSimple = AppHelpers.getColumnIndexOrThrow(sqliteStatement, "one_size_simple")
            val _columnIndexOfWasInCart = AppHelpers.getColumnIndexOrThrow(sqliteStatement, "was_in_cart")
            val _columnIndexOfLoyaltyBenefitType = AppHelpers.getColumnIndexOrThrow(sqliteStatement, "loyalty_benefit_type")
            val _columnIndexOfOriginalPriceInCents = AppHelpers.getColumnIndexOrThrow(sqliteStatement, "original_price_in_cents")
            val _columnIndexOfSalePriceInCents = AppHelpers.getColumnIndexOrThrow(sqliteStatement, "sale_price_in_cents")
            val _columnIndexOfGender = AppHelpers.getColumnIndexOrThrow(sqliteStatement, "gender")
            val _columnIndexOfSimpleSizeAvailability = AppHelpers.getColumnIndexOrThrow(sqliteStatement, "simple_size_availability")
            val _columnIndexOfIsSustainable = AppHelpers.getColumnIndexOrThrow(sqliteStatement, "is_sustainable")
            val _collectionDestination = ArrayList<RecentArticleDataModel>()
            // Each step advances to the next result row and returns false after the last one,
            // which ends the loop. Rows arrive in the order the query gives them.
            while (sqliteStatement.step()) {
                // sku is read without an isNull check, matching its non-null property; the same
                // holds for timeSeen, isOneSize and both cent prices below.
                val sku = sqliteStatement.getText(_columnIndexOfSku)
                val productTitle = if (sqliteStatement.isNull(_columnIndexOfTitle)) null else sqliteStatement.getText(_columnIndexOfTitle)
                val brandCode = if (sqliteStatement.isNull(_columnIndexOfBrandCode)) null else sqliteStatement.getText(_columnIndexOfBrandCode)
                val brandName = if (sqliteStatement.isNull(_columnIndexOfBrandName)) null else sqliteStatement.getText(_columnIndexOfBrandName)
                val campaignName = if (sqliteStatement.isNull(_columnIndexOfCampaignName)) null else sqliteStatement.getText(_columnIndexOfCampaignName)
                val campaignId = if (sqliteStatement.isNull(_columnIndexOfCampaignId)) null else sqliteStatement.getText(_columnIndexOfCampaignId)
                val salePrice = if (sqliteStatement.isNull(_columnIndexOfSalePrice)) null else sqliteStatement.getText(_columnIndexOfSalePrice)
                val originalPrice = if (sqliteStatement.isNull(_columnIndexOfOriginalPrice)) null else sqliteStatement.getText(_columnIndexOfOriginalPrice)
                val showFromPricePrefixValue = if (sqliteStatement.isNull(_columnIndexOfShowFromPricePrefix)) null else sqliteStatement.getLong(_columnIndexOfShowFromPricePrefix).toInt()
                // Booleans are stored as integers: NULL stays null, 0 becomes false and any other
                // value becomes true, so 2 also reads as true.
                val showFromPricePrefix = showFromPricePrefixValue?.let { it != 0 }
                val colorName = if (sqliteStatement.isNull(_columnIndexOfColorName)) null else sqliteStatement.getText(_columnIndexOfColorName)
                val imageUrl = if (sqliteStatement.isNull(_columnIndexOfImageUrl)) null else sqliteStatement.getText(_columnIndexOfImageUrl)
                val imageAltText = if (sqliteStatement.isNull(_columnIndexOfImageAltText)) null else sqliteStatement.getText(_columnIndexOfImageAltText)
                val stockStatusValue = if (sqliteStatement.isNull(_columnIndexOfStockStatus)) null else sqliteStatement.getLong(_columnIndexOfStockStatus).toInt()
                // Stock status is stored as the enum's ordinal, so 0 is the first StockStatus
                // constant. A value outside the constants' range makes the array index throw.
                val stockStatus = stockStatusValue?.let { StockStatus.values()[it] }
                val timeSeen = sqliteStatement.getLong(_columnIndexOfTimeSeen)
                val isUnisexValue = if (sqliteStatement.isNull(_columnIndexOfIsUnisex)) null else sqliteStatement.getLong(_columnIndexOfIsUnisex).toInt()
                val isUnisex = isUnisexValue?.let { it != 0 }
                val isOneSize = sqliteStatement.getLong(_columnIndexOfIsOneSize).toInt() != 0
                val oneSizeSimple = if (sqliteStatement.isNull(_columnIndexOfOneSizeSimple)) null else sqliteStatement.getText(_columnIndexOfOneSizeSimple)
                val wasInCartValue = if (sqliteStatement.isNull(_columnIndexOfWasInCart)) null else sqliteStatement.getLong(_columnIndexOfWasInCart).toInt()
                val wasInCart = wasInCartValue?.let { it != 0 }
                // The loyalty benefit is stored as its name text. Only EARLY_ACCESS and EXCLUSIVE
                // convert; any other text throws IllegalArgumentException from
                // RecentArticleStore.toLoyaltyBenefitType.
                val loyaltyBenefitType = if (sqliteStatement.isNull(_columnIndexOfLoyaltyBenefitType)) null else RecentArticleStore.toLoyaltyBenefitType(sqliteStatement.getText(_columnIndexOfLoyaltyBenefitType))
                // Cent amounts are read as Long and narrowed with toInt, which keeps only the low
                // 32 bits.
                val originalPriceInCents = sqliteStatement.getLong(_columnIndexOfOriginalPriceInCents).toInt()
                val salePriceInCents = sqliteStatement.getLong(_columnIndexOfSalePriceInCents).toInt()
                val gender = if (sqliteStatement.isNull(_columnIndexOfGender)) null else sqliteStatement.getText(_columnIndexOfGender)
                val simpleSizeAvailability = if (sqliteStatement.isNull(_columnIndexOfSimpleSizeAvailability)) null else sqliteStatement.getText(_columnIndexOfSimpleSizeAvailability)
                val isSustainableValue = if (sqliteStatement.isNull(_columnIndexOfIsSustainable)) null else sqliteStatement.getLong(_columnIndexOfIsSustainable).toInt()
                val isSustainable = isSustainableValue?.let { it != 0 }
                // Arguments are passed by position, so their order must match the data class's
                // constructor. Two adjacent values of the same type in swapped order would still
                // compile.
                _collectionDestination.add(
                    RecentArticleDataModel(
                        sku, productTitle, brandCode, brandName, campaignName, campaignId, salePrice, originalPrice,
                        showFromPricePrefix, colorName, imageUrl, imageAltText, stockStatus, timeSeen, isUnisex,
                        isOneSize, oneSizeSimple, wasInCart, loyaltyBenefitType, originalPriceInCents,
                        salePriceInCents, gender, simpleSizeAvailability, isSustainable,
                    )
                )
            }
            // The return value is fixed before finally runs, so the statement is closed only after
            // every row has been copied into a model.
            return _collectionDestination
        } finally {
            sqliteStatement.close()
        }
    }
}
