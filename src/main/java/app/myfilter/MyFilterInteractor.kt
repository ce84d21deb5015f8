/*
 * Keeps the my-filter part of a FilterUiModel in step with the user's saved size preferences.
 * observeMyFilters loads the saved selection for the user's gender and chains further steps bound
 * to this interactor. applyFilterValues rewrites filterUiModel.myFilter in place, and may change
 * sizeFilter.enabled, from a map of garment type id to values. The companion holds the garment
 * type lists and the two checks that applyFilterValues uses.
 */
package app.myfilter

import app.catalog.state.SwitchingLambda
import app.catalog2.FunctionAdapter
import app.consent2.ConversionFunction
import app.rx.FilterApplyResult
import app.rx.SingleOperator
import app.rx.SingleOperatorFactory
import com.google.android.gms.measurement.internal.C_2
import de.fenrorel.lounge.catalog.data.GarmentType
import de.fenrorel.lounge.customer.data.CustomerProfileStorageImpl
import de.fenrorel.lounge.customer.data.UserGender
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import welnelin.DelegatingCallback
import filter.ui.model.FilterListItem
import filter.ui.model.FilterUiModel2 as FilterUiModel
import filter.ui.model.MyFilterUiModel
import filter.ui.model.SizeFilterValueListItem

class MyFilterInteractor(
    val repository: MyFilterRepository,
    measurementHelper: C_2,
    val profileStorage: CustomerProfileStorageImpl,
    val watchdog: Watchdog,
) {

    fun observeMyFilters(filterUiModel: FilterUiModel, isFilterApplied: Boolean): FilterApplyResult {
        val gender = profileStorage.getUserGenderOrDefault().name
        val myFilter = repository.loadMyFilter(gender)
        val appliedMyFilter = SingleOperatorFactory(
            myFilter,
            DelegatingCallback(15, SwitchingLambda(this, filterUiModel, isFilterApplied, 6)),
            1,
        )
        val trackedMyFilter = SingleOperator(
            appliedMyFilter,
            DelegatingCallback(16, FunctionAdapter(29, this)),
            0,
        )
        // The result pairs the chained steps with a copy of filterUiModel that shares the same
        // myFilter reference.
        return FilterApplyResult(
            trackedMyFilter,
            null,
            filterUiModel.copy(myFilter = filterUiModel.myFilter),
        )
    }

    /**
     * Returns nothing: callers read the outcome from the model they passed in, which is changed
     * directly.
     */
    fun applyFilterValues(
        myFilterValues: Map<String, List<String>>,
        filterUiModel: FilterUiModel,
        isFilterApplied: Boolean,
    ) {
        // MyFilter is only kept if there is a garment type that is not in the basic group
        if (hasUnknownGroup(filterUiModel)) {
            // Connects every garment type to its selected my filter garment values
            val customSelectionMap = sortedMapOf<String, MutableSet<String>>()
            // Not null here, because hasUnknownGroup returns true only when this list is non-null.
            // The list holds the size rows and their group headers (FilterListItem, SizeFilterConverter).
            val garmentItems = filterUiModel.sizeFilter?.sizeModelDataList!!.filterIsInstance<FilterListItem>()
            // Only switchedOn is read from this later; every other field is replaced below.
            val myFilter = filterUiModel.myFilter ?: MyFilterUiModel().also {
                // if there is no MyFilterUiModel in FilterUiModel, it means myFilter has not been inited
                filterUiModel.myFilter = it
            }

            val filteredPreferences = C_2.d(myFilterValues, false)
            filteredPreferences.forEach { (garmentTypeId, garmentValues) ->
                for (item in garmentItems) {
                    // One matching size item is enough to show that the group exists, so break
                    // ends the scan after the first match.
                    if (item.groupId == garmentTypeId) {
                        var newGarmentValues = garmentValues.toSet()
                        // Trouser sizes are matched by their waist value without the "W" prefix
                        if (garmentTypeId == GarmentType.Pants.id) {
                            // An item named W32x34 splits to W32, then drops the W to give 32. It
                            // is kept if 32 is among the saved values, so the set stores W32x34.
                            newGarmentValues = garmentItems
                                .filterIsInstance<SizeFilterValueListItem>()
                                .filter { it.groupId == GarmentType.Pants.id }
                                .filter {
                                    val groupName = it.name
                                    // The split is on a lowercase x only, while the W removal
                                    // ignores case.
                                    val relevantValues = groupName.split("x")[0]
                                    val relevantValuesRemovedW = relevantValues.replace(
                                        oldValue = "W", newValue = "", ignoreCase = true,
                                    )
                                    relevantValuesRemovedW in garmentValues
                                }
                                .map { it.name }
                                .toSet()
                        }

                        if (customSelectionMap.containsKey(garmentTypeId)) {
                            customSelectionMap[garmentTypeId]?.addAll(newGarmentValues)
                        } else {
                            // A HashSet copy is stored so that the later addAll works on a mutable
                            // set.
                            customSelectionMap[garmentTypeId] = HashSet(newGarmentValues)
                        }
                        break
                    }
                }
            }

            val flatten = C_2.d(myFilterValues, true)
            // Kind 1 is each list's toString, as MyFilterConverter.getSelectedValuesForDisplay prints it.
            @Suppress("UNCHECKED_CAST")
            val currentSelectionString = flatten.values.joinToString(separator = ", ", transform = ConversionFunction(1) as (List<String>) -> CharSequence)

            // Only FEMALE uses the five-type list that includes Dresses; every other gender uses
            // the four male types.
            val hasAllCategories = if (profileStorage.getUserGenderOrDefault() == UserGender.FEMALE) {
                femaleGarmentTypes
            } else {
                maleGarmentTypes
            }.all {
                // A type counts as present once its id is a key, even if its value list is empty.
                myFilterValues.containsKey(it.id)
            }
            // sizeSelection is ordered by garment id because it was built with sortedMapOf.
            filterUiModel.myFilter = MyFilterUiModel(
                sizeSelection = customSelectionMap,
                switchedOn = myFilter.switchedOn,
                hasAllCategories = hasAllCategories,
                currentSelection = currentSelectionString,
            )
            // Ids whose filtered value list is empty are left out, so such a garment alone cannot
            // enable my filter.
            val filteredPreference = filteredPreferences.filter { it.value.isNotEmpty() }.map { it.key }.toSet()
            // enabled if any garment group of the size filter has a my filter value
            filterUiModel.myFilter = filterUiModel.myFilter?.copy(
                enabled = (garmentItems.map { it.groupId }.toMutableList() intersect filteredPreference).isNotEmpty(),
            )
            // When no filter is applied, the size filter is enabled exactly when my filter is
            // disabled or switched off.
            if (!isFilterApplied) {
                filterUiModel.sizeFilter = filterUiModel.sizeFilter?.copy(
                    enabled = filterUiModel.myFilter?.let { isMyFilterIncomplete(it) } ?: true,
                )
            }
        } else {
            // If the size list holds only basic groups, or there is no size list, my filter is
            // removed from the model.
            filterUiModel.myFilter = null
        }
    }

    companion object {
        @JvmField
        val basicGarmentTypes = listOf(
            GarmentType.Accessories,
            GarmentType.Bedclothes,
            GarmentType.Other,
        )

        @JvmField
        val maleGarmentTypes = listOf(
            GarmentType.Pants, GarmentType.Tops, GarmentType.Shoes,
            GarmentType.Underwear,
        )

        @JvmField
        val femaleGarmentTypes = maleGarmentTypes + GarmentType.Dresses

        /**
         * True when the group id of any size-list item resolves to a non-basic type or to no type
         * at all, since null is not in basicGarmentTypes. A missing list gives false.
         */
        @JvmStatic
        fun hasUnknownGroup(filterUiModel: FilterUiModel): Boolean =
            filterUiModel.sizeFilter?.sizeModelDataList?.filterIsInstance<FilterListItem>()?.any {
                GarmentType.fromId(it.groupId) !in basicGarmentTypes
            } ?: false

        @JvmStatic
        fun isMyFilterIncomplete(myFilterUiModel: MyFilterUiModel): Boolean =
            !myFilterUiModel.enabled || !myFilterUiModel.switchedOn
    }
}
