package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.`Recomposer$State`
import androidx.compose.runtime.b_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.v0_2
import androidx.compose.runtime.y0_2
import app.filters2.BrandFilterFragment
import catalog.event.SearchQuerySubmitCatalogEvent
import article.ui.ColorSwatches
import com.google.android.gms.internal.measurement.A1_2
import de.fenrorel.lounge.article.domain.model.Color
import de.fenrorel.lounge.catalog.ui.CatalogAutocompleteSuggestionsView
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import de.fenrorel.lounge.catalog.ui.CatalogSearchTextFieldView
import de.fenrorel.lounge.catalog.ui.view.CatalogFiltersView
import de.fenrorel.lounge.catalog.ui.view.CatalogItemsGridView
import de.fenrorel.lounge.filters.ui.SortingFilterViewModel
import de.fenrorel.lounge.pdp.ui.itemonboarding.ItemOnboardingViewModel
import de.fenrorel.lounge.search.ui.event.SearchSubmitSource
import de.fenrorel.lounge.dordalix.ui.MinoNiaFitInfoViewModel
import de.fenrorel.lounge.sizepicker.ui.SizePickerViewModel
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import app.customer.sync.GaEvent
import app.tracking5.GtmBundleEvent
import app.lounge.support.SwitchSupplier
import app.compose.util.ComposeUiHelpers
import app.security.ComposeHelpers
import app.security.UiHelpers
import app.ui.util.ComposeUtils
import sizereco.SizeRecoResult
import app.helpers.SharedHelpers

Kind 14 of ComposeLambda (= l0_2, the restart lambda of ComposeHelpers.renderOnboardingItem): only renderOnboardingItem builds it, and nothing outside its own restart calls renderOnboardingItem (the item onboarding fragment composes ItemOnboarding instead); parked with it.
@Suppress("UNCHECKED_CAST")
abstract class ComposeLambdaPending(val kind: Int, val target: Any?) {

    // from: override fun invoke(
    fun part1(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            14 -> {
                val states = arg1 as m_2
                ComposeHelpers.renderOnboardingItem(receiver as ItemOnboardingViewModel, states, b_2.B(1))
                Unit
            }
        else -> Unit
    }
}
