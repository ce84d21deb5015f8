/*
 * Turns color filter responses into a ColorFilterUiModel. Each response value is looked up as a
 * hex code in Color.colorMap and needs both a name resource and a fixed drawable integer to become
 * a ColorUiModel. Unknown codes are logged and skipped. checkedColors is keyed by hex code, and
 * its values make up the summary text.
 */
package de.fenrorel.lounge.filters.data.converter

import app.transition.colorNameRes
import de.fenrorel.lounge.article.domain.model.Color
import de.fenrorel.lounge.filters.data.ColorFilterResponse
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import filter.ui.model.ColorFilterUiModel
import filter.ui.model.ColorUiModel
import app.resources2.ResourceText
import app.util3.HashUtils.logWatchdogError

class ColorFilterConverter(
    private val resourceProvider: ResourceText,
    private val watchdog: Watchdog,
) {
    fun convertColorFilters(colorFilters: List<ColorFilterResponse>, checkedColors: Map<String, String>?): ColorFilterUiModel {
        val preparedItems = colorFilters.mapNotNull { colorFilterItem ->
            val hexCode = colorFilterItem.value
            val color = Color.colorMap[hexCode]
            val colorId = color?.let { colorNameRes(it) }
            // Each Color listed here maps to one fixed integer that is passed on as drawableId.
            // Any other Color, or a failed lookup, gives null.
            val colorRes = when (color) {
                Color.White -> 2131755027
                Color.Beige -> 2131755008
                Color.Grey -> 2131755014
                Color.Silver -> 2131755025
                Color.Yellow -> 2131755028
                Color.Gold -> 2131755012
                Color.Red -> 2131755024
                Color.Orange -> 2131755020
                Color.Purple -> 2131755023
                Color.Pink -> 2131755022
                Color.Blue -> 2131755010
                Color.Turquoise -> 2131755026
                Color.Green -> 2131755013
                Color.Olive -> 2131755019
                Color.Brown -> 2131755011
                Color.Petrol -> 2131755021
                Color.Black -> 2131755009
                Color.MultiColor -> 2131755018
                else -> null
            }
            // If either lookup fails, the hex code is logged and the item is left out of the list.
            if (colorId != null && colorRes != null) {
                ColorUiModel(
                    drawableId = colorRes,
                    colorCode = hexCode,
                    colorName = resourceProvider.getString(colorId).capitalize(),
                    isSelected = checkedColors.orEmpty().containsKey(hexCode)
                )
            } else {
                logWatchdogError("colorCode", hexCode, watchdog, "Couldn't convert color of code")
                null
            }
        }
        // The map's values are joined in iteration order. A null map gives a null summary, and an
        // empty map gives an empty string.
        val selection = checkedColors?.values?.joinToString(", ")
        return ColorFilterUiModel(preparedItems, checkedColors, currentSelection = selection)
    }
}
