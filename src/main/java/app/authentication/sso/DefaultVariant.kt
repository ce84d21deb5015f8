/*
 * A login-type UI variant whose parcel form holds no field data. Writing stores one int, and the
 * VariantCreator(0) creator reads back SignOnLoginUiType.DEFAULT instead of an object built from
 * these constructor arguments.
 */
package app.authentication.sso

import android.os.Parcel
import android.os.Parcelable

class DefaultVariant(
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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<DefaultVariant> = VariantCreator(0) as Parcelable.Creator<DefaultVariant>
    }
}
