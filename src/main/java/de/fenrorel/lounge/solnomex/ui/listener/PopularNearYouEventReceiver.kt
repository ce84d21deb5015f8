/*
 * Reacts to popular-near-you events for a category tab. Loaded items are passed on as
 * ItemsAvailable and a near-you action is launched. Clicks are reported with the tab's path and a
 * fixed item-type attribute.
 */
package de.fenrorel.lounge.solnomex.ui.listener

import carousel.ItemsAvailable
import de.fenrorel.lounge.solnomex.data.CategoryTabIdentifierImpl
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import dispatch.EventDispatcher
import events.Event
import events.EventReceiver
import handler.EventHandler
import launcher.PopularNearYouLauncher
import nearyou.ItemClicked
import nearyou.ItemsLoaded
import nearyou.PopularNearYouEvent

class PopularNearYouEventReceiver(
    val dispatcher: EventDispatcher,
    val categoryTabIdentifier: CategoryTabIdentifierImpl,
    val eventHandler: EventHandler
) : EventReceiver {
    override fun accepts(event: Event): Boolean {
        return event is PopularNearYouEvent
    }

    /**
     * Events that accepts would reject return at once; any other PopularNearYouEvent subtype falls
     * through the when with no effect.
     */
    override suspend fun handleEvent(model: CategoryTabViewModel, event: Event) {
        if (event !is PopularNearYouEvent) {
            return
        }
        when (event) {
            is ItemsLoaded -> {
                val data = event.data
                // The handler gets the items before the launcher runs, and the action holds this
                // receiver, the data and the model.
                eventHandler.handle(ItemsAvailable(event.section, data))
                PopularNearYouLauncher.launch(model, OpenNearYouAction(this, data, model))
            }
            is ItemClicked -> {
                eventHandler.handleClick(
                    trackingId = event.trackingId,
                    path = model.path,
                    componentTrackingAttributes = mapOf("ITEM_TYPE" to "POPULAR_NEAR_YOU_CAROUSEL_TYPE")
                )
            }
        }
    }
}
