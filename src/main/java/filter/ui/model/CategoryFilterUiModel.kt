/*
 * Holds the category filter's list data, chosen category ids, exposed category rows, enabled flag
 * and current selection, and flattens part of that into a Parcel. writeToParcel and the private
 * Parcel constructor walk the same order: the selection count and its strings, a 1/0 presence flag
 * plus the exposed categories, enabled as 1/0, then currentSelection. categoriesModelDataList is
 * neither written nor read, so a restored copy carries its default null.
 */
package filter.ui.model

import android.os.Parcel
import android.os.Parcelable
import de.fenrorel.lounge.R
import de.fenrorel.lounge.filters.data.FilterType

data class CategoryFilterUiModel(
    val categoriesModelDataList: List<CategoriesUiModelData>? = null,
    val categoriesSelection: Set<String> = emptySet(),
    val exposedCategories: ExposedFiltersUiModel? = null,
    override val enabled: Boolean = true,
    override val currentSelection: String? = null
) : FilterUiModel, Parcelable {

    override val filterType: FilterType = FilterType.CATEGORIES
    override val titleResId: Int = R.string.filter_option_category
    override val iconResId: Int = R.drawable.ic_category

    /**
     * A selection exists only when the set holds at least one category id; enabled and
     * currentSelection play no part.
     */
    override fun hasSelection(): Boolean = categoriesSelection.isNotEmpty()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryFilterUiModel> =
            object : Parcelable.Creator<CategoryFilterUiModel> {
                override fun createFromParcel(parcel: Parcel) = CategoryFilterUiModel(parcel)
                override fun newArray(size: Int): Array<CategoryFilterUiModel?> = arrayOfNulls(size)
            }
    }

    private constructor(parcel: Parcel) : this(
        categoriesSelection = buildSet<String> {
            // The count written first tells how many strings follow; a string read back as null
            // becomes an empty id.
            repeat(parcel.readInt()) { add(parcel.readString().orEmpty()) }
        },
        exposedCategories = if (parcel.readInt() == 0) null
        else ExposedFiltersUiModel.CREATOR.createFromParcel(parcel),
        enabled = parcel.readInt() == 1,
        currentSelection = parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(categoriesSelection.size)
        categoriesSelection.forEach { selectedCategory ->
            parcel.writeString(selectedCategory)
        }
        exposedCategories?.let {
            parcel.writeInt(1)
            exposedCategories.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // enabled travels as 1 or 0, and any value other than 1 reads back as false.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(currentSelection)
    }
}
