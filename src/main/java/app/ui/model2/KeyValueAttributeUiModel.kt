/*
 * Parcelable key and value pair used as an article detail item.
 */
package app.ui.model2

import android.os.Parcel
import android.os.Parcelable
import app.feedback2.ParcelCreators

internal class KeyValueAttributeUiModel(
    val key: String,
    val value: String
) : ArticleDetailItem() {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is KeyValueAttributeUiModel &&
            key == other.key &&
            value == other.value
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // Combines the hashes of key and value with a multiplier of 31, using the same fields that
        // equals compares.
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String =
        "KeyValueAttributeUiModel(key=$key, value=$value)"

    /**
     * Writes the key, then the value, and nothing else, so the creator must read two strings back
     * in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
    }

    companion object {

        /**
         * The cast is unchecked, so a creator of another type only fails later, when an instance
         * is read.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreators(28) as Parcelable.Creator<KeyValueAttributeUiModel>
    }
}
