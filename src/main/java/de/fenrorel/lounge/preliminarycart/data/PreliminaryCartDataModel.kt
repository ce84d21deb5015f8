/*
 * Holds a checkout session id and an optional payment method, readable by Moshi and passed between
 * Android components as a Parcelable through the hand-written writeToParcel and CREATOR.
 */
package de.fenrorel.lounge.preliminarycart.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreliminaryCartDataModel(
    val checkoutSessionId: String,
    val paymentMethod: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here must match the reads in createFromParcel; a null paymentMethod round-trips
     * as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(checkoutSessionId)
        writeString(paymentMethod)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreliminaryCartDataModel> =
            object : Parcelable.Creator<PreliminaryCartDataModel> {
                // Reads fields in write order; the !! throws if the session id arrives as null.
                override fun createFromParcel(parcel: Parcel): PreliminaryCartDataModel =
                    PreliminaryCartDataModel(
                        checkoutSessionId = parcel.readString()!!,
                        paymentMethod = parcel.readString(),
                    )

                override fun newArray(size: Int): Array<PreliminaryCartDataModel?> = arrayOfNulls(size)
            }
    }
}
