/*
 * Size filter state made of the available size data, the chosen size ids grouped by garment type
 * id, an enabled flag and the current selection. It reports a selection only when at least one
 * group holds a size. It flattens everything into a parcel in a fixed order that the reader must
 * mirror.
 */
package filter.ui.model

import android.os.Parcel
import android.os.Parcelable
import de.fenrorel.lounge.filters.data.FilterType

data class SizeFilterUiModel(
    val sizeModelDataList: List<Parcelable>? = null,
    val sizeSelection: Map<String, Set<String>> = emptyMap(),
    override val enabled: Boolean = true,
    override val currentSelection: String? = null
) : FilterUiModel {

    override val filterType: FilterType = FilterType.SIZE
    override val titleRes: Int = R.string.filter_label_sizes
    override val iconRes: Int = R.drawable.ic_size

    /**
     * A map whose sets are all empty counts as no selection, so a single garmentTypeId mapped to
     * an empty set gives false.
     */
    override fun hasSelection(): Boolean {
        return sizeSelection.values.any { it.isNotEmpty() }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // A null list is written as 0, otherwise as 1 followed by the count and each
            // parcelable, so null and empty stay distinct.
            if (sizeModelDataList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                val entries = sizeModelDataList
                writeInt(entries.size)
                entries.forEach {
                    writeParcelable(it, flags)
                }
            }

            // Each entry is written as its key, then the set size, then the size ids, so one key
            // "a" holding "s" and "m" writes 1, a, 2, s, m.
            writeInt(sizeSelection.size)
            sizeSelection.entries.forEach { (garmentTypeId, sizeIds) ->
                writeString(garmentTypeId)
                writeInt(sizeIds.size)
                sizeIds.forEach { sizeId ->
                    writeString(sizeId)
                }
            }
            writeInt(if (enabled) 1 else 0)
            writeString(currentSelection)
        }
    }

    companion object {

        @JvmField
        val CREATOR = FilterParcelCreator(11)
    }
}
