/*
 * Tracks a change to a campaign's calendar alert. A campaign with a loyalty benefit sends an
 * analytics event to the tracking bus, tagged with the benefit's banner element and its early
 * access phase. A campaign without a benefit sends a reminder change to the receiver's tracker
 * instead. Exactly one event is sent per call.
 */
package app.lounge.actions

import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType
import de.fenrorel.lounge.solnomex.ui.listener.UpcomingCampaignsEventReceiver
import de.fenrorel.lounge.tracking.ga.CalendarAlertElement
import de.fenrorel.lounge.tracking.ga.ScreenNames

import app.campaign.CampaignBlockUiModel
import app.customer.sync.GaEvent2
import app.loyalty3.EarlyAccessBenefitUiModel
import app.loyalty3.ExclusiveBenefitUiModel
import app.ui.ReminderChanged
import app.tracking.TrackingEvents

class UpcomingCampaignAction(
    val receiver: UpcomingCampaignsEventReceiver,
    val campaign: CampaignBlockUiModel,
    val calendarAlert: Boolean
) : () -> Unit {

    override fun invoke() {
        // Maps the benefit UI model to its loyalty type; null means the campaign has no benefit.
        val benefitType = when (this.campaign.plusBenefit) {
            null -> null
            is EarlyAccessBenefitUiModel -> LoyaltyBenefitType.EARLY_ACCESS
            is ExclusiveBenefitUiModel -> LoyaltyBenefitType.EXCLUSIVE
        }
        val checked = this.calendarAlert
        val campaignId = this.campaign.campaignId
        if (benefitType != null) {
            var tracker = this.receiver.trackingEvents
            var trackingEvents = tracker.trackingBus
            val startTime = this.campaign.campaignStartTimeInMillis
            val element = when (benefitType) {
                LoyaltyBenefitType.EARLY_ACCESS -> CalendarAlertElement.EARLY_ACCESS
                LoyaltyBenefitType.EXCLUSIVE -> CalendarAlertElement.PLUS_EXCLUSIVE_BANNER
            }
            // Only the last argument differs: 16 when calendarAlert is set, 8 otherwise; each
            // branch returns so the reminder event is skipped.
            if (checked) {
                trackingEvents.dispatch(
                    GaEvent2(
                        ScreenNames.SOLNOMEX,
                        element,
                        campaignId,
                        TrackingEvents.earlyAccessPhase(benefitType, startTime),
                        16
                    )
                )
                return
            }
            trackingEvents.dispatch(
                GaEvent2(
                    ScreenNames.SOLNOMEX,
                    element,
                    campaignId,
                    TrackingEvents.earlyAccessPhase(benefitType, startTime),
                    8
                )
            )
            return
        }
        // Reached only for campaigns without a benefit; the reminder carries the campaign id and
        // the alert flag.
        var reminderDispatcher = this.receiver.tracker
        var changed = ReminderChanged(campaignId, checked)
        reminderDispatcher.track(changed)
    }
}
