/*
 * Picks one body for the order overview from the flags and the optional model, and can lay a
 * full-size progress indicator over it. The branch order decides the body: showHeader first, then
 * a missing model, then a model with orders, then showErrorState, and finally the empty state with
 * recommendations.
 */
package app.compose5

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.order.content.OrderDetailsContent
import app.order.content.OrderEmptyState
import app.order.filter.OrderFilterEmptyState
import app.order.overview.OrderOverviewUiModel
import app.ui.error.ErrorState
import app.ui.progress.ProgressIndicator

internal class OrderOverviewContent (
    private val showProgress: Boolean,
    private val showHeader: Boolean,
    private val header: () -> Unit,
    private val uiModel: OrderOverviewUiModel?,
    private val isEmptyFilterResults: Boolean,
    private val onFilterClick: (String) -> Unit,
    private val onSortClick: (String) -> Unit,
    private val onRefresh: (String) -> Unit,
    private val onRetry: () -> Unit,
    private val onOrderClick: () -> Unit,
    private val onReorderClick: () -> Unit,
    private val showErrorState: Boolean,
    private val onErrorAction: () -> Unit,
    private val onNavigate: (String, Int) -> Unit,
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The indicator sits outside the when below, so it composes alongside whichever branch is
        // chosen and ignores innerPadding.
        if (showProgress) {
            ProgressIndicator(Modifier.fillMaxSize())
        }

        when {
            // Checked first, so ErrorState wins even when a model with orders is present.
            showHeader -> {
                val headerModifier = Modifier.padding(innerPadding)
                ErrorState(header = header, modifier = headerModifier)
            }

            // With no model yet, only the optional progress indicator shows; past this branch
            // uiModel is smart-cast to non-null.
            uiModel == null -> {  }

            uiModel.orders.isNotEmpty() -> {
                val contentModifier = Modifier.padding(innerPadding)
                OrderDetailsContent(
                    uiModel = uiModel,
                    isEmptyFilterResults = isEmptyFilterResults,
                    onFilterClick = onFilterClick,
                    onSortClick = onSortClick,
                    onRefresh = onRefresh,
                    onOrderClick = onOrderClick,
                    onReorderClick = onReorderClick,
                    onRetry = onRetry,
                    modifier = contentModifier,
                )
            }

            // Reached only when the model has zero orders; for example, showHeader false, zero
            // orders and showErrorState true give the filter empty state.
            showErrorState -> {
                val errorModifier = Modifier.padding(innerPadding)
                OrderFilterEmptyState(
                    uiModel = uiModel,
                    onOrderClick = onOrderClick,
                    modifier = errorModifier,
                )
            }

            else -> {
                // Zero orders without the error flag fall back to the recommendations view.
                val emptyModifier = Modifier.padding(innerPadding)
                OrderEmptyState(
                    recommendations = uiModel.recommendations,
                    onErrorAction = onErrorAction,
                    onNavigate = onNavigate,
                    modifier = emptyModifier,
                )
            }
        }
    }
}
