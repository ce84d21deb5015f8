/*
 * Loads suggested brands for a campaign key, caps them at the search config's grid limit and wraps
 * each with its position for the empty-results screen.
 */
package app.solnomex.campaigns2

import app.catalog.uimodel.SuggestedBrandEmptyResultsUiModel
import app.result.valueOrNull
import de.fenrorel.lounge.search.config.SearchConfig

class ItemLoader(
    private val dependencies: ReminderDependencies,
    private val campaignKey: String,
    private val enabled: Boolean,
) {

    suspend fun load(): List<SuggestedBrandEmptyResultsUiModel>? {
        // When disabled, neither the repository nor the config is read.
        if (!enabled) return Result.success(emptyList<SuggestedBrandEmptyResultsUiModel>()).valueOrNull()

        // A throw from either call is captured here instead of escaping.
        return runCatching {
            val suggestedBrands = dependencies.reminderRepository.getSuggestedBrands(campaignKey)
                ?.brands
                .orEmpty()

            val config = dependencies.configProvider.featureConfigService.loadFeatureConfig(SearchConfig)

            val limit = config.suggestedBrandsGridItemsLimit

            // Null brands count as empty; with limit 4 and six brands, indexes 0 to 3 are kept,
            // and an empty outcome yields null rather than an empty list.
            suggestedBrands
                .take(limit)
                .mapIndexed { index, brand ->
                    SuggestedBrandEmptyResultsUiModel(
                        index = index,
                        brand = brand
                    )
                }
                .ifEmpty { null }
        }.valueOrNull()
    }
}
