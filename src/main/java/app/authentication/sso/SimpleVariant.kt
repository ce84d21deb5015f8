/*
 * A register-type UI variant whose parcel form is one int. The VariantCreator(2) creator reads it
 * back as the shared SignOnRegisterUiType.REGISTER, not a new SimpleVariant.
 */
package app.authentication.sso

import android.os.Parcel
import android.os.Parcelable

class SimpleVariant : SignOnRegisterUiType() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<SimpleVariant> = VariantCreator(2) as Parcelable.Creator<SimpleVariant>
    }
}
