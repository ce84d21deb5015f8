/*
 * Collects every filter selection (categories, sizes per group, colors, price, saved filter,
 * brands, materials, sort order and item count) into one Parcelable. Each of the nine nullable
 * fields is written as a 1/0 presence flag, followed by its payload only when the field is
 * present. The private constructor reads them back in the identical order. Collections carry their
 * count first, so an empty collection is restored as empty rather than null. Price, myFilter and
 * sorting parcel themselves through their own writeToParcel and creators.
 */
package filter.ui.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import de.fenrorel.lounge.catalog.model.SortType

data class FilterSelectionUiModel(
    val categories: Set<String>?,
    val sizes: Map<String, Set<String>>?,
    val colors: Map<String, String>?,
    val price: PriceSelectionUiModel?,
    val myFilter: MyFilterSelectionUiModel?,
    val brands: Map<String, String>?,
    val materials: Map<String, String>?,
    val sorting: SortType?,
    val itemCount: Int?
) : Parcelable {

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterSelectionUiModel> =
            object : Parcelable.Creator<FilterSelectionUiModel> {
                override fun createFromParcel(parcel: Parcel) = FilterSelectionUiModel(parcel)
                override fun newArray(size: Int): Array<FilterSelectionUiModel?> = arrayOfNulls(size)
            }
    }

    /**
     * Every branch reads its presence flag before any payload, in the order writeToParcel uses;
     * reading one field out of turn shifts all the later ones. myFilter's creator is found through
     * kotlinx.parcelize's parcelableCreator rather than a named CREATOR field.
     */
    private constructor(parcel: Parcel) : this(
        categories = if (parcel.readInt() == 0) null else buildSet<String> {
            repeat(parcel.readInt()) { add(parcel.readString().orEmpty()) }
        },
        sizes = if (parcel.readInt() == 0) null else buildMap<String, Set<String>> {
            repeat(parcel.readInt()) {
                val key = parcel.readString().orEmpty()
                // The key is read first, then the inner set's count and its strings. For example,
                // sizes {"EU": {"38", "39"}} is read from 1, 1, "EU", 2, "38", "39".
                put(key, buildSet<String> { repeat(parcel.readInt()) { add(parcel.readString().orEmpty()) } })
            }
        },
        colors = if (parcel.readInt() == 0) null else buildMap<String, String> {
            repeat(parcel.readInt()) { put(parcel.readString().orEmpty(), parcel.readString().orEmpty()) }
        },
        price = if (parcel.readInt() == 0) null else PriceSelectionUiModel.CREATOR.createFromParcel(parcel) as PriceSelectionUiModel,
        myFilter = if (parcel.readInt() == 0) null else parcelableCreator<MyFilterSelectionUiModel>().createFromParcel(parcel),
        brands = if (parcel.readInt() == 0) null else buildMap<String, String> {
            repeat(parcel.readInt()) { put(parcel.readString().orEmpty(), parcel.readString().orEmpty()) }
        },
        materials = if (parcel.readInt() == 0) null else buildMap<String, String> {
            repeat(parcel.readInt()) { put(parcel.readString().orEmpty(), parcel.readString().orEmpty()) }
        },
        sorting = if (parcel.readInt() == 0) null else SortType.CREATOR.createFromParcel(parcel),
        itemCount = if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // apply makes the parcel the receiver, so each nested writeToParcel gets the same parcel
        // as this.
        parcel.apply {
            categories?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { category -> writeString(category) }
            } ?: writeInt(0)

            sizes?.let {
                writeInt(1)
                writeInt(it.size)
                // Each size group writes its key, its value count and then each value, matching
                // the nested read in the constructor.
                it.forEach { (key, values) ->
                    writeString(key)
                    writeInt(values.size)
                    values.forEach { value -> writeString(value) }
                }

            } ?: writeInt(0)

            colors?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { (key, value) ->
                    writeString(key)
                    writeString(value)
                }
            } ?: writeInt(0)

            // Only the flag goes ahead of price; the price model then writes its own fields right
            // after it.
            price?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)

            myFilter?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)

            brands?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { (key, value) ->
                    writeString(key)
                    writeString(value)
                }
            } ?: writeInt(0)

            materials?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { (key, value) ->
                    writeString(key)
                    writeString(value)
                }
            } ?: writeInt(0)

            sorting?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)

            // itemCount also needs the flag, because a bare count of 0 could not be told apart
            // from null.
            itemCount?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        }
    }
}
