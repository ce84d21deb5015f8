/*
 * Combines the user's saved filter with the size mapping table into one map keyed by garment type,
 * flagging each size entry as selected when the saved selection for that key contains its EU
 * value. Both requests use the stored user gender. Mapping records go through
 * MyFilterMappingConverter and are then copied into unselected MyFilterValueDomainModel rows. The
 * zip step sets the selected flags. Saving sends a selection map back under the same gender.
 */
package de.fenrorel.lounge.myfilter.domain

import de.fenrorel.lounge.data.AppPreferences
import de.fenrorel.lounge.myfilter.data.MyFilterApi
import de.fenrorel.lounge.myfilter.data.MyFilterSelectedValuesDataModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class MyFilterDataSource(
    private val myFilterApi: MyFilterApi,
    private val appPreferences: AppPreferences,
    private val mappingConverter: MyFilterMappingConverter,
    private val myFilterConverter: MyFilterConverter
) {

    fun getAllFilterValues(): Single<Map<String, List<MyFilterValueDomainModel>>> {
        // Single.zip waits for both requests and emits nothing but the error if either one fails.
        return Single.zip(
            myFilterApi.getMyFilter(appPreferences.getUserGender())
                .map { myFilterConverter.collectSelectedSizes(it, excludeExtendedSizes = true) },
            myFilterApi.getMappings()
                .map { mappingConverter.convertMapping(it) }
                .map {
                    // Each converted mapping row is copied into a fresh value model with selected
                    // false, so only the zip step decides selection.
                    HashMap<String, List<MyFilterValueDomainModel>>().also { map ->
                        it.forEach { (key, values) ->
                            map[key] = values.map { value ->
                                MyFilterValueDomainModel(
                                    value.eu,
                                    value.us,
                                    value.special,
                                    value.waesche,
                                    value.bra,
                                    false
                                )
                            }
                        }
                    }
                },
            BiFunction { selectedValues, map ->
                map.forEach { (key, values) ->
                    selectedValues[key]
                        ?.run { values.filterTo(ArrayList(), { contains(it.eu) }) }
                        ?.onEach { it.selected = true }
                }

                // Flags are set on the models in place; the filtered list is only scratch.
                // Example: if the selection for "x" contains "38", every "x" row with eu "38" is
                // marked. Keys missing from the selection stay unselected.
                return@BiFunction map
            }
        )
    }

    fun saveFilter(values: HashMap<String, MyFilterSelectedValuesDataModel>): Completable {
        // The same gender lookup as in the read path, so a save targets the filter that
        // getAllFilterValues loads.
        return myFilterApi.save(appPreferences.getUserGender(), values)
    }
}
