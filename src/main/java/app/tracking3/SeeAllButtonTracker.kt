/*
 * Reports the see-all button through the SolnoMexTracker's dispatcher. It sends a click event for
 * each CampaignVolumesTracking module. It also sends a view event the first time a tab batch
 * contains an ExpandCampaignListUiModel.
 */
package app.tracking3

import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import app.customer.sync.GaEvent
import java.util.concurrent.atomic.AtomicBoolean
import app.campaign.ExpandCampaignListUiModel

class SeeAllButtonTracker(private val solnoMexTracker: SolnoMexTracker) : TrackingObserver {
    /**
     * The flag is per instance, so each tracker sends at most one view event over its lifetime.
     */
    private val seeAllTracked = AtomicBoolean(false)

    override fun track(m: AppModule) {
        // Only CampaignVolumesTracking produces the see-all click; every other module is ignored.
        if (m is CampaignVolumesTracking) {
            solnoMexTracker.trackingBus.dispatch(
                    GaEvent(element = EventElement.SEE_ALL_BUTTON,
                                contentType = ContentType.CLICK,
                                screenName = ScreenNames.SOLNOMEX)
            )
        }
    }

    override fun trackTabItems(tabId: String, items: Map<Int, Any?>, extras: Map<String, Any?>) {
        if (seeAllTracked.get()) return

        if (items.values.none { it is ExpandCampaignListUiModel }) return

        // The flag is set before dispatch, so every later batch returns at the first check.
        seeAllTracked.set(true)
        // Without a contentType, this view event differs from the click event.
        solnoMexTracker.trackingBus.dispatch(GaEvent(
                element = EventElement.SEE_ALL_BUTTON,
                screenName = ScreenNames.SOLNOMEX
        ))
    }

}
