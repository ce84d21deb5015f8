/*
 * Each tracking method builds one or two event objects (GaEvent, GaEvent2 or GtmBundleEvent) and
 * hands them straight to the injected EventDispatcher, keeping no state between calls. GTM events
 * carry a pipe-separated descriptor plus a page name, and several step-up paths send a GTM event
 * followed by a GA event. The companion functions map an address kind, a loyalty benefit with its
 * unlock date, or an address type to tracking values, and only the early-access mapping reads the
 * clock.
 */
package app.tracking

import account.address2.AdditionalInfo
import account.address2.HomeAddress2
import account.address2.PackstationAddress2
import app.campaign.CampaignBlockUiModel
import app.consent2.EventDispatcher
import app.customer.sync.GaEvent
import app.customer.sync.GaEvent2
import app.tracking5.GtmBundleEvent
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType
import de.fenrorel.lounge.tracking.ga.ApmMigration
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EarlyAccessPhase
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.tracking.ga.ShippingTier
import de.fenrorel.lounge.ui.account.model.AddressType

/**
 * Sends push notification, account step-up, multi-size conflict and energy label events to the tracking bus.
 */
class TrackingEvents(
    val trackingBus: EventDispatcher,
) {

    /** A reminder switched on or off on a category tab's upcoming campaign: the campaign's id, on or off. */
    fun onCategoryTabInteraction(campaign: CampaignBlockUiModel, isEnabled: Boolean) {
        trackingBus.dispatch(
            GaEvent(
                screenName = ScreenNames.SOLNOMEX, element = EventElement.UPCOMING, contentId = campaign.campaignId,
                contentType = if (isEnabled) ContentType.ON else ContentType.OFF, info = null,
            ),
        )
    }

    /**
     * The content id is always "commercial", whatever the screen.
     */
    fun trackPushNotificationCommercial(screen: ScreenNames) {
        trackingBus.dispatch(
            GaEvent(screenName = screen, element = EventElement.PUSH_NOTIFICATION, contentId = "commercial"),
        )
    }

    /**
     * Passes commercialPage through as the GTM page value unchanged, including null.
     */
    fun trackPushNotification(commercialPage: String?) {
        trackingBus.dispatch(
            event = GtmBundleEvent(
                "notification_push_commercial|notification|push|Event - Push Notifications - Commercial",
                commercialPage,
                null,
            ),
        )
    }

    /**
     * Dispatches the GTM failure event first and then a GaEvent with only the screen name set; the
     * GTM page stays the account details screen whatever screenName is given.
     */
    fun trackStepUpVerificationFailed(screenName: ScreenNames) {
        trackingBus.dispatch(
            event = GtmBundleEvent(
                "stepup_account_verification_failed|APM|step up|Event - Step up",
                "app.screen.account.details",
                null,
            ),
        )
        trackingBus.dispatch(
            event = GaEvent(screenName = screenName),
        )
    }

    /**
     * Same order as the failure case, but the second event is a GaEvent2, not a GaEvent.
     */
    fun trackStepUpVerified(screenName: ScreenNames) {
        trackingBus.dispatch(
            event = GtmBundleEvent(
                "stepup_account_verified|APM|step up|Event - Step up",
                "app.screen.account.details",
                null,
            ),
        )
        trackingBus.dispatch(
            event = GaEvent2(screen = screenName),
        )
    }

    /**
     * Sends only the GTM event, with no GA event after it, unlike the password path.
     */
    fun trackStepUpAddressInitiated() {
        trackingBus.dispatch(
            event = GtmBundleEvent(
                "stepup_address_initiated|APM|step up|Event - Step up",
                "app.screen.account.details",
                null,
            ),
        )
    }

    fun trackStepUpPasswordInitiated() {
        trackingBus.dispatch(
            event = GtmBundleEvent(
                "stepup_password_initiated|APM|step up|Event - Step up",
                "app.screen.account.details",
                null,
            ),
        )
        // Screen and element are fixed to password edit here, not taken from a parameter.
        trackingBus.dispatch(
            event = GaEvent(
                screenName = ScreenNames.PASSWORD_EDIT,
                element = ApmMigration.PASSWORD,
            ),
        )
    }

    /**
     * The config SKU is sent as the content id.
     */
    fun trackMultiSizeConflict(configSku: String, contentType: ContentType) {
        trackingBus.dispatch(
            event = GaEvent(
                screenName = ScreenNames.MULTISIZE_SELECTION,
                element = EventElement.MULTI_SIZE_CONFLICT,
                contentId = configSku,
                contentType = contentType,
                info = null,
            ),
        )
    }

    /**
     * A label such as "A" is sent as "energy_score_A"; a null label sends no info.
     */
    fun trackEnergyModal(screenNames: ScreenNames, sku: String, label: String?) {
        trackingBus.dispatch(
            event = GaEvent(
                screenName = screenNames,
                element = EventElement.ENERGY_MODAL,
                contentId = sku,
                contentType = ContentType.CLICK,
                info = if (label != null) "energy_score_$label" else null,
            ),
        )
    }

    /**
     * Differs from trackEnergyModal only by omitting contentType, so GaEvent's default for it
     * applies instead of CLICK.
     */
    fun trackEnergyModalWithContext(
        screenNames: ScreenNames,
        sku: String,
        label: String?,
    ) {
        trackingBus.dispatch(
            event = GaEvent(
                screenName = screenNames,
                element = EventElement.ENERGY_MODAL,
                contentId = sku,
                info = if (label != null) "energy_score_$label" else null,
            ),
        )
    }

    companion object {
        /**
         * The when compiles without an else only while these two are all of AdditionalInfo's
         * subtypes, so a new subtype needs a branch here.
         */
        fun shippingTier(additionalInfo: AdditionalInfo): ShippingTier =
            when (additionalInfo) {
                is HomeAddress2 -> ShippingTier.HOME
                is PackstationAddress2 -> ShippingTier.PACKSTATION
            }

        fun earlyAccessPhase(type: LoyaltyBenefitType, unlockDate: Long?): EarlyAccessPhase? =
            when (type) {
                LoyaltyBenefitType.EARLY_ACCESS -> {
                    // A null unlock date counts as never unlocking: the hours left from
                    // Long.MAX_VALUE are far above 35, so the result is EARLY_ACCESS.
                    val nearestTimestampMillis = unlockDate ?: Long.MAX_VALUE
                    // Whole hours left until the unlock date (one hour = 3,600,000 ms)
                    val remainingHours = if (nearestTimestampMillis > System.currentTimeMillis()) {
                        (nearestTimestampMillis - System.currentTimeMillis()) / 3_600_000L
                    } else {
                        // An unlock date now or already past yields zero hours.
                        0L
                    }

                    when {
                        // Integer division truncates, so zero covers both a passed date and under
                        // one hour left; 59 minutes left gives 0 hours and GENERAL_ACCESS.
                        remainingHours == 0L -> EarlyAccessPhase.GENERAL_ACCESS
                        // One to 35 whole hours left (under 36 real hours) is pre-early access; 40
                        // hours left falls to EARLY_ACCESS.
                        remainingHours <= 35L -> EarlyAccessPhase.PRE_EARLY_ACCESS
                        else -> EarlyAccessPhase.EARLY_ACCESS
                    }
                }

                // Exclusive benefits have no early-access phase, so callers must handle null.
                LoyaltyBenefitType.EXCLUSIVE -> null
            }

        /**
         * A null type gives "N/A", and any type other than Home, not only a packstation one, gives
         * the packstation screen name.
         */
        fun addressScreenName(addressType: AddressType?): String =
            addressType?.let { type ->
                if (type == AddressType.Home) {
                    "app.screen.account.addressHome"
                } else {
                    "app.screen.account.addressPackstation"
                }
            } ?: "N/A"
    }
}
