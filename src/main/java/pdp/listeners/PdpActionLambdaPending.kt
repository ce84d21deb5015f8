package pdp.listeners

import androidx.compose.runtime.m_2
import androidx.lifecycle.F_2
import bottomsheet.SheetViews
import carousel.StockStatusViews
import app.catalog.uimodel.Product
import com.google.android.gms.internal.measurement.A1_2
import common.AppHelpers
import de.fenrorel.lounge.article.data.model.StockStatus
import de.fenrorel.lounge.pdp.ui.SimilarArticlesCarouselView
import de.fenrorel.lounge.pdp.ui.SimilarArticlesCarouselViewModel
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ItemRecommendedSection
import de.fenrorel.lounge.tracking.ga.ScreenNames
import app.customer.sync.EcommerceEvent
import app.pdp.experiments.OnboardingSizesGroup
import lifecycle.LifecycleEffects
import sheet.SheetController
import app.rx.UiModifier

// Kinds of PdpActionLambda that nothing in the sources constructs (only kind 3 is built, by
// com.google.common.util.concurrent.b_2; kind 0, the similar-articles click, is made only by its own
// constructor, which nothing calls). Their bodies call composables, sheets and tracker members that
// exist nowhere; each returns to PdpActionLambda once a caller builds its kind. Out of the build.
@Suppress("UNCHECKED_CAST")
abstract class PdpActionLambdaPending(val id: Int, val first: Any?, val second: Any?) {

    constructor(viewModel: SimilarArticlesCarouselViewModel, view: SimilarArticlesCarouselView) : this(0, viewModel, view) {
        // This constructor always builds the case 0 click handler, with the view model as first
        // and the view as second.
    }

    // from: override fun invoke(o: Any?, o1: Any?): Any? {
    fun invoke(o: Any?, o1: Any?): Any? {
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
            1 -> {
                // From here on, o is the composer and o1 is not read. Each body only passes its
                // two captured values on with fixed flags.
                val composer = o as m_2
                val flags = androidx.compose.runtime.b_2.B(1)
                StockStatusViews.StockStatusLabel(first as StockStatus, second as UiModifier, composer, flags)
            }
            2 -> {
                val composer = o as m_2
                val flags = androidx.compose.runtime.b_2.B(7)
                LifecycleEffects.ObserveLifecycle(first as F_2, second as Function1<*, *>, composer, flags)
            }
            4 -> {
                val composer = o as m_2
                val flags = androidx.compose.runtime.b_2.B(1)
                AppHelpers.TextInput(first as String, second as Function1<*, *>, composer, flags)
            }
            5 -> {
                val composer = o as m_2
                val flags = androidx.compose.runtime.b_2.B(1)
                A1_2.i(first as OnboardingSizesGroup, second as Function1<*, *>, composer, flags)
            }
            6 -> {
                val composer = o as m_2
                val flags = androidx.compose.runtime.b_2.B(1)
                SheetViews.SheetContent(first as SheetController, second as UiModifier, composer, flags)
            }
            7 -> {
                val composer = o as m_2
                val flags = androidx.compose.runtime.b_2.B(1)
                AppHelpers.DialogButtons(first as Function0<*>, second as Function0<*>, composer, flags)
            }
        }
        return Unit
    }
}
