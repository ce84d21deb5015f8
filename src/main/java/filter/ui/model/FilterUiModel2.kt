/*
 * Groups the optional filter sections of one screen into a single parcelable holder, together with
 * the sorting choice and an item count. getFilterList drops the missing sections and puts the rest
 * in a fixed order, and isSortActive scans that list.
 */
package filter.ui.model

import android.os.Parcelable
import de.fenrorel.lounge.catalog.model.SortType
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterUiModel2(
    var categoryFilter: CategoryFilterUiModel? = null,
    var sizeFilter: SizeFilterUiModel? = null,
    var colorFilter: ColorFilterUiModel? = null,
    var priceFilter: PriceFilterUiModel? = null,
    var myFilter: MyFilterUiModel? = null,
    var brandFilter: BrandFilterUiModel? = null,
    var materialFilter: MaterialFilterUiModel? = null,
    var sorting: SortingUiModel? = null,
    var itemCount: Int? = null,
) : Parcelable {

    /**
     * Sorting comes first and my-sizes second, and null sections are skipped. A holder with every
     * section null gives an empty list.
     */
    fun getFilterList(): List<FilterUiModel> = listOfNotNull(
        sorting,
        myFilter,
        categoryFilter,
        sizeFilter,
        brandFilter,
        colorFilter,
        materialFilter,
        priceFilter,
    )

    fun isSortActive(): Boolean = getFilterList()
        .filter { it.hasSelection() }
        .any { (it as? SortingUiModel)?.sortOptions?.find { sort -> sort.isSelected }?.sortType != SortType.DEFAULT }

    /**
     * Replaces the generated text so that it starts with FilterUiModel and lists all nine
     * properties.
     */
    override fun toString(): String =
        "FilterUiModel(categoryFilter=$categoryFilter, sizeFilter=$sizeFilter, colorFilter=$colorFilter, " +
            "priceFilter=$priceFilter, myFilter=$myFilter, brandFilter=$brandFilter, " +
            "materialFilter=$materialFilter, sorting=$sorting, itemCount=$itemCount)"
}
