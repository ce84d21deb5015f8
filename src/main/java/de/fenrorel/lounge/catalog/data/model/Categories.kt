/*
 * Models a category tree node that may hold child nodes of the same type; it is readable from JSON
 * and can be passed as a Parcelable. Parceling is written by hand and is recursive. Each node
 * writes its id and name, then a presence flag, then the child count and each child in order, and
 * the creator must read back in exactly that order.
 */
package de.fenrorel.lounge.catalog.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Categories(
    val id: String?,
    val name: String?,
    val categories: List<Categories>? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(id)
        dest.writeString(name)
        // A flag of 0 marks a null list, so an empty list (flag 1, size 0) comes back empty rather
        // than null.
        if (categories == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(categories.size)
            categories.forEach { it.writeToParcel(dest, flags) }
        }
    }

    public companion object CREATOR : Parcelable.Creator<Categories> {
        override fun createFromParcel(source: Parcel): Categories {
            return Categories(
                id = source.readString(),
                name = source.readString(),
                categories =
                    if (source.readInt() == 0) {
                        null
                    } else {
                        val size = source.readInt()
                        val list = mutableListOf<Categories>()
                        repeat(size) {
                            list.add(createFromParcel(source))
                        }
                        list
                    },
            )
        }

        override fun newArray(size: Int): Array<Categories?> {
            return arrayOfNulls<Categories>(size)
        }
    }
}
