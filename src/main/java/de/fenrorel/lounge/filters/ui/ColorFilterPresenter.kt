/*
 * Shows the item count at once, then waits for the "catalogFilterItemCount" A/B flag, which
 * defaults to false. It passes the flag to the view and then shows the colors when the view model
 * holds a list. Errors go to ErrorLogger.
 */
package de.fenrorel.lounge.filters.ui

import de.fenrorel.lounge.tracking.AbTestController
import de.fenrorel.lounge.util.ErrorLogger
import de.fenrorel.lounge.filters.ui.model.ColorFilterViewModel

class ColorFilterPresenter(private val abTestController: AbTestController) : BaseFilterPresenter<ColorFilterView>() {

    fun init(colorFilterViewModel: ColorFilterViewModel, count: Int) {
        view.showTotalItemCount(count)

        subscribe(
            abTestController.getBoolean("catalogFilterItemCount", false),
            { isTestParticipant ->
                view.setIsFilterCountTestParticipant(isTestParticipant)
                colorFilterViewModel.colorModelDataList?.let {
                    view.showAvailableColors(it)
                }
            },
            ErrorLogger::logError
        )
    }
}
