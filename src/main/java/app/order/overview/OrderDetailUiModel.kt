/*
 * Holds one order's detail state as a Parcelable value: identifiers, addresses, grouped articles,
 * preformatted money amounts, lifecycle states and tracking data. Most fields are nullable, so
 * every screen reading this model must handle each value being absent. Only orderNumber,
 * articleCount, the two lists and the plain Boolean flags are always present.
 */
package app.order.overview

import android.os.Parcelable
import de.fenrorel.lounge.order.data.model.OrderCancelability
import de.fenrorel.lounge.order.data.model.OrderCancellationState
import de.fenrorel.lounge.order.data.model.OrderReturnState
import de.fenrorel.lounge.order.data.model.OrderState
import de.fenrorel.lounge.order.data.model.PaymentMethod
import kotlinx.collections.immutable.ImmutableList
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderDetailUiModel(
    val orderNumber: String,
    val salesChannel: String?,
    val customerNumber: String?,
    val paymentMethod: PaymentMethod?,
    val deliveryAddress: String?,
    val billingAddress: String?,
    val articleGroups: ImmutableList<OrderArticleGroupUiModel>,
    val grandTotal: OrderMoneyUiModel?,
    val grossRetailTotal: OrderMoneyUiModel?,
    val grossDiscountTotal: OrderMoneyUiModel?,
    val grossRedeemedCreditTotal: OrderMoneyUiModel?,
    val shippingCosts: OrderMoneyUiModel?,
    val totalTax: OrderMoneyUiModel?,
    val savings: OrderMoneyUiModel?,
    val creationDate: String?,
    val articleCount: Int,
    val orderState: OrderState?,
    val returnState: OrderReturnState?,
    val cancellationState: OrderCancellationState?,
    val cancelability: OrderCancelability?,
    val isCancelable: Boolean?,
    val trackingNumber: String?,
    val trackingLink: String?,
    val deliveryDateFrom: String?,
    val deliveryDateTo: String?,
    val deliveryPeriod: String?,
    val orderMessages: ImmutableList<OrderMessageUiModel>,
    val hasDifferentDeliveryDates: Boolean,
    val isLabelDownloadable: Boolean?,
    val hasReturnableItems: Boolean,
    val isSubmitClaimAvailable: Boolean,
    val trackingDetails: OrderTrackingDetailsUiModel?,
    /** The order's name in tracking events and whether it belongs to a parent order: the order response carries neither, so both keep their defaults. */
    val trackingName: String? = null,
    val isPartOfParentOrder: Boolean = false
) : Parcelable
