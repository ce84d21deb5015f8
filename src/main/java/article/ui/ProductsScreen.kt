/*
 * Shows a product grid and reports scroll position through two effects on the shared lazy state.
 * ItemsEffect calls onScrollToTop only when the list moves off or back to the first item, and
 * ScrollToTopEffect sends a VisibilityChanged event whenever the view info changes.
 */
@file:JvmName("ProductsScreen")

package article.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import app.compose4.LazyItemsSource
import app.compose4.firstIndex
import catalog.event.ScreenEvent as CategoriesEvent
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun ProductList(
    items: CampaignList,
    onEvent: (CategoriesEvent) -> Unit,
    onScrollToTop: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val state = rememberLazyCoreState()

    ItemsEffect(state = state, onScrollToTop = onScrollToTop)

    ScreenBackground {
        CampaignGrid(items = items, state = state, onEvent = onEvent)
    }

    // Remembered per onEvent so the effect below restarts only when onEvent changes.
    val callback = remember(onEvent) { { ev: CategoriesEvent -> onEvent(ev) } }

    ScrollToTopEffect(itemsList = items, state = state, onEvent = callback)
}

@Composable
private fun ItemsEffect(
    state: LazyItemsSource,
    onScrollToTop: (Boolean) -> Unit
) {
    // Lets the running collector call the latest callback without restarting the effect.
    val currentOnScrollToTop = rememberUpdatedState(onScrollToTop)
    LaunchedEffect(state) {
        // Fires only on changes, e.g. index 0 to 3 reports true once, then 3 to 7 reports nothing.
        snapshotFlow { state.viewInfo.firstIndex != 0 }
            .distinctUntilChanged()
            .collect { scrolled ->
                currentOnScrollToTop.value(scrolled)
            }
    }
}

@Composable
private fun ScrollToTopEffect(
    itemsList: CampaignList,
    state: LazyItemsSource,
    onEvent: (CategoriesEvent) -> Unit
) {
    // Reports true while the first visible index is below the list size, e.g. size 10 and index 12
    // gives false.
    LaunchedEffect(state, itemsList, onEvent) {
        snapshotFlow { state.viewInfo }
            .collect { info ->
                onEvent(CategoriesEvent.VisibilityChanged(info.firstIndex < itemsList.size))
            }
    }
}
