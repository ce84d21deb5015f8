/*
 * Loads the item count for a campaign and filter selection and hands it to the view. fetchFilters
 * turns progress on, subscribes to getItemCountSingle and turns progress off in both outcomes. On
 * success the count is shown; on failure the filter screen closes with its error result. Both of
 * those calls reach the view only if it implements BaseFilterView; other views just see progress
 * toggled.
 */
package de.fenrorel.lounge.filters.ui

import de.fenrorel.lounge.catalog.ui.FilterViewModel
import de.fenrorel.lounge.domain.common.DefaultApiExceptionMapper
import de.fenrorel.lounge.filters.data.FilterResponse
import de.fenrorel.lounge.filters.data.FilterViewModelToQueryMapConverter
import de.fenrorel.lounge.filters.domain.FilterDataSource
import de.fenrorel.lounge.ui.base.BaseView
import de.fenrorel.lounge.ui.base.Presenter
import de.fenrorel.lounge.util.JsonConverter

import io.reactivex.Single

import javax.inject.Inject

open class BaseFilterPresenter<ViewType : BaseView> : Presenter<ViewType>() {

    @Inject
    internal lateinit var filterDataSource: FilterDataSource

    @Inject
    lateinit var filterParamsBuilder: FilterViewModelToQueryMapConverter

    @Inject
    lateinit var jsonConverter: JsonConverter

    /**
     * The filterViewModel is sent as it is now, so callers copy the latest selection into it
     * before calling.
     */
    open fun fetchFilters(campaignIdentifier: String, filterViewModel: FilterViewModel) {
        view.enableProgress(true)
        subscribe(
                getItemCountSingle(campaignIdentifier, filterViewModel),
                { response ->
                    view.enableProgress(false)
                    (view as? BaseFilterView)?.showTotalItemCount(response.count!!)
                },
                {
                    // Any failure closes the filter instead of showing a message, so the caller
                    // learns of it only through the error result code.
                    view.enableProgress(false)
                    (view as? BaseFilterView)?.closeCurrentFilterAndPassErrorBack()
                }
        )
    }

    /**
     * Open so subclasses can swap the source; API errors are converted by
     * DefaultApiExceptionMapper before reaching the error callback.
     */
    open fun getItemCountSingle(campaignIdentifier: String, filterViewModel: FilterViewModel): Single<FilterResponse> =
            filterDataSource.getFilteredItemCount(campaignIdentifier, filterViewModel)
                    .onErrorResumeNext(DefaultApiExceptionMapper(jsonConverter))
}
