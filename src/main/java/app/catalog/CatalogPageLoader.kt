/*
 * Builds the UI model for one catalog page from campaign metadata, a page of articles, two
 * experiment flags and an optional delivery-promise message. The metadata loads first on the IO
 * dispatcher. The article fetch and both experiment lookups then start concurrently in the
 * caller's scope while the message list is built. The results are awaited, articles are converted
 * using the kept metadata and flags, and everything is assembled into CatalogUiModel. The first
 * metadata is stored in the shared CatalogDependencies, so later pages reuse it.
 */
package app.catalog

import app.catalog.uimodel.CatalogUiModel
import app.catalog.uimodel.DeliveryPromiseAlertMessageUiModel
import app.model.parcel2.Bounds
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.customer.data.UserGender
import de.fenrorel.lounge.featureconfig.GpsrConfig
import filter.ui.model.FilterUiModel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import ui.messages.toIconMessagesUIModel
import de.fenrorel.lounge.data.SessionStorage
import resources.ResourceProvider

internal class CatalogPageLoader(
    private val repository: CatalogDependencies,
    private val searchQuery: String,
    private val filters: FilterUiModel2,
    private val sortType: SortType,
    private val pageNumber: Int,
    private val gender: UserGender,
    private val source: String,
) {
    suspend operator fun invoke(scope: CoroutineScope): CatalogUiModel {
        // withContext suspends until the metadata is loaded, so this holds the loaded value
        // itself. It must finish first because the page fetch below reads its campaign identifier.
        val cachePageDeferred = withContext(repository.dispatchers.io) { CampaignDetailsLoader(repository, searchQuery).load() }
        // Runs in the caller's scope alongside the two experiment lookups and is only awaited
        // after the messages are built.
        val catalogPageDeferred = scope.async {
            CatalogPageFetch2(
                repository = repository,
                cachedPage = cachePageDeferred,
                defaultSource = searchQuery,
                filters = filters,
                sortType = sortType,
                pageNumber = pageNumber,
                gender = gender,
                source = source,
            ).invoke()
        }
        // Both experiment flags resolve concurrently with the page fetch and are awaited later.
        val lowStockExperimentDeferred = scope.async { LowStockRegularExperimentFetch(repository).invoke() }
        val removeSizeAvailabilityExperimentDeferred = scope.async { RemoveSizeRegularExperimentFetch(repository).invoke() }

        val messages = buildList {
            cachePageDeferred.deliveryPromise?.let { promise ->
                val holder = repository.promiseResources
                // Only these two promise types map to a title string (min) and a drawable (max).
                // For example, the Christmas type gives the Christmas title and the snowman
                // drawable, while any other type gives null and no message.
                val textMax = when (promise.type) {
                    "event_delivery_promise_christmas" -> Bounds(
                        min = R.string.christmas_promise_title,
                        max = R.drawable.element_panda_snowman,
                    )

                    "event_delivery_promise_valentines_day" -> Bounds(
                        min = R.string.valentinesday_promise_title,
                        max = R.drawable.element_panda_valentines,
                    )

                    else -> null
                }
                // The holder's target is read as SessionStorage, and true is passed as the default
                // value for the SHOW_DELIVERY_PROMISE key.
                val enabledByConfig: Boolean = (holder.target as SessionStorage).get("SHOW_DELIVERY_PROMISE", true)
                // At most one message is added, and only when the config allows it and the type
                // was recognised; otherwise the message list stays empty.
                if (enabledByConfig && textMax != null) {
                    val title = (holder.delegate as ResourceProvider).getString(textMax.min)
                    add(
                        // The model has no remote icon: the promise's drawable is the icon, and 0
                        // (no resource) the background.
                        DeliveryPromiseAlertMessageUiModel(
                            message = title,
                            backgroundResId = 0,
                            iconResId = textMax.max,
                        ),
                    )
                }
            }
        }.toIconMessagesUIModel()

        // Awaiting here rethrows any failure of the page fetch.
        val catalogPageResponse = catalogPageDeferred.await()
        // The first loaded metadata is kept for all following pages
        val catalogPageCached = repository.cachedPage ?: cachePageDeferred.also { repository.cachedPage = cachePageDeferred }
        val lowStockEnabled = lowStockExperimentDeferred.await()
        val removeSizeAvailabilityEnabled = removeSizeAvailabilityExperimentDeferred.await()
        val gpsrConfig = repository.featureService.loadFeatureConfig(GpsrConfig)
        // appendBrandName comes from the kept first metadata, not from this call's metadata, so
        // later pages convert articles the same way as the first page.
        val convertedArticles = repository.listBuilder.convertArticles(
            catalogPageResponse.articles,
            catalogPageCached.appendBrandName,
            lowStockEnabled,
            removeSizeAvailabilityEnabled,
            gpsrConfig.isGpsrEnabled,
        )

        // totalCount, nextCursor and origin come from this page's response, metaData is the kept
        // first metadata, and columnCount comes from the column calculator.
        return CatalogUiModel(
            catalogItems = convertedArticles,
            metaData = catalogPageCached,
            totalCount = catalogPageResponse.totalCount,
            columnCount = repository.counter.columnCount,
            nextCursor = catalogPageResponse.nextCursor,
            origin = catalogPageResponse.origin,
            messages = messages,
        )
    }
}
