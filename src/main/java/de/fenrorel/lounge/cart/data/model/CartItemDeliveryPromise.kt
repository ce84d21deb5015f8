/*
 * Delivery date range and promise type for a cart item. It is read from JSON and passed between
 * Android components as a Parcel, and the dates stay plain strings.
 */
package de.fenrorel.lounge.cart.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CartItemDeliveryPromise(
    @Json(name = "begin_date") val startDate: String?,
    @Json(name = "end_date") val endDate: String?,
    @Json(name = "special_delivery_promise_type") val specialDeliveryPromiseType: String?,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order must match the reads in createFromParcel, or values land in the wrong
     * fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeString(specialDeliveryPromiseType)
    }

    companion object CREATOR : Parcelable.Creator<CartItemDeliveryPromise> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            CartItemDeliveryPromise(
                startDate = readString(),
                endDate = readString(),
                specialDeliveryPromiseType = readString()
            )
        }

        override fun newArray(size: Int): Array<CartItemDeliveryPromise?> = arrayOfNulls(size)
    }
}
