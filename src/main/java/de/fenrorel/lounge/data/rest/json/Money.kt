/*
 * Price value with an optional amount and currency, readable from JSON and passable between
 * Android components as a Parcelable.
 */
package de.fenrorel.lounge.data.rest.json

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import parcelable.MoneyCreator
import java.math.BigDecimal

@Keep
@JsonClass(generateAdapter = true)
data class Money(
    val amount: BigDecimal?,
    val currency: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Amount is written before currency, so the creator has to read them back in that order.
        dest.writeSerializable(amount)
        dest.writeString(currency)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Money> = MoneyCreator()
    }
}
