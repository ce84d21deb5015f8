/*
 * Converts recently seen article UI models and product detail UI models into EcommerceItem
 * tracking records. Both paths turn the sale price from cents into a decimal price, ask the
 * injected priceFormatter for the discount and genderMapper for the gender, and map stock status
 * and loyalty benefit type into tracking fields. The class keeps no state beyond its two
 * collaborators, so calls can happen in any order.
 */
package app.recent

import androidx.datastore.preferences.protobuf.x0_2
import app.checkout.webview.WebLinkRouter
import app.customer.sync.EcommerceItem
import app.helpers.AppRepository
import app.parcel.sizes.PdpUiModel
import app.recent.list.RecentArticleUiModel
import de.fenrorel.lounge.recent.RecentArticlesGroup
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.ItemFeatureFlag
import de.fenrorel.lounge.tracking.ga.ItemRecommendedSection

class ArticleTrackingMapper(
    private val priceFormatter: AppRepository,
    private val genderMapper: WebLinkRouter
) {
    /**
     * Reads every field from item.article through with; only the list name comes from item.group,
     * and a null isSustainable is tracked as false.
     */
    fun toTrackingItem(
        item: RecentArticleUiModel,
        index: Int
    ) = with (item.article) {
        // All maps to LAST_SEEN_ALL_ARTICLES and Cart maps to LAST_SEEN_EXPIRED_ARTICLES; because
        // this when is an expression without else, any new group must be mapped here before it
        // compiles.
        val recentlySeenContext = when (item.group) {
            RecentArticlesGroup.All -> EventContext.LAST_SEEN_ALL_ARTICLES
            RecentArticlesGroup.Cart -> EventContext.LAST_SEEN_EXPIRED_ARTICLES
        }

        // The price divides cents by 100.0, so 4999 becomes 49.99.
        EcommerceItem(
            id = sku,
            name = productTitle,
            affiliation = campaignId,
            index = index,
            price = salePriceInCents.div(100.0),
            discount = priceFormatter.discountAmount(
                originalPriceInCents,
                salePriceInCents
            ),
            brand = brandCode,
            listName = recentlySeenContext,
            gender = genderMapper.toItemGender(gender),
            availability = stockStatus?.let { x0_2.u(it) },
            sizeAvailability = simplesSizeAvailability,
            isSustainable = isSustainable ?: false,
            isEarlyAccess = LoyaltyBenefitType.isEarlyAccess(loyaltyBenefitType)
        )
    }

    /**
     * Always tracks a quantity of 1; the variant is the selected simple's SKU, or null when
     * nothing is selected, and index and listName pass through as given, including null.
     */
    fun toPdpTrackingItem(
        pdpUiModel: PdpUiModel,
        recommendedSection: ItemRecommendedSection?,
        index: Int?,
        recommendedModule: EventContext?,
    ): EcommerceItem {
        val simpleVariant = pdpUiModel.selectedSimple?.simpleSku
        val quantity = 1
        val discount = priceFormatter.discountAmount(
            originalPrice = pdpUiModel.originalPriceInCents,
            salePrice = pdpUiModel.salePriceInCents
        )

        // Each present condition appends its tracking value followed by ';', in this fixed order;
        // two flags give "A;B;" with a trailing separator, and no flags give an empty string
        // rather than null.
        val featureFlags = buildString {
            if (pdpUiModel.keyReferenceItem != null) {
                append("${ItemFeatureFlag.REFERENCE_ITEM_ONBOARDING.trackingValue};")
            }

            if (pdpUiModel.onlyFewLeftLabel != null) {
                append("${ItemFeatureFlag.ONLY_FEW_LEFT.trackingValue};")
            }

            // The same energy efficiency class also fills itemInfo below as "energy_score_"
            // followed by its name.
            val energyEfficiencyClass = pdpUiModel.gpsrPdpUiModel?.energyLabelInfoUiModel?.energyEfficiencyClass
            if (energyEfficiencyClass != null) {
                append("${ItemFeatureFlag.ENERGY_MODAL.trackingValue};")
            }
            if (pdpUiModel.isSupplierSizeAvailable) {
                append("${ItemFeatureFlag.ON_LABEL_SIZE.trackingValue};")
            }
        }

        // Unlike toTrackingItem, isSustainable is passed through without a default.
        return EcommerceItem(
            id = pdpUiModel.configSku,
            name = pdpUiModel.title,
            affiliation = pdpUiModel.campaignId,
            index = index,
            variant = simpleVariant,
            price = pdpUiModel.salePriceInCents.div(100.0),
            quantity = quantity,
            discount = discount,
            brand = pdpUiModel.brandCode,
            listName = recommendedModule,
            gender = genderMapper.toItemGender(pdpUiModel.gender),
            recommendedSection = recommendedSection,
            featureFlag = featureFlags,
            availability = pdpUiModel.stockStatus?.let { x0_2.u(it) },
            sizeAvailability = pdpUiModel.simplesSizeAvailability,
            isSustainable = pdpUiModel.isSustainable,
            isEarlyAccess = LoyaltyBenefitType.isEarlyAccess(pdpUiModel.loyaltyPlusBenefit?.benefitType),
            isPlusExclusive = LoyaltyBenefitType.isPlusExclusive(pdpUiModel.loyaltyPlusBenefit?.benefitType),
            deliveryDates = pdpUiModel.trackingDeliveryDates,
            itemInfo = pdpUiModel.gpsrPdpUiModel?.energyLabelInfoUiModel?.energyEfficiencyClass?.let {
                "energy_score_${it.name}"
            }
        )
    }
}
