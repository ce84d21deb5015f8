/*
 * Models a cart campaign row: its id is hashed from the name only, and writeToParcel nests each
 * item's own serialization.
 */
package app.ui.model

import parcel.ParcelCreator
import android.os.Parcel
import android.os.Parcelable
import uimodel.IdentifiableUiModel

class CartCampaign(
	override val type: Int,
	val name: String?,
	val items: ArrayList<CartItem>,
) : IdentifiableUiModel, Parcelable {
	override val id: Long

	init {
		// 64-bit FNV-1a hash of the campaign name
		var hash = -3750763034362895579L
		// Null and empty names hash no bytes, so both keep the start value as the id; toLong
		// sign-extends, so bytes of 0x80 and above are xored as negative values.
		for (byte in (name ?: "").toByteArray(Charsets.UTF_8)) {
			hash = (hash xor byte.toLong()) * 1099511628211L
		}
		id = hash
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(type)
		dest.writeString(name)
		// The count comes before the item bodies, which are written inline without a class marker,
		// so a reader needs it to know how many follow.
		dest.writeInt(items.size)
		items.forEach { it.writeToParcel(dest, flags) }
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CartCampaign) return false

		if (type != other.type) return false
		//noinspection SimplifiableIfStatement
		if (name != other.name) return false
		return items == other.items
	}

	override fun hashCode(): Int {
		var result = type
		result = 31 * result + (name?.hashCode() ?: 0)
		result = 31 * result + items.hashCode()
		return result
	}

	override fun toString(): String {
		return "CartCampaignUiModel(type=$type, name=$name, items=$items)"
	}

	companion object {
		@JvmField
		val CREATOR = ParcelCreator(2)
	}

}
