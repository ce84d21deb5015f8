/*
 * Carries one experiment flag for the cart as a Parcelable value; equality and hashCode depend
 * only on that flag.
 */
package app.ui.model

import parcel.ParcelCreator
import android.os.Parcel
import android.os.Parcelable

class CartExperiments(val isKeepArticlesInCartM1Enabled: Boolean) : Parcelable {
	override fun describeContents(): Int = 0
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// The flag travels as an int, 1 for true and 0 for false, which the reader must map back.
		dest.writeInt(if (isKeepArticlesInCartM1Enabled) 1 else 0)
	}

	override fun equals(other: Any?): Boolean = when {
		this === other -> true
		other !is CartExperiments -> false
		isKeepArticlesInCartM1Enabled != other.isKeepArticlesInCartM1Enabled -> false
		else -> true
	}

	override fun hashCode(): Int = isKeepArticlesInCartM1Enabled.hashCode()

	override fun toString(): String =
		"CartExperimentsUiModel(isKeepArticlesInCartM1Enabled=$isKeepArticlesInCartM1Enabled)"

	companion object {
		@JvmField
		val CREATOR = ParcelCreator(4)
	}
}
