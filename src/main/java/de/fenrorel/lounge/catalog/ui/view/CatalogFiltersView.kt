/*
 * Holds a set of values and callbacks as Compose snapshot state on a classic Android view, so a
 * view-based host can assign them and the composed content recomposes when they change. Content
 * wraps CatalogFiltersContent, built with this view, in AppTheme(false) through StandInContent, so
 * the content reads these properties from the view itself.
 */
package de.fenrorel.lounge.catalog.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import catalog.ui.CatalogFiltersContent
import composition.StandInContent
import filter.ui.model.ExposedCategoryUiModel as Filter
import filter.ui.model.ExposedCategoryUiModel as FilterWithOptions
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import theme.AppTheme

class CatalogFiltersView(context: Context, attrs: AttributeSet?) : AbstractComposeView(context, attrs, 0) {
    /**
     * An int state holder rather than a delegate keeps the Int unboxed; itemCount forwards to it
     * so reads are still tracked by the composition.
     */
    private val itemCountState = mutableIntStateOf(0)

    var itemCount: Int
        get() = itemCountState.intValue
        set(value) {
            itemCountState.intValue = value
        }

    /**
     * The view starts expanded, with the flags false and no exposed filters.
     */
    var expanded by mutableStateOf(true)

    var filterParentClickable by mutableStateOf(false)

    var filtersAppliedIndicator by mutableStateOf(false)

    var exposedFilters: ImmutableList<Filter> by mutableStateOf(persistentListOf())

    /**
     * Each callback is held in state too, so assigning a new lambda replaces the one the content
     * calls from the next recomposition on; the defaults do nothing.
     */
    var onFilterClick: () -> Unit by mutableStateOf({})

    var onExposedFilterClick: (FilterWithOptions) -> Unit by mutableStateOf<(FilterWithOptions) -> Unit>({})

    var onExposedFiltersVisible: (List<Filter>) -> Unit by mutableStateOf<(List<Filter>) -> Unit>({})

    @Composable
    override fun Content() {
        AppTheme(false) {
            StandInContent(CatalogFiltersContent(this, 0))
        }
    }
}
