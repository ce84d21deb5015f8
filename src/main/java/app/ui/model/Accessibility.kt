/*
 * Carries four optional accessibility text descriptions as a Parcelable value with field-wise
 * equality; writeToParcel and hashCode walk the fields in the same fixed order.
 */
package app.ui.model

import parcel.ParcelCreator
import android.os.Parcel
import android.os.Parcelable

class Accessibility(
	val priceDescription: String?,
	val colorDescription: String?,
	val rrpDescription: String?,
	val imageContentDescription: String?,
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Parcel data is positional, so this order of four strings is the format the reader must
	 * follow; writeString accepts null, so absent descriptions survive the round trip.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(priceDescription)
		dest.writeString(colorDescription)
		dest.writeString(rrpDescription)
		dest.writeString(imageContentDescription)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Accessibility) return false

		if (priceDescription != other.priceDescription) return false
		if (colorDescription != other.colorDescription) return false
		if (rrpDescription != other.rrpDescription) return false
		if (imageContentDescription != other.imageContentDescription) return false

		return true
	}

	override fun hashCode(): Int {
		// A null description counts as 0, and the result is built by the usual factor-31 fold over
		// all four fields.
		var result = priceDescription?.hashCode() ?: 0
		result = 31 * result + (colorDescription?.hashCode() ?: 0)
		result = 31 * result + (rrpDescription?.hashCode() ?: 0)
		result = 31 * result + (imageContentDescription?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "AccessibilityUiModel(priceDescription=$priceDescription, colorDescription=$colorDescription, rrpDescription=$rrpDescription, imageContentDescription=$imageContentDescription)"
	}

	companion object {
		@JvmField
		val CREATOR = ParcelCreator(7)
	}
}
