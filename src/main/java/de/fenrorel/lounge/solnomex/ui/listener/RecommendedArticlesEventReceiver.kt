/*
 * Handles events from recommended-article carousels on a category tab, and lets only
 * NotificationEventMarker events through. Clicks, visible items, see-all clicks and swipes are
 * each reported through carouselTracker under the SOLNOMEX screen name. Their carousel type is
 * derived from the event's block type by toCarouselType. Clicks and see-all clicks then bind a
 * callback to the model, and pause or dispose flushes the tracker.
 */
package de.fenrorel.lounge.solnomex.ui.listener

import app.compose2.BranchingLambda
import app.customer.sync.GaEvent
import app.libversion.TypedHolder
import app.lounge.actions.CategoryTabController
import app.lounge.actions.ListenerBase
import app.notification.NotificationEventMarker
import app.notification.PauseOrDisposeEvent
import app.notification.RecommendedArticleClicked
import app.notification.RecommendedArticlesVisible
import app.notification.SeeAllRecommendedArticlesClicked
import app.notification.SwipeEvent
import app.product.info.AuthEventHandler
import app.textfield.TextFieldKeyDispatcher
import app.tracking3.RecommendationTracker
import app.tracking3.RecommendationTracker.Companion.toEventElement
import app.ui.support.LoungeUiUtils
import de.fenrorel.lounge.catalog.ui.CatalogNavigatorImpl
import de.fenrorel.lounge.solnomex.tracking.RecommendedArticlesCarouselTracker.RecommendationCarouselType
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.ScreenNames

class RecommendedArticlesEventReceiver(
    private val carouselTracker: RecommendationTracker,
    internal val articlesRepository: AuthEventHandler,
    internal val navigator: CatalogNavigatorImpl,
    internal val tabIdentification: TypedHolder,
    internal val watchdog: Watchdog,
) : CategoryTabController {

    override suspend fun loadCategoryTab(model: CategoryTabViewModel, event: ListenerBase) {
        if (event !is NotificationEventMarker) return

        // Every branch except PauseOrDisposeEvent converts event.type, so an unmapped block type
        // throws there before anything is tracked or bound.
        when (event) {
            is RecommendedArticleClicked -> {
                // Computed once, so the tracking call and the bound BranchingLambda use the same
                // carousel type.
                val carouselType = event.type.toCarouselType()
                carouselTracker.trackArticle(
                    index = event.position,
                    article = event.article,
                    carouselType = carouselType,
                    screenName = ScreenNames.SOLNOMEX,
                    carouselTargetKeyword = event.carouselTopicId,
                )

                LoungeUiUtils.bindTabCallback(
                    model = model,
                    callback = BranchingLambda(this, event, model, carouselType, 4),
                )
            }

            is RecommendedArticlesVisible -> {
                carouselTracker.trackItems(
                    tabId = model.tabTag,
                    items = event.visibleItems,
                    carouselType = event.type.toCarouselType(),
                    screenName = ScreenNames.SOLNOMEX,
                    carouselTargetKeyword = event.carouselTopicId,
                )
            }

            is SeeAllRecommendedArticlesClicked -> {
                // See-all goes straight to the tracking bus as a GA click, with content id see_all
                // and the carousel topic id as info.
                carouselTracker.trackingBus.dispatch(
                    GaEvent(
                        screenName = ScreenNames.SOLNOMEX,
                        element = event.type.toCarouselType().toEventElement,
                        contentId = "see_all",
                        contentType = ContentType.CLICK,
                        info = event.carouselTopicId,
                    )
                )

                // Unlike the article-click branch, this callback receives the carousel type
                // instead of the model.
                LoungeUiUtils.bindTabCallback(
                    model = model,
                    callback = TextFieldKeyDispatcher(this, event, event.type.toCarouselType(), 13),
                )
            }

            is SwipeEvent -> carouselTracker.trackingBus.dispatch(
                GaEvent(
                    screenName = ScreenNames.SOLNOMEX,
                    element = event.type.toCarouselType().toEventElement,
                    contentType = ContentType.SWIPE,
                    info = event.carouselTopicId
                )
            )

            // The carousel paused or left the screen: its pending impressions are reported now.
            is PauseOrDisposeEvent -> carouselTracker.flush()
        }
    }

    override fun canLoadTab(event: ListenerBase): Boolean = event is NotificationEventMarker

    private companion object {
        /**
         * Only the three carousel block types map; for example POPULAR_NEAR_YOU becomes
         * POPULAR_NEAR_YOU. Any other SolnoMexBlockType throws IllegalStateException, which
         * propagates out of loadCategoryTab.
         */
        private fun SolnoMexBlockType.toCarouselType(): RecommendationCarouselType {
            return when (this) {
                SolnoMexBlockType.BEST_DEAL_CAROUSEL -> RecommendationCarouselType.BEST_DEALS
                SolnoMexBlockType.POPULAR_NEAR_YOU -> RecommendationCarouselType.POPULAR_NEAR_YOU
                SolnoMexBlockType.SEMANTIC_ARTICLES_CAROUSEL -> RecommendationCarouselType.SEMANTIC_ARTICLES
                else -> throw IllegalStateException("Unknown carousel type for SolnoMexBlockType $this")
            }
        }
    }
}
