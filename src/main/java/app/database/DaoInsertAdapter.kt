package app.database

import B2.d_2
import M2.c_2
import app.evnero.RecentArticle
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType

/**
 * Insert adapter shared by two DAOs: [kind] 0 binds a [CollectionDataModel] for [CollectionDao],
 * any other kind binds a [RecentArticle]. [owner] is the DAO that created the adapter.
 */
class DaoInsertAdapter(val kind: Int, val owner: Any) : d_2<Any>() {

    /**
     * Parameter indexes start at 1 and must follow the column order in b() for the same kind. The
     * cast throws ClassCastException if the entity does not match kind.
     */
    override fun a(statement: c_2, entity: Any) {
        when (kind) {
            0 -> {
                val collection = entity as CollectionDataModel
                statement.z(1, collection.identifier)
                statement.a(2, collection.updateDate)
                // Items are stored as one comma separated text column.
                statement.z(3, collection.items.joinToString(","))
            }
            else -> {
                val article = entity as RecentArticle
                statement.z(1, article.sku)
                val title = article.title
                if (title == null) statement.f(2) else statement.z(2, title)
                val brandCode = article.brandCode
                if (brandCode == null) statement.f(3) else statement.z(3, brandCode)
                val brandName = article.brandName
                if (brandName == null) statement.f(4) else statement.z(4, brandName)
                val campaignName = article.campaignName
                if (campaignName == null) statement.f(5) else statement.z(5, campaignName)
                val campaignId = article.campaignId
                if (campaignId == null) statement.f(6) else statement.z(6, campaignId)
                val salePrice = article.salePrice
                if (salePrice == null) statement.f(7) else statement.z(7, salePrice)
                val originalPrice = article.originalPrice
                if (originalPrice == null) statement.f(8) else statement.z(8, originalPrice)
                // Nullable booleans are stored as 1 or 0, and null goes through the other branch,
                // so it stays distinct from false.
                val showFromPricePrefix = article.showFromPricePrefix?.let { if (it) 1L else 0L }
                if (showFromPricePrefix == null) statement.f(9) else statement.a(9, showFromPricePrefix)
                val colorName = article.colorName
                if (colorName == null) statement.f(10) else statement.z(10, colorName)
                val imageUrl = article.imageUrl
                if (imageUrl == null) statement.f(11) else statement.z(11, imageUrl)
                val imageAltText = article.imageAltText
                if (imageAltText == null) statement.f(12) else statement.z(12, imageAltText)
                // Stock status is stored by its enum ordinal.
                val stockStatus = article.stockStatus?.ordinal?.toLong()
                // Reordering the stock status constants changes the stored numbers, so rows
                // already written would map to different constants.
                if (stockStatus == null) statement.f(13) else statement.a(13, stockStatus)
                statement.a(14, article.timeSeen.toLong())
                val isUnisex = article.isUnisex?.let { if (it) 1L else 0L }
                if (isUnisex == null) statement.f(15) else statement.a(15, isUnisex)
                // isOneSize is never null, so column 16 always holds 1 or 0.
                statement.a(16, if (article.isOneSize) 1L else 0L)
                val oneSizeSimple = article.oneSizeSimple
                if (oneSizeSimple == null) statement.f(17) else statement.z(17, oneSizeSimple)
                val wasInCart = article.wasInCart?.let { if (it) 1L else 0L }
                if (wasInCart == null) statement.f(18) else statement.a(18, wasInCart)
                val loyaltyBenefitType = article.loyaltyBenefitType
                if (loyaltyBenefitType == null) {
                    statement.f(19)
                } else {
                    // Each constant's name is written out explicitly. The when is exhaustive, so a
                    // new LoyaltyBenefitType constant stops compilation here until it gets a
                    // string.
                    val typeName = when (loyaltyBenefitType) {
                        LoyaltyBenefitType.EARLY_ACCESS -> "EARLY_ACCESS"
                        LoyaltyBenefitType.EXCLUSIVE -> "EXCLUSIVE"
                    }
                    statement.z(19, typeName)
                }
                // Cent amounts are always bound, unlike salePrice and originalPrice, which may be
                // null.
                statement.a(20, article.originalPriceInCents.toLong())
                statement.a(21, article.salePriceInCents.toLong())
                val gender = article.gender
                if (gender == null) statement.f(22) else statement.z(22, gender)
                val simpleSizeAvailability = article.simpleSizeAvailability
                if (simpleSizeAvailability == null) statement.f(23) else statement.z(23, simpleSizeAvailability)
                val isSustainable = article.isSustainable?.let { if (it) 1L else 0L }
                if (isSustainable == null) statement.f(24) else statement.a(24, isSustainable)
            }
        }
    }

    override fun b(): String = when (kind) {
        // INSERT OR REPLACE removes a row that conflicts on a unique or primary key instead of
        // failing. The placeholder count must equal the bound indexes: 3 here and 24 below.
        0 -> "INSERT OR REPLACE INTO `collections` (`identifier`,`update_date`,`objects`) VALUES (?,?,?)"
        else -> "INSERT OR REPLACE INTO `recent_articles` (`sku`,`title`,`brand_code`,`brand_name`,`campaign_name`,`campaign_id`,`sale_price`,`original_price`,`show_from_price_prefix`,`color_name`,`image_url`,`image_alt_text`,`stock_status`,`time_seen`,`is_unisex`,`is_one_size`,`one_size_simple`,`was_in_cart`,`loyalty_benefit_type`,`original_price_in_cents`,`sale_price_in_cents`,`gender`,`simple_size_availability`,`is_sustainable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }
}
