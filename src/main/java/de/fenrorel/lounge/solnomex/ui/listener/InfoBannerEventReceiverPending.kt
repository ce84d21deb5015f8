package de.fenrorel.lounge.solnomex.ui.listener

import app.notification.NotificationBase
import de.fenrorel.lounge.solnomex.ui.TabElementsSection

// Set aside from InfoBannerEventReceiver.loadCategoryTab's `when (event)`: the branch for
// NotificationBase, which nothing subclasses or constructs and which has no model member (the
// view model has no bindTabCallback either). Moved text unchanged, out of the build; it returns
// once a caller sends such an event.
abstract class InfoBannerEventReceiverPending {
    fun loadCategoryTab(event: Any) {
        when (event) {
            is NotificationBase -> model.bindTabCallback(
                elementSection = TabElementsSection.TOP,
                model = event.model,
            )
        }
    }
}
