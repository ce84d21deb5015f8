/*
 * Parcelable single-value attribute used as an article detail item.
 */
package app.ui.model2

import android.os.Parcel
import android.os.Parcelable
import app.feedback2.ParcelCreators

internal class SingleValueAttributeUiModel(
    val value: String
) : ArticleDetailItem() {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality and the hash both depend only on value, so instances with the same text match
        // in sets and maps.
        return other is SingleValueAttributeUiModel &&
            value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String =
        "SingleValueAttributeUiModel(value=$value)"

    /**
     * Only the value is written, so the creator must read exactly one string back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    companion object {

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreators(29) as Parcelable.Creator<SingleValueAttributeUiModel>
    }
}
