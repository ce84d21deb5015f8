/*
 * Turns a two-argument callback into a one-argument one. invoke casts both arguments to the types
 * its kind expects and wraps them in one campaign, search or brand event, except kind 10, which
 * reads a login flag. It then passes that single value to the stored callback and returns Unit.
 * Arguments of the wrong type raise a ClassCastException before the callback runs.
 */
package app.compose4

import android.os.Bundle
import app.campaign.CampaignBlockUiModel
import app.campaign.CarouselArticleUiModel
import app.campaign.UpcomingCampaignSolnoMexUiModel
import app.campaign3.CampaignClick
import app.notification.CampaignClick as NotificationCampaignClick
import app.notification.MoreCampaignClick
import app.notification.SeeAllCampaignsClick
import app.notification.TopPicksItemClick
import app.notification.UpcomingCampaignReminderToggled
import app.search.ui.SuggestedBrandUiModel
import search.event.QuerySubmitEvent
import search.event.SuggestedBrandClick
import de.fenrorel.lounge.solnomex.ui.compose.SeeAllSource
import de.fenrorel.lounge.search.ui.event.SearchSubmitSource

class ActionHandler : Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val callback: (Any?) -> Any?

    constructor(callback: (Any?) -> Any?, kind: Int, marker: Byte) {
        this.kind = kind
        this.callback = callback
    }

    /**
     * Kinds outside 1 to 10 throw NoWhenBranchMatchedException and never reach the callback.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            1 -> {
                // Kinds 1, 2 and 9 take the same Int and CampaignBlockUiModel pair but wrap it in
                // different event types.
                val event = NotificationCampaignClick(p1 as Int, p2 as CampaignBlockUiModel)
                this.callback.invoke(event)
                return Unit
            }
            2 -> {
                val clickEvent = MoreCampaignClick(p1 as Int, p2 as CampaignBlockUiModel)
                this.callback.invoke(clickEvent)
                return Unit
            }
            3 -> {
                val clickEvent3 = SeeAllCampaignsClick(p1 as String, p2 as SeeAllSource)
                this.callback.invoke(clickEvent3)
                return Unit
            }
            4 -> {
                val toggleEvent = TopPicksItemClick(p1 as Int, p2 as CarouselArticleUiModel)
                this.callback.invoke(toggleEvent)
                return Unit
            }
            5 -> {
                // Only the model's campaign goes into the event, together with the Boolean from
                // p2.
                val toggleEvent = UpcomingCampaignReminderToggled((p1 as UpcomingCampaignSolnoMexUiModel).campaign, p2 as Boolean)
                this.callback.invoke(toggleEvent)
                return Unit
            }
            6 -> {
                // Builds the same event as kind 5.
                val toggleEvent = UpcomingCampaignReminderToggled((p1 as UpcomingCampaignSolnoMexUiModel).campaign, p2 as Boolean)
                this.callback.invoke(toggleEvent)
                return Unit
            }
            7 -> {
                // p2 picks the source: true gives HISTORY and false gives AUTOCOMPLETE.
                val quickEvent = QuerySubmitEvent(p1 as String, if (p2 as Boolean) SearchSubmitSource.HISTORY else SearchSubmitSource.AUTOCOMPLETE)
                this.callback.invoke(quickEvent)
                return Unit
            }
            8 -> {
                val clickEvent4 = SuggestedBrandClick(p1 as Int, p2 as SuggestedBrandUiModel)
                this.callback.invoke(clickEvent4)
                return Unit
            }
            9 -> {
                val clickEvent5 = CampaignClick(p1 as Int, p2 as CampaignBlockUiModel)
                this.callback.invoke(clickEvent5)
                return Unit
            }
            10 -> {
                // p1 is ignored. A Bundle without this key yields false, and the callback receives
                // the plain Boolean rather than an event.
                val result = (p2 as Bundle).getBoolean("hard_login_flow_finished", false)
                this.callback.invoke(result)
                return Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
