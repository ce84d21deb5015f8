/*
 * Parcelable, selectable sort option; it writes the sort type, title and a 1/0 selected flag,
 * which ParcelableCreator type 0 reads back in that same order.
 */
package app.catalog.uimodel

import android.os.Parcel
import android.os.Parcelable
import de.fenrorel.lounge.catalog.model.SortType
import ui.selection.SelectionItem

data class SortUiModel(
    val sortType: SortType,
    val title: String,
    val isSelected: Boolean,
) : Parcelable, SelectionItem {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The sort type writes itself inline with no class name, so the reader must call
        // SortType's creator directly.
        sortType.writeToParcel(dest, flags)
        dest.writeString(title)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * The shared creator is cast to this model's type.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SortUiModel> = ParcelableCreator(0) as Parcelable.Creator<SortUiModel>
    }
}
