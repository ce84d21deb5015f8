/*
 * One creator serves three UI variants, chosen by kind: 0 for DefaultVariant, 1 for Variant, and
 * any other value for SimpleVariant.
 */
package app.authentication.sso

import android.os.Parcel
import android.os.Parcelable

class VariantCreator(private val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Each branch reads the single int the writer stored, then returns a shared instance instead
     * of building one from the parcel.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (kind) {
            0 -> {
                parcel.readInt()
                SignOnLoginUiType.DEFAULT
            }

            1 -> {
                parcel.readInt()
                Variant.VARIANT
            }

            else -> {
                parcel.readInt()
                SignOnRegisterUiType.REGISTER
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (kind) {
            0 -> arrayOfNulls<DefaultVariant>(size) as Array<Any?>
            1 -> arrayOfNulls<Variant>(size) as Array<Any?>
            else -> arrayOfNulls<SimpleVariant>(size) as Array<Any?>
        }
    }
}
