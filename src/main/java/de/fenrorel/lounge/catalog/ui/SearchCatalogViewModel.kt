/*
 * Drives the search results screen, keeping the search bar state (typed and submitted query,
 * suggestions, permission prompt, submit source) in searchUiState beside the catalog state it
 * inherits from CatalogPresenter. UI events enter through handleEvent, which passes each one to
 * the base class first. It then sends analytics for the event through handleCatalogEvent, and only
 * after that changes state or launches work in viewModelScope. A submit updates the query, makes a
 * new requestId, refreshes the catalog and records a screen view, in that order. Catalog and page
 * loads run top-level loader functions that receive this view model, and each job reports its
 * completion to a handle from lazyImageCache. emptySearchResults switches to reminder blocks
 * whenever searchResultsState reports visible NoSearchResults.
 */
package de.fenrorel.lounge.catalog.ui

import alerts.ReminderRepository
import androidx.lifecycle.viewModelScope
import app.loyalty3.ExclusiveBenefitUiModel
import order.reminder.ReminderMetaData
import app.catalog.uimodel.CatalogFilter as CatalogPresenterArgs
import app.catalog.uimodel.PermissionRequest
import app.catalog.uimodel.SearchCatalogPresenterArgs
import app.catalog.uimodel.SearchCatalogUiState
import com.google.android.gms.measurement.internal.x_2
import app.compose6.ComponentHolder
import app.context.ActivityContext
import de.fenrorel.lounge.authentication.data.SwitchLambda
import de.fenrorel.lounge.catalog.search.`SearchCatalogTracker$SearchCatalogMessageType` as SearchCatalogMessageType
import de.fenrorel.lounge.search.ui.event.SearchSubmitSource
import de.fenrorel.lounge.tracking.ga.CalendarAlertElement
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.CreativeName
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.tracking.ga.SearchType
import de.fenrorel.lounge.ui.extension.logViewModelError
import dispatchers.DispatcherProvider
import catalog.event.ScreenEvent as CatalogEvent
import catalog.event.EmptyResultsMessageVisible
import catalog.event.ExposedFiltersViewedEvent
import catalog.event.LowConfidenceMessageVisible
import catalog.event.NotificationPermissionResultEvent
import catalog.event.OpenCampaignClick
import catalog.event.OpenCampaignsVisible
import events.PermissionRequestDismissedEvent
import catalog.event.ResultsMessageVisible
import catalog.event.SearchInputFocusChangeCatalogEvent
import catalog.event.SearchQueryChangeCatalogEvent
import catalog.event.SearchQueryRemoveCatalogEvent
import catalog.event.SearchQuerySubmitCatalogEvent
import catalog.event.SuggestedBrandClickEvent
import catalog.event.SuggestedBrandsVisible
import catalog.event.ToggleCampaignReminder
import catalog.event.ToggleExposedFilterEvent
import catalog.event.AdapterLookup as UiEvent
import catalog.event.UpcomingCampaignsVisible
import filter.ui.model.FilterUiModel2 as FilterUiModel
import app.customer.sync.CarouselImpressionEvent
import app.customer.sync.EcommerceItem
import app.customer.sync.GaEvent
import app.customer.sync.GaEvent2
import app.customer.sync.ScreenViewEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import app.catalog2.NoSearchResults
import app.catalog2.ResultsSuccess
import app.catalog2.SearchResultsState
import app.solnomex.campaigns2.ReminderFlowProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import app.multi.MultiTypeHolder
import app.catalog2.catalogPageLoader
import app.catalog2.CatalogPresenter
import app.catalog2.CatalogTab
import app.catalog2.trackCategoryExposure
import app.catalog2.LoadSearchFiltersAction
import app.catalog2.OpenCampaignAction
import app.catalog2.subscribeToReminder
import app.catalog2.SearchCatalog
import app.catalog2.searchCatalogFlowCollector
import app.catalog2.searchCatalogLoader
import app.catalog2.fetchSearchIfHistoryEnabled
import app.catalog2.handleSearchError
import app.catalog2.SearchFlowCollector
import app.catalog2.SearchQueryState
import state.StateHolder
import app.catalog2.removeSearchQuery
import app.catalog2.runSearchRefresh
import app.notification2.PushFeatureChecker
import app.recentsearch.RecentSearchesRepository
import app.solnomex.campaigns2.ReminderDependencies
import app.helpers.AppRepository
import search.config.SearchFeatureGate
import app.parcel.AbstractParcelableEntity
import app.parcel.OtherSource
import app.parcel.SuggestedBrand
import app.common.SharedHelper
import app.cart.addtocart.DataHolder
import app.ui.base.Preconditions

/**
 * Presenter for the search results catalog; keeps the search bar, suggestions and permission
 * prompt in searchUiState, next to the catalog state it inherits.
 */
class SearchCatalogViewModel(
    val activityContext: ActivityContext,
    val reminderDependencies: ReminderDependencies,
    val appRepository: AppRepository,
    val componentHolder: ComponentHolder,
    val searchFeatureGate: SearchFeatureGate,
    val reminderRepository: ReminderRepository,
    val multiTypeHolder: MultiTypeHolder,
    val pushFeatureChecker: PushFeatureChecker,
    val sharedHelper: SharedHelper,
    val analyticsHelper: x_2,
    val recentSearchesRepository: RecentSearchesRepository,
    val dataHolder: DataHolder,
    dispatcherProvider: DispatcherProvider,
    uiPreconditions: Preconditions,
) : CatalogPresenter(dispatcherProvider, uiPreconditions) {

    /**
     * Called with the granted flag of each NotificationPermissionResultEvent; while it is null,
     * that result changes nothing here.
     */
    var signInCallback: SwitchLambda? = null

    /**
     * A fixed tab; getPageType returns it, so this presenter always reports the search catalog
     * page.
     */
    val searchCatalog: SearchCatalog = SearchCatalog.SEARCH_CATALOG

    /**
     * The first state has two empty strings, two nulls and OtherSource, so nothing is typed,
     * submitted, suggested or prompted until updateQuery or an event fills it.
     */
    val searchUiState = MutableStateFlow(SearchCatalogUiState("", "", null, null, OtherSource))

    /** Set by each first-page load of the search: ResultsSuccess, or NoSearchResults. */
    val searchResultsState = MutableStateFlow<SearchResultsState>(ResultsSuccess())

    /**
     * While the last search found nothing: the reminder blocks of the query (message, suggested
     * brands, open and upcoming campaigns), mapped again on each reminder change; else nothing.
     */
    override val emptySearchResults: Flow<List<Any>> = searchResultsState.transformLatest { state ->
        if (state is NoSearchResults && state.isVisible) {
            // The query is read once, when the state changes. transformLatest cancels this emitAll
            // on the next searchResultsState value, so blocks of an older query stop arriving.
            emitAll(ReminderFlowProvider(searchUiState.value.catalogQuery, state.brandFound, reminderDependencies).provide())
        } else {
            // A single empty list clears any reminder blocks shown for an earlier empty result.
            emit(emptyList())
        }
    }

    /** The search bar's typed query; SearchFlowCollector loads its suggestions (loadSearchResults). */
    val stateHolder = StateHolder()

    /** The id of the latest submitted search; each submit gets a new one (newRequestId). */
    var requestId: String? = null

    /**
     * A random UUID string, so each submit gets an id distinct from every earlier one.
     */
    fun newRequestId(): String = java.util.UUID.randomUUID().toString()

    /**
     * Both collectors start at construction, so they run before initWithArgs puts the query from
     * the arguments into searchUiState.
     */
    init {
        startSearchFlow()
    }

    /**
     * Suggestions are requested for the trimmed query, so "  bag " asks for "bag". A success
     * replaces suggestionsUiModel. Cancellation is rethrown because runCatching would otherwise
     * swallow it and the coroutine would not stop. Any other failure is logged and leaves the
     * previous suggestions in place.
     */
    suspend fun loadSuggestions(query: String) {
        runCatching { appRepository.getSuggestions(query.trim()) }
            .onSuccess { suggestions ->
                searchUiState.update { it.copy(suggestionsUiModel = suggestions) }
            }
            .onFailure { error ->
                if (error is CancellationException) {
                    throw error
                }
                watchdog.logViewModelError(this, error)
            }
    }

    /** The suggestions of a typed query (SearchStateCollector). */
    suspend fun loadSearchResults(query: String) = loadSuggestions(query)

    /**
     * Asks for suggestions of the empty query. There is no runCatching here, so a failure reaches
     * the caller. Because the fetch runs inside update, a concurrent change to searchUiState can
     * make the lambda, and the fetch, run again.
     */
    suspend fun loadEmptyQuerySuggestions() {
        searchUiState.update { it.copy(suggestionsUiModel = appRepository.getSuggestions("")) }
    }

    /**
     * The screen view carries whatever query id queryIdProvider holds now. Callers that start a
     * new search must call newQuery first, as the submit and brand-click paths do.
     */
    override fun trackScreenView() {
        dataHolder.eventDispatcher.dispatch(
            ScreenViewEvent(ScreenNames.SEARCH_CATALOG, phraseHash = dataHolder.queryIdProvider.queryId)
        )
    }

    /**
     * Scrolling between pages has no effect on the search catalog.
     */
    override fun onPageScrolled(page: Int) {}

    /**
     * updateQuery runs before refreshCatalog, and requestId is replaced before it, so the refresh
     * starts with the new catalogQuery and the new id. The screen view is sent last.
     */
    fun submitQuery(query: String, source: AbstractParcelableEntity) {
        // Launched and not awaited, so the history fetch runs alongside the catalog refresh.
        launchSafely(viewModelScope, block = { fetchSearchIfHistoryEnabled(query) })
        updateQuery(query, source)
        requestId = newRequestId()
        refreshCatalog()
        trackScreenView()
    }

    /**
     * Passing null removes the prompt, as happens when PermissionRequestDismissedEvent arrives.
     */
    fun updatePermissionRequest(permissionRequest: PermissionRequest?) {
        searchUiState.update { it.copy(action = permissionRequest) }
    }

    /**
     * Both queries get the same trimmed text, so "  shoes " becomes "shoes" in the input and in
     * the catalog query. The source is replaced as well.
     */
    fun updateQuery(query: String, source: AbstractParcelableEntity) {
        searchUiState.update {
            it.copy(autocompleteQuery = query.trim(), catalogQuery = query.trim(), source = source)
        }
    }

    override fun getPageType(): CatalogTab = searchCatalog

    /**
     * The search catalog belongs to no campaign and is never personalized.
     */
    override fun getCampaignId(): String? = null

    override fun isPersonalized() = false

    override fun initWithArgs(catalogPresenterArgs: CatalogPresenterArgs) {
        // super runs first, so the base state is set even when the check below throws.
        super.initWithArgs(catalogPresenterArgs)
        // Any arguments that are not SearchCatalogPresenterArgs throw IllegalArgumentException
        // with this message.
        val safeArgs = requireNotNull(catalogPresenterArgs as? SearchCatalogPresenterArgs) { "Presenter and arguments don't match" }

        // Only fills the query and source; no request id is made and no screen view is sent here.
        updateQuery(safeArgs.query, safeArgs.source)
    }

    override fun loadCatalog(showSpinner: Boolean, invalidateFilters: Boolean) {
        // Page 0 is the first page. The returned handle is passed to invokeOnCompletion below, so
        // it is told when the loader job ends, whether by success, failure or cancellation.
        val jobHandle = lazyImageCache.loadCatalog(null, 0, filtersApplied)
        // The loading state shows whether or not the filters load again.
        showLoading()
        // The spinner is optional. Because startLoading is overridden, asking for it also launches
        // LoadSearchFiltersAction.
        if (showSpinner) {
            startLoading()
        }
        launchSafely(viewModelScope, block = { searchCatalogLoader(this@SearchCatalogViewModel, jobHandle, invalidateFilters) })
            .invokeOnCompletion(jobHandle)
    }

    /**
     * The base class's loading start is replaced by the search filter loading action.
     */
    override fun startLoading() {
        startSearchLoadingFlow()
    }

    /**
     * Both collectors are launched on viewModelScope and live until that scope is cancelled.
     * SearchFlowCollector is built with this view model and then invoked.
     */
    private fun startSearchFlow() {
        launchSafely(viewModelScope, block = { searchCatalogFlowCollector(this@SearchCatalogViewModel) })
        launchSafely(viewModelScope, block = { SearchFlowCollector(this@SearchCatalogViewModel)() })
    }

    private fun startSearchLoadingFlow() {
        launchSafely(viewModelScope, block = LoadSearchFiltersAction(this))
    }

    override fun loadPage(page: Int, filters: FilterUiModel) {
        setFilterStatus(true, false)
        // A missing nextCursor means there is no further page, for example after the last page
        // loaded. The page is marked finished and no job is launched.
        val pageCursor = uiState.value.uiModel?.nextCursor ?: run {
            finishPageLoading(page)
            return
        }
        // The same completion pattern as loadCatalog, here for the requested page number.
        val jobHandle = lazyImageCache.loadCatalog(null, page, filtersApplied)
        launchSafely(viewModelScope, block = { catalogPageLoader(this@SearchCatalogViewModel, filters, page, pageCursor, jobHandle) })
            .invokeOnCompletion(jobHandle)
    }

    /**
     * Order matters: the base class handles the event first, analytics follow in
     * handleCatalogEvent, then the state change here. Analytics are therefore sent even for events
     * that this method ignores.
     */
    override fun handleEvent(event: UiEvent) {
        super.handleEvent(event)
        if (event is CatalogEvent) {
            handleCatalogEvent(event)
            if (event is SearchQuerySubmitCatalogEvent) {
                // The catalog always gets OtherSource here; the event's own source only selects
                // the analytics search type. handleCatalogEvent has already made the new query id
                // by this point.
                submitQuery(event.query, OtherSource)
                return
            }
            if (event is SearchQueryChangeCatalogEvent) {
                // Only the input text changes, and it is not trimmed; catalogQuery keeps the last
                // submitted query until a submit.
                searchUiState.update { it.copy(autocompleteQuery = event.query) }
                // A new SearchQueryState in stateHolder starts suggestion loading for the typed
                // text.
                stateHolder.flow.value = SearchQueryState(event.query, true)
            } else if (event is SearchInputFocusChangeCatalogEvent) {
                if (event.focused) {
                    // Gaining focus only refreshes and returns, so the typed text stays as it is.
                    launchSafely(viewModelScope, block = { runSearchRefresh() })
                    return
                }
                // Losing focus restores the last submitted query in the input
                searchUiState.update { it.copy(autocompleteQuery = it.catalogQuery) }
            } else if (event is ToggleCampaignReminder) {
                val upcomingCampaign = event.upcomingCampaign
                val campaign = upcomingCampaign.campaign
                // An enabled reminder only hands the campaign id to handleSearchError.
                if (upcomingCampaign.isReminderEnabled) {
                    launchSafely(viewModelScope, block = { handleSearchError(campaign.campaignId) })
                    return
                }
                // Both times must be present; if either is null, no metadata is built and the
                // event ends with nothing launched.
                val startTime = campaign.campaignStartTimeInMillis
                val endTime = campaign.campaignEndTimeInMillis
                val reminderMetaData = if (startTime != null && endTime != null) {
                    ReminderMetaData(
                        startTime = startTime,
                        endTime = endTime,
                        campaignId = campaign.campaignId,
                        campaignName = campaign.title ?: "",
                    )
                } else {
                    null
                }
                if (reminderMetaData != null) {
                    launchSafely(viewModelScope, block = { subscribeToReminder(reminderMetaData, false) })
                    return
                }
            } else if (event is PermissionRequestDismissedEvent) {
                updatePermissionRequest(null)
                return
            } else if (event is NotificationPermissionResultEvent) {
                // A safe call: with no callback set, the permission result is dropped.
                signInCallback?.invoke(event.granted)
            } else if (event is OpenCampaignClick) {
                // Opening a campaign clears the loading flag and hands the campaign to the UI as
                // an action.
                uiStateFlow.update {
                    it.copy(isLoading = false, action = OpenCampaignAction(event.campaign))
                }
            } else if (event is ToggleExposedFilterEvent) {
                // Without a category filter the event does nothing beyond the analytics already
                // sent.
                val categoryFilter = filterUiModel.categoryFilter
                if (categoryFilter != null) {
                    val exposedCategory = event.clickedCategory
                    val levels = categoryFilter.exposedCategories?.lines ?: emptyList()
                    val exposedCategoryId = exposedCategory.id
                    // Finds the level that contains the clicked category. If no level has it,
                    // level is empty, selectedIds is empty, and the selection becomes just the
                    // clicked id.
                    val level = levels.firstOrNull { categories ->
                        categories.any { it.id == exposedCategoryId }
                    } ?: emptyList()
                    val selectedIds = level.filter { it.isSelected }.map { it.id }
                    // The result holds one id or none. Example: with level [A selected, B],
                    // clicking B gives {B} and drops A. Clicking A, the only selected id, gives
                    // its parent P if P is exposed. With A and B both selected, clicking A gives
                    // {A}.
                    val selection = buildSet {
                        if (exposedCategory.isSelected && exposedCategoryId == selectedIds.singleOrNull()) {
                            // Deselecting the only selected category of a level falls back to its parent
                            val parentId = exposedCategory.parentId
                            // The parent is used only if it appears on some exposed level;
                            // otherwise the selection becomes empty.
                            if (levels.flatten().any { it.id == parentId } && parentId != null) {
                                add(parentId)
                            }
                        } else {
                            add(exposedCategoryId)
                        }
                    }
                    val updatedFilters = filterUiModel.copy(
                        categoryFilter = categoryFilter.copy(categoriesSelection = selection)
                    )
                    // Tracking is launched, but the filters are updated at once. The new category
                    // filter is stored as a copy in lastCategoryFilter.
                    launchSafely(viewModelScope, block = { trackCategoryExposure(exposedCategory, this@SearchCatalogViewModel) })
                    updateFilters(updatedFilters, true)
                    lastCategoryFilter = updatedFilters.categoryFilter?.copy()
                    return
                }
            } else if (event is SearchQueryRemoveCatalogEvent) {
                // The removal runs in the background; its analytics event was already dispatched
                // in handleCatalogEvent.
                launchSafely(viewModelScope, block = { removeSearchQuery(event.query) })
                return
            } else if (event is SuggestedBrandClickEvent) {
                val brand = event.brand
                // A new query id is made before submitQuery, so the screen view carries it.
                dataHolder.queryIdProvider.newQuery(brand.title)
                // The brand id goes along as the submit source, unlike typed submits, which use
                // OtherSource.
                submitQuery(brand.title, SuggestedBrand(brand.id))
            }
        }
    }

    // Sends the analytics events for catalog events.
    private fun handleCatalogEvent(event: CatalogEvent) {
        val queryIdProvider = dataHolder.queryIdProvider
        val dispatcher = dataHolder.eventDispatcher
        when (event) {
            is ResultsMessageVisible -> {
                val itemCount = event.itemCount()
                // Each message subtype maps to a type whose contentId is sent along with the item
                // count and the current query id.
                val messageType = when (event) {
                    is LowConfidenceMessageVisible -> SearchCatalogMessageType.LOW_CONFIDENCE
                    is EmptyResultsMessageVisible -> SearchCatalogMessageType.NO_RESULTS
                }
                dispatcher.dispatch(
                    GaEvent(
                        ScreenNames.SEARCH_CATALOG,
                        EventElement.SEARCH_INLINE_MESSAGE,
                        messageType.contentId,
                        null as EventContext?,
                        itemCount,
                        null,
                        queryIdProvider.queryId
                    )
                )
            }
            is OpenCampaignsVisible -> {
                // Each (position, campaign) pair becomes one item. isPlusExclusive is null when
                // there is no plusBenefit, and true only for ExclusiveBenefitUiModel.
                val items = event.items.map { (position, campaign) ->
                    EcommerceItem(
                        promotionId = campaign.campaignId, index = position, listName = EventContext.OPEN,
                        isSustainable = false, isEarlyAccess = campaign.hasPlusBenefit,
                        isPlusExclusive = campaign.plusBenefit?.let { it is ExclusiveBenefitUiModel },
                    )
                }
                dispatcher.dispatch(
                    CarouselImpressionEvent(
                        ScreenNames.SEARCH_CATALOG,
                        EventElement.TOP_DEAL_CAROUSEL,
                        CreativeName.TOP_DEAL_CAROUSEL,
                        null as Int?,
                        items,
                        queryIdProvider.queryId
                    )
                )
            }
            is UpcomingCampaignsVisible -> {
                // Same mapping for upcoming campaigns, but this impression is sent without a query
                // id.
                val items = event.items.map { (position, upcomingCampaign) ->
                    val campaign = upcomingCampaign.campaign
                    EcommerceItem(
                        promotionId = campaign.campaignId, index = position, listName = EventContext.UPCOMING,
                        isSustainable = false, isEarlyAccess = campaign.hasPlusBenefit,
                        isPlusExclusive = campaign.plusBenefit?.let { it is ExclusiveBenefitUiModel },
                    )
                }
                dispatcher.dispatch(
                    CarouselImpressionEvent(
                        ScreenNames.SEARCH_CATALOG,
                        EventElement.UPCOMING_FLOATING_MODULE,
                        CreativeName.UPCOMING_FLOATING_MODULE,
                        null as Int?,
                        items,
                        null as String?
                    )
                )
            }
            is ToggleCampaignReminder -> {
                val upcomingCampaign = event.upcomingCampaign
                val campaignId = upcomingCampaign.campaign.campaignId
                // The state checked is the one before the toggle. An off reminder is sent with an
                // explicit null fourth argument, an on reminder with three arguments.
                val calendarAlertEvent = if (!upcomingCampaign.isReminderEnabled) {
                    GaEvent2(ScreenNames.SEARCH_CATALOG, CalendarAlertElement.UPCOMING_FLOATING_MODULE, campaignId, null)
                } else {
                    GaEvent2(ScreenNames.SEARCH_CATALOG, CalendarAlertElement.UPCOMING_FLOATING_MODULE, campaignId)
                }
                dispatcher.dispatch(calendarAlertEvent)
            }
            is OpenCampaignClick -> {
                val campaign = event.campaign
                // A click sends a single item, carrying the position given by the event.
                val items = listOf(
                    EcommerceItem(
                        promotionId = campaign.campaignId, index = event.index, listName = EventContext.OPEN,
                        isSustainable = false, isEarlyAccess = campaign.hasPlusBenefit,
                        isPlusExclusive = campaign.plusBenefit?.let { it is ExclusiveBenefitUiModel },
                    )
                )
                dispatcher.dispatch(
                    CarouselImpressionEvent(
                        ScreenNames.SEARCH_CATALOG,
                        EventElement.TOP_DEAL_CAROUSEL,
                        CreativeName.TOP_DEAL_CAROUSEL,
                        null as String?,
                        items,
                        queryIdProvider.queryId
                    )
                )
            }
            is SearchInputFocusChangeCatalogEvent -> {
                // Only gaining focus is tracked; losing focus sends nothing.
                if (event.focused) {
                    dispatcher.dispatch(GaEvent(ScreenNames.SEARCH_CATALOG, EventElement.SEARCH_BAR, ContentType.CLICK))
                }
            }
            is SearchQuerySubmitCatalogEvent -> {
                val query = event.query
                // newQuery runs before queryId is read, so this event and the later screen view
                // share the new id.
                queryIdProvider.newQuery(query)
                val source = event.source
                val searchType = when (source) {
                    SearchSubmitSource.SUGGESTED_TERM -> SearchType.AUTO_SUGGESTED
                    SearchSubmitSource.INPUT_FIELD -> SearchType.FULL_USER_TYPING
                    SearchSubmitSource.HISTORY -> SearchType.HISTORY
                    else -> throw IllegalStateException("Unsupported search submit source: $source")
                }
                dispatcher.dispatch(
                    GaEvent2(
                        ScreenNames.SEARCH_CATALOG,
                        searchType,
                        queryIdProvider.queryId,
                        if (source == SearchSubmitSource.SUGGESTED_TERM) query else null
                    )
                )
            }
            is ExposedFiltersViewedEvent -> {
                val filters = event.filters
                // The level of the first unselected filter, or 0 when all are selected or the list
                // is empty. Example: [A level 1 selected, B level 2] gives 2.
                val level = filters.firstOrNull { !it.isSelected }?.level ?: 0
                dispatcher.dispatch(
                    GaEvent2(
                        ScreenNames.SEARCH_CATALOG,
                        EventElement.EXPOSED_CATEGORY_FILTER,
                        EventContext.SEARCH_CATALOG,
                        level,
                        filtersValue = DataHolder.joinFilteredNames(filters, false)
                    )
                )
            }
            is SuggestedBrandClickEvent -> {
                // The position is sent as a string, on the landing page screen rather than the
                // catalog screen.
                dispatcher.dispatch(
                    GaEvent(
                        ScreenNames.SEARCH_LANDING_PAGE,
                        EventElement.SIMILAR_BRAND_CAROUSEL,
                        event.brand.id,
                        ContentType.CLICK,
                        event.index.toString()
                    )
                )
            }
            is SuggestedBrandsVisible -> {
                val visibleSuggestionsCache = dataHolder.visibleSuggestionsCache
                // Only positions absent from the previous visible set are sent. Example: before
                // {0,1,2}, now {1,2,3}, so only 3 is dispatched.
                event.visibleItems.filterNot { entry -> visibleSuggestionsCache.contains(entry.key) }
                    .forEach { entry ->
                        dispatcher.dispatch(
                            GaEvent(
                                ScreenNames.SEARCH_LANDING_PAGE,
                                EventElement.SIMILAR_BRAND_CAROUSEL,
                                entry.value.id,
                                null as EventContext?,
                                null as Int?,
                                entry.key.toString(),
                                null as String?
                            )
                        )
                    }
                // The cache is replaced by the current keys, so a brand that scrolls out and back
                // in is sent again.
                dataHolder.visibleSuggestionsCache = event.visibleItems.keys
            }
            is SearchQueryRemoveCatalogEvent -> {
                // Removing a history entry is tracked as a click with the content "close".
                dispatcher.dispatch(
                    GaEvent(ScreenNames.SEARCH_LANDING_PAGE, EventElement.SEARCH_HISTORY, "close", ContentType.CLICK)
                )
            }
            else -> Unit
        }
    }
}
