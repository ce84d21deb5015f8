/*
 * Rebuilds JsonValue objects from a Parcel through their Parcel constructor and supplies
 * null-filled arrays of the requested size.
 */
package app.json6

import android.os.Parcel
import android.os.Parcelable

class ParcelValueCreator : Parcelable.Creator<JsonValue> {

    override fun createFromParcel(parcel: Parcel): JsonValue {
        return JsonValue(parcel)
    }

    override fun newArray(size: Int): Array<JsonValue?> {
        return arrayOfNulls(size)
    }
}
