/*
 * Keeps the state of one category tab in a MutableStateFlow, loads the tab's model through the
 * repository and reports tracking for loaded items. Tab selection posts a CategoryTabUpdateHint to
 * pendingEvents, and a CategoryTabHintCollector is started in init. loadTab collects the loader's
 * flow into CategoryTabUiModelCollector and sends flow errors to CategoryTabErrorHandler. The
 * setters change the UI state only through stateFlow, while the tab tag, the campaigns hash and
 * the expanded flag live in savedStateHandle.
 */
package de.fenrorel.lounge.solnomex.ui

import app.lounge.actions.CategoryTabController
import app.lounge.actions.CompositeTracker
import app.lounge.actions.ListenerBase
import app.support3.ObjectAdapter
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import articlegroup.ArticleGroupListDefaults
import app.ui.base.PreconditionedViewModel
import app.ui.base.Preconditions
import app.campaign.BlockUiModel
import app.campaign.CampaignBlockUiModel
import app.campaign.CampaignThbLink
import app.campaign.CarouselArticleUiModel
import app.campaign.CategoryTabUiModel
import app.campaign.ErrorState
import app.campaign.SuccessState
import app.campaign.ThbBlockUiModel
import app.campaign.TopPicksBlockUiModel
import app.campaign.UpcomingCampaignSolnoMexUiModel
import app.categorytab.CategoryTabErrorHandler
import app.categorytab.CategoryTabEventDispatcher
import app.categorytab.CategoryTabHintCollector
import app.categorytab.CategoryTabUiModelCollector
import app.categorytab.CategoryTabUpdateHint
import categorytab.ClearEvent
import app.categorytab.ExtendedListener
import categorytab.RestoreScrollEvent
import app.categorytab.UnitValue
import com.google.common.collect.l_2
import de.fenrorel.lounge.diagnostics.BusinessOperationException
import de.fenrorel.lounge.diagnostics.ErrorCodes
import de.fenrorel.lounge.solnomex.exception.CategoryTabEventReceiverException
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.extension.logViewModelError
import app.customer.sync.EcommerceEvent
import app.customer.sync.EcommerceItem
import app.consent2.EventDispatcher
import app.helpers.AppComponentHolder
import app.helpers.TaggedWrapper
import identity.Identifiable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.loyalty3.ExclusiveBenefitUiModel
import app.solnomex.CampaignTabLoader
import app.solnomex.SolnoMexRepository
import kotlinx.coroutines.flow.catch
import preferences.FeatureConfigStore
import state.CategoryTabAction
import category.ui.CategoryTabUiState
import state.ScrollRestoreAction
import app.notifyme.tracing.TtfdTracer
import app.tracking3.BannerImpressionTracker
import app.tracking3.ProductUiMapper
import transforms.SectionItemTransform
import java.util.concurrent.atomic.AtomicBoolean

class CategoryTabViewModel(
    private val getCategoryTabUiModel: SolnoMexRepository,
    val trackingDependencies: AppComponentHolder,
    private val errorMapper: TaggedWrapper,
    private val watchdog: Watchdog,
    private val dispatcher: Any?,
    val savedStateHandle: SavedStateHandle,
    val eventReceivers: l_2<CategoryTabController>,
    val startupPerfTracer: TtfdTracer,
    uiPreconditions: Preconditions,
) : PreconditionedViewModel(uiPreconditions),
    Identifiable {

    val pendingEvents = ObjectAdapter()

    /**
     * requireNotNull throws IllegalArgumentException when no tag was stored under KEY_TAB_TAG, so
     * the view model cannot be built without one.
     */
    val tabTag: String = requireNotNull(savedStateHandle.get<String>(KEY_TAB_TAG))

    fun setCampaigns(model: CategoryTabUiModel) {
        // Joins the open-campaign items through SectionItemTransform and hashes the resulting
        // string, so a reload whose open campaigns join to the same string yields the same hash.
        val hash = model.openCampaignsSection.joinToString(transform = SectionItemTransform(22)).hashCode()
        val lastHash = savedStateHandle.get<Int>(KEY_CAMPAIGNS_HASHCODE)
        // With no stored hash (first load) this is false; stored 17 and new 17 gives true, which
        // asks the UI to restore its scroll position.
        val isSameHash = lastHash != null && hash == lastHash

        stateFlow.update { currentState ->
            currentState.copy(
                isLoading = false,
                fullscreenError = null,
                uiModel = model,
                restoreScrollPosition = isSameHash,
            )
        }
        // The hash is written only when it changed, so the stored value always matches the last
        // distinct open section.
        if (!isSameHash) {
            savedStateHandle[KEY_CAMPAIGNS_HASHCODE] = hash
        }
    }

    /**
     * Property initializers and init run in textual order, so this flow exists before the init
     * block below launches the collector; every setter changes it through update, which retries on
     * concurrent changes instead of dropping one.
     */
    internal val stateFlow = MutableStateFlow(CategoryTabUiState())
    internal val uiStateHolder = stateFlow.asStateFlow()

    init {
        // Errors reported through the base class are routed to onError.
        setErrorHandler(::onError)

        // The collector runs for as long as viewModelScope lives and is cancelled when the view
        // model is cleared.
        viewModelScope.launch { CategoryTabHintCollector(this@CategoryTabViewModel).collect() }
    }

    suspend fun loadTab(tag: String, restoreScrollPosition: Boolean) {
        // A load that restores the scroll position also resets the saved expanded flag to
        // collapsed.
        if (restoreScrollPosition) savedStateHandle[KEY_IS_EXPANDED] = false
        // The loading state is shown when nothing is loaded yet or when restoring; a refresh over
        // an existing model with restore false keeps the current content visible.
        setLoading(isLoading = uiStateHolder.value.uiModel == null || restoreScrollPosition)
        // Only building the flow runs on the repository's io dispatcher; collection happens in the
        // caller's context, and catch handles upstream errors but not exceptions thrown by the
        // collector.
        val flow = withContext(getCategoryTabUiModel.dispatcher.io) {
            CampaignTabLoader(getCategoryTabUiModel, tag).load()
        }
        (flow as Flow<CategoryTabUiModel>).catch { CategoryTabErrorHandler(this@CategoryTabViewModel).invoke(it) }
            .collect(CategoryTabUiModelCollector(this@CategoryTabViewModel))
    }

    fun selectTab(selectedTab: String?, isSelfLoad: Boolean) {
        // A null tag shows the CATEGORY_TAB_LOADING_NULL_TAG error and posts nothing.
        selectedTab ?: run {
            setErrorMessage(
                errorMapper.errorMessage(
                    BusinessOperationException(ErrorCodes.CATEGORY_TAB_LOADING_NULL_TAG, null, null),
                ),
            )
            return
        }

        // The tab is not loaded here; the tag and the self-load flag are queued in pendingEvents.
        pendingEvents.subscribe(CategoryTabUpdateHint(selectedTab, isSelfLoad))
    }

    /**
     * CategoryTabEventReceiverException is rethrown so it escapes this handler; any other
     * throwable is logged through the watchdog and shown via setErrorMessage.
     */
    fun onError(throwable: Throwable) = when (throwable) {
        is CategoryTabEventReceiverException -> throw throwable
        else -> {
            watchdog.logViewModelError(this@CategoryTabViewModel, throwable)
            setErrorMessage(errorMapper.errorMessage(throwable))
        }
    }

    /**
     * Handles the view model's own events and delivers all others to the event receivers.
     */
    fun onEvent(event: ListenerBase) {
        if (event is ExtendedListener) {
            // ClearEvent clears the action, RestoreScrollEvent sets ScrollRestoreAction and
            // UnitValue reselects this tab's own tag as not self-loaded; any other
            // ExtendedListener is ignored.
            when (event) {
                is ClearEvent -> setLoadState(null)
                is RestoreScrollEvent -> setLoadState(ScrollRestoreAction)
                is UnitValue -> selectTab(tabTag, false)
            }
        } else {
            // Dispatch runs in a new coroutine, so onEvent returns before the receivers have
            // handled the event.
            viewModelScope.launch {
                CategoryTabEventDispatcher(this@CategoryTabViewModel).invoke(event, this@CategoryTabViewModel)
            }
        }
    }

    fun setLoadState(action: CategoryTabAction?) {
        stateFlow.update { state -> state.copy(action = action) }
    }

    fun expandTab() {
        // Does nothing until a model has been loaded.
        val uiModel = uiStateHolder.value.uiModel ?: return
        // Only the collapsed section is emptied, so the open-campaign hash matches the stored one
        // and restoreScrollPosition becomes true whenever a hash was saved earlier.
        setCampaigns(uiModel.copy(collapsedCampaignsSection = ArticleGroupListDefaults.EMPTY))
        savedStateHandle[KEY_IS_EXPANDED] = true
    }

    fun setErrorMessage(message: String) {
        stateFlow.update { state ->
            val uiModel = state.uiModel
            // When any of the three sections has content, the error goes to a snackbar and the
            // content stays; when all are empty or no model exists, a full-screen error replaces
            // it.
            if (uiModel != null && (
                    uiModel.openCampaignsSection.isNotEmpty() ||
                        uiModel.upcomingCampaignsSection.isNotEmpty() ||
                        uiModel.topElementsSection.isNotEmpty()
                    )
            ) {
                state.copy(isLoading = false, snackbarMessage = ErrorState(message))
            } else {
                state.copy(isLoading = false, fullscreenError = message)
            }
        }
    }

    /**
     * Changing the loading flag in either direction also clears any full-screen error.
     */
    fun setLoading(isLoading: Boolean) {
        stateFlow.update { state ->
            state.copy(isLoading = isLoading, fullscreenError = null)
        }
    }

    fun showMessage(message: String) {
        stateFlow.update { state ->
            state.copy(isLoading = false, snackbarMessage = SuccessState(message))
        }
    }

    /**
     * Reports banner impressions first, then at most one top-picks view_item_list event, then all
     * items to CompositeTracker; items.toMap keeps the last component for a repeated index, and
     * each holder cast throws ClassCastException if the holder holds another type.
     */
    fun onTabItemsLoaded(tabId: String, items: List<Pair<Int, Any>>) {
        (trackingDependencies.secondary as BannerImpressionTracker).setItems(
            items.map { (index, component) ->
                val itemIndex = if (component is ThbBlockUiModel) 0 else index
                // Branches are tried top down and the first match wins; a ThbBlockUiModel is
                // reported with context THB and index 0 whatever its position.
                val eventContext = when {
                    component is BlockUiModel && component.properties.blockType == SolnoMexBlockType.EARLY_ACCESS_OPEN_PLUS_CAMPAIGN_M2 -> EventContext.EARLY_ACCESS
                    component is BlockUiModel && component.properties.blockType == SolnoMexBlockType.OPEN_CAMPAIGN -> EventContext.OPEN
                    component is BlockUiModel && component.properties.blockType == SolnoMexBlockType.UPCOMING_CAMPAIGN -> EventContext.UPCOMING
                    component is ThbBlockUiModel -> EventContext.THB
                    component is CampaignBlockUiModel && component.plusBenefit is ExclusiveBenefitUiModel -> EventContext.PLUS_EXCLUSIVE
                    else -> null
                }
                val plusExclusiveTypes = listOf(
                    SolnoMexBlockType.EARLY_ACCESS_OPEN_PLUS_CAMPAIGN_M2,
                    SolnoMexBlockType.EARLY_ACCESS_UPCOMING_PLUS_CAMPAIGN_M2,
                )
                // Only the two early-access block types count here; the exclusive-benefit check
                // below is independent of the block type.
                val isPlusExclusive = component is CampaignBlockUiModel &&
                    component.properties.blockType in plusExclusiveTypes
                val isExclusiveBenefit = (component as? CampaignBlockUiModel)?.plusBenefit is ExclusiveBenefitUiModel
                // Types not listed report a null promotion id.
                val campaignId = when (component) {
                    is CampaignBlockUiModel -> component.campaignId
                    is UpcomingCampaignSolnoMexUiModel -> component.campaign.campaignId
                    is ThbBlockUiModel -> (component.link as? CampaignThbLink)?.campaignId
                    else -> null
                }
                // The early-access result is passed as isEarlyAccess and the exclusive-benefit
                // result as isPlusExclusive.
                EcommerceItem(promotionId = campaignId, index = itemIndex, name = tabId, listName = eventContext, isEarlyAccess = isPlusExclusive, isPlusExclusive = isExclusiveBenefit)
            },
        )

        items.forEach { (_, component) ->
            if (component is TopPicksBlockUiModel) {
                val articles = component.carouselItems.toList()
                val appComponent = trackingDependencies.tertiary as AppComponentHolder
                val featureConfigStore = appComponent.primary as FeatureConfigStore

                // The view_item_list event for top picks is sent only once per store.
                var isTracked = featureConfigStore.values[IS_VIEWITEMLIST_EVENT_TRACKED_KEY] as AtomicBoolean?
                if (isTracked == null) {
                    // The flag is created on first use and kept in the shared feature config
                    // store, so it outlives this view model.
                    isTracked = AtomicBoolean(false)
                    featureConfigStore.values[IS_VIEWITEMLIST_EVENT_TRACKED_KEY] = isTracked
                }
                // getAndSet returns the previous value: the first top-picks block sees false and
                // dispatches, every later one sees true and skips, and return@forEach skips only
                // the current item.
                if (isTracked.getAndSet(true)) return@forEach
                // Ranks count only CarouselArticleUiModel items after filtering, so the first
                // article gets rank 0 even if other carousel items come before it.
                val productUiMapper = appComponent.tertiary as ProductUiMapper
                (appComponent.secondary as EventDispatcher).dispatch(
                    EcommerceEvent(
                        screenName = ScreenNames.SOLNOMEX,
                        element = EventElement.TOP_PICKS,
                        context = EventContext.TOP_PICKS,
                        list = EventContext.TOP_PICKS,
                        items = articles.filterIsInstance<CarouselArticleUiModel>()
                            .mapIndexed { index, catalogArticle ->
                                productUiMapper.mapTopPick(
                                    article = catalogArticle.catalogArticleUiModel,
                                    finalScreenName = tabId,
                                    rank = index,
                                )
                            },
                    ),
                )
            }
        }
        (trackingDependencies.primary as CompositeTracker).trackTabItems(tabId, items.toMap(), emptyMap())
    }

    /**
     * The first three keys address savedStateHandle, and the last addresses the feature config
     * store's values.
     */
    companion object {

        private const val KEY_TAB_TAG = "KEY_TAB_TAG"

        private const val KEY_CAMPAIGNS_HASHCODE = "KEY_CAMPAIGNS_HASHCODE"

        private const val KEY_IS_EXPANDED = "KEY_IS_EXPANDED"

        private const val IS_VIEWITEMLIST_EVENT_TRACKED_KEY = "IS_VIEWITEMLIST_EVENT_TRACKED_KEY"
    }
}
