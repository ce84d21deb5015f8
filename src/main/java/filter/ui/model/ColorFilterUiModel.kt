/*
 * Holds the color filter's color entries, a map of chosen colors, the enabled flag and the current
 * selection, and round-trips all four through a Parcel. The list and the map each go out as a 1/0
 * presence flag, then a count, then their entries, so null and empty stay distinct after a
 * restore. ColorUiModel entries delegate to their own writeToParcel and CREATOR. Reads in the
 * private constructor mirror the write order, so a change to one side must be made on the other,
 * or every later field is read from the wrong slot.
 */
package filter.ui.model

import android.os.Parcel
import android.os.Parcelable
import de.fenrorel.lounge.R
import de.fenrorel.lounge.filters.data.FilterType

data class ColorFilterUiModel(
    val colorModelDataList: List<ColorUiModel>? = null,
    val colorSelection: Map<String, String>? = null,
    override val enabled: Boolean = true,
    override val currentSelection: String? = null
) : FilterUiModel, Parcelable {

    override val filterType: FilterType = FilterType.COLOR
    override val titleResId: Int = R.string.filter_option_color
    override val iconResId: Int = R.drawable.ic_color

    /**
     * Selection exists only for a non-null, non-empty map; an empty map, like null, means nothing
     * is chosen.
     */
    override fun hasSelection() = !colorSelection.isNullOrEmpty()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ColorFilterUiModel> =
            object : Parcelable.Creator<ColorFilterUiModel> {
                override fun createFromParcel(parcel: Parcel) = ColorFilterUiModel(parcel)
                override fun newArray(size: Int): Array<ColorFilterUiModel?> = arrayOfNulls(size)
            }
    }

    private constructor(parcel: Parcel) : this(
        colorModelDataList = if (parcel.readInt() == 0) null
        else List(parcel.readInt()) { ColorUiModel.CREATOR.createFromParcel(parcel) },
        colorSelection = if (parcel.readInt() == 0) null
        else buildMap<String, String> {
            // The key is read before the value, matching the key-then-value writes in
            // writeToParcel.
            repeat(parcel.readInt()) { put(parcel.readString().orEmpty(), parcel.readString().orEmpty()) }
        },
        enabled = parcel.readInt() == 1,
        currentSelection = parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        colorModelDataList?.let {
            parcel.writeInt(1)
            parcel.writeInt(colorModelDataList.size)
            colorModelDataList.forEach { color -> color.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        colorSelection?.let {
            parcel.writeInt(1)
            parcel.writeInt(colorSelection.size)
            colorSelection.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(currentSelection)
    }
}
