/*
 * Turns clicks in a tab's top-picks section into analytics events and a deferred navigation
 * callback. canLoadTab accepts any NotificationCallback, but loadCategoryTab acts only on
 * TopPicksItemClick and SeeAllTopPicksClick, and other callbacks match no branch of the inner
 * when. Each handled click first dispatches a tracking event through the dispatcher taken from
 * dependencies.secondary. It then binds a callback on the model through
 * LoungeUiUtils.bindTabCallback, and that callback does the actual opening.
 */
package de.fenrorel.lounge.solnomex.ui.listener

import app.lounge.actions.CategoryTabController
import app.lounge.actions.ListenerBase
import app.customer.sync.EcommerceEvent
import app.customer.sync.GaEvent
import de.fenrorel.lounge.catalog.ui.CatalogNavigatorImpl
import de.fenrorel.lounge.solnomex.data.CategoryTabIdentifierImpl
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import de.fenrorel.lounge.solnomex.ui.compose.RecoSeeAllSource
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import app.consent2.EventDispatcher
import app.helpers.AppComponentHolder
import app.tracking3.ProductUiMapper
import app.notification.NotificationCallback
import app.notification.SeeAllTopPicksClick
import app.notification.TopPicksItemClick
import app.product.info.AuthEventHandler
import app.ui.support.LoungeUiUtils
import androidx.fragment.app.Fragment
import app.lounge.actions.TopPicksTabAction

class TopPicksEventReceiver(
    private val dependencies: AppComponentHolder,
    internal val catalogNavigator: CatalogNavigatorImpl,
    private val itemResolver: AuthEventHandler,
    private val categoryTabIdentifier: CategoryTabIdentifierImpl,
) : CategoryTabController {

    override suspend fun loadCategoryTab(model: CategoryTabViewModel, event: ListenerBase) {
        when (event) {
            is NotificationCallback -> {
                when (event) {
                    is TopPicksItemClick -> {
                        // Destructuring yields the click position first and the card second. The
                        // position is sent as the tracked item's rank, with the tab's tag as its
                        // final screen name. dependencies.secondary and tertiary are cast to
                        // EventDispatcher and ProductUiMapper, which throws ClassCastException if
                        // they hold other types.
                        val (position, topPicksCard) = event

                        (dependencies.secondary as EventDispatcher).dispatch(
                            EcommerceEvent(
                                screenName = ScreenNames.SOLNOMEX,
                                element = EventElement.TOP_PICKS,
                                context = EventContext.TOP_PICKS,
                                items =
                                    listOf(
                                        (dependencies.tertiary as ProductUiMapper).mapTopPick(
                                            article = topPicksCard.catalogArticleUiModel,
                                            finalScreenName = model.tabTag,
                                            rank = position,
                                        )
                                    ),
                            )
                        )

                        // The bound callback ignores its fragment argument and leaves resolving
                        // the click to itemResolver, passing the model along as the loading model.
                        LoungeUiUtils.bindTabCallback(
                            model,
                            { itemResolver.resolveClickForTopPicks(itemModel = topPicksCard, loadingModel = model) },
                        )
                    }
                    is SeeAllTopPicksClick -> {
                        val source = event.source

                        (dependencies.secondary as EventDispatcher).dispatch(
                            GaEvent(
                                screenName = ScreenNames.SOLNOMEX,
                                element = EventElement.TOP_PICKS_BANNER,
                                contentId =
                                    when (source) {
                                        // Because this when is an expression, every
                                        // RecoSeeAllSource value needs a branch here. The content
                                        // id tells the two see-all entry points apart in the same
                                        // TOP_PICKS_BANNER event.
                                        RecoSeeAllSource.BUTTON -> "see_all_first"
                                        RecoSeeAllSource.CAROUSEL_CARD -> "see_all_last"
                                    },
                                contentType = ContentType.CLICK,
                                // select_content (not show_size, which takes the same four arguments)
                                info = null,
                            )
                        )

                        // A new TopPicksTabAction is built on each call of the callback and
                        // invoked at once with the fragment, which must be a Fragment or the cast
                        // throws.
                        LoungeUiUtils.bindTabCallback(model, { TopPicksTabAction(this, 0)(it as Fragment) })
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * This accepts more than the handled cases: any NotificationCallback passes, including
     * subtypes that loadCategoryTab then leaves unhandled.
     */
    override fun canLoadTab(event: ListenerBase): Boolean {
        return event is NotificationCallback
    }
}
