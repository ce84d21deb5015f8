package app.ui.compose

import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import app.catalog.filters.CatalogFiltersBar
import de.fenrorel.lounge.catalog.ui.view.CatalogFiltersView

/**
 * Runs one of several composable lambda bodies, selected by [id], against the captured [data].
 */
class ComposeContentLambda(
    @JvmField val id: Int,
    @JvmField val data: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Only p2 and the captured data are read; p1 and p3 are ignored, and the result is always
     * Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = androidx.compose.runtime.l_2.a
        // With only an else branch, every id value runs the same body.
        return when (id) {
            else -> {
                val composer = p2 as m_2
                // A data value that is not a CatalogFiltersView, including null, makes this cast
                // throw ClassCastException.
                val view = data as CatalogFiltersView
                // All but the fourth and last arguments come straight from the view's fields;
                // those two are fixed as null and 0.
                CatalogFiltersBar(
                    view.onFilterClick,
                    view.itemCount,
                    view.filtersAppliedIndicator,
                    null,
                    view.exposedFilters,
                    view.onExposedFilterClick,
                    view.onExposedFiltersVisible,
                    view.filterParentClickable,
                    composer,
                    0
                )
                Unit
            }
        }
    }
}
