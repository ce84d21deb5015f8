package parcelable

import android.os.Parcel
import android.os.Parcelable
import de.fenrorel.lounge.cart.ui.model.GenericCartErrorUiModel

/**
 * A Creator whose kind picks the type to build: 8 GenericCartErrorUiModel, read back from the
 * constant name that its writeToParcel writes.
 */
class IndexedParcelableCreator<T>(@JvmField val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        8 -> GenericCartErrorUiModel.valueOf(parcel.readString()!!)
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T> = when (kind) {
        8 -> arrayOfNulls<GenericCartErrorUiModel>(size)
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    } as Array<T>
}
