/*
 * A size-group header list item whose id is hashed from its name, so equal names always give equal
 * ids. It parcels the group id, the name and an optional icon.
 */
package filter.ui.model

import android.os.Parcel
import androidx.annotation.DrawableRes

data class SizeFilterHeaderListItem(
    override val groupId: String,
    val name: String,

    @DrawableRes
    val icon: Int?
) : FilterListItem {

    override val id: Long
    override val type = 1

    init {
        // 64-bit FNV-1a hash of the name's UTF-8 bytes
        var hash = -3750763034362895579L
        for (byte in name.toByteArray(Charsets.UTF_8)) {
            // Widening a byte sign-extends it, so non-ASCII bytes set the high bits before the
            // multiply, and the multiply wraps silently on overflow.
            hash = (hash xor byte.toLong()) * 1099511628211L
        }
        id = hash
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(groupId)
            writeString(name)

            // A 0/1 flag comes before the icon so that the reader can restore a null icon.
            if (icon == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(icon)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = FilterParcelCreator(10)
    }
}
