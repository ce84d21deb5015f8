/*
 * A filter list item marking a group header, keyed only by its group id; every header shares the
 * same fixed id and type.
 */
package filter.ui.model

import android.os.Parcel

class FilterHeaderListItem(
    override val groupId: String
) : FilterListItem {

    override val id: Long
        get() = -1L

    override val type: Int
        get() = 4

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only groupId goes into the parcel, since id and type are constants.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(groupId)
    }

    companion object {

        @JvmField
        val CREATOR = FilterParcelCreator(9)
    }
}
