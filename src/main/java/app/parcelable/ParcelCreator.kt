package app.parcelable

import android.os.Parcel
import android.os.Parcelable
import app.pdp.experiments.PdpImage
import app.pdp.experiments.PdpVideo

/**
 * One Creator shared by the product page's media models; kind picks the type to build: 17 PdpImage,
 * 18 PdpVideo. Each branch reads the fields in the order that type's writeToParcel writes them.
 */
class ParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        17 -> PdpImage(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        18 -> PdpVideo(parcel.readString()!!, parcel.readString()!!)
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    }

    override fun newArray(size: Int): Array<Any?> = when (kind) {
        17 -> arrayOfNulls<PdpImage>(size)
        18 -> arrayOfNulls<PdpVideo>(size)
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    } as Array<Any?>
}
