/*
 * Holds the data of one article view as an Event; being a data class, it compares and copies by
 * all these values. Prices are whole cents as Int, and the non-null fields are configSku, source,
 * campaignId, both prices and the flags.
 */
package app.events

import app.subscription.Event
import de.fenrorel.lounge.article.data.model.StockStatus
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType

data class ArticleViewedEvent(
    val configSku: String,
    val title: String?,
    val brand: String?,
    val brandCode: String?,
    val color: String?,
    val source: ArticleSource,
    val campaignName: String?,
    val campaignId: String,
    val showFromPricePrefix: Boolean,
    val media: Media?,
    val stockStatus: StockStatus?,
    val isUnisex: Boolean,
    val isOneSize: Boolean,
    val oneSizeSimple: String?,
    val loyaltyBenefitType: LoyaltyBenefitType?,
    val originalPriceInCents: Int,
    val salePriceInCents: Int,
    val gender: String?,
    val simplesSizeAvailability: String?,
    val isSustainable: Boolean,
) : Event()
