/*
 * Turns each callback of the four loyalty interfaces into one analytics event sent through the
 * EventDispatcher passed in. Every override builds a GaEvent from a fixed screen, element and
 * content id and dispatches it at once. The class keeps no state besides the dispatcher, so the
 * callbacks may arrive in any order.
 */
package app.loyalty4

import app.consent2.EventDispatcher
import app.customer.sync.GaEvent
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventContext.LOYALTY
import de.fenrorel.lounge.tracking.ga.EventElement.LOYALTY_FREE_DELIVERY
import de.fenrorel.lounge.tracking.ga.EventElement.LOYALTY_OPT_IN_BANNER
import de.fenrorel.lounge.tracking.ga.EventElement.LOYALTY_OPT_IN_FOOTER
import de.fenrorel.lounge.tracking.ga.EventElement.LOYALTY_POINTS
import de.fenrorel.lounge.tracking.ga.EventElement.NAVIGATION
import de.fenrorel.lounge.tracking.ga.ScreenNames.CART
import de.fenrorel.lounge.tracking.ga.ScreenNames.CATALOG_EARLY_ACCESS
import de.fenrorel.lounge.tracking.ga.ScreenNames.MYACCOUNT
import de.fenrorel.lounge.tracking.ga.ScreenNames.PDP

class LoyaltyTracker(val trackingBus: EventDispatcher) : LoyaltyInfoView, LoyaltyNavigator, LoyaltyCallback, LoyaltyOptInView {

    /**
     * ContentType.CLICK follows the named contentId without a name of its own, so Kotlin binds it
     * to the parameter declared right after contentId, and context keeps its default.
     */
    override fun onOptIn() = trackingBus.dispatch(
        GaEvent(
            screenName = CATALOG_EARLY_ACCESS,
            element = LOYALTY_OPT_IN_FOOTER,
            contentId = "turn_on_plus", ContentType.CLICK
        )
    )

    /**
     * Same screen and element as onOptIn, but this event sets context to LOYALTY and leaves the
     * slot after contentId at its default.
     */
    override fun onDismiss() = trackingBus.dispatch(
        GaEvent(
            screenName = CATALOG_EARLY_ACCESS,
            element = LOYALTY_OPT_IN_FOOTER,
            contentId = "loyalty", context = LOYALTY
        )
    )

    override fun showContent() = trackingBus.dispatch(
        GaEvent(
            screenName = CART,
            element = LOYALTY_POINTS,
            contentId = "loyalty", context = LOYALTY
        )
    )

    /**
     * Matches showContent except for the screen: CART there and PDP here.
     */
    override fun openCatalog() = trackingBus.dispatch(
        GaEvent(
            screenName = PDP,
            element = LOYALTY_POINTS,
            contentId = "loyalty", context = LOYALTY
        )
    )


    /**
     * Shares screen and element with openOptIn; the two differ in content id and in carrying
     * ContentType.CLICK.
     */
    override fun openLoyaltyInfo() = trackingBus.dispatch(
        GaEvent(
            screenName = PDP, element = LOYALTY_OPT_IN_BANNER,
            contentId = "turn_on_plus", ContentType.CLICK
        )
    )

    override fun showError() = trackingBus.dispatch(
        GaEvent(
            screenName = CART,
            element = LOYALTY_FREE_DELIVERY,
            contentId = "continue_shopping", ContentType.CLICK
        )
    )

    /**
     * Sets neither contentType nor context, so GaEvent's defaults apply to this event.
     */
    override fun openOptIn() = trackingBus.dispatch(
        GaEvent(
            screenName = PDP, element = LOYALTY_OPT_IN_BANNER,
            contentId = "loyalty"
        )
    )

    /**
     * A null message gives the content id "loyalty"; any other message is sent as the content id
     * itself.
     */
    override fun showMessage(message: String?) = trackingBus.dispatch(
        GaEvent(
            screenName = CART,
            element = LOYALTY_FREE_DELIVERY,
            contentId = message ?: "loyalty", context = LOYALTY
        )
    )

    override fun onComplete() = trackingBus.dispatch(
        GaEvent(
            screenName = MYACCOUNT,
            element = NAVIGATION,
            contentId = "loyalty_rewards", ContentType.CLICK
        )
    )

    /**
     * Block body, so close returns Unit. It sends the same screen and element as showError, with
     * content id "turn_on_plus".
     */
    override fun close() {
        trackingBus.dispatch(
            GaEvent(
                screenName = CART,
                element = LOYALTY_FREE_DELIVERY,
                contentId = "turn_on_plus", ContentType.CLICK
            )
        )
    }

}
