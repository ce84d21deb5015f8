/*
 * Gathers what one order row in the overview list shows: order number, article metadata and
 * thumbnails, dates, order states, tracking and delivery texts, and a returnable flag.
 */
package app.order.overview

import android.text.SpannedString
import kotlinx.collections.immutable.ImmutableList
import app.functions.Indicator
import de.fenrorel.lounge.order.data.model.OrderCancellationState
import de.fenrorel.lounge.order.data.model.OrderReturnState
import de.fenrorel.lounge.order.data.model.OrderState
import de.fenrorel.lounge.order.ui.model.OrderBlockType

/**
 * Always passes OrderBlockType.ORDER_ITEM to OrderBlockUiModel, so every instance is tagged as an
 * order item block. isOrderReturnable is kept here and also inside trackingDetails, and nothing
 * here keeps the two in step.
 */
data class OrderOverviewItemUiModel(
    val orderNumber: String,
    val articles: ImmutableList<OrderArticleMetaDataUiModel>,
    val creationDate: String?,
    val articleCount: Int,
    val orderState: OrderState?,
    val returnState: OrderReturnState?,
    val cancellationState: OrderCancellationState?,
    val trackingLink: String?,
    val deliveryPeriod: String?,
    val salesChannel: String?,
    val estimatedDeliveryLabel: SpannedString?,
    val orderTitle: String,
    val orderMessageInfo: Indicator?,
    val articlesThumbnails: ImmutableList<*>,
    val trackingDetails: OrderTrackingDetailsUiModel?,
    val isOrderReturnable: Boolean
) : OrderBlockUiModel(OrderBlockType.ORDER_ITEM)
