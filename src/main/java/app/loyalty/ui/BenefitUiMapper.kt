/*
 * Turns a campaign response and the user's optional loyalty tier into a UI model for the
 * campaign's plus benefit, or null when there is nothing to show. createBenefitUiModel first sorts
 * the benefit into early access or exclusive and drops early access when loyalty is disabled in
 * the config. Early access gets a model with state, expiry millis and a timing label set by the
 * campaign start. Exclusive gets a model with a formatted end time. Both share the tier name and a
 * per-tier icon, and the exclusive branch reaches its parser and country through casts on
 * localeFactory's members.
 */
package app.loyalty.ui

import app.helpers.DataHolder as CountryStorage
import app.helpers.ImpressionTracker
import app.loyalty3.ArticleSummary
import app.loyalty3.EarlyAccessBenefitUiModel
import app.loyalty3.ExclusiveBenefitUiModel
import app.resources2.ResourceText
import dates.DateParser
import de.fenrorel.lounge.R
import de.fenrorel.lounge.loyalty.data.config.LoyaltyConfigImpl
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyTier
import de.fenrorel.lounge.loyalty.ui.model.EarlyAccessLoyaltyBenefitUiModel.EarlyAccessState
import de.fenrorel.lounge.solnomex.data.model.CampaignResponse
import de.fenrorel.lounge.solnomex.data.model.PlusBenefitResponse
import de.fenrorel.lounge.solnomex.data.model.isEarlyAccess
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.util.data.TimeFactory
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import tiers.loyaltyTierName

class BenefitUiMapper(
    private val parser: DateParser,
    private val resourceProvider: ResourceText,
    private val watchdog: Watchdog,
    private val loyaltyConfig: LoyaltyConfigImpl,
    timeProvider: TimeFactory,
    private val localeFactory: ImpressionTracker
) : ActivityOptions2 {

    /**
     * Returns null when the campaign has no plus benefit, or when the benefit is neither early
     * access nor exclusive; the tier only feeds tierText and tierIcon and may be null.
     */
    fun createBenefitUiModel(campaign: CampaignResponse, loyaltyTier: LoyaltyTier?): ArticleSummary? {
        val plusBenefit = campaign.plusBenefit ?: return null
        // isEarlyAccess is checked first, so a benefit it accepts is treated as early access even
        // when its type is EXCLUSIVE.
        val loyaltyBenefitType = when {
            PlusBenefitResponse.isEarlyAccess(plusBenefit) -> LoyaltyBenefitType.EARLY_ACCESS
            plusBenefit.type == PlusBenefitResponse.Type.EXCLUSIVE -> LoyaltyBenefitType.EXCLUSIVE
            else -> null
        } ?: return null

        // Early access benefits are only mapped when enabled in the loyalty config
        if (loyaltyBenefitType == LoyaltyBenefitType.EARLY_ACCESS && !loyaltyConfig.isLoyaltyEnabled()) return null

        return when (loyaltyBenefitType) {
            LoyaltyBenefitType.EARLY_ACCESS -> {
                val startTime = campaign.startTime
                // The title switches to the use-now text once the wall clock reaches the parsed
                // start, for example a start of 1,000 ms with now at 1,500 ms. A missing start
                // time always gives the open-campaign text.
                val earlyAccessTimingTitle = if (startTime != null && System.currentTimeMillis() >= parser.parseEpochMillis(startTime)) {
                    resourceProvider.getString(R.string.plus_reward_useNow)
                } else {
                    resourceProvider.getString(R.string.plus_reward_openCampaign)
                }
                // The state is read again from campaign.plusBenefit instead of the non-null local,
                // and because this when has no else, ACTIVE and EXPIRED are the only State values
                // it maps.
                val earlyAccessState = when (campaign.plusBenefit?.state) {
                    PlusBenefitResponse.State.ACTIVE -> EarlyAccessState.ACTIVE
                    PlusBenefitResponse.State.EXPIRED -> EarlyAccessState.EXPIRED
                    null -> {
                        // A missing state is reported
                        watchdog.warning("Early access plus benefit state is null or unknown for campaign: ${campaign.campaignId}")
                        null
                    }
                }
                // Without an expiresAt value the model gets a null expiry instead of a parsed
                // time.
                val expiryDate = campaign.plusBenefit?.expiresAt?.let {
                    parser.parseEpochMillis(
                        it
                    )
                }
                // campaignTimingLabel joins the plus label and the timing title with one space, so
                // a label "Plus" and a title "Use now" give "Plus Use now".
                EarlyAccessBenefitUiModel(
                    earlyAccessState = earlyAccessState,
                    expiresAt = expiryDate,
                    campaignTimingLabel = "${resourceProvider.getString(R.string.plus_reward_label)} $earlyAccessTimingTitle",
                    plusLabelText = resourceProvider.getString(R.string.plus_reward_label),
                    tierText = loyaltyTier?.loyaltyTierName(resourceProvider),
                    tierIcon = when (loyaltyTier) {
                        // Each of the four tiers has its own drawable; a null tier yields neither
                        // icon nor tier text.
                        LoyaltyTier.ONE -> R.drawable.ic_benefit_one
                        LoyaltyTier.TWO -> R.drawable.ic_benefit_two
                        LoyaltyTier.THREE -> R.drawable.ic_benefit_three
                        LoyaltyTier.FOUR -> R.drawable.ic_benefit_four
                        null -> null
                    },
                )
            }
            LoyaltyBenefitType.EXCLUSIVE -> {
                // The end time shows weekday and hour, or a short date when it is more than a week away
                val endTime = campaign.endTime?.let {
                    // The end string is parsed through localeFactory.delegate cast to DateParser,
                    // so a delegate of another type throws ClassCastException here.
                    val endMillis = (localeFactory.delegate as DateParser).parseEpochMillis(it)
                    // The locale comes from the selected country held by localeFactory.tracer,
                    // falling back to the device default when there is no country or it has no
                    // display locale.
                    val displayLocale = (localeFactory.tracer as CountryStorage).readSelectedCountry()?.displayLocale
                        ?: Locale.getDefault()
                    // The end instant and the one-week threshold are both taken in the system time
                    // zone.
                    val endDateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(endMillis), ZoneId.systemDefault())
                    val oneWeekFromNow = ZonedDateTime.now().plus(1L, ChronoUnit.WEEKS)
                    // For example, an end 10 days away is past the threshold and gets the
                    // localized short date-time, while an end 3 days away gets weekday and hour,
                    // such as "Friday 6 PM".
                    val formatter = if (endDateTime.isAfter(oneWeekFromNow)) {
                        DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT).withLocale(displayLocale)
                    } else {
                        DateTimeFormatter.ofPattern("EEEE h a", displayLocale)
                    }
                    formatter.format(endDateTime)
                } ?: ""
                // A missing end time leaves campaignTimingValue as an empty string rather than
                // null.
                ExclusiveBenefitUiModel(
                    campaignTimingValue = endTime,
                    campaignTimingLabel = resourceProvider.getString(R.string.plus_reward_OneTierAway),
                    plusLabelText = resourceProvider.getString(R.string.plus_reward_exclusiveLabel),
                    tierText = loyaltyTier?.loyaltyTierName(resourceProvider),
                    tierIcon = when (loyaltyTier) {
                        LoyaltyTier.ONE -> R.drawable.ic_benefit_one
                        LoyaltyTier.TWO -> R.drawable.ic_benefit_two
                        LoyaltyTier.THREE -> R.drawable.ic_benefit_three
                        LoyaltyTier.FOUR -> R.drawable.ic_benefit_four
                        null -> null
                    },
                )
            }
        }
    }
}
