/*
 * Models an inline text message row in the cart, flagged as an error or not, with its view type
 * taken from an enum ordinal and its id taken from the text alone.
 */
package app.ui.model

import parcel.ParcelCreator
import android.os.Parcel
import android.os.Parcelable
import uimodel.IdentifiableUiModel
import de.fenrorel.lounge.cart.ui.adapter.CartViewTypePool

class CartInlineMessage(val text: String, val isError: Boolean) : IdentifiableUiModel, Parcelable {
    override val type: Int = CartViewTypePool.VIEW_TYPE_INLINE_MESSAGE.ordinal
    /**
     * Widening the Int hash keeps the id within Int range, and two messages with the same text
     * share an id even when isError differs, though equals still tells them apart.
     */
    override val id: Long = text.hashCode().toLong()

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeInt(if (isError) 1 else 0)
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is CartInlineMessage -> false
        text != other.text -> false
        isError != other.isError -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + isError.hashCode()
        return result
    }

    override fun toString(): String {
        return "CartInlineMessageUiModel(text=$text, isError=$isError)"
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(6)
    }
}
