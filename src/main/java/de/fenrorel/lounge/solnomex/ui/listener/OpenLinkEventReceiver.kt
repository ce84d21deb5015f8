/*
 * For an OpenLinkEvent, the only event canLoadTab accepts, binds a MultiActionFunction holding
 * this receiver, a zero and the event as the tab callback. Other events return at the guard with
 * no effect.
 */
package de.fenrorel.lounge.solnomex.ui.listener

import app.checkout.webview.WebLinkRouter
import app.lounge.actions.CategoryTabController
import app.lounge.actions.ListenerBase
import app.lounge.actions.MultiActionFunction
import app.notification.OpenLinkEvent
import app.ui.support.LoungeUiUtils
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel

internal class OpenLinkEventReceiver(
    val linkOpener: WebLinkRouter,
) : CategoryTabController {
    override suspend fun loadCategoryTab(model: CategoryTabViewModel, event: ListenerBase) {
        if (event !is OpenLinkEvent) return
        LoungeUiUtils.bindTabCallback(model, MultiActionFunction(this, 0, event))
    }

    override fun canLoadTab(event: ListenerBase): Boolean = event is OpenLinkEvent
}
