/*
 * Applies the current filters. It starts the size-filter flag lookup concurrently, reads the
 * exposed-filters config and loads the filter response, then hands all three to the converter. It
 * returns l_2.o applied to the saved-filter observation.
 */
package app.filter.coroutine

import Yj.l_2
import app.compose6.ComponentHolder
import de.fenrorel.lounge.featureconfig.CatalogConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import filter.ui.model.FilterUiModel

internal suspend fun CoroutineScope.applyFilters(
    registry: ComponentHolder,
    args: String,
    singleTabFragment: FilterUiModel,
): Any? {
    // Runs alongside the config read and query load, so the A/B lookup does not hold up the
    // response fetch.
    val deferred = async {
        loadSizeFilterEnabled(registry)
    }

    val exposedFiltersEnabled =
        registry.featureConfigService.getConfig(CatalogConfig).isExposedFiltersEnabled()

    val filterApplyData =
        registry.profileController.loadWithQuery(args, singleTabFragment, exposedFiltersEnabled)
    // Both awaits return the same completed value; a non-Boolean result makes the cast throw.
    registry.converter.applyResponse(
        filterResponse = filterApplyData,
        currentFilters = singleTabFragment,
        sizeFilterEnabled = deferred.await() as Boolean?,
        exposedFiltersEnabled = exposedFiltersEnabled,
    )

    return l_2.o(
        registry.myFilterInteractor.observeMyFilters(
            singleTabFragment,
            deferred.await() as Boolean?
        )
    )
}
