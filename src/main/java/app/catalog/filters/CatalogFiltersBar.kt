package app.catalog.filters

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.m_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.SpacingTokens
import app.ui.theme.LuxTheme
import de.fenrorel.lounge.R
import filter.ui.model.ExposedCategoryUiModel
import kotlinx.collections.immutable.ImmutableList
import tracking.TrackVisibleItems

/**
 * The catalog's filter bar in the compiled form that CatalogFiltersView's content calls (composer
 * and change flags last): the filter button, with a dot while filters are applied and clickable
 * unless [filterParentClickable] is false, then the exposed filters as chips. [itemCount] is the
 * catalog's article count; the view shows the bar only while it is above zero.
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
    val content: @Composable () -> Unit = {
        FiltersBar(
            onFilterClick, filtersAppliedIndicator, modifier ?: Modifier, exposedFilters, onExposedFilterClick,
            onExposedFiltersVisible, filterParentClickable != false
        )
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

@Composable
private fun FiltersBar(
    onFilterClick: () -> Unit,
    filtersApplied: Boolean,
    modifier: Modifier,
    exposedFilters: ImmutableList<ExposedCategoryUiModel>,
    onExposedFilterClick: (ExposedCategoryUiModel) -> Unit,
    onExposedFiltersVisible: (List<ExposedCategoryUiModel>) -> Unit,
    filterClickable: Boolean,
) {
    val colors = LuxTheme.LocalLuxColors.current
    val foreground = Color(colors.foreground.toULong())
    val listState = rememberLazyListState()
    Row(
        modifier = modifier.fillMaxWidth().padding(vertical = SpacingTokens.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .clickable(enabled = filterClickable, onClick = onFilterClick)
                .padding(horizontal = SpacingTokens.medium, vertical = SpacingTokens.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = stringResource(R.string.filter), color = foreground, style = LuxTheme.typography.button)
            if (filtersApplied) {
                Box(Modifier.padding(start = SpacingTokens.extraSmall).size(6.dp).background(foreground, CircleShape))
            }
        }
        LazyRow(
            state = listState,
            contentPadding = PaddingValues(end = SpacingTokens.medium),
            horizontalArrangement = Arrangement.spacedBy(SpacingTokens.small)
        ) {
            items(exposedFilters) { filter ->
                val shape = RoundedCornerShape(50)
                val chipModifier = if (filter.isSelected) {
                    Modifier.background(foreground, shape)
                } else {
                    Modifier.border(1.dp, foreground, shape)
                }
                Text(
                    text = filter.name,
                    modifier = chipModifier
                        .clickable { onExposedFilterClick(filter) }
                        .padding(horizontal = SpacingTokens.medium, vertical = SpacingTokens.small),
                    color = if (filter.isSelected) Color(colors.background.toULong()) else foreground,
                    style = LuxTheme.typography.textSmall
                )
            }
        }
    }
    TrackVisibleItems(exposedFilters, listState) { position -> onExposedFiltersVisible(listOf(exposedFilters[position])) }
}
