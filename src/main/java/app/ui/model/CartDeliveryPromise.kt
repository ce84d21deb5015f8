/*
 * Models the cart's delivery promise row: the view type comes from an enum ordinal, the id is
 * hashed from the guarantee flag plus the promise text, and the remaining fields only affect
 * equality and parceling.
 */
package app.ui.model

import parcel.ParcelCreator
import android.os.Parcel
import android.os.Parcelable
import uimodel.IdentifiableUiModel
import de.fenrorel.lounge.cart.ui.adapter.CartViewTypePool

class CartDeliveryPromise(
	val deliveryPromiseGuaranteed: Boolean,
	val icon: Int?,
	val background: Int,
	val promiseString: String,
) : IdentifiableUiModel, Parcelable {

	/**
	 * This is ordinal-based, so reordering CartViewTypePool constants changes this value.
	 */
	override val type: Int = CartViewTypePool.VIEW_TYPE_DELIVERY_PROMISE.ordinal
	override val id: Long

	init {
		// 64-bit FNV-1a hash of the guarantee flag and the promise text
		var hash = -3750763034362895579L
		// The flag prints as "true" or "false" before the text, so icon and background never
		// change the id; two promises that differ only in those fields share one id.
		for (byte in (deliveryPromiseGuaranteed.toString() + promiseString).toByteArray(Charsets.UTF_8)) {
			hash = (hash xor byte.toLong()) * 1099511628211L
		}
		id = hash
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(if (deliveryPromiseGuaranteed) 1 else 0)
		// A leading 0 or 1 marks whether an icon int follows, which lets a null icon be told apart
		// from a stored value.
		if (icon == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(icon)
		}
		dest.writeInt(background)
		dest.writeString(promiseString)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CartDeliveryPromise) return false

		if (deliveryPromiseGuaranteed != other.deliveryPromiseGuaranteed) return false
		if (icon != other.icon) return false
		if (background != other.background) return false
		if (promiseString != other.promiseString) return false

		return true
	}

	override fun hashCode(): Int {
		var result = deliveryPromiseGuaranteed.hashCode()
		result = 31 * result + (icon ?: 0)
		result = 31 * result + background
		result = 31 * result + promiseString.hashCode()
		return result
	}

	override fun toString(): String {
		return "CartDeliveryPromiseUiModel(deliveryPromiseGuaranteed=$deliveryPromiseGuaranteed, icon=$icon, background=$background, promiseString=$promiseString)"
	}

	companion object {
		@JvmField
		val CREATOR = ParcelCreator(3)
	}
}
