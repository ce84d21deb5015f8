/*
 * Holds the tracking details of one order and writes them to a Parcel in a fixed field order. The
 * details are its states, update time, tracking number and link, delivery estimate, expand flags
 * and steps. Nullable enums are written as a presence int followed by the enum name, and booleans
 * as 1 or 0. The step list is written as a count followed by each step as a Parcelable.
 */
package app.order.overview

import android.os.Parcel
import android.os.Parcelable
import kotlinx.collections.immutable.ImmutableList
import app.dispatch.ParcelableCreator
import de.fenrorel.lounge.order.data.model.OrderSubState
import de.fenrorel.lounge.order.data.model.OrderVariantState

data class OrderTrackingDetailsUiModel(
    val orderNumber: String,
    val orderState: OrderVariantState?,
    val orderSubState: OrderSubState?,
    val showDeliveryEstimationSuperscript: Boolean,
    val lastUpdateDatetime: String?,
    val trackingNumber: String?,
    val trackingLink: String?,
    val orderDeliveryEstimation: String?,
    val isOrderReturnable: Boolean,
    val showExpandCollapseAction: Boolean,
    val isExpanded: Boolean,
    val trackingSteps: ImmutableList<*>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderNumber)
        // A null state writes only 0. A set state writes 1 and then its name string, so a reader
        // needs the flag to know whether a name follows.
        if (orderState == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(orderState.name)
        }
        if (orderSubState == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(orderSubState.name)
        }
        dest.writeInt(if (showDeliveryEstimationSuperscript) 1 else 0)
        dest.writeString(lastUpdateDatetime)
        dest.writeString(trackingNumber)
        dest.writeString(trackingLink)
        dest.writeString(orderDeliveryEstimation)
        dest.writeInt(if (isOrderReturnable) 1 else 0)
        dest.writeInt(if (showExpandCollapseAction) 1 else 0)
        dest.writeInt(if (isExpanded) 1 else 0)
        // With two steps this writes 2 and then both steps. Each element must implement
        // Parcelable, or the cast throws ClassCastException.
        dest.writeInt(trackingSteps.size)
        trackingSteps.forEach {
            dest.writeParcelable(it as Parcelable, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrderTrackingDetailsUiModel> = ParcelableCreator(17) as Parcelable.Creator<OrderTrackingDetailsUiModel>
    }

}
