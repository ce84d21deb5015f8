/*
 * Holds exposed categories as rows of categories and parcels them as a nested, count-prefixed
 * structure: the row count, then for each row its size followed by each category's own fields. The
 * private constructor rebuilds the rows in the same order, so row grouping and category order
 * survive the round trip.
 */
package filter.ui.model

import android.os.Parcel
import android.os.Parcelable

data class ExposedFiltersUiModel(val lines: List<List<ExposedCategoryUiModel>>) : Parcelable {
    /**
     * The property holds the Lazy itself, so the text is built on the first read of value. Rows
     * are joined with the platform line separator; for example, rows [Shoes/1, Bags/2] and
     * [Hats/3] give "Shoes - 1, Bags - 2", then "Hats - 3" on the next line.
     */
    @Suppress("unused")
    val lazyLines = lazy {
        lines.joinToString(separator = System.lineSeparator()) { categoryLevel ->
            categoryLevel.joinToString(separator = ", ") { category: ExposedCategoryUiModel ->
                "${category.name} - ${category.id}"
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExposedFiltersUiModel> =
            object : Parcelable.Creator<ExposedFiltersUiModel> {
                override fun createFromParcel(parcel: Parcel) = ExposedFiltersUiModel(parcel)
                override fun newArray(size: Int): Array<ExposedFiltersUiModel?> = arrayOfNulls(size)
            }
    }

    private constructor(parcel: Parcel) : this(buildList {
        repeat(parcel.readInt()) {
            add(buildList {
                repeat(parcel.readInt()) {
                    add(ExposedCategoryUiModel.CREATOR.createFromParcel(parcel))
                }
            })
        }
    })

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(lines.size)
        lines.forEach { line ->
            parcel.writeInt(line.size)
            // Each category writes its fields straight after its row's size, which is the layout
            // the nested read loop expects.
            line.forEach { category -> category.writeToParcel(parcel, flags) }
        }
    }
}
