package app.catalog2

import android.net.Uri
import app.catalog.FilterDependencies
import catalog.tracing.CatalogLoadTracer
import app.catalog2.BrandCatalog2.BRAND_CATALOG
import app.catalog2.CampaignCatalog.CAMPAIGN_CATALOG
import app.catalog2.CategoryCatalog2.CATEGORY_CATALOG
import app.catalog2.SearchCatalog.SEARCH_CATALOG
import app.catalog2.SemanticArticlesCatalog.SEMANTIC_ARTICLES_CATALOG
import app.catalog2.TopPicksCatalog.TOP_PICKS_CATALOG
import ui.layout2.ColumnCalculator
import app.catalog.uimodel.CatalogFilter
import app.catalog.uimodel.CatalogUiModel
import app.catalog.uimodel.FailedItem
import app.catalog.uimodel.ListItem
import app.catalog.uimodel.CatalogItem
import app.catalog.uimodel.LoadingItem
import app.category.CategoryFilterKt
import factories.GroupFactory
import app.common2.SharedHelper
import app.config.ConfigService
import dispatchers.DispatcherProvider
import app.customer.sync.GaEvent
import app.di3.ExpandedFactory
import app.di3.OwnerHolderOne
import welnelin.WelneLinManager
import app.filter.FilterParser
import app.filter.coroutine.FilterRepository
import app.helpers.TaggedWrapper
import app.log.AppHelpers
import app.myfilter.MyFilterInteractor
import app.resources2.ResourceText
import app.security.UiHelpers
import app.talvonex.FilterTracker
import app.tracking.TrackingEvents
import app.tracking.events.WelneLinTracker
import app.ui.base.PreconditionedViewModel
import app.ui.base.Preconditions as Tracker
import app.util3.HashUtils
import abtesting.assignment.AbTestController
import catalog.event.AddToCartClickEvent
import catalog.event.ArticleClickEvent
import catalog.event.AdapterLookup as CatalogEvent
import catalog.event.CloseClickEvent
import catalog.event.EnergyLabelClickEvent
import catalog.event.LinkClickEvent
import catalog.event.LoadMoreEvent
import catalog.event.PageEvent
import catalog.event.RetryLoadingClickEvent
import catalog.event.SwipeEvent
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.customer.data.UserGender
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import filter.ui.model.CategoriesUiModelData
import filter.ui.model.CategoryFilterUiModel
import filter.ui.model.FilterUiModel2
import filter.ui.model.MyFilterUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import com.google.android.gms.measurement.internal.x_2
import com.google.android.gms.measurement.internal.z_2

abstract class CatalogPresenter(
    dispatcherProvider: DispatcherProvider,
    uiPreconditions: Tracker,
) : PreconditionedViewModel(uiPreconditions) {
    abstract fun getPageType(): CatalogTab

    var hasCatalogLoaded = false
    internal var pageState: CategoriesUiModelData? = null

    private val lazyFilterState: FilterTracker by lazy { LazyFactory(this, 0)() as FilterTracker }

    lateinit var filterUiModel: FilterUiModel2
    var sortType: SortType? = null
    internal var shouldScrollToTop = false
    /** The category filter of the last applied selection, put back when the filters open again. */
    var lastCategoryFilter: CategoryFilterUiModel? = null
    /** Set once the category chips were shown (the catalog screen sets it). */
    var isCategoryChipsShown = false
    var gender: UserGender? = null
    var filtersApplied = false
    internal var deepLinkUri: Uri? = null
    lateinit var myFilterApplier: MyFilterInteractor
    lateinit var filterDataSource: FilterRepository

    val lazyImageCache: CatalogLoadTracer by lazy { LazyFactory(this, 1)() as CatalogLoadTracer }

    lateinit var catalogRepository: ConfigService
    lateinit var productRepository: WelneLinManager
    lateinit var welneLinTracker: WelneLinTracker
    lateinit var catalogDeepLinkParser: FilterParser
    lateinit var sessionStore: ExpandedFactory
    lateinit var filterRepository: FilterDependencies
    lateinit var analyticsTracker: z_2
    lateinit var networkErrorMapper: TaggedWrapper
    lateinit var getAppBarState: ColumnCalculator
    lateinit var remoteConfig: CategoryFilterKt
    lateinit var abTestManager: ResourceText
    lateinit var errorMessageMapper: TaggedWrapper

    lateinit var watchdog: Watchdog
    lateinit var userAccount: OwnerHolderOne

    lateinit var offlineState: ColumnCalculator

    /** True on tablets, where ColumnCalculator's column count follows the screen width. */
    val isColumnCountDynamic: Boolean get() = offlineState.deviceInfo.isTablet

    lateinit var uiModelSanitizer: x_2

    lateinit var gpsrTracker: TrackingEvents

    lateinit var productNavigator: AbTestController
    /** The tracking dispatcher and search query ids (DataHolder kind 21), as the swipe event reads them. */
    lateinit var catalogTracker: app.cart.addtocart.DataHolder

    internal val uiStateFlow = MutableStateFlow(CatalogUiState())

    /** Observable state of the catalog screen */
    internal val uiState: StateFlow<CatalogUiState> = uiStateFlow.asStateFlow()

    /** The loaded catalog's total article count, each time it changes. */
    val itemCount: Flow<Int> = uiState.mapNotNull { it.uiModel?.totalCount }.distinctUntilChanged()

    /** The empty search results screen's items; only the search catalog has any. */
    open val emptySearchResults: Flow<List<Any>> = emptyFlow()

    /** The fragment binds its tool rows' visibility again on resume (bindToolsVisibility clears the old bindings first). */
    var shouldRebindTools = true

    /**
     * The fragment's start hook for cart changes: no part of the catalog state (CatalogUiState) holds the cart and no
     * cart source is handed to this presenter, so there is nothing to observe yet.
     */
    suspend fun observeCartUpdates() {}

    private val filterStateFlow = MutableStateFlow(CatalogFilterUiState())
    val filterState: StateFlow<CatalogFilterUiState> = filterStateFlow.asStateFlow()

    /** Appends a loaded page to the catalog shown in the CatalogUiState */
    fun updateCatalogPage(
        currentPage: Int,
        nextCursor: String? = "",
        items: List<CatalogItem> = emptyList(),
    ) {
        // Appends only when a model with a non-null item list exists. For example, 20 shown + 20
        // loaded gives 40. After showError clears catalogItems, new pages are dropped until
        // setCatalogUiModel runs again.
        uiStateFlow.update { state ->
            val modifiedItems = state.uiModel?.catalogItems?.let { it + items }
            val catalog = state.uiModel?.copy(catalogItems = modifiedItems, nextCursor = nextCursor)
                ?.let { uiModelSanitizer.b(it) }
            state.copy(isLoading = false, uiModel = catalog, currentPage = currentPage, paginationStatus = null)
        }
    }

    /** Ends a page load that made no request: the page index goes back to [page] and no pagination status shows. */
    internal fun finishPageLoading(page: Int) {
        uiStateFlow.update { state -> state.copy(currentPage = page, paginationStatus = null) }
    }

    internal fun setCatalogUiModel(uiModel: CatalogUiModel) {
        uiStateFlow.update { state ->
            state.copy(isLoading = false, uiModel = uiModelSanitizer.b(uiModel), currentPage = 0, catalogUiError = null)
        }
    }

    fun showLoading() {
        uiStateFlow.update { state -> state.copy(isLoading = true) }
    }

    internal fun showError(throwable: Throwable) {
        uiStateFlow.update { state ->
            val errorText = errorMessageMapper.errorMessage(throwable)
            val catalog = CatalogKey(errorText)
            // Only the item list is cleared. The rest of uiModel (messages, cursor) stays for the
            // error state.
            state.copy(isLoading = false, catalogUiError = catalog, uiModel = state.uiModel?.copy(catalogItems = null))
        }
    }

    internal fun setFilterStatus(hasUnknownGroup: Boolean, myFilterState: Boolean) {
        filterStateFlow.update { state ->
            state.copy(myFilterState = FilterState(hasUnknownGroup, myFilterState))
        }
    }

    internal fun setRefreshState(isLoading: Boolean, isFailed: Boolean) {
        uiStateFlow.update { state ->
            val refreshState = if (isFailed) FailedItem.FAILED else if (isLoading) LoadingItem.LOADING else null
            state.copy(paginationStatus = refreshState)
        }
    }

    private fun updateContentState(catalogUiError: CatalogError) {
        uiStateFlow.update { state ->
            val catalog = state.uiModel?.copy(catalogItems = null)
            state.copy(isLoading = false, catalogUiError = catalogUiError, uiModel = catalog)
        }
    }

    abstract fun isPersonalized(): Boolean?

    open fun initWithArgs(catalogPresenterArgs: CatalogFilter) {
        catalogPresenterArgs.sortType?.let {
            sortType = it
        }
        // filterUiModel is built only on the first call. Later calls keep the existing model. On
        // that first call, the sort from args is overwritten by the selected sort option, or by
        // null if none is selected.
        if (!this::filterUiModel.isInitialized) {
            filterUiModel =
                catalogPresenterArgs.price?.let {
                    UiHelpers.mergeSearchFilters(createDefaultFilterUiModel(), it)
                } ?: createDefaultFilterUiModel()
            sortType = filterUiModel.sorting?.sortOptions?.filter { it.isSelected }?.firstOrNull()?.sortType
        }
        gender = catalogPresenterArgs.gender

        launchChecks {
            startLoading()
        }
        uiStateFlow.update { state ->
            val getAppBarState = getAppBarState
            val catalogAppBarState = when (getPageType()) {
                BRAND_CATALOG, SEARCH_CATALOG, CATEGORY_CATALOG, TOP_PICKS_CATALOG, SEMANTIC_ARTICLES_CATALOG ->
                    CatalogAppBarState()
                CAMPAIGN_CATALOG -> {
                    // The campaign app bar is only shown on tablets
                    val deviceConfig = getAppBarState.deviceInfo
                    // Both checks must hold. On any other device the campaign app bar state stays
                    // null.
                    if (!deviceConfig.isPhone && deviceConfig.isTablet) CatalogAppBarState() else null
                }
                else -> null
            }
            state.copy(catalogAppBarState = catalogAppBarState)
        }
    }

    /** Updates the selected Filters*/
    fun applyFilters(filterUiModel: FilterUiModel2) {
        // Only a non-active sort clears the scroll flag. An active sort leaves it as it was.
        if (!filterUiModel.isSortActive()) {
            shouldScrollToTop = false
        }
        filtersApplied = true
        filterStateFlow.update { it.copy(filterUiModel = filterUiModel) }
        // Reports an unknown group only when myFilter exists and is enabled. Every other case
        // resets both flags to false.
        if (!MyFilterInteractor.hasUnknownGroup(filterUiModel) || filterUiModel.myFilter == null ||
            filterUiModel.myFilter?.enabled != true
        ) {
            setFilterStatus(false, false)
        } else {
            setFilterStatus(true, filterUiModel.myFilter?.switchedOn == true)
        }
    }

    /** Initiate catalog objects loading and display*/
    open fun startLoading() {
        launchSafely {
            // Loads the filters for the current selection and applies them (LoadFiltersCoroutine).
            val filtersLoader = LoadFiltersCoroutine(this@CatalogPresenter)
            filtersLoader(this)
        }
    }

    open fun handleEvent(event: CatalogEvent) {
        when (event) {
            is PageEvent -> when (event) {
                is SwipeEvent -> {
                    val catalogTracker = catalogTracker
                    val gaEvent = GaEvent(
                        ScreenNames.CATALOG,
                        EventElement.CATALOG_IMAGE,
                        event.position,
                        ContentType.SWIPE,
                        null,
                        catalogTracker.queryIdProvider.queryId,
                        null
                    )
                    catalogTracker.eventDispatcher.dispatch(gaEvent)
                }
                is LoadMoreEvent -> loadPage(event.page, filterUiModel)
                is RetryLoadingClickEvent -> loadPage(uiState.value.currentPage.inc(), filterUiModel)
                is LinkClickEvent -> uiStateFlow.update { it.copy(action = OpenLinkAction(event.link)) }
                is CloseClickEvent -> uiStateFlow.update { state ->
                    val messages = state.uiModel?.messages.orEmpty().minus(event.uiModel)
                    val catalog = state.uiModel?.copy(messages = GroupFactory.from(messages))
                    state.copy(uiModel = catalog)
                }
                is ArticleClickEvent -> uiStateFlow.update {
                    it.copy(action = OpenArticleAction(event.uiModel, event.imagePosition, event.position))
                }
                is AddToCartClickEvent -> uiStateFlow.update {
                    it.copy(action = AddToCartAction(event.position, event.uiModel))
                }
                is EnergyLabelClickEvent -> {
                    val energyLabelInfo = event.energyLabelInfo
                    gpsrTracker.trackEnergyModal(
                        ScreenNames.CATALOG,
                        event.sku,
                        energyLabelInfo.energyEfficiencyClass?.name
                    )
                    // The modal is tracked and opened in every case. The contextual event is only
                    // sent when a label exists.
                    if (energyLabelInfo.energyLabel != null) {
                        gpsrTracker.trackEnergyModalWithContext(
                            ScreenNames.CATALOG,
                            event.sku,
                            energyLabelInfo.energyEfficiencyClass?.name
                        )
                    }
                    uiStateFlow.update { it.copy(action = OpenEnergyLabelAction(energyLabelInfo)) }
                }
            }
        }
    }

    /** A failed UI stream of the catalog screen (scroll, visibility), reported like a load error. */
    fun onStreamError(error: Throwable) {
        watchdog.error("Catalog screen stream failed", error)
    }

    fun logLoadError(error: Throwable) {
        val watchdog = watchdog
        val campaignId = getCampaignId()
        // The campaign id is attached only when present, otherwise no extra fields are sent.
        val args = campaignId?.let { HashUtils.createMapOf("campaignId", it) } ?: emptyMap()
        watchdog.error("Unknown error loading catalog", error, args)
    }

    abstract fun getCampaignId(): String?

    /** Updates the selected Filters
     * @param newFilterUiModel --> new selected filter model
     * @param updateByUser --> changes source: updated by user or by init of Catalog*/
    fun updateFilters(
        newFilterUiModel: FilterUiModel2,
        updateByUser: Boolean,
    ): Boolean {
        val queryMapConverter = filterDataSource.queryMapConverter
        // Change detection compares the query maps of the old and new models, not the models
        // themselves. A difference that yields the same query map does not count as an update and
        // triggers no reload here.
        val updated = queryMapConverter.toQueryMap(newFilterUiModel, false, false, emptySet()) !=
            queryMapConverter.toQueryMap(filterUiModel, false, false, emptySet())
        // Any selected sort option resets and reloads the catalog, even when the query maps are
        // equal and `updated` is false.
        newFilterUiModel.sorting?.sortOptions?.firstOrNull { it.isSelected }?.also { sort ->
            sortType = sort.sortType
            resetCatalog()
        }
        // The new model is assigned before refreshCatalog, so the reload uses it. The reload
        // passes filtersChanged = true only for updates that did not come from the user.
        if (updated) {
            if (updateByUser) startLoading()
            filterStateFlow.update { it.copy(myFilterError = false) }
            filterUiModel = newFilterUiModel
            showLoading()
            setRefreshState(false, false)
            refreshCatalog(!updateByUser)
        }
        return updated
    }

    internal fun resetCatalog() {
        showLoading()
        setRefreshState(false, false)
        refreshCatalog(true)
    }

    abstract fun trackScreenView()

    abstract fun loadCatalog(filtersChanged: Boolean, addAuthToken: Boolean)

    abstract fun loadPage(currentPage: Int, filters: FilterUiModel2)

    abstract fun onPageScrolled(selectedPage: Int)

    /** Shows the loaded catalog for the latest set of applied filters.
     * If there are no results and the filters included "my filter" clear my filter and then
     * try again to get new catalog */
    fun onCatalogLoaded(
        catalogUiModel: CatalogUiModel,
        userLoggedIn: Boolean,
    ) {
        hasCatalogLoaded = true

        setCatalogUiModel(catalogUiModel)

        if (shouldScrollToTop) {
            // Scrolls back to the first page.
            onPageScrolled(0)
        }
        // An empty result with sorting active first retries once with my filter switched off, for
        // logged-in users. Otherwise it shows the empty state. With sorting inactive, it only logs
        // a warning.
        if (catalogUiModel.totalCount == 0) {
            if (filterUiModel.isSortActive()) {
                if (userLoggedIn && filterUiModel.myFilter?.switchedOn == true) {
                    filterStateFlow.update { state -> state.copy(myFilterError = true) }
                    // With switchedOn now false, a second empty result falls through to the else
                    // branch instead of looping.
                    filterUiModel.myFilter = filterUiModel.myFilter?.copy(switchedOn = false)
                    refreshCatalog(false)
                } else {
                    updateContentState(if (shouldScrollToTop) ContentLoaded else PdpView)
                    deepLinkUri?.let {
                        // Logs only when the deep link alone yields exactly the current filters.
                        if (catalogDeepLinkParser.parseFilter(it) == filterUiModel) {
                            watchdog.error(
                                "Invalid filter deeplink",
                                buildMap {
                                    // The URI is passed through sanitizeUri before it goes into
                                    // the log.
                                    put("http.url", AppHelpers.sanitizeUri(it))
                                    getCampaignId()?.let { put("campaignId", it) }
                                }
                            )
                        }
                    }
                }
            } else {
                watchdog.warning("Empty Campaign", getCampaignId()?.let { HashUtils.createMapOf("campaignId", it) } ?: emptyMap())
            }
        }
    }

    fun refreshCatalog(filtersChanged: Boolean = true) {
        // Catalog refreshes never request the auth token.
        loadCatalog(filtersChanged, false)
    }

    /** The catalog's my-filter switch: the filter model takes the new state and the catalog reloads with it. */
    fun onToggleChanged(isSwitchedOn: Boolean) {
        filterUiModel.myFilter = filterUiModel.myFilter?.copy(switchedOn = isSwitchedOn)
        refreshCatalog()
    }

    /**
     * A category chip was clicked: an unselected category takes its parent's place in the
     * selection; a selected one leaves it, and its parent comes back when nothing else is selected.
     * The catalog reloads with the new selection.
     */
    fun onCategoryChipClick(category: CategoriesUiModelData) {
        val categoryFilter = filterUiModel.categoryFilter ?: return
        val selection = categoryFilter.categoriesSelection.toMutableSet()
        if (category.categoryId in selection) {
            selection.remove(category.categoryId)
            if (selection.isEmpty()) selection.add(category.parentId)
        } else {
            selection.remove(category.parentId)
            selection.add(category.categoryId)
        }
        updateFilters(filterUiModel.copy(categoryFilter = categoryFilter.copy(categoriesSelection = selection)), true)
    }

    private fun createDefaultFilterUiModel(): FilterUiModel2 =
        FilterUiModel2(myFilter = MyFilterUiModel(switchedOn = false))
}

/**
 * Kind 15 of the graph's x_2, the catalog's model sanitizer (uiModelSanitizer): the model with each
 * catalog item once, so that an item that a later page repeats at the page seam is not shown twice.
 */
internal fun x_2.b(model: CatalogUiModel): CatalogUiModel =
    model.copy(catalogItems = model.catalogItems?.distinct())
