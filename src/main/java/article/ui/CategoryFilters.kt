/*
 * Composables that lay out exposed category filters as horizontally scrolling chip rows.
 * ExposedFiltersColumn reads the screen orientation. In landscape it merges every line into one
 * ExposedFiltersRow; otherwise it gives each line its own row. Every row keeps its own scroll
 * state and jumps back to the start when its list changes. After a new set of lines has been
 * composed, the column reports it through onVisible. The private preview lists hold sample lines
 * of two shapes: two lines of 3 and 2 chips, and a single line.
 */
@file:JvmName("CategoryFilters")

package article.ui

import android.content.res.Configuration
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import app.ui.compose.SpacingTokens
import filter.ui.model.ExposedCategoryUiModel
import kotlinx.collections.immutable.ImmutableCollection
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

val SmallSpacing = 16f
val LargeSpacing = 28f

// Sample filter lines.
private val previewTwoLines = persistentListOf(
    persistentListOf(
        ExposedCategoryUiModel("1", "Women", 256, null, 1, true),
        ExposedCategoryUiModel("2", "Clothes", 256, "12", 2, true),
        ExposedCategoryUiModel("3", "Jeans", 256, "12", 3, true)
    ),
    persistentListOf(
        ExposedCategoryUiModel("4", "Straight jeans", 84, "13", 4, true),
        ExposedCategoryUiModel("5", "Skinny jeans", 53, "14", 4, false)
    )
)

private val previewMenLine = persistentListOf(
    persistentListOf(
        ExposedCategoryUiModel("1", "Men", 256, null, 0, true),
        ExposedCategoryUiModel("2", "Clothes", 256, "12", 1, false),
        ExposedCategoryUiModel("3", "Shoes", 84, "13", 1, false),
        ExposedCategoryUiModel("4", "Accessories", 53, "14", 1, false)
    )
)

private val previewRootLine = persistentListOf(
    persistentListOf(
        ExposedCategoryUiModel("1", "Women", 256, null, 0, false),
        ExposedCategoryUiModel("2", "Men", 189, "12", 0, false),
        ExposedCategoryUiModel("3", "Girls", 84, "13", 0, false),
        ExposedCategoryUiModel("4", "Boys", 56, "13", 0, false),
        ExposedCategoryUiModel("5", "Home", 53, "14", 0, false)
    )
)

@Composable
fun ExposedFiltersRow(
    exposedFilters: ImmutableList<ExposedCategoryUiModel>,
    onClick: (ExposedCategoryUiModel) -> Unit,
    onRemoveClick: (ExposedCategoryUiModel) -> Unit,
    modifier: Modifier,
    enabled: Boolean
) {
    // The state is remembered per row, so each row scrolls on its own and keeps its position
    // across recompositions.
    val listState = rememberLazyListState()
    val spacing = SpacingTokens.medium
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(horizontal = spacing),
        horizontalArrangement = Arrangement.spacedBy(spacing)
    ) {
        // No key is passed, so chips are tracked by position in the list.
        items(exposedFilters) { filter ->
            ExposedFilterChip(filter, enabled, onClick, onRemoveClick)
        }
    }
    // The effect is keyed on the list, so it restarts only when a list that is not equal to the
    // old one arrives; it then scrolls back to the first chip. On the first composition it also
    // runs, with no visible change.
    LaunchedEffect(exposedFilters) {
        listState.scrollToItem(0)
    }
}

@Composable
fun ExposedFiltersColumn(
    exposedFiltersLines: ImmutableCollection<ImmutableCollection<ExposedCategoryUiModel>>,
    onClick: (ExposedCategoryUiModel) -> Unit,
    onRemoveClick: (ExposedCategoryUiModel) -> Unit,
    onVisible: (ImmutableCollection<ImmutableCollection<ExposedCategoryUiModel>>) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean
) {
    // Orientation comes from the current configuration, so a rotation recomposes this column and
    // switches between the two layouts.
    val isLandscapeOrientation =
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // animateContentSize smooths the height change when the number of rows changes, for example
    // when a rotation switches between one merged row and several rows.
    Column(modifier = modifier.animateContentSize()) {
        if (isLandscapeOrientation) {
            // In landscape all lines are merged into a single row.
            val allFilters = remember(exposedFiltersLines) {
                // flatten keeps the order of lines, then the order of chips within each line. With
                // the two-line sample (3 then 2 chips), this gives one row of 5 chips. The result
                // is recomputed only when the lines change.
                exposedFiltersLines.flatten().toImmutableList()
            }
            ExposedFiltersRow(
                allFilters,
                onClick,
                onRemoveClick,
                Modifier.padding(bottom = SpacingTokens.medium),
                enabled
            )
        } else {
            // Each inner collection becomes its own row with the same bottom padding. An empty
            // outer collection renders no rows in portrait but one empty row in landscape.
            exposedFiltersLines.forEach { line ->
                ExposedFiltersRow(
                    line.toImmutableList(),
                    onClick,
                    onRemoveClick,
                    Modifier.padding(bottom = SpacingTokens.medium),
                    enabled
                )
            }
        }
    }
    // onVisible runs after the composition is applied, and runs again only when the lines change
    // by equality, not on every recomposition.
    LaunchedEffect(exposedFiltersLines) {
        onVisible(exposedFiltersLines)
    }
}
