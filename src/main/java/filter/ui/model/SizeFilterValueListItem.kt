/*
 * A selectable size value within a size group, with an optional count. Its id hashes the group id
 * and the name together, and its view type depends on whether the group is the Bedclothes garment
 * type.
 */
package filter.ui.model

import android.os.Parcel
import de.fenrorel.lounge.catalog.data.GarmentType

data class SizeFilterValueListItem(
    override val groupId: String,
    val name: String,
    val count: Int?,
    val isSelected: Boolean
) : FilterListItem {

    override val id: Long
    override val type: Int

    init {
        // 64-bit FNV-1a hash of the group id followed by the name
        val input = groupId + name
        var hash = -3750763034362895579L
        for (byte in input.toByteArray(Charsets.UTF_8)) {
            hash = (hash xor byte.toLong()) * 1099511628211L
        }
        id = hash
        // Bedclothes values get type 2 and every other group gets type 3, so they can be laid out
        // differently.
        type =
            if (groupId == GarmentType.Bedclothes.id) 2 else 3
    }

    override fun describeContents(): Int {
        return 0

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(groupId)
            writeString(name)
            // The count is written after a 0/1 presence flag, and isSelected is written as 1 or 0.
            if (count == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(count)
            }

            writeInt(if (isSelected) 1 else 0)
        }
    }

    companion object {

        @JvmField
        val CREATOR = FilterParcelCreator(12)
    }
}
