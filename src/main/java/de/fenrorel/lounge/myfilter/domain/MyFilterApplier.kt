/*
 * Merges a user's saved size preferences, fetched for the stored gender, into a catalog
 * FilterViewModel. MyFilterConverter flattens the fetched map of category id to selected values.
 * Those sizes are intersected with the size groups present in the filter and stored in a new
 * MyFilterViewModel attached to the filter. The normal size filter is then enabled or disabled
 * depending on that model. When the filter has no size group outside the blacklist, myFilter is
 * cleared instead.
 */
package de.fenrorel.lounge.myfilter.domain

import de.fenrorel.lounge.catalog.data.GarmentType
import de.fenrorel.lounge.catalog.ui.FilterViewModel
import de.fenrorel.lounge.data.AppPreferences
import de.fenrorel.lounge.entity.data.UserGender
import de.fenrorel.lounge.filters.ui.model.MyFilterViewModel
import de.fenrorel.lounge.filters.ui.model.SizeViewModelData
import de.fenrorel.lounge.myfilter.data.MyFilterApi
import de.fenrorel.lounge.myfilter.data.MyFilterSelectedValuesDataModel
import de.fenrorel.lounge.util.ErrorLogger
import io.reactivex.Single

class MyFilterApplier(
    private val myFilterApi: MyFilterApi,
    private val myFilterConverter: MyFilterConverter,
    private val appPreferences: AppPreferences
) {

    /**
     * On any fetch or mapping error, the error is logged and the unchanged filterViewModel is
     * emitted, so subscribers never receive an error from this Single.
     */
    fun apply(filterViewModel: FilterViewModel): Single<FilterViewModel> {
        return myFilterApi.getMyFilter(appPreferences.userGender)
                .map { myFilterValues -> apply(myFilterValues, filterViewModel) }
                .doOnError { ErrorLogger.logError(it) }
                .onErrorReturnItem(filterViewModel)
    }

    /**
     * Mutates and returns the same filterViewModel instance. The merge runs only if at least one
     * size group is outside the blacklist; otherwise myFilter is set to null.
     */
    fun apply(myFilterValues: Map<String, MyFilterSelectedValuesDataModel>, filterViewModel: FilterViewModel): FilterViewModel {
        val myFilterSizeSelection = mutableMapOf<String, MutableSet<String>>()
        val sizeModelDataViewModels = filterViewModel.sizeFilter?.sizeModelDataList
        if (sizeModelDataViewModels?.any { !garmentBlackList.contains(GarmentType.byId(it.groupId)) } == true) {
            // Passing false keeps every size system, not just EU; categories with no matching
            // groupId in the filter are dropped.
            myFilterConverter.collectSelectedSizes(myFilterValues, false).forEach { (key, selectedSizes) ->
                // Intersect the my filter values with the categories present in the size filter
                if (sizeModelDataViewModels.any { it.groupId == key }) {
                    val selectedSizesToApply = getSelectedGarmentSizes(key, selectedSizes, sizeModelDataViewModels)
                    when {
                        // Sizes are kept in a set per category, so repeated values collapse into
                        // one entry.
                        myFilterSizeSelection.containsKey(key) -> myFilterSizeSelection[key]?.addAll(selectedSizesToApply)
                        else -> myFilterSizeSelection.put(key, HashSet(selectedSizesToApply))
                    }
                }
            }

            val myFilterViewModel = MyFilterViewModel().apply {
                sizeSelection = myFilterSizeSelection
                currentSelection = myFilterConverter.getSelectedValuesForDisplay(myFilterValues)
                // Enabled only when at least one category kept some sizes after the intersection.
                enabled = myFilterSizeSelection.isNotEmpty()
                // Keeps the switch state of an existing myFilter; without one the default stays.
                switchedOn = filterViewModel.myFilter?.switchedOn ?: switchedOn
                hasAllCategories = hasAllCategoriesSet(myFilterValues)
            }
            filterViewModel.myFilter = myFilterViewModel
            // The normal size filter stays enabled unless myFilter is both enabled and switched
            // on; myFilter was just assigned, so the true fallback does not apply here.
            filterViewModel.sizeFilter?.enabled = filterViewModel.myFilter?.let { shouldEnableNormalSizeFilter(it) } ?: true
        } else {
            filterViewModel.myFilter = null
        }
        return filterViewModel
    }

    /**
     * Only Pants need their sizes reshaped; every other category passes through unchanged.
     */
    private fun getSelectedGarmentSizes(categoryId: String, selectedMyFilterSize: List<String>, sizeModelDataViewModels: List<SizeViewModelData>) =
            if (categoryId == GarmentType.Pants.id) getProcessedPantsSizes(selectedMyFilterSize, sizeModelDataViewModels) else selectedMyFilterSize

    /**
     * Catalog pants names such as "32x34" are compared by the part before the first "x". For
     * example, "32x34" yields "32", which is kept if "32" was saved. "32x32" and "32x34" both
     * yield "32", and the set in apply merges them.
     */
    private fun getProcessedPantsSizes(selectedMyFilterSize: List<String>, sizeModelDataViewModels: List<SizeViewModelData>) =
            sizeModelDataViewModels.firstOrNull { it.groupId == GarmentType.Pants.id }
                    ?.sizeFilterValueViewModelList?.map { it.name.split("x")[0] }
                    ?.filter { selectedMyFilterSize.contains(it) }
                    ?: emptyList()

    /**
     * True only when a non-blacklisted size group exists and the current myFilter reports all
     * categories set; a null myFilter gives false.
     */
    fun canApplyFromCatalog(filterViewModel: FilterViewModel):
            Boolean = filterViewModel.sizeFilter?.sizeModelDataList?.any { !garmentBlackList.contains(GarmentType.byId(it.groupId)) } == true && filterViewModel.myFilter?.hasAllCategories == true

    /**
     * The gender check ignores case, and any value other than FEMALE uses the male list. Only the
     * presence of each whitelisted category id as a key counts, even if its selected lists are
     * empty.
     */
    fun hasAllCategoriesSet(sizeSelection: Map<String, MyFilterSelectedValuesDataModel>): Boolean =
            if (appPreferences.userGender.equals(UserGender.FEMALE.toString(), true)) {
                garmentWhiteListFemale.all { sizeSelection.containsKey(it.id) }
            } else {
                garmentWhiteListMale.all { sizeSelection.containsKey(it.id) }
            }

    private fun shouldEnableNormalSizeFilter(myFilterViewModel: MyFilterViewModel): Boolean = !myFilterViewModel.enabled || !myFilterViewModel.switchedOn

    companion object {
        // Size groups that do not count when deciding whether my filter applies
        private val garmentBlackList = listOf(GarmentType.Accessories, GarmentType.Bedclothes, GarmentType.Other)
        /**
         * Every category in the matching list must be a key for hasAllCategories to be true; the
         * female list adds Dresses.
         */
        private val garmentWhiteListMale = listOf(GarmentType.Pants, GarmentType.Tops, GarmentType.Shoes, GarmentType.Underwear)
        private val garmentWhiteListFemale = listOf(GarmentType.Pants, GarmentType.Tops, GarmentType.Shoes, GarmentType.Underwear, GarmentType.Dresses)
    }
}
