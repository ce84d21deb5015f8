package pdp.listeners

import androidx.compose.runtime.m_2
import app.catalog.uimodel.Product
import de.fenrorel.lounge.pdp.ui.SimilarArticlesCarouselView
import de.fenrorel.lounge.pdp.ui.SimilarArticlesCarouselViewModel
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ItemRecommendedSection
import de.fenrorel.lounge.tracking.ga.ScreenNames
import app.customer.sync.EcommerceEvent

/**
 * Two-argument function whose body is chosen by id. first and second hold the values captured for
 * that body, and each body casts them back to its own types. Every body returns Unit.
 */
class PdpActionLambda : (Any?, Any?) -> Any? {
    // Selects which of the merged lambda bodies runs.
    @JvmField
    val id: Int
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?

    constructor(viewModel: SimilarArticlesCarouselViewModel, view: SimilarArticlesCarouselView) {
        // This constructor always builds the case 0 click handler, with the view model as first
        // and the view as second.
        id = 0
        first = viewModel
        second = view
    }

    /**
     * The ignored argument is never read. first and second must match the casts made by the body
     * that id selects, or invoke throws ClassCastException.
     */
    constructor(first: Any?, second: Any?, ignored: Int, id: Int) {
        this.id = id
        this.first = first
        this.second = second
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (id) {
            0 -> {
                // Case 0 sends the tracking event before it forwards the click to the view's
                // onArticleClick.
                val position = o as Int
                val article = o1 as Product
                val tracker = (first as SimilarArticlesCarouselViewModel).tracker
                val screen = ScreenNames.PDP
                val element = EventElement.RECOMMENDATION
                val context = EventContext.SIMILAR_ARTICLES_RECOMMENDATION
                val section = ItemRecommendedSection.SIMILAR_ARTICLES_RECOMMENDATION
                val itemMapper = tracker.itemMapper
                // The event holds exactly one item: the clicked article with its position in the
                // carousel.
                val items = listOf(itemMapper.toTrackingItem(article, position, section))
                val event = EcommerceEvent(screen, element, context, null, null, items, null, null, 1784)
                tracker.eventTracker.track(event)
                (second as SimilarArticlesCarouselView).onArticleClick.invoke(position, article)
            }
            3 -> {
                val composer = o as m_2
                val flags = androidx.compose.runtime.b_2.B(1)
                com.google.common.util.concurrent.b_2.b(first, second as Function2<*, *, *>, composer, flags)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }
}
