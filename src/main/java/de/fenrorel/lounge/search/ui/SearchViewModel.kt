/*
 * Holds the search screen's state in one state flow and turns UI events into analytics dispatches
 * and state changes. On creation it starts a collector that loads autocomplete suggestions for
 * each distinct query and cancels any load that is still running, and it also starts the first
 * load of the recommendation carousels. onEvent works in two passes: first it sends tracking for
 * the event, then it either reloads carousels and brands after a scroll or updates the state or
 * launches work. Failures from searches go to onError, which logs them, stops the loading flag and
 * stores a message for the screen.
 */
package de.fenrorel.lounge.search.ui

import app.multi.MultiTypeHolder as DataAdapter
import app.consent2.EventDispatcher as EventTracker
import androidx.lifecycle.viewModelScope
import app.tracking3.RecommendationTracker as CarouselTracker
import com.google.firebase.messaging.s_2
import dagger.hilt.android.lifecycle.HiltViewModel
import de.fenrorel.lounge.solnomex.tracking.RecommendedArticlesCarouselTracker.RecommendationCarouselType
import de.fenrorel.lounge.search.ui.event.SearchRecommendationSource
import de.fenrorel.lounge.search.ui.event.SearchSubmitSource
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.tracking.ga.SearchType
import de.fenrorel.lounge.ui.extension.logViewModelError
import search.event.SearchBarStateChangeFinish as CollapsedChanged
import events.CollapsingEnabledChanged
import search.event.QueryChangedEvent as QueryChanged
import search.event.QuerySubmitEvent
import events.RecommendationsReset
import search.event.ArticleClicked as RecommendedArticleClick
import search.event.ArticlesVisible as RecommendedArticlesShown
import search.event.SearchBarFocusChange as SearchBarFocusChanged
import events.SearchDismissed
import search.event.RemoveSearchHistory as SearchHistoryItemRemoved
import search.event.SearchScrolled
import search.event.IdleTopBarState as SearchUiEvent
import search.event.SuggestedBrandsVisible as SimilarBrandsShown
import search.event.SuggestedBrandClick
import search.event.SuggestedBrandClick as SuggestedBrandsVisible
import app.parcel.SuggestedBrand as BrandFilter
import app.parcel.OtherSource as NoFilter
import app.search.SearchStateUpdater
import search.config.SearchFeatureGate
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import app.ui.base.PreconditionedViewModel
import app.ui.base.Preconditions
import app.recentsearch.CarouselDependencies
import app.recentsearch.RecentSearchesRepository
import app.recentsearch.RemoveRecentSearchContinuation
import app.helpers.AppRepository
import app.helpers.TaggedWrapper
import search.QueryIdProvider as SearchSessionTracker
import app.search.ui.CollapsedState
import app.search.ui.ExpandedState
import app.search.ui.SearchUiModel
import app.search.ui.SearchUiState
import app.search.ui.OpenArticleDetails as SelectedArticle
import app.customer.sync.GaEvent as InteractionEvent
import app.customer.sync.ScreenViewEvent
import app.customer.sync.GaEvent2 as SearchSubmittedEvent

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val watchdog: Watchdog,
    internal val searchRepository: DataAdapter,
    private val searchDataSource: AppRepository,
    private val suggestionsProvider: CarouselDependencies,
    private val historyRepository: TaggedWrapper,
    internal val analytics: SearchFeatureGate,
    internal val similarBrandsProvider: RecentSearchesRepository,
    private val trackingStore: s_2,
    uiPreconditions: Preconditions,
) : PreconditionedViewModel(uiPreconditions) {

    /**
     * The only writable copy of the screen state. Every change goes through update, which retries
     * atomically, so writes from concurrent coroutines do not overwrite each other's edits.
     */
    internal val _uiState = MutableStateFlow(
        SearchUiState("", null, false, SearchUiModel(), null, null)
    )
    val uiState = _uiState.asStateFlow()

    /**
     * Created on first access, with this view model passed to the provider. The first access
     * happens in the init block's launched load.
     */
    val recommendationCarousels by lazy { suggestionsProvider.create(this) }

    init {
        // Registers onError with the base view model as its error handler.
        setErrorHandler(::onError)
        viewModelScope.launchChecks {
            // distinctUntilChanged skips a reload when the query is set to the value it already
            // has, and collectLatest cancels a search that is still running once a newer query
            // arrives. For example, typing "ab" and then quickly "abc" cancels the "ab" request.
            // The collector also runs once for the initial query.
            _uiState.map { it.query }.distinctUntilChanged().collectLatest { query -> search(query) }
        }
        // Carousels load once here; a SearchScrolled event reloads them later.
        viewModelScope.launchChecks { recommendationCarousels.load() }
    }

    /**
     * Sets the loading flag, fetches suggestions for the query and, on success, stores them and
     * clears the flag in one update.
     */
    private suspend fun search(query: String) {
        runCatching {
            // Done inside runCatching, so a failure clears the flag again through onError.
            _uiState.update { state -> state.copy(isLoading = true) }

            searchDataSource.getSuggestions(query)
        }.onSuccess { suggestions ->
            _uiState.update { uiState ->
                uiState.copy(isLoading = false, uiModel = uiState.uiModel.copy(autocompleteSuggestions = suggestions))
            }
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            // runCatching also catches cancellation, so the CancellationException is rethrown
            // first. Without that, the cancellation by collectLatest would be reported as an error
            // and would leave its message on screen.
            onError(throwable)
        }
    }

    /**
     * Logs the failure and, in the same update, clears loading and stores the message that
     * historyRepository.errorMessage builds from the throwable.
     */
    internal fun onError(throwable: Throwable) {
        watchdog.logViewModelError(this, throwable)
        _uiState.update { uiState ->
            uiState.copy(isLoading = false, error = historyRepository.errorMessage(throwable))
        }
    }

    /**
     * Tracking runs first for every event, and state handling follows. A SearchScrolled event
     * returns between the two passes.
     */
    fun onEvent(event: SearchUiEvent) {
        // Read from trackingStore again on each call, not kept in a field.
        val eventTracker = trackingStore.a_3 as EventTracker
        when (event) {
            is QuerySubmitEvent -> {
                // newQuery is called before queryId is read, so the dispatched event carries the
                // id of this submission.
                val sessionTracker = trackingStore.c as SearchSessionTracker
                sessionTracker.newQuery(event.query)
                // Maps each submit source to the analytics search type, for example INPUT_FIELD to
                // FULL_USER_TYPING.
                val searchType = when (event.source) {
                    SearchSubmitSource.SUGGESTED_TERM -> SearchType.SUGGESTED_TERM
                    SearchSubmitSource.AUTOCOMPLETE -> SearchType.AUTO_SUGGESTED
                    SearchSubmitSource.INPUT_FIELD -> SearchType.FULL_USER_TYPING
                    SearchSubmitSource.HISTORY -> SearchType.HISTORY
                }
                // The query text is attached only for suggested-term submissions; the other
                // sources send null in its place.
                eventTracker.dispatch(
                    SearchSubmittedEvent(
                        ScreenNames.SEARCH_LANDING_PAGE,
                        searchType,
                        sessionTracker.queryId,
                        if (event.source != SearchSubmitSource.SUGGESTED_TERM) null else event.query,
                    )
                )
            }
            is RecommendedArticleClick -> {
                // BIGGEST_DISCOUNTS is reported as the BEST_DEALS carousel type.
                val carouselType = when (event.source) {
                    SearchRecommendationSource.POPULAR_NEAR_YOU -> RecommendationCarouselType.POPULAR_NEAR_YOU
                    SearchRecommendationSource.BIGGEST_DISCOUNTS -> RecommendationCarouselType.BEST_DEALS
                }
                (trackingStore.b as CarouselTracker).trackArticle(
                    event.position,
                    event.article,
                    carouselType,
                    ScreenNames.SEARCH_LANDING_PAGE,
                    null,
                )
            }
            is RecommendedArticlesShown -> {
                // Uses the same source-to-carousel mapping as the click branch above.
                val carouselType = when (event.source) {
                    SearchRecommendationSource.POPULAR_NEAR_YOU -> RecommendationCarouselType.POPULAR_NEAR_YOU
                    SearchRecommendationSource.BIGGEST_DISCOUNTS -> RecommendationCarouselType.BEST_DEALS
                }
                (trackingStore.b as CarouselTracker).trackItems(
                    null,
                    event.visibleItems,
                    carouselType,
                    ScreenNames.SEARCH_LANDING_PAGE,
                    null,
                )
            }
            is RecommendationsReset -> (trackingStore.b as CarouselTracker).reset()
            is SearchBarFocusChanged -> {
                // Only gaining focus is tracked, as a search-bar click; losing focus sends
                // nothing.
                if (event.isFocused) {
                    eventTracker.dispatch(
                        InteractionEvent(ScreenNames.SEARCH_LANDING_PAGE, EventElement.SEARCH_BAR, ContentType.CLICK)
                    )
                }
            }
            is SearchScrolled -> eventTracker.dispatch(ScreenViewEvent(ScreenNames.SEARCH_LANDING_PAGE))
            is SimilarBrandsShown -> {
                // A map from carousel position to brand.
                val visibleBrands = event.visibleItems
                // Only brands that were not visible at the previous report are tracked.
                val newBrands = visibleBrands.filterKeys { position ->
                    !(trackingStore.d as Set<*>).contains(position)
                }
                for ((position, brand) in newBrands) {
                    eventTracker.dispatch(
                        InteractionEvent(
                            ScreenNames.SEARCH_LANDING_PAGE,
                            EventElement.SIMILAR_BRAND_CAROUSEL,
                            brand.id,
                            info = position.toString(),
                        )
                    )
                }
                // Stores the positions of this report for the next comparison. For example, if the
                // previous report held {0, 1} and this one holds {1, 2, 3}, then 2 and 3 are
                // dispatched and {1, 2, 3} is stored. A position that scrolls out and back in is
                // therefore tracked again.
                trackingStore.d = visibleBrands.keys
            }
            is SuggestedBrandsVisible -> eventTracker.dispatch(
                InteractionEvent(
                    ScreenNames.SEARCH_LANDING_PAGE,
                    EventElement.SIMILAR_BRAND_CAROUSEL,
                    event.brand.id,
                    ContentType.CLICK,
                    info = event.index.toString(),
                )
            )
            is SearchHistoryItemRemoved -> eventTracker.dispatch(
                InteractionEvent(ScreenNames.SEARCH_LANDING_PAGE, EventElement.SEARCH_HISTORY, "close", ContentType.CLICK)
            )
            is QueryChanged, is CollapsedChanged, is CollapsingEnabledChanged, is SuggestedBrandClick, SearchDismissed -> Unit
        }

        // After a scroll, carousels and similar brands reload in two separate coroutines, so one
        // can fail without stopping the other.
        if (event is SearchScrolled) {
            viewModelScope.launchChecks { recommendationCarousels.load() }
            viewModelScope.launchChecks { similarBrandsProvider.refresh() }
            return
        }
        when (event) {
            is QueryChanged -> _uiState.update { state -> state.copy(query = event.query) }
            is QuerySubmitEvent -> {
                // A plain submit searches with no brand filter.
                val filter = NoFilter
                val query = event.query
                // Blank queries were already tracked above but start no search. For example, "   "
                // is counted in analytics and nothing else happens.
                if (query.isNotBlank()) {
                    viewModelScope.launchChecks { SearchStateUpdater(this@SearchViewModel, query, filter) }
                }
            }
            is RecommendedArticleClick -> _uiState.update { state ->
                state.copy(action = SelectedArticle(event.article, event.source))
            }
            is SearchBarFocusChanged -> setSearchActive(event.isFocused || uiState.value.uiModel.isSearching)
            is CollapsedChanged -> _uiState.update { state ->
                val uiModel = state.uiModel
                // The collapse flag changes only while the bar is in collapsible mode; in
                // ExpandedState the event is ignored.
                val collapsibleState = if (uiModel.topBarState is CollapsedState) {
                    CollapsedState(event.isCollapsed)
                } else {
                    uiModel.topBarState
                }
                state.copy(uiModel = uiModel.copy(topBarState = collapsibleState))
            }
            is CollapsingEnabledChanged -> _uiState.update { state ->
                val uiModel = state.uiModel
                // Enabling collapsing keeps the current fully-collapsed flag if the bar was
                // already collapsible and otherwise starts it not collapsed. Disabling forces the
                // expanded state.
                val collapsibleState = if (event.isEnabled) {
                    CollapsedState((uiModel.topBarState as? CollapsedState)?.isFullyCollapsed ?: false)
                } else {
                    ExpandedState.INSTANCE
                }
                state.copy(uiModel = uiModel.copy(topBarState = collapsibleState))
            }
            is SearchHistoryItemRemoved -> {
                val query = event.query
                // The history is shown for the empty query, so it is loaded again once the entry is gone.
                viewModelScope.launchChecks {
                    // Removal and reload run one after the other in the same coroutine, so the
                    // history is read again only after the entry is gone.
                    RemoveRecentSearchContinuation(similarBrandsProvider, query).run()
                    search("")
                }
            }
            is SuggestedBrandsVisible -> {
                // The brand's title becomes the query, and the search is filtered by the brand's
                // id.
                val brand = event.brand
                val name = brand.title
                val filter = BrandFilter(brand.id)
                // A brand with a blank title starts no search.
                if (name.isNotBlank()) {
                    viewModelScope.launchChecks { SearchStateUpdater(this@SearchViewModel, name, filter) }
                }
            }
            is SuggestedBrandClick, is SearchDismissed -> setSearchActive(false)
            else -> Unit
        }
    }

    /**
     * Called from the focus branch with focused || already searching, so losing focus while a
     * search is active keeps it active. Entering search keeps the fully-collapsed flag of an
     * existing CollapsedState, or starts not collapsed otherwise. Leaving search with a non-blank
     * query keeps the current top bar state.
     */
    fun setSearchActive(isActive: Boolean) {
        _uiState.update { state ->
            val uiModel = state.uiModel
            // When search is left with a blank query, the layout falls back to the expanded state.
            val collapsibleState = when {
                isActive -> CollapsedState((uiModel.topBarState as? CollapsedState)?.isFullyCollapsed ?: false)
                state.query.isBlank() -> ExpandedState.INSTANCE
                else -> state.uiModel.topBarState
            }
            state.copy(uiModel = uiModel.copy(isSearching = isActive, topBarState = collapsibleState))
        }
    }
}
