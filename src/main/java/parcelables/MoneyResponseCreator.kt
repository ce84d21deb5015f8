package parcelables

import android.os.Parcel
import android.os.Parcelable
import de.fenrorel.lounge.order.data.model.MoneyResponse
import java.math.BigDecimal

/**
 * Reads a MoneyResponse back in the order it was written: amount, then currency. Kind 0, the only
 * one, is the money of an order.
 */
class MoneyResponseCreator(private val kind: Int) : Parcelable.Creator<MoneyResponse> {
    override fun createFromParcel(source: Parcel): MoneyResponse =
        MoneyResponse(source.readSerializable() as BigDecimal?, source.readString())

    override fun newArray(size: Int): Array<MoneyResponse?> = arrayOfNulls(size)
}
