package de.fenrorel.lounge.recent.ui

import app.cart.CartLoader
import app.helpers.AppComponentHolder
import app.helpers.ReturnPolicy
import app.helpers.TaggedWrapper
import app.multi.MultiTypeHolder
import app.recent.DeviceSettings
import app.resources2.ResourceText
import app.config.ConfigService
import app.consent2.EventDispatcher
import app.ui.base.PreconditionedViewModel
import app.ui.base.Preconditions
import app.uistate.ArticleListAction
import app.uistate.FetchArticlesCoroutine
import app.uistate.HandleDeepLink
import app.uistate.LoadArticlesCoroutine
import app.uistate.RecentArticlesCollector
import app.uistate.RecentArticlesUiModel
import app.uistate.RecentArticlesUiState
import app.uistate.RemoveArticle
import app.uistate.RemoveArticleCoroutine
import app.uistate.ShowErrorMessage
import app.uistate.ShowWelneLin
import app.uistate.TrackLastSeenCoroutine
import app.uistate.WelneLinCoroutine
import de.fenrorel.lounge.links.RecentArticles
import de.fenrorel.lounge.recent.RecentArticlesGroup
import de.fenrorel.lounge.recent.RecentArticlesRepositoryImpl
import dispatchers.DispatcherProvider
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import welnelin.WelneLinManager

/**
 * The recently viewed page (RecentArticlesFragment): the tabbed article groups, paged from the
 * recent history, with the cart's article SKUs and one-off messages. Its coroutines
 * (app.uistate.*Coroutine, RecentArticlesCollector) do the loading; built by
 * SwitchingViewModelProvider case 43.
 */
internal class RecentArticlesViewModel(
    val articleRepository: ReturnPolicy,
    val recentStore: AppComponentHolder,
    val navigator: CartLoader,
    private val deviceSettings: DeviceSettings,
    val errorMessageMapper: TaggedWrapper,
    private val networkProvider: ConfigService,
    private val resourceProvider: ResourceText,
    val welneLinController: WelneLinManager,
    private val articleTracking: MultiTypeHolder,
    val watchdog: Watchdog,
    uiPreconditions: Preconditions,
) : PreconditionedViewModel(uiPreconditions) {

    private val mutableState = MutableStateFlow(
        RecentArticlesUiState(RecentArticlesUiModel(), isLoading = true, cartConfigSkus = persistentListOf(), action = null)
    )
    val state: StateFlow<RecentArticlesUiState> = mutableState.asStateFlow()

    /** The screen-view tracker: the first of the article tracking holder (as trackRecent reads it). */
    val eventTracker: EventDispatcher get() = articleTracking.first as EventDispatcher

    init {
        setErrorHandler { handleError(it, false) }
        launchSafely { RecentArticlesCollector(this@RecentArticlesViewModel)(this) }
        launchSafely { WelneLinCoroutine(this@RecentArticlesViewModel)() }
    }

    fun onAction(action: ArticleListAction) {
        when (action) {
            // Expired entries are deleted first; the reload and screen view follow.
            ArticleListAction.Resume -> launchSafely { LoadArticlesCoroutine(this@RecentArticlesViewModel)() }
            ArticleListAction.LoadMore -> launchSafely { FetchArticlesCoroutine(this@RecentArticlesViewModel)() }
            // The stored articles are all deleted off the main thread; the first page is then rebuilt, empty.
            ArticleListAction.Clear -> launchSafely {
                runCatching {
                    withContext((recentStore.primary as DispatcherProvider).io) {
                        (recentStore.secondary as RecentArticlesRepositoryImpl).database.recentArticlesDao().deleteAll()
                    }
                }.onSuccess { loadArticles(true, false) }
                    .onFailure { handleError(it, false) }
            }
            is ArticleListAction.Tab -> mutableState.update { it.copy(uiModel = it.uiModel.copy(position = action.position)) }
            is RemoveArticle -> launchSafely { RemoveArticleCoroutine(this@RecentArticlesViewModel, action.article)() }
            is HandleDeepLink -> if (action.destination.targetTab == RecentArticles.TargetTab.EXPIRED) {
                // The expired tab holds the cart group; positions index the groups sorted by order.
                mutableState.update {
                    val position = it.uiModel.groups.sortedBy { group -> group.order }
                        .indexOfFirst { group -> group.order == RecentArticlesGroup.Cart.ordinal }
                    it.copy(uiModel = it.uiModel.copy(position = position.coerceAtLeast(0)))
                }
            }
        }
    }

    fun loadArticles(forceRefresh: Boolean, trackScreen: Boolean) {
        launchSafely { TrackLastSeenCoroutine(this@RecentArticlesViewModel, forceRefresh, trackScreen)() }
    }

    /** An intro show of the recently viewed page (WelneLinCoroutine) reaches the fragment as the state's action. */
    fun onWelneLinItems(item: Any?) {
        mutableState.update { it.copy(action = ShowWelneLin) }
    }

    /** The fragment showed the intro overlay: the action is spent. */
    fun onWelneLinShown() {
        mutableState.update { if (it.action == ShowWelneLin) it.copy(action = null) else it }
    }

    fun setTabState(uiModel: RecentArticlesUiModel) {
        mutableState.update { it.copy(uiModel = uiModel, isLoading = false) }
    }

    fun onReceiveCart(cartConfigSkus: List<String>) {
        mutableState.update { it.copy(cartConfigSkus = cartConfigSkus.toImmutableList()) }
    }

    /**
     * Logs the failure and keeps its message in the state; the page shows the error layout while
     * no articles are loaded.
     */
    fun handleError(error: Throwable, isFirstPage: Boolean) {
        watchdog.error(error)
        mutableState.update {
            it.copy(isLoading = false, action = ShowErrorMessage(errorMessageMapper.errorMessage(error)))
        }
    }
}
