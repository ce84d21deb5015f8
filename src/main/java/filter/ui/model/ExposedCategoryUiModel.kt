/*
 * Holds one exposed category with its id, name, count, optional parent id and level, and selected
 * flag, and writes these to a Parcel in declaration order. The private Parcel constructor reads
 * them back in that same order, and ExposedFiltersUiModel parcels these entries one after another.
 */
package filter.ui.model

import android.os.Parcel
import android.os.Parcelable

data class ExposedCategoryUiModel(
    val id: String,
    val name: String,
    val count: Int,
    val parentId: String?,
    val level: Int?,
    val isSelected: Boolean
) : Parcelable {
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExposedCategoryUiModel> =
            object : Parcelable.Creator<ExposedCategoryUiModel> {
                override fun createFromParcel(parcel: Parcel) = ExposedCategoryUiModel(parcel)
                override fun newArray(size: Int): Array<ExposedCategoryUiModel?> = arrayOfNulls(size)
            }
    }

    private constructor(parcel: Parcel) : this(
        id = parcel.readString().orEmpty(),
        name = parcel.readString().orEmpty(),
        count = parcel.readInt(),
        parentId = parcel.readString(),
        level = if (parcel.readInt() == 0) null else parcel.readInt(),
        isSelected = parcel.readInt() == 1
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(count)
        parcel.writeString(parentId)
        // level needs a 1/0 presence flag because an Int slot cannot hold null, while parentId
        // relies on Parcel strings carrying null directly; an id or name read back as null becomes
        // empty.
        level?.let {
            parcel.writeInt(1)
            parcel.writeInt(level)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (isSelected) 1 else 0)
    }
}
