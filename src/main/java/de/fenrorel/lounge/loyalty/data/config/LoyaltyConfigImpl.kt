/*
 * Exposes the loyalty feature settings through the LoyaltyConfig interface. Each call fetches a
 * fresh LoyaltyFeatureConfig from the feature service rather than keeping a copy, so every getter
 * reflects what that service returns at that moment. The five URL getters share one pattern: a
 * null or blank value is reported to the watchdog and replaced by an empty string, so callers
 * never get null. The flag, list and cooldown getters pass values through unchanged, except that
 * the cooldown is converted from days to milliseconds.
 */
package de.fenrorel.lounge.loyalty.data.config

import de.fenrorel.lounge.loyalty.data.featureconfig.LoyaltyFeatureConfig
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import app.featureconfig.FeatureConfigService
import kotlin.time.Duration.Companion.days
import loyalty.LoyaltyConfig

class LoyaltyConfigImpl(
    private val featureService: FeatureConfigService,
    private val watchdog: Watchdog
) : LoyaltyConfig {

    override fun getLoyaltyMembershipUrl(): String {
        val url = featureService.loadFeatureConfig(LoyaltyFeatureConfig).loyaltyMembershipUrl
        // isNullOrBlank also catches whitespace-only values such as " ", which are logged and
        // returned as "" just like a missing one.
        if (url.isNullOrBlank()) {
            watchdog.error("loyalty membership url is null or blank")
            return ""
        }
        return url
    }

    override fun getLoyaltyOnboardingUrl(): String {
        val url = featureService.loadFeatureConfig(LoyaltyFeatureConfig).loyaltyOnboardingUrl
        if (url.isNullOrBlank()) {
            watchdog.error("loyalty onboarding url is null or blank")
            return ""
        }
        return url
    }

    override fun getLoyaltyOptInModalUrl(): String {
        val url = featureService.loadFeatureConfig(LoyaltyFeatureConfig).loyaltyOptInModalUrl
        if (url.isNullOrBlank()) {
            watchdog.error("loyalty opt in modal url is null or blank")
            return ""
        }
        return url
    }

    override fun getLoyaltyOptInSuccessModalUrl(): String {
        val url = featureService.loadFeatureConfig(LoyaltyFeatureConfig).loyaltyOptInSuccessModalUrl
        if (url.isNullOrBlank()) {
            watchdog.error("loyalty opt in success modal url is null or blank")
            return ""
        }
        return url
    }

    override fun getLoyaltyTermsUrl(): String {
        val url = featureService.loadFeatureConfig(LoyaltyFeatureConfig).loyaltyTermsUrl
        if (url.isNullOrBlank()) {
            watchdog.error("loyalty terms and conditions url is null or blank")
            return ""
        }
        return url
    }

    override fun getSupportedBenefitsPerMembership(): List<String>? {
        // Unlike the URL getters, a missing list is neither logged nor replaced, so callers must
        // handle null as well as an empty list.
        return featureService.loadFeatureConfig(LoyaltyFeatureConfig).supportedBenefitsPerMembership
    }

    override fun isLoyaltyEnabled(): Boolean {
        return featureService.loadFeatureConfig(LoyaltyFeatureConfig).isLoyaltyEnabled
    }

    override fun isLoyaltyBenefitsFreeDeliveryEnabled(): Boolean {
        return featureService.loadFeatureConfig(LoyaltyFeatureConfig).isLoyaltyBenefitsFreeDeliveryEnabled
    }

    /**
     * With the declared default of 7 days this yields 7 × 86,400,000 = 604,800,000 ms, and a
     * configured 0 yields 0.
     */
    override fun getOnboardingCooldownDuration(): Long {
        return featureService.loadFeatureConfig(LoyaltyFeatureConfig)
            .freeDeliveryOnboardingCooldownPeriodInDays
            .days
            .inWholeMilliseconds
    }
}
