/*
 * Turns a size response keyed by garment type into one flat list for display, with a header row,
 * its size rows and a closing separator row for each garment type. The TreeMap copy fixes the
 * group order by natural string order of the keys, whatever the order of the input map. Unknown
 * keys are reported to the watchdog and skipped. The previous selection is passed through
 * unchanged and is also used to mark rows and build the summary text.
 */
package de.fenrorel.lounge.filters.data.converter

import app.resources2.ResourceText
import app.ui.content.GarmentIcons
import de.fenrorel.lounge.catalog.data.GarmentType
import de.fenrorel.lounge.filters.data.SizeFilterCategoryResponse
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import filter.ui.model.FilterHeaderListItem
import filter.ui.model.FilterListItem
import filter.ui.model.SizeFilterHeaderListItem
import filter.ui.model.SizeFilterUiModel
import filter.ui.model.SizeFilterValueListItem
import uimodel.IdentifiableUiModel
import java.util.TreeMap

class SizeFilterConverter(
    private val resourceProvider: ResourceText,
    private val watchdog: Watchdog
) {

    fun convertSizeFilters(
        sizeFilterResponseMap: Map<String, SizeFilterCategoryResponse>,
        currentSelectedFilter: Map<String, Set<String>>?,
        isMyFilterEnabled: Boolean
    ): SizeFilterUiModel {
        val sortedSizeFilterMap = TreeMap(sizeFilterResponseMap)
        val sizeModelList: MutableList<FilterListItem> = mutableListOf()
        sortedSizeFilterMap.forEach { (key, value) ->
            val garmentType = GarmentType.fromKey(key)
            // An unknown garment key adds no rows at all, so one bad entry does not stop the other
            // groups.
            if (garmentType == null) {
                watchdog.error("Received invalid garment type $key")
            } else {
                val sizeFilterValueUiModels =
                    value.values?.map {
                        SizeFilterValueListItem(
                            groupId = garmentType.id,
                            name = it.value,
                            count = it.count,
                            isSelected = currentSelectedFilter?.get(garmentType.id)?.contains(it.value) == true
                        )
                    } ?: listOf()

                // Every garment type that reaches here must have entries in both the title and
                // icon maps, because the !! throws otherwise.
                sizeModelList.add(
                    element =
                    SizeFilterHeaderListItem(
                        groupId = garmentType.id,
                        name = resourceProvider.getString(GarmentIcons.garmentTitles[garmentType]!!),
                        icon = GarmentIcons.garmentIcons[garmentType]!!
                    )
                )
                sizeModelList.addAll(sizeFilterValueUiModels)
                // A header item with group id "-1" closes each group, so it also follows the last
                // group.
                sizeModelList.add(FilterHeaderListItem(groupId = "-1"))
            }
        }
        val sizeSelection = currentSelectedFilter ?: mapOf()
        // With my-filter on or no previous selection, there is no summary text. Otherwise all
        // chosen sizes are joined with ", ", for example {"A": ["S", "M"]} gives "S, M".
        val currentSizeSelection = if (isMyFilterEnabled || currentSelectedFilter == null) {
            null
        } else {
            currentSelectedFilter.values.flatten().joinToString()
        }
        return SizeFilterUiModel(
            sizeModelDataList = sizeModelList,
            sizeSelection = sizeSelection,
            currentSelection = currentSizeSelection
        )
    }
}
