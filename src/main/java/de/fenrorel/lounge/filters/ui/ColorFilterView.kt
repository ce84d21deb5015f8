/*
 * Contract the color filter presenter uses to pass the A/B count flag and the colors to show.
 */
package de.fenrorel.lounge.filters.ui

import de.fenrorel.lounge.filters.ui.model.ColorViewModelData

interface ColorFilterView : BaseFilterView {

    fun setIsFilterCountTestParticipant(isTestParticipant: Boolean)

    fun showAvailableColors(colorModelDataList: List<ColorViewModelData>)
}
