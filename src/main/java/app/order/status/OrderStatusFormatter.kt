/*
 * Turns order states into display strings and builds info-style order messages from string
 * resource ids; all text comes from the given ResourceText. Its companion also picks the in-stock
 * article simple that matches a size advice.
 */
package app.order.status

import de.fenrorel.lounge.lux.alert.InlineAlertTypes
import app.order.overview.OrderMessageUiModel
import app.parcel.sizes.ArticleSimple
import de.fenrorel.lounge.article.data.model.StockStatus
import de.fenrorel.lounge.order.data.model.OrderState
import app.resources2.ResourceText
import app.ui.model2.OnboardingRecoSizeAdvice
import app.ui.model2.RecoSizeAdvice
import app.ui.model2.SizeAdvice

/**
 *  Maps [OrderState] to a user facing string.
 **/

class OrderStatusFormatter(
    val resourceProvider: ResourceText
) {
    // The product page's injector passes a trailing 3 as its other numeric arguments; the formatter keeps none.
    constructor(resourceProvider: ResourceText, @Suppress("UNUSED_PARAMETER") tag: Int) : this(resourceProvider)


    /**
     * Several states share one string: paid and in-progress orders show as in progress, and
     * shipped, delivered and partially delivered orders show as completed. The when is exhaustive,
     * so a new OrderState must be mapped here.
     */
    fun orderStatusText(status: OrderState): String = when (status) {
        OrderState.INITIAL -> resourceProvider.getString(R.string.orderOverview_orderStatus_received)
        OrderState.PAYMENT_RECEIVED, OrderState.IN_PROGRESS -> resourceProvider.getString(R.string.orderOverview_orderStatus_inProgress)
        OrderState.SHIPPED, OrderState.DELIVERED, OrderState.PARTIAL_DELIVERED -> resourceProvider.getString(R.string.orderOverview_orderStatus_completed)
        OrderState.RETURNED -> resourceProvider.getString(R.string.account_orders_details_order_state_returned)
        OrderState.CANCELED -> resourceProvider.getString(R.string.orderOverview_orderStatus_canceled)
    }

    /** A status message with the info bell icon and the info background. */
    fun createMessage(messageId: Int): OrderMessageUiModel = buildStatusIcon(this, messageId)

    companion object {

        // Only the two recommendation advice types are matched. The result is the first simple
        // whose sku equals the advice's sku and whose stock is AVAILABLE. A null advice, any other
        // advice type, or a match that is out of stock gives null.
        fun findAvailableSimple(sizeAdvice: SizeAdvice?, simples: List<ArticleSimple>): ArticleSimple? =
            when(sizeAdvice) {
                is RecoSizeAdvice -> simples.find {
                    it.simpleSku == sizeAdvice.simpleSku && it.stockStatus == StockStatus.AVAILABLE
                }
                is OnboardingRecoSizeAdvice -> simples.find {
                    it.simpleSku == sizeAdvice.simpleSku && it.stockStatus == StockStatus.AVAILABLE
                }
                else -> null
            }

        // The bell icon and the INFO background are fixed; only the message text comes from
        // messageId.
        fun buildStatusIcon(formatter: OrderStatusFormatter, messageId: Int): OrderMessageUiModel =
            OrderMessageUiModel(
                message = formatter.resourceProvider.getString(messageId),
                iconResId = R.drawable.ic_bell_info,
                backgroundResId = InlineAlertTypes.INFO.backgroundColor
            )
    }
}
