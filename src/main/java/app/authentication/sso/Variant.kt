/*
 * A login-type UI variant with one shared instance, VARIANT, built from fixed resource ids.
 * Parceling writes one int and reads back VARIANT through VariantCreator(1).
 */
package app.authentication.sso

import android.os.Parcel
import android.os.Parcelable

class Variant(
    titleResId: Int,
    subtitleResId: Int,
    footerResId: Int,
    primaryButtonResId: Int?,
    secondaryButtonResId: Int?,
    isDismissable: Boolean
) : SignOnLoginUiType(
    titleResId,
    subtitleResId,
    footerResId,
    secondaryButtonResId,
    primaryButtonResId,
    isDismissable
) {
    override fun describeContents(): Int = 0

    /**
     * Equality ignores the constructor values, so any two Variants compare equal and share the
     * constant hash.
     */
    override fun equals(other: Any?): Boolean = other is Variant

    override fun hashCode(): Int = 439557717

    override fun toString(): String = "Variant"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val VARIANT: Variant = Variant(2131951812, 2131951821, 2131951820, null, null, false)

        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<Variant> = VariantCreator(1) as Parcelable.Creator<Variant>
    }
}
