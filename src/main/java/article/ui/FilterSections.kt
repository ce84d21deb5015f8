/*
 * Building blocks for a paged item section. FilterItemPager shows items in a HorizontalPager
 * driven by a PagerState that the caller owns. While the current page is not the last one, it lays
 * a SectionDivider over the bottom edge. The divider can show a waiting indicator, a category
 * label, or both. SeeDetailsButton dims whatever area its modifier gives it and puts an action
 * button at the bottom.
 */
@file:JvmName("FilterSections")

package article.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.FilledButton as ActionButton
import app.ui.components.LoadingIndicator
import app.ui.components.MessageText
import kotlinx.collections.immutable.ImmutableList

/**
 * Translucent black scrim behind the see-details button.
 */
val SeeDetailsOverlayColor: Color = Color(0x60000000)

@Composable
fun SectionDivider(
    icon: Boolean,
    category: String?,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        // With icon false and a null or blank category, the column renders nothing.
        if (icon) {
            LoadingIndicator(stringResource(R.string.text_waiting), null)
        }

        if (!category.isNullOrBlank()) {
            MessageText(category, Modifier.padding(top = 8.dp))
        }
    }
}

@Composable
fun FilterItemPager(
    items: ImmutableList<Any>,
    pagerState: PagerState,
    icon: Boolean,
    category: String?,
    onSeeDetailsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.fillMaxWidth()) {
        // Pages are keyed by their index with their item's hashCode, so keys stay unique when items
        // are equal or their hashes collide, and a page whose item changes starts afresh. The
        // lambda is rebuilt only for a new items instance.
        val pageKey: (Int) -> Any = remember(items) {
            { index -> index to items[index].hashCode() }
        }
        // The page count comes from pagerState, not from items, so that count must not exceed
        // items.size or items[page] throws. One page on each side beyond the viewport is kept
        // composed.
        HorizontalPager(
            state = pagerState,
            beyondViewportPageCount = 1,
            key = pageKey
        ) { page ->
            PagerItemContent(items[page], onSeeDetailsClick)
        }

        // Shown below every page except the last one.
        if (pagerState.currentPage < items.size - 1) {
            // currentPage is read from the shared state, so the divider updates as the user
            // swipes. With 3 items, pages 0 and 1 show it and page 2 does not; with no items the
            // bound is -1, so it never shows.
            SectionDivider(
                icon = icon,
                category = category,
                modifier = Modifier.align(Alignment.BottomStart).padding(bottom = 12.dp)
            )
        }
    }
}

@Composable
fun SeeDetailsButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    Box(modifier = modifier) {
        // The spacer fills the box before the button is placed, so the scrim lies under the
        // button.
        Spacer(Modifier.fillMaxSize().background(SeeDetailsOverlayColor))
        ActionButton(
            stringResource(R.string.action_see_details),
            Modifier.align(Alignment.BottomCenter).padding(start = 14.dp, end = 14.dp, bottom = 20.dp),
            onClick = onClick
        )
    }
}
