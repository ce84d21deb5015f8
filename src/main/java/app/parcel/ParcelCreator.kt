package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.marketing.ImageMedia
import app.marketing.MarketingMaterialUiModel
import app.marketing.Transferable
import app.marketing.VideoMedia

/**
 * One Creator shared by the marketing-material models; kind picks the type to build: 24
 * MarketingMaterialUiModel, 25 ImageMedia, 26 VideoMedia. Each branch reads the fields in the order
 * that type's writeToParcel writes them.
 */
class ParcelCreator<T>(@JvmField val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        24 -> MarketingMaterialUiModel(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readParcelable<Transferable>(Transferable::class.java.classLoader)!!
        )
        25 -> ImageMedia(parcel.readString()!!, parcel.readString()!!, parcel.readString())
        26 -> VideoMedia(parcel.readString()!!, parcel.readString(), parcel.readString())
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T> = when (kind) {
        24 -> arrayOfNulls<MarketingMaterialUiModel>(size)
        25 -> arrayOfNulls<ImageMedia>(size)
        26 -> arrayOfNulls<VideoMedia>(size)
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    } as Array<T>
}
