/*
 * Money value decoded from JSON by Moshi and passed between Android components as a Parcelable;
 * both amount and currency may be null.
 */
package de.fenrorel.lounge.order.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import parcelables.MoneyResponseCreator

@Keep
@JsonClass(generateAdapter = true)
data class MoneyResponse(
    val amount: BigDecimal?,
    val currency: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // BigDecimal is written with Java serialization, and the creator has to read amount then
        // currency in this same order.
        parcel.writeSerializable(amount)
        parcel.writeString(currency)
    }

    companion object {
        /**
         * Android looks up this static CREATOR field to rebuild instances from a Parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<MoneyResponse> = MoneyResponseCreator(0)
    }
}
