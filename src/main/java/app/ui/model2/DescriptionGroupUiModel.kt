/*
 * Parcelable group of attributes shown under a title, with value equality over both fields.
 */
package app.ui.model2

import android.os.Parcel
import android.os.Parcelable
import app.feedback2.ParcelCreators

class DescriptionGroupUiModel(
    val attributes: ArrayList<Parcelable>,
    val title: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Two groups are equal when the titles match and the lists hold equal elements in the same
        // order, because ArrayList equality compares element by element.
        return other is DescriptionGroupUiModel &&
            title == other.title &&
            attributes == other.attributes
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Uses the same two fields as equals, so equal groups always hash alike.
        result = 31 * result + attributes.hashCode()
        return result
    }

    override fun toString(): String =
        "DescriptionGroupUiModel(title=$title, attributes=$attributes)"

    /**
     * Writes the title, then the count, then each attribute, and the creator must read them back
     * in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(attributes.size)
        attributes.forEach { dest.writeParcelable(it, flags) }
    }

    companion object {

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR =
            ParcelCreators(27) as Parcelable.Creator<DescriptionGroupUiModel>
    }
}
