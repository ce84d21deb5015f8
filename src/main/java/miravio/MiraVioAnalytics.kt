package miravio

import app.consent2.EventDispatcher
import app.lounge.actions.CompositeTracker

/**
 * The new deals screen's tracking: [screenTracker] sends its screen view, [tracker] (the campaign
 * home's trackers) is flushed when the screen pauses, and [trackingBus] keeps how many campaigns
 * the list on screen holds.
 */
class MiraVioAnalytics(
    val screenTracker: EventDispatcher,
    val tracker: CompositeTracker,
) {
    val trackingBus = ShownCampaigns()

    /** Set by MiraVioStateLoader with each model it shows. */
    class ShownCampaigns {
        var campaignsCount: Int = 0
    }
}
