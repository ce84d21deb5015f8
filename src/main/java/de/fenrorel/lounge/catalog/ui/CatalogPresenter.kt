/*
 * Runs a campaign catalog screen. It loads the first page of articles, sometimes zipped with the
 * filter overview or the campaign details, then loads more pages on request, and reloads after
 * filter, sort or my-filter changes. The methods share campaignIdentifier, filterViewModel,
 * currentSort, currentPage and lastFetchedQuery. init must run before attachView, because
 * attachView starts loadFirstPage, which reads the lateinit fields. Request errors pass through
 * DefaultApiExceptionMapper in the catalog and paging paths, and the error handlers choose a view
 * reaction by exception type.
 */
package de.fenrorel.lounge.catalog.ui

import android.net.Uri

import de.fenrorel.lounge.catalog.CatalogArticleListDataModel
import de.fenrorel.lounge.catalog.data.CatalogMetaDataConverter
import de.fenrorel.lounge.catalog.data.CatalogPreferences
import de.fenrorel.lounge.catalog.data.model.CampaignDetailsResponse
import de.fenrorel.lounge.catalog.data.model.SortType
import de.fenrorel.lounge.catalog.domain.CampaignExpiredDomainException
import de.fenrorel.lounge.catalog.domain.CampaignNotFoundDomainException
import de.fenrorel.lounge.catalog.domain.CatalogDataSource
import de.fenrorel.lounge.catalog.domain.CatalogService
import de.fenrorel.lounge.catalog.util.CatalogDeepLinkParser
import de.fenrorel.lounge.config.FeatureToggleService
import de.fenrorel.lounge.config.RemoteToggle
import de.fenrorel.lounge.config.withToggle
import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.data.AppPreferences
import de.fenrorel.lounge.domain.common.DefaultApiExceptionMapper
import de.fenrorel.lounge.domain.common.NetworkException
import de.fenrorel.lounge.filters.data.FilterViewModelToQueryMapConverter
import de.fenrorel.lounge.filters.domain.FilterDataSource
import de.fenrorel.lounge.filters.ui.model.MyFilterViewModel
import de.fenrorel.lounge.myfilter.domain.MyFilterApplier
import de.fenrorel.lounge.ui.base.Presenter
import de.fenrorel.lounge.util.JsonConverter

import io.reactivex.Single
import io.reactivex.functions.BiFunction

import zloungex.censor

class CatalogPresenter : Presenter<CatalogView>() {

    lateinit var catalogService: CatalogService

    lateinit var filterQueryMapConverter: FilterViewModelToQueryMapConverter
    internal lateinit var metaDataConverter: CatalogMetaDataConverter
    lateinit var catalogPreferences: CatalogPreferences
    internal lateinit var catalogConverter: CatalogConverter
    lateinit var filterDataSource: FilterDataSource
    lateinit var catalogDataSource: CatalogDataSource
    lateinit var catalogDeepLinkParser: CatalogDeepLinkParser
    lateinit var appPreferences: AppPreferences
    lateinit var myFilterApplier: MyFilterApplier
    lateinit var featureToggleService: FeatureToggleService
    lateinit var jsonConverter: JsonConverter

    /**
     * String form of the query map built in the last init call;
     * reloadCatalogWithNewFilterSelection compares against it to skip reloads when the selection
     * is unchanged.
     */
    private var lastFetchedQuery: String? = null
    /**
     * Index of the last page received; the first page is 0. init resets it, and only a successful
     * loadNextPage advances it.
     */
    private var currentPage: Int = 0

    internal lateinit var filterViewModel: FilterViewModel

    private lateinit var campaignIdentifier: String
    private var deeplink: Uri? = null
    /**
     * When true, the first load also fetches campaign details and takes appendBrandName from them
     * instead of from the field.
     */
    private var missingMetaData: Boolean = false
    private var appendBrandName: Boolean = false

    internal var currentSort: SortType = SortType.ATTRACTIVITY
        private set

    internal fun init(
        campaignIdentifier: String,
        model: FilterViewModel?,
        sortType: SortType = SortType.ATTRACTIVITY,
        appendBrandName: Boolean = false,
        missingMetaData: Boolean = false,
        deeplink: Uri?
    ) {
        this.campaignIdentifier = campaignIdentifier
        // With no model given, a new one is built; when MyFiltersEnabled is on, it carries a
        // my-filter that starts switched off.
        this.filterViewModel = model ?: initializeNewFilterModel()
        this.currentSort = sortType
        this.appendBrandName = appendBrandName
        this.missingMetaData = missingMetaData
        this.deeplink = deeplink
        currentPage = 0

        // Built with the same flags as in reloadCatalogWithNewFilterSelection so that the two
        // strings are comparable.
        lastFetchedQuery = filterQueryMapConverter.getQueryParams(filterViewModel, false, false).toString()
    }

    private fun initializeNewFilterModel() = FilterViewModel().apply {
        withToggle(featureToggleService, RemoteToggle.MyFiltersEnabled) {
            myFilter = MyFilterViewModel().also {
                it.switchedOn = false
            }
        }
    }

    override fun attachView(view: CatalogView) {
        super.attachView(view)
        getView().enableProgress(true)
        loadFirstPage()
    }

    /**
     * currentPage changes only when the response arrives, so a failed request leaves it as it was
     * and reloadNextPage asks for the same page again. The filterViewModel parameter shadows the
     * field.
     */
    fun loadNextPage(page: Int, filterViewModel: FilterViewModel, appendBrandName: Boolean) {
        // The first flag is true only while a page request runs; the second becomes true only in
        // onNextPageError.
        view.setPaginationStatus(true, false)

        val paginationRequest = catalogDataSource.getCatalog(campaignIdentifier, filterViewModel, currentSort, page)
        val mapRequestErrors = paginationRequest.onErrorResumeNext(DefaultApiExceptionMapper(jsonConverter))

        subscribe(
            mapRequestErrors,
            { model ->
                currentPage = page
                // The total count reaches the view only when it is not null.
                onNextPageReceived(catalogConverter.convert(model.articles, appendBrandName), model.totalCount)
            },
            { onNextPageError(it) }
        )
    }

    fun reloadCatalogWithNewFilterSelection(newFilterViewModel: FilterViewModel) {
        val newQueryMap = filterQueryMapConverter.getQueryParams(newFilterViewModel, false, false)
        // Example: submitting the same selection again yields an identical string, so nothing
        // reloads and the my-filter controls keep their state.
        val hasFilterChanged = newQueryMap.toString() != lastFetchedQuery

        if (hasFilterChanged) {
            filterViewModel = newFilterViewModel
            // Passes missingMetaData as false, so later loads skip the campaign details. Also
            // resets currentPage to 0 and stores the new query string.
            init(campaignIdentifier, filterViewModel, currentSort, appendBrandName, false, deeplink)
            refreshCatalog()
            resetMyFilterView()
        }
    }

    private fun resetMyFilterView() {
        getView().setMyFilterErrorVisibility(false)
        getView().enableMyFilter()
        getView().toggleMyFilter(false)
    }

    internal fun refreshCatalog() {
        getView().enableProgress(true)
        getView().setPaginationStatus(false, false)
        loadFirstPage()
    }

    private fun loadFirstPage() {
        view.enableProgress(true)
        // The filter overview is fetched alongside the catalog only when both toggles are on;
        // otherwise the catalog is loaded alone.
        if (featureToggleService.getToggleValue(RemoteToggle.MyFiltersEnabled) &&
            featureToggleService.getToggleValue(RemoteToggle.CatalogMyFilterSwitch)
        ) {
            subscribe(
                getCatalogAndFilterObservable(),
                {
                    // The filter model reaches the view before the articles do.
                    onFiltersLoaded(it.second)
                    onFirstPageReceived(it.first)
                },
                { onFirstPageError(it) }
            )
        } else {
            loadFirstPageWithoutFilterOverview()
        }
    }

    private fun loadFirstPageWithoutFilterOverview(isFromCatalogMyFilterSwitch: Boolean = false) {
        subscribe(
            getCatalogObservable(),
            { onFirstPageReceived(it, isFromCatalogMyFilterSwitch) },
            { onFirstPageError(it) }
        )
    }

    private fun getCatalogAndFilterObservable(): Single<Pair<CatalogViewModel, FilterViewModel>> {
        // zip emits only when both requests succeed; a failure in either one goes to
        // onFirstPageError. The pair holds the catalog first.
        return Single.zip(
            getFiltersObservable(),
            getCatalogObservable(),
            BiFunction { filter: FilterViewModel, catalog: CatalogViewModel -> Pair(catalog, filter) }
        )
    }

    private fun onFiltersLoaded(model: FilterViewModel) {
        // Whether the toggle is shown depends on canApplyFromCatalog. Its state comes from the
        // loaded model and defaults to off when the model has no myFilter.
        if (myFilterApplier.canApplyFromCatalog(model)) {
            getView().updateFilterModel(model)
            view.showMyFilterToggle()
            view.toggleMyFilter(model.myFilter?.switchedOn ?: false)
        } else {
            view.hideMyFilterToggle()
        }
    }

    internal fun onSortChanged(newSortType: SortType) {
        currentSort = newSortType
        // Goes through init so the page counter and the stored query reset with the new sort.
        init(campaignIdentifier, filterViewModel, newSortType, appendBrandName, false, deeplink)
        refreshCatalog()
    }

    private fun getFiltersObservable(): Single<FilterViewModel> {
        return filterDataSource.getCampaignFilter(campaignIdentifier, filterViewModel)
    }

    private fun getCatalogObservable(): Single<CatalogViewModel> {
        // Because of the parentheses, the error mapper covers both branches. The appendBrandName
        // field is used only in the branch without metadata.
        return (if (missingMetaData) getCatalogAndMetadataObservable()
        else getArticleListObservable()
            .map { joinResponse(it, null, appendBrandName) })
            .onErrorResumeNext(DefaultApiExceptionMapper(jsonConverter))
    }

    private fun getCatalogAndMetadataObservable(): Single<CatalogViewModel> {
        // In this branch, brand-name appending follows the campaign's own options, not the field.
        return Single.zip(
            getArticleListObservable(),
            getCatalogMetaDataObservable(),
            BiFunction { articleListResponse: CatalogArticleListDataModel, metaDataResponse: CampaignDetailsResponse ->
                joinResponse(
                    articleListResponse,
                    metaDataConverter.convert(metaDataResponse),
                    metaDataResponse.options.appendBrandName
                )
            }
        )
    }

    private fun joinResponse(
        model: CatalogArticleListDataModel,
        metaData: CatalogMetaData?,
        appendBrandName: Boolean
    ): CatalogViewModel {

        return CatalogViewModel().apply {
            this.articles = catalogConverter.convert(model.articles, appendBrandName)
            this.metaData = metaData
            this.totalCount = model.totalCount
        }
    }

    private fun getArticleListObservable(): Single<CatalogArticleListDataModel> {
        // Always page 0; later pages go through loadNextPage.
        return catalogDataSource.getCatalog(campaignIdentifier, filterViewModel, currentSort, page = 0)
    }

    private fun getCatalogMetaDataObservable(): Single<CampaignDetailsResponse> {
        return catalogService.getCampaignDetails(campaignIdentifier)
    }

    private fun onFirstPageReceived(model: CatalogViewModel, isFromCatalogMyFilterSwitch: Boolean = false) {
        // Example: the request is for campaign "A" but the metadata names "B". campaignIdentifier
        // becomes "B" and the catalog reloads; the next response names "B", so it is shown. The !!
        // cannot fail here because isFallbackCampaign returns true only for a non-null id. This
        // path skips init, so missingMetaData keeps its value.
        if (isFallbackCampaign(model.metaData)) {
            // reset campaignIdentifier and reload
            campaignIdentifier = model.metaData!!.campaignIdentifier!!
            refreshCatalog()
        } else {
            view.setModel(model)
            view.enableProgress(false)
            // An empty result is handled only after the model is shown.
            if (model.totalCount == 0) onEmptyCatalogReceived(isFromCatalogMyFilterSwitch)
        }
    }

    private fun onEmptyCatalogReceived(isFromCatalogMyFilterSwitch: Boolean) {
        // With filters set, an empty result from switching my-filter on turns the switch off,
        // disables it and reloads; any other empty result shows the no-articles error. Without
        // filters, the empty campaign is reported to the watchdog.
        if (filterViewModel.hasFilters()) {
            if (isFromCatalogMyFilterSwitch && filterViewModel.myFilter?.switchedOn == true) {
                view.setMyFilterErrorVisibility(true)
                view.disableMyFilter()
                filterViewModel.myFilter?.switchedOn = false
                // Reloads with the switch flag false, so a second empty result takes the
                // no-articles branch instead of repeating this one.
                loadFirstPageWithoutFilterOverview()
            } else {
                view.showNoArticlesError()
                reportInvalidDeeplink()
            }
        } else {
            getWatchdog().sendError(
                "Empty Campaign",
                mapOf("campaignId" to campaignIdentifier)
            )
        }
    }

    private fun onFirstPageError(e: Throwable) {
        view.enableProgress(false)
        // Unknown campaigns redirect to the upcoming view; network errors and any other exception
        // type show a generic message.
        when (e) {
            is NetworkException -> view.showError(resourceProvider.getString(R.string.error_network))
            is CampaignNotFoundDomainException -> view.redirectToUpcoming(campaignIdentifier)
            is CampaignExpiredDomainException -> view.showCampaignExpiredError()
            else -> view.showError(resourceProvider.getString(R.string.error_unknown))
        }
    }

    /**
     * integer is the total article count; it is applied only when present.
     */
    private fun onNextPageReceived(list: List<CatalogArticleViewModel>, integer: Int?) {
        view.setPaginationStatus(false, false)
        view.addArticles(list)
        integer?.let { view.setArticleCount(it) }
    }

    private fun onNextPageError(e: Throwable) {
        // Network errors are not reported; others are sent with the campaign id. The view's second
        // pagination flag is set either way.
        if (e !is NetworkException) {
            watchdog.sendError(e, mapOf("campaignId" to campaignIdentifier))
        }
        view.setPaginationStatus(false, true)
    }

    private fun reportInvalidDeeplink() {
        deeplink?.let { uri ->
            val paramViewModelFromUri =
                catalogDeepLinkParser.buildFilterSelectionParamFromUri(uri)

            // Reports only when the selection parsed from the deeplink equals the current one by
            // ==, so the empty result came from the deeplink's own filters.
            if (paramViewModelFromUri == filterViewModel) {
                // The uri goes through censor before it is sent.
                watchdog.sendError(
                    "Invalid filter deeplink",
                    mapOf(
                        "http.url" to censor(uri),
                        "campaignId" to campaignIdentifier
                    )
                )
            }
        }
    }

    private fun isFallbackCampaign(metaData: CatalogMetaData?): Boolean {
        // Null metadata or a null id counts as not a fallback.
        return metaData?.campaignIdentifier?.let {
            it != campaignIdentifier
        } ?: false
    }

    fun onMyFilterToggled(isSwitchedOn: Boolean) {
        // Changes the current model in place and reloads with the switch flag set, so an empty
        // result can turn the switch back off.
        filterViewModel.myFilter?.switchedOn = isSwitchedOn
        loadFirstPageWithoutFilterOverview(true)
    }

    fun reloadNextPage(appendBrandName: Boolean) {
        // Example: after init currentPage is 0, so the first call requests page 1.
        val nextPage = currentPage + 1
        loadNextPage(nextPage, filterViewModel, appendBrandName)
    }
}
