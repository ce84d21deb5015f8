/*
 * Reacts to campaign-volume notification events on a category tab and ignores any event that is
 * not a NotificationAction, matching canLoadTab. A "more campaign" click records a campaign
 * impression with the OPEN source. It then binds a TextFieldKeyDispatcher, built from this
 * receiver, the campaign and the model, as the tab callback. A dismissal sends the
 * CampaignVolumesTracking event and clears the model's load state.
 */
package de.fenrorel.lounge.solnomex.ui.listener

import app.lounge.actions.CategoryTabController
import app.lounge.actions.CompositeTracker
import app.lounge.actions.ListenerBase
import app.notification.CampaignVolumesDismissed
import app.notification.MoreCampaignClick
import app.notification.NotificationAction
import app.textfield.TextFieldKeyDispatcher
import app.tracking3.CampaignVolumesTracking
import app.tracking3.SolnoMexTracker
import app.ui.support.LoungeUiUtils
import de.fenrorel.lounge.catalog.ui.CatalogNavigatorImpl
import de.fenrorel.lounge.solnomex.data.CategoryTabIdentifierImpl
import de.fenrorel.lounge.solnomex.tracking.SolnoMexTracker.CampaignSource
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel

class CampaignVolumesEventReceiver(
    internal val navigator: CatalogNavigatorImpl,
    private val solnoMexTracker: SolnoMexTracker,
    internal val tabIdentifier: CategoryTabIdentifierImpl,
    private val dispatcher: CompositeTracker,
) : CategoryTabController {

    override suspend fun loadCategoryTab(model: CategoryTabViewModel, event: ListenerBase) {
        // The guard narrows the event for the when below, which has no else branch, so any other
        // NotificationAction subtype passes through with no effect.
        if (event !is NotificationAction) return

        when (event) {
            is MoreCampaignClick -> {
                solnoMexTracker.trackCampaignImpression(
                    campaign = event.campaign,
                    position = event.position,
                    tabId = model.tabTag,
                    source = CampaignSource.OPEN,
                )
                LoungeUiUtils.bindTabCallback(
                    model, TextFieldKeyDispatcher(this, event.campaign, model, 10)
                )
            }

            is CampaignVolumesDismissed -> {
                dispatcher.track(CampaignVolumesTracking)
                model.setLoadState(null)
            }
        }
    }

    override fun canLoadTab(event: ListenerBase): Boolean = event is NotificationAction
}
