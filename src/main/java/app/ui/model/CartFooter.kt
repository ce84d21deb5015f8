/*
 * Defines the cart list's footer row as a Kotlin object, so every reference is one instance with
 * the fixed id -2 and a constant hash.
 */
package app.ui.model

import parcel.ParcelCreator
import android.os.Parcel
import android.os.Parcelable
import de.fenrorel.lounge.cart.ui.adapter.CartViewTypePool

object CartFooter : CartFooterItem, Parcelable {

	override val type: Int = CartViewTypePool.VIEW_TYPE_FOOTER.ordinal
	override val id: Long = -2

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Only a lone int is written, since the object has no state to carry.
		dest.writeInt(1)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CartFooter) return false
		return true
	}

	override fun hashCode(): Int {
		return 76498035
	}

	override fun toString(): String {
		return "CartFooterUiModel"
	}

	@JvmField
	val CREATOR = ParcelCreator(5)

}
