package app.catalog.filters

import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.ui.Modifier
import compose.sheet.internal.V1_2
import de.fenrorel.lounge.R
import filter.ui.model.ExposedCategoryUiModel
import kotlinx.collections.immutable.ImmutableList
import resources.StringResources

/**
 * The catalog's filter bar in the compiled form that CatalogFiltersView's content calls (composer
 * and change flags last): the filter button, marked while filters are applied and clickable
 * unless [filterParentClickable] is false, then the exposed filters as chips, the selected ones
 * marked. [itemCount] is the catalog's article count; the view shows the bar only while it is
 * above zero. Its caller composes on the composer stand-in r_2, so the bar is recorded there as
 * the stand-in's text composables record theirs (StandInContent shows it); no chip is reported to
 * [onExposedFiltersVisible] as scrolled into view.
 */
fun CatalogFiltersBar(
    onFilterClick: () -> Unit,
    itemCount: Int,
    filtersAppliedIndicator: Boolean,
    modifier: Modifier?,
    exposedFilters: ImmutableList<ExposedCategoryUiModel>,
    onExposedFilterClick: (ExposedCategoryUiModel) -> Unit,
    onExposedFiltersVisible: (List<ExposedCategoryUiModel>) -> Unit,
    filterParentClickable: Boolean?,
    composer: m_2,
    changed: Int,
) {
    val impl = composer as r_2
    impl.open("FiltersBar").props["modifier"] = modifier
    try {
        V1_2.text(composer, StringResources.stringResource(composer, R.string.filter), null, 0L, null, 1).props.apply {
            put("filtersApplied", filtersAppliedIndicator)
            put("onClick", if (filterParentClickable != false) onFilterClick else null)
        }
        for (filter in exposedFilters) {
            V1_2.text(composer, filter.name, null, 0L, null, 1).props.apply {
                put("selected", filter.isSelected)
                put("onClick", { onExposedFilterClick(filter) })
            }
        }
    } finally {
        impl.close()
    }
}
