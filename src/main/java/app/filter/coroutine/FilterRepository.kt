/*
 * Fetches filter data for a filter model, applies it back through the converter, and returns what
 * filterStorage.observeMyFilters yields for that model. Two request steps turn the model into a
 * query map and then into a FilterResponse. While they run, the size filter A/B test flag is
 * resolved in parallel. Only after the converter has received the response and the flag are the
 * stored filters observed. All of the work runs on the IO dispatcher.
 */
package app.filter.coroutine

import abtesting.assignment.AbTestController
import dispatchers.DispatcherProvider
import app.filter.query.FilterQueryStep
import app.filter.response.FilterResponseStep
import app.myfilter.MyFilterInteractor
import app.remote.TracerTagger
import app.rx.RxFunction
import de.fenrorel.lounge.abtesting.EnableSizeFilter
import de.fenrorel.lounge.filters.data.FilterApi
import de.fenrorel.lounge.filters.data.FilterResponse
import de.fenrorel.lounge.filters.data.FilterUiModelToQueryMapConverter
import de.fenrorel.lounge.filters.data.converter.FilterConverter
import filter.ui.model.FilterUiModel2 as PdpUiModel
import io.reactivex.Single
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class FilterRepository(
    internal val api: FilterApi,
    internal val converter: FilterConverter,
    internal val queryMapConverter: FilterUiModelToQueryMapConverter,
    private val filterStorage: MyFilterInteractor,
    private val sizeFilterStorage: TracerTagger,
    val dispatchers: DispatcherProvider,
    private val abTestController: AbTestController
) {
    /**
     * Returns whatever queryMapConverter builds for the model, without adding any logic of its
     * own.
     */
    fun toQueryMap(filterUiModel: PdpUiModel): HashMap<String, String> {
        return queryMapConverter.toQueryMap(filterUiModel)
    }

    suspend fun fetchFilters(
        query: String?,
        filterUiModel: PdpUiModel,
        useCache: Boolean = true,
        categories: Set<FilterUiModelToQueryMapConverter.Filter> = emptySet(),
        forceRefresh: Boolean = false
    ) = withContext(dispatchers.io) {
        // Both async blocks are children of the withContext scope, so the flag lookup overlaps the
        // request chain; a failure in either cancels the other and is rethrown from fetchFilters.
        val enableSizeFilter = async {
            abTestController.resolveValue<Boolean>(EnableSizeFilter)
        }
        val filterResponse = async {
            // Chains the two request steps on the filter model.
            val queryStep = RxFunction<PdpUiModel, HashMap<String, String>>(
                9,
                FilterQueryStep(this@FilterRepository, filterUiModel, useCache, categories)
            )
            val responseStep = RxFunction<HashMap<String, String>, Single<FilterResponse>>(
                10,
                FilterResponseStep(query, useCache, categories, this@FilterRepository, filterUiModel)
            )
            // await suspends until the Single emits, and an error from either step surfaces here
            // as a thrown exception.
            Single.just(filterUiModel).map(queryStep).flatMap(responseStep).await()
        }
        val response: FilterResponse = filterResponse.await()
        val enabled = enableSizeFilter.await()
        // Runs before observeMyFilters, which is handed the same filterUiModel instance
        // afterwards.
        converter.applyResponse(response, filterUiModel, forceRefresh, enabled)
        // Awaiting the already completed Deferred again returns the same Boolean without a second
        // lookup.
        val sizeFilterEnabled = enableSizeFilter.await()
        return@withContext filterStorage.observeMyFilters(filterUiModel, sizeFilterEnabled)
            .await()
    }
}
