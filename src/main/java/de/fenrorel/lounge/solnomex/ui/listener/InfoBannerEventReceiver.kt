/*
 * Handles info-banner notifications for a category tab and accepts any NotificationMarker. For a
 * NotificationHandlerBase it binds a SwitchLambda as the tab callback, built from this receiver, a
 * null value and a fixed integer.
 */
package de.fenrorel.lounge.solnomex.ui.listener

import app.checkout.webview.WebLinkRouter
import app.lounge.actions.CategoryTabController
import app.lounge.actions.ListenerBase
import app.notification.NotificationHandlerBase
import app.notification.NotificationMarker
import app.ui.lambdas.SwitchLambda
import app.ui.support.LoungeUiUtils
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel

class InfoBannerEventReceiver(
    val webLinkRouter: WebLinkRouter,
) : CategoryTabController {

    override suspend fun loadCategoryTab(
        model: CategoryTabViewModel,
        event: ListenerBase,
    ) {

        // Events that are not markers are dropped here, so the when below only ever sees
        // NotificationMarker values.
        if (event !is NotificationMarker) return

        // NotificationHandlerBase binds a switch callback with no model. Any other marker does
        // nothing (the NotificationBase branch waits in InfoBannerEventReceiverPending).
        when (event) {
            is NotificationHandlerBase -> LoungeUiUtils.bindTabCallback(
                model,
                SwitchLambda(this, null, 29),
            )
        }
    }

    override fun canLoadTab(event: ListenerBase): Boolean {
        return event is NotificationMarker
    }
}
