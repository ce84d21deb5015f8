/*
 * Declares the read-only product data the catalog works with: identity, brand, image, prices, sale
 * flag, stock, variants, wishlist flag, energy label and accessibility text, each exposed without
 * setters.
 */
package app.catalog.uimodel

import app.loyalty3.PlusBenefitUiModel
import de.fenrorel.lounge.article.data.model.StockStatus
import uimodel.IdentifiableUiModel

/**
 * Prices are exposed as Strings next to getCurrency; stock and variant counts are ints.
 */
interface Product : IdentifiableUiModel {

    /**
     * Non-null, unlike most members here; CatalogFunctions kind 5 returns it as the item key for a
     * (position, product) pair.
     */
    val sku: String

    fun getArticleId(): String?

    val brandName: String?

    fun getImage(): ArticleMediaUiModel?

    val originalPrice: String?

    val salePrice: String?

    fun getPriceInfo(): PlusBenefitUiModel?

    fun isOnSale(): Boolean

    val stockStatus: StockStatus?

    val gender: String?

    val brandCode: String?

    fun getColor(): String?

    fun getSize(): String?

    fun getVariantCount(): Int

    fun getStockCount(): Int

    fun isWishlisted(): Boolean

    val energyLabelInfo: EnergyLabelInfoUiModel?

    val energyEfficiencyClass: String?

    fun getCurrency(): String?

    val contentDescription: String?
}
