/*
 * Holds a chosen price range together with its original bounds, and writes all four values into a
 * parcel as ints.
 */
package filter.ui.model

import android.os.Parcel
import android.os.Parcelable

data class PriceSelectionUiModel(
    val minPrice: Int,
    val maxPrice: Int,
    val originalMinPrice: Int,
    val originalMaxPrice: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The four ints are written in declaration order, and whoever reads the parcel must take them
     * back in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(minPrice)
        dest.writeInt(maxPrice)
        dest.writeInt(originalMinPrice)
        dest.writeInt(originalMaxPrice)
    }

    companion object {

        @JvmField
        val CREATOR = FilterParcelCreator(8)
    }
}
