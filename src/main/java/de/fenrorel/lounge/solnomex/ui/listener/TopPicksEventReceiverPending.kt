package de.fenrorel.lounge.solnomex.ui.listener

import notification.TopPicksOtherCallback
import notification.TopPicksSeeAllFirstClick

// Set aside from TopPicksEventReceiver.loadCategoryTab's `when (event)`: the branches for two
// NotificationCallback kinds that exist nowhere and that no file constructs (the see-all click
// arrives as SeeAllTopPicksClick). Moved text unchanged, out of the build; they return once a
// caller sends these events.
abstract class TopPicksEventReceiverPending {
    fun loadCategoryTab(event: Any) {
        when (event) {
                    is TopPicksSeeAllFirstClick -> {
                        (dependencies.secondary as EventDispatcher).dispatch(
                            GaEvent(
                                screenName = ScreenNames.SOLNOMEX,
                                element = EventElement.TOP_PICKS_BANNER,
                                contentId = "see_all_first",
                                contentType = ContentType.CLICK,
                            )
                        )

                        LoungeUiUtils.bindTabCallback(model, { catalogNavigator.openTopPicks() })
                    }
                    is TopPicksOtherCallback -> {}
        }
    }
}
