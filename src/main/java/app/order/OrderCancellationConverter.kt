package app.order

import app.order.overview.CancellationArticleDetailUiModel
import app.order.overview.OrderCancellationUiModel
import de.fenrorel.lounge.order.data.model.OrderCancellationResponse
import kotlinx.collections.immutable.toImmutableList

/**
 * Turns the backend's answer to a cancellation into the model the cancellation screen shows. A
 * missing article list counts as empty.
 */
class OrderCancellationConverter {
    fun convert(response: OrderCancellationResponse): OrderCancellationUiModel =
        OrderCancellationUiModel(
            response.details,
            response.items.orEmpty()
                .map { CancellationArticleDetailUiModel(it.id, it.accepted, it.details) }
                .toImmutableList(),
        )
}
