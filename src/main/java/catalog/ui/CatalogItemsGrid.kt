@file:JvmName("CatalogItemsGrid")

package catalog.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import app.catalog.uimodel.CatalogArticleUiModel
import app.catalog.uimodel.DeliveryPromiseAlertMessageUiModel
import app.catalog2.CatalogUiState
import app.compose3.ClickCallback
import app.compose4.LazyItemsSource
import article.ui.articleCard
import app.ui.compose.SpacingTokens
import catalog.event.AdapterLookup as CatalogUiEvent
import catalog.event.ArticleClickEvent
import catalog.event.EnergyLabelClickEvent
import catalog.event.LoadMoreEvent

/**
 * The catalog's item grid (CatalogItemsGridView's content): the articles' cards (articleCard) in the
 * catalog's columns, a delivery promise message over the whole row. A card's clicks go to [onEvent]; as the
 * list view's paging listener (GridPagingScrollListener), the next page is asked for once the last
 * item on screen comes within five rows of the end.
 */
@JvmName("CatalogGrid")
@Composable
internal fun CatalogGrid(
    uiState: CatalogUiState,
    onEvent: (CatalogUiEvent) -> Unit,
    modifier: Modifier,
    state: LazyItemsSource,
) {
    val uiModel = uiState.uiModel
    val items = uiModel?.catalogItems.orEmpty()
    val columns = uiModel?.columnCount?.coerceAtLeast(1) ?: 2
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = modifier,
        state = state.gridState,
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.medium),
    ) {
        itemsIndexed(
            items,
            key = { _, item -> item.id },
            span = { _, item -> GridItemSpan(if (item is CatalogArticleUiModel) 1 else maxLineSpan) },
        ) { position, item ->
            when (item) {
                is CatalogArticleUiModel -> {
                    // The card's add button wraps position and article into the catalog's AddToCartClickEvent.
                    val addToCart = ClickCallback(onEvent, position, item, 4)
                    articleCard(
                        item,
                        onClick = { page -> onEvent(ArticleClickEvent(position, page, item)) },
                        onAddToCartClick = { addToCart.invoke() },
                        onEnergyLabelClicked = { item.energyLabelInfo?.let { onEvent(EnergyLabelClickEvent(it, item.sku)) } },
                        onSizeSelected = {},
                    )
                }
                is DeliveryPromiseAlertMessageUiModel -> Row(
                    Modifier.fillMaxWidth()
                        .background(colorResource(item.backgroundResId))
                        .padding(SpacingTokens.medium),
                    horizontalArrangement = Arrangement.spacedBy(SpacingTokens.small),
                ) {
                    item.iconResId?.let { Icon(painterResource(it), contentDescription = null) }
                    Text(item.message)
                }
            }
        }
    }
    val currentState = rememberUpdatedState(uiState)
    val currentOnEvent = rememberUpdatedState(onEvent)
    LaunchedEffect(state) {
        // Keyed on the item count too, so a page that arrives while the end is still near asks
        // for the next one.
        snapshotFlow {
            val info = state.viewInfo
            val nearEnd = (info.visibleItemsInfo.lastOrNull()?.index ?: -1) + columns * 5 > info.totalItemsCount
            nearEnd to info.totalItemsCount
        }.collect { (nearEnd, count) ->
            val current = currentState.value
            if (nearEnd && count > 0 && !current.isLoading) {
                currentOnEvent.value(LoadMoreEvent(current.currentPage + 1))
            }
        }
    }
}
