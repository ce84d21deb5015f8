/*
 * Renders the order list inside a ButtonRow driven by the given LazyLayoutMeasurer, building the
 * list content once for each set of model and callbacks.
 */
package app.compose5

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.order.items.orderListContent
import app.order.overview.OrderOverviewUiModel
import app.ui.list.ButtonRow
import lazygrid.LazyLayoutMeasurer

internal class PullToRefreshContent(
    private val refreshState: LazyLayoutMeasurer,
    private val uiModel: OrderOverviewUiModel,
    private val onLoadMore: () -> Unit,
    private val onOrderClick: (String) -> Unit,
    private val onTrackingLinkClick: (String) -> Unit,
    private val onArticleClick: (String) -> Unit,
) {

    @Composable
    operator fun BoxScope.invoke() {
        // The model and all four callbacks are remember keys, so a new lambda instance for any of
        // them rebuilds the content, while stable references keep it cached.
        val content = remember(uiModel, onLoadMore, onOrderClick, onTrackingLinkClick, onArticleClick) {
            orderListContent(uiModel, onLoadMore, onOrderClick, onTrackingLinkClick, onArticleClick)
        }
        ButtonRow(
            pullState = refreshState,
            content = content,
        )
    }
}
