/*
 * Builds a search catalog page model. The search request and two experiment lookups run
 * concurrently, then the articles are converted with their flags and wrapped with paging, metadata
 * and any extra rows. A failure in any of the three children cancels the others and propagates out
 * of the flow.
 */
package app.catalog

import app.context.ActivityContext
import de.fenrorel.lounge.catalog.CatalogResponseOrigin
import de.fenrorel.lounge.featureconfig.GpsrConfig
import app.catalog.uimodel.CatalogMetaData
import app.catalog.uimodel.CatalogUiModel
import app.catalog.uimodel.DeliveryPromiseNoopUiModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun searchCatalogFlow(
    activityContext: ActivityContext,
    params: SearchCatalogParams,
): CatalogUiModel = coroutineScope {
    // Started first so the network call overlaps the experiment lookups.
    val resultDeferred = async { searchCatalogRequest(activityContext, params) }
    val lowStockCcfDeferred = async { lowStockInCcfExperimentFetch(activityContext) }
    val removeSizeDeferred = async { removeSizeAvailabilityExperimentFetch(activityContext) }

    val columnCountJob = activityContext.columnCalculator.columnCount
    val mapper = activityContext.articleMapper

    val results = resultDeferred.await()
    val isLowStockCcf = lowStockCcfDeferred.await()
    val shouldRemoveSizeAvailability = removeSizeDeferred.await()
    // Loaded only after the awaits, so this feature config lookup does not overlap the three
    // children.
    val isGpsrEnabled = activityContext.featureConfigService.loadFeatureConfig(GpsrConfig).isGpsrEnabled
    val converted = mapper.convertArticles(
        results.articles, true, isLowStockCcf, shouldRemoveSizeAvailability, isGpsrEnabled
    )

    // Low-confidence results add a single DeliveryPromiseNoopUiModel row; otherwise messages stays
    // empty.
    val extra = if (results.isLowConfidence) {
        listOf(DeliveryPromiseNoopUiModel)
    } else {
        emptyList()
    }

    CatalogUiModel(
        catalogItems = converted,
        metaData = CatalogMetaData(
            isLowConfidence = results.isLowConfidence,
            brandFound = results.brandFound,
        ),
        totalCount = results.totalCount,
        columnCount = columnCountJob,
        nextCursor = results.nextCursor,
        // The extra rows go with the model's messages (the rows shown besides the articles).
        messages = extra.toImmutableList(),
        origin = CatalogResponseOrigin.SEARCH_CATALOG_CURSOR,
    )
}
