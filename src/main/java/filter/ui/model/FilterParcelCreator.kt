/*
 * Turns parcels back into filter models. The int constructor binds readModel to one model type,
 * and createFromParcel runs the bound reader, so every field must be read in the same order the
 * model wrote it.
 */
package filter.ui.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable.Creator of the filter models: reads what their writeToParcel wrote, either through
 * the given function or for the model that type names.
 */
class FilterParcelCreator(private val read: (Parcel) -> Parcelable) : Parcelable.Creator<Parcelable> {

    constructor(type: Int) : this({ parcel -> readModel(type, parcel) })

    override fun createFromParcel(source: Parcel): Parcelable = read(source)

    override fun newArray(size: Int): Array<Parcelable?> = arrayOfNulls(size)

    companion object {
        // A flag int decides nullness: a parcel holding 0 yields null after one read, while 1 then
        // 42 yields 42 after two reads.
        private fun Parcel.readNullableInt(): Int? = if (readInt() == 0) null else readInt()

        private fun readModel(type: Int, parcel: Parcel): Parcelable = with(parcel) {
            when (type) {
                8 -> PriceSelectionUiModel(readInt(), readInt(), readInt(), readInt())
                9 -> FilterHeaderListItem(readString()!!)
                10 -> SizeFilterHeaderListItem(readString()!!, readString()!!, readNullableInt())
                11 -> {
                    val loader = FilterParcelCreator::class.java.classLoader
                    // A zero flag gives a null list. Otherwise a count follows, then that many
                    // parcelables, read with this class's loader.
                    val sizeModels = if (readInt() == 0) null else List(readInt()) { readParcelable<Parcelable>(loader)!! }
                    val selection = LinkedHashMap<String, Set<String>>()
                    // The map keeps the written order: a count of garment types, then for each
                    // type its id, a size count and that many size ids.
                    repeat(readInt()) {
                        val garmentTypeId = readString()!!
                        selection[garmentTypeId] = LinkedHashSet(List(readInt()) { readString()!! })
                    }
                    SizeFilterUiModel(sizeModels, selection, readInt() != 0, readString())
                }
                12 -> SizeFilterValueListItem(readString()!!, readString()!!, readNullableInt(), readInt() != 0)
                else -> throw IllegalArgumentException("Unknown filter model type $type")
            }
        }
    }
}
