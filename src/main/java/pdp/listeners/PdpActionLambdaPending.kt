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

// Kinds of PdpActionLambda that nothing in the sources constructs (kind 3 is built by
// com.google.common.util.concurrent.b_2, kind 0 is the similar-articles click that its own constructor
// makes for SimilarArticlesCarouselView). Their bodies call composables and sheets that exist nowhere;
// each returns to PdpActionLambda once a caller builds its kind. Out of the build.
@Suppress("UNCHECKED_CAST")
abstract class PdpActionLambdaPending(val id: Int, val first: Any?, val second: Any?) {

    // from: override fun invoke(o: Any?, o1: Any?): Any? {
    fun invoke(o: Any?, o1: Any?): Any? {
        when (id) {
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
    }
}
