package parceling

import android.os.Parcel
import androidx.core.os.ParcelCompat
import filter.ui.model.FilterUiModel2

/** Writes a filter selection into [parcel]; [readFilterSelection] reads it back as a separate copy. */
fun writeFilterSelection(selection: FilterUiModel2, parcel: Parcel) {
    parcel.writeParcelable(selection, 0)
}

fun readFilterSelection(parcel: Parcel): FilterUiModel2? =
    ParcelCompat.readParcelable(parcel, FilterUiModel2::class.java.classLoader, FilterUiModel2::class.java)
