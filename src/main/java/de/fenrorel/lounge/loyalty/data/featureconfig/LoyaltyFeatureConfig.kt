/*
 * Declares the loyalty feature-config payload as an immutable value whose properties map onto JSON
 * keys and each have a default. The companion object registers it under the key name "loyalty",
 * together with its JSON adapter and its no-argument constructor as the default value.
 */
package de.fenrorel.lounge.loyalty.data.featureconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.featureconfig.AbstractConfigKey
import app.featureconfig.FeatureConfig

@JsonClass(generateAdapter = true)
data class LoyaltyFeatureConfig(
    @Json(name = "loyalty_enabled")
    val isLoyaltyEnabled: Boolean = false,
    @Json(name = "loyalty_benefits_free_delivery_enabled")
    val isLoyaltyBenefitsFreeDeliveryEnabled: Boolean = false,
    @Json(name = "loyalty_membership")
    val loyaltyMembershipUrl: String? = null,
    @Json(name = "loyalty_terms_url")
    val loyaltyTermsUrl: String? = null,
    @Json(name = "loyalty_onboarding_modal_url")
    val loyaltyOnboardingUrl: String? = null,
    @Json(name = "loyalty_opt_in_modal_url")
    val loyaltyOptInModalUrl: String? = null,
    @Json(name = "loyalty_opt_in_success_modal_url")
    val loyaltyOptInSuccessModalUrl: String? = null,
    @Json(name = "supported_benefits_per_membership")
    val supportedBenefitsPerMembership: List<String>? = null,
    @Json(name = "loyalty_free_delivery_onboarding_cooldown_period_in_days")
    val freeDeliveryOnboardingCooldownPeriodInDays: Int = 7,
    @Json(name = "loyalty_show_banner")
    val showBanner: Boolean = false,
) : FeatureConfig {
    /** The programme's switch under the short name the cart reads. */
    val enabled: Boolean get() = isLoyaltyEnabled

    /**
     * valueAdapter and defaultValue are passed as constructor references, so the key holds
     * factories rather than a ready adapter or instance.
     */
    companion object : AbstractConfigKey<LoyaltyFeatureConfig>(
        name = "loyalty",
        valueAdapter = ::LoyaltyFeatureConfigJsonAdapter,
        defaultValue = ::LoyaltyFeatureConfig
    )
}
