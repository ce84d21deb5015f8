package app.helpers

import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType
import app.helpers.AppRepository as PriceFormatter
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.ItemAvailability
import de.fenrorel.lounge.tracking.ga.ItemFeatureFlag
import de.fenrorel.lounge.tracking.ga.ItemGender
import de.fenrorel.lounge.tracking.ga.ItemRecommendedSection
import app.checkout.webview.WebLinkRouter as GenderMapper
import referenceitems.ReferenceItem
import trackingevents.ItemTrackingEvent
import app.cart2.AddToCartParams
import trackingparams.TrackingParams
import java.util.Locale

// Members of DataHolder that no file calls under these names (and no kept member of DataHolder calls): mostly
// copies of library code that the decompiler merged in, the rest project code whose callers are not
// in the sources. They name classes that exist nowhere; each returns to DataHolder once a caller needs it.
@Suppress("UNCHECKED_CAST")
abstract class DataHolderPending {
    fun buildTrackingEvent(
        trackingParams: TrackingParams,
        addToCartParams: AddToCartParams,
        context: EventContext?,
    ): ItemTrackingEvent {
        val formatter = primary as PriceFormatter
        val originalPrice = trackingParams.originalPrice
        val price = trackingParams.price
        val discount: Double = formatter.discountAmount(originalPrice, price)
        // Prices arrive in minor units, so 1999 is reported as 19.99.
        val priceValue: Double = price / 100.0
        val availability = ItemAvailability.AVAILABLE
        val gender: ItemGender? = (secondary as GenderMapper).toItemGender(trackingParams.genderCode)
        val benefitType = addToCartParams.benefitType
        val isPrimaryBenefit: Boolean = LoyaltyBenefitType.isPrimaryBenefit(benefitType)
        val isSecondaryBenefit: Boolean = LoyaltyBenefitType.isSecondaryBenefit(benefitType)
        val referenceItem: ReferenceItem? = addToCartParams.referenceItem
        val reference: String
        if (referenceItem != null) {
            val isSameItem: Boolean = referenceItem.sku == addToCartParams.sku
            val kind: String = referenceItem.kind.toString().lowercase(Locale.ROOT)
            // The reference reads "false" without a reference item, or "true|<same sku>|<kind>",
            // such as "true|true|<kind in lower case>".
            reference = "true|$isSameItem|$kind"
        } else {
            reference = "false"
        }
        val section: ItemRecommendedSection = com.bumptech.glide.d_2.u(addToCartParams.recommendationType)
        val hasOnboardingHint: Boolean = addToCartParams.onboardingHint != null
        val builder = StringBuilder()
        if (hasOnboardingHint || trackingParams.isReferenceItem) {
            // Every flag ends with ';', so a non-empty flag string always ends with one.
            builder.append(ItemFeatureFlag.REFERENCE_ITEM_ONBOARDING.trackingValue + ";")
        }
        if (trackingParams.isLowStock) {
            builder.append(ItemFeatureFlag.ONLY_FEW_LEFT.trackingValue + ";")
        }
        val energyClass: String? = trackingParams.energyClass
        if (energyClass != null) {
            builder.append(ItemFeatureFlag.ENERGY_MODAL.trackingValue + ";")
        }
        if (trackingParams.isOnLabelSize) {
            builder.append(ItemFeatureFlag.ON_LABEL_SIZE.trackingValue + ";")
        }
        val featureFlags: String = builder.toString()
        // An energy class "A" becomes "energy_score_A".
        val energyScore: String? = if (energyClass != null) "energy_score_$energyClass" else null
        return ItemTrackingEvent(
            addToCartParams.name, addToCartParams.brand, addToCartParams.category, addToCartParams.position,
            addToCartParams.sku, priceValue, addToCartParams.quantity, null, discount, trackingParams.label, context,
            gender, featureFlags, availability, trackingParams.variant, trackingParams.isHighlighted,
            isPrimaryBenefit, isSecondaryBenefit, reference, section, null, energyScore, null, 1342568832
        )
    }
}
