package app.catalog.uimodel

import android.os.Parcel
import android.os.Parcelable

/**
 * The creator of a class that reads itself from a parcel in create (the filter models write
 * their own fields and read them back in the same order here).
 */
inline fun <reified T> ParcelableCreator(crossinline create: (Parcel) -> T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = create(source)

        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }
