/*
 * Binds entity fields to the positional parameters of an INSERT OR REPLACE statement chosen by
 * kind. Room pairs createQuery, which fixes the table and the column order, with bind, which fills
 * parameters 1 to 3 for a collection or 1 to 24 for a recent article. Nullable fields become SQL
 * NULL, Booleans become 1 or 0, the stock status becomes its ordinal and the loyalty benefit type
 * becomes its constant name.
 */
package app.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.evnero.RecentArticleDataModel
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType

/**
 * Insert adapter shared by two DAOs: [kind] 0 binds a [CollectionDataModel] for [CollectionDao],
 * any other kind binds a [RecentArticleDataModel]. [owner] is the DAO that created the adapter.
 */
class DaoInsertAdapter(val kind: Int, val owner: Any) : EntityInsertAdapter<Any>() {

    /**
     * Parameter indexes start at 1 and must follow the column order in createQuery() for the same kind. The
     * cast throws ClassCastException if the entity does not match kind.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        // The same kind must pick both the statement in createQuery and the branch here, or the
        // bound values land in the wrong columns.
        when (kind) {
            0 -> {
                val collection = entity as CollectionDataModel
                statement.bindText(1, collection.identifier)
                statement.bindLong(2, collection.updateDate)
                // Items are stored as one comma separated text column.
                statement.bindText(3, collection.items.joinToString(","))
            }
            else -> {
                // Parameters 1 to 24 follow the recent_articles column list in createQuery, from
                // sku to is_sustainable.
                val article = entity as RecentArticleDataModel
                statement.bindText(1, article.sku)
                val title = article.productTitle
                if (title == null) statement.bindNull(2) else statement.bindText(2, title)
                val brandCode = article.brandCode
                if (brandCode == null) statement.bindNull(3) else statement.bindText(3, brandCode)
                val brandName = article.brandName
                if (brandName == null) statement.bindNull(4) else statement.bindText(4, brandName)
                val campaignName = article.campaignName
                if (campaignName == null) statement.bindNull(5) else statement.bindText(5, campaignName)
                val campaignId = article.campaignId
                if (campaignId == null) statement.bindNull(6) else statement.bindText(6, campaignId)
                val salePrice = article.salePrice
                if (salePrice == null) statement.bindNull(7) else statement.bindText(7, salePrice)
                val originalPrice = article.originalPrice
                if (originalPrice == null) statement.bindNull(8) else statement.bindText(8, originalPrice)
                // Nullable Booleans keep three states: true gives 1, false gives 0 and null gives
                // NULL.
                val showFromPricePrefix = article.showFromPricePrefix?.let { if (it) 1L else 0L }
                if (showFromPricePrefix == null) statement.bindNull(9) else statement.bindLong(9, showFromPricePrefix)
                val colorName = article.colorName
                if (colorName == null) statement.bindNull(10) else statement.bindText(10, colorName)
                val imageUrl = article.imageUrl
                if (imageUrl == null) statement.bindNull(11) else statement.bindText(11, imageUrl)
                val imageAltText = article.imageAltText
                if (imageAltText == null) statement.bindNull(12) else statement.bindText(12, imageAltText)
                // Stock status is stored by its enum ordinal.
                val stockStatus = article.stockStatus?.ordinal?.toLong()
                // Reordering or inserting stock status constants changes what stored numbers mean;
                // a row stored as 2 reads back as whichever constant is third.
                if (stockStatus == null) statement.bindNull(13) else statement.bindLong(13, stockStatus)
                // timeSeen is widened to Long, and this column has no NULL case.
                statement.bindLong(14, article.timeSeen.toLong())
                val isUnisex = article.isUnisex?.let { if (it) 1L else 0L }
                if (isUnisex == null) statement.bindNull(15) else statement.bindLong(15, isUnisex)
                // isOneSize is non-null, so it is always bound as 1 or 0.
                statement.bindLong(16, if (article.isOneSize) 1L else 0L)
                val oneSizeSimple = article.oneSizeSimple
                if (oneSizeSimple == null) statement.bindNull(17) else statement.bindText(17, oneSizeSimple)
                val wasInCart = article.wasInCart?.let { if (it) 1L else 0L }
                if (wasInCart == null) statement.bindNull(18) else statement.bindLong(18, wasInCart)
                val loyaltyBenefitType = article.loyaltyBenefitType
                if (loyaltyBenefitType == null) {
                    statement.bindNull(19)
                } else {
                    // The when has no else branch, so a new benefit constant stops compilation
                    // until it is given a stored name here.
                    val typeName = when (loyaltyBenefitType) {
                        LoyaltyBenefitType.EARLY_ACCESS -> "EARLY_ACCESS"
                        LoyaltyBenefitType.EXCLUSIVE -> "EXCLUSIVE"
                    }
                    statement.bindText(19, typeName)
                }
                // The cent prices are non-null numbers, stored alongside the nullable text prices
                // bound to 7 and 8.
                statement.bindLong(20, article.originalPriceInCents.toLong())
                statement.bindLong(21, article.salePriceInCents.toLong())
                val gender = article.gender
                if (gender == null) statement.bindNull(22) else statement.bindText(22, gender)
                val simpleSizeAvailability = article.simplesSizeAvailability
                if (simpleSizeAvailability == null) statement.bindNull(23) else statement.bindText(23, simpleSizeAvailability)
                val isSustainable = article.isSustainable?.let { if (it) 1L else 0L }
                if (isSustainable == null) statement.bindNull(24) else statement.bindLong(24, isSustainable)
            }
        }
    }

    override fun createQuery(): String = when (kind) {
        // INSERT OR REPLACE deletes a row that conflicts on a unique key and then inserts the new
        // one, so inserting the same identifier again overwrites it.
        0 -> "INSERT OR REPLACE INTO `collections` (`identifier`,`update_date`,`objects`) VALUES (?,?,?)"
        else -> "INSERT OR REPLACE INTO `recent_articles` (`sku`,`title`,`brand_code`,`brand_name`,`campaign_name`,`campaign_id`,`sale_price`,`original_price`,`show_from_price_prefix`,`color_name`,`image_url`,`image_alt_text`,`stock_status`,`time_seen`,`is_unisex`,`is_one_size`,`one_size_simple`,`was_in_cart`,`loyalty_benefit_type`,`original_price_in_cents`,`sale_price_in_cents`,`gender`,`simple_size_availability`,`is_sustainable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }
}
