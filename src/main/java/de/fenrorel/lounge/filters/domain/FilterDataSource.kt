/*
 * Builds query maps from a FilterViewModel and fetches filter counts for a campaign.
 * getCampaignFilter runs the query through the API and converts the response into a
 * FilterViewModel. When the MyFiltersEnabled remote toggle is on, it then applies the stored
 * my-filter, and API or conversion errors go through DefaultApiExceptionMapper.
 * getFilteredItemCount makes the same API call with a different first builder flag and returns the
 * raw response without conversion or error mapping.
 */
package de.fenrorel.lounge.filters.domain

import de.fenrorel.lounge.catalog.ui.FilterViewModel
import de.fenrorel.lounge.config.FeatureToggleService
import de.fenrorel.lounge.config.RemoteToggle
import de.fenrorel.lounge.config.withToggle
import de.fenrorel.lounge.domain.common.DefaultApiExceptionMapper
import de.fenrorel.lounge.filters.data.FilterApi
import de.fenrorel.lounge.filters.data.FilterResponse
import de.fenrorel.lounge.filters.data.FilterViewModelToQueryMapConverter
import de.fenrorel.lounge.filters.data.converter.FilterConverter
import de.fenrorel.lounge.filters.ui.model.MyFilterViewModel
import de.fenrorel.lounge.myfilter.domain.MyFilterApplier
import de.fenrorel.lounge.util.JsonConverter

import io.reactivex.Single

class FilterDataSource(private val filterApi: FilterApi,
                       private val filterConverter: FilterConverter,
                       private val filterParamsBuilder: FilterViewModelToQueryMapConverter,
                       private val jsonConverter: JsonConverter,
                       private val myFilterApplier: MyFilterApplier,
                       private val featureToggleService: FeatureToggleService) {

    fun getCampaignFilterQueryMap(filterViewModel: FilterViewModel): HashMap<String, String> {
        return filterParamsBuilder.buildFilterQuery(filterViewModel)
    }

    fun getCampaignFilter(campaignId: String, filterViewModel: FilterViewModel): Single<FilterViewModel> {
        // Single.just evaluates its argument at call time, so the query map is built when this
        // method is called, not on subscription.
        return Single.just(filterParamsBuilder.buildFilterQuery(filterViewModel, true, true))
                .flatMap { filterApi.getFilterCounts(campaignId, it) }
                .flatMap { buildFilterModelFromResponse(it, filterViewModel) }
                .onErrorResumeNext(DefaultApiExceptionMapper(jsonConverter))
    }

    fun getFilteredItemCount(campaignId: String, filterViewModel: FilterViewModel): Single<FilterResponse> {
        return Single.just(filterParamsBuilder.buildFilterQuery(filterViewModel, false, true))
                .flatMap { filterApi.getFilterCounts(campaignId, it) }
    }

    private fun buildFilterModelFromResponse(response: FilterResponse, filterViewModel: FilterViewModel): Single<FilterViewModel> {
        // defer runs the conversion only when this inner Single is subscribed, and an exception
        // from convert arrives downstream as an error.
        return Single.defer { Single.just(filterConverter.convert(response, filterViewModel)) }
                .flatMap {
                    // If withToggle yields null, the converted model is emitted unchanged.
                    // Otherwise the result of applying the my-filter to the passed filterViewModel
                    // is emitted.
                    featureToggleService.withToggle(RemoteToggle.MyFiltersEnabled) {
                        // Creates an empty MyFilterViewModel only when none exists, so an existing
                        // one is kept. This mutates the caller's filterViewModel.
                        filterViewModel.myFilter = filterViewModel.myFilter ?: MyFilterViewModel()

                        myFilterApplier.apply(filterViewModel)
                    } ?: Single.just(it)
                }
    }
}
