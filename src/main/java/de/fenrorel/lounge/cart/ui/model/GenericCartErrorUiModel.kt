/*
 * Enumerates two states that fill the cart list with an error, each with a text resource, an image
 * flag and a fixed negative id. Both report the same error view type, and each parcels itself by
 * writing only its constant name.
 */
package de.fenrorel.lounge.cart.ui.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import de.fenrorel.lounge.R
import de.fenrorel.lounge.cart.ui.adapter.CartViewTypePool
import parcelable.IndexedParcelableCreator
import app.ui.model.CartListItem

enum class GenericCartErrorUiModel(
    @StringRes val textResId: Int,
    val isImageVisible: Boolean,
    override val id: Long
) : CartListItem {
    EMPTY_CART(R.string.checkout_empty_title, false, id = -3),
    LOADING_ERROR(R.string.cart_error_loading_cart_title, true, id = -4);

    override val type: Int
        get() = CartViewTypePool.VIEW_TYPE_ERROR.ordinal

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the name is written, so renaming a constant changes what gets parcelled.
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenericCartErrorUiModel> = IndexedParcelableCreator(8)
    }
}
