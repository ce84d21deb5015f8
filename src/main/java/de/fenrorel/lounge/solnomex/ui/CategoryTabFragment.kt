/*
 * Shows one category tab's campaign list in a RecyclerView under a swipe-to-refresh layout, and
 * lets callers jump to a campaign or to the upcoming-campaigns header. The view model's
 * uiStateHolder drives the page: one collector keeps the latest ui model for campaign lookups, one
 * mirrors the loading flag into the refresh spinner, and one runs one-off actions. Requests that
 * arrive before the adapter has items (restored scroll state, selectTab, clearSelection) are
 * parked in fields and replayed by an adapter data observer once items are inserted. Tracking
 * flags are reset and flushed on pause, and the top padding is held in an argument delegate so a
 * recreated view gets it back.
 */
package de.fenrorel.lounge.solnomex.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.config.CallbackAdapter
import app.categorytab.CategoryTabCallback
import app.categorytab.CategoryTabScrollListener
import app.categorytab.CategoryTabSpanSizeLookup
import app.categorytab.CategoryTabStartedCollector
import app.categorytab.CategoryTabSupplier
import app.categorytab.DeferredActionRunnable
import app.categorytab.UnitValue
import com.google.common.collect.ImmutableMap
import app.ui.screen.ScreenRenderer
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import app.address.Resettable
import app.helpers.AppComponentHolder
import app.lounge.actions.CompositeTracker
import app.tracking3.BannerImpressionTracker
import preferences.FeatureConfigStore
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.solnomex.impl.feature.R
import de.fenrorel.lounge.solnomex.impl.feature.databinding.CategoryTabFragmentBinding
import de.fenrorel.lounge.solnomex.ui.compose.UpcomingCampaignsHeaderView
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.base.RecycledPoolHolder
import app.async.ArgumentDelegate
import de.fenrorel.lounge.config.DeviceConfigProvider
import io.reactivex.disposables.CompositeDisposable
import feedback3.ErrorDialogs as BottomSheetErrorNavigator
import feedback3.showError
import extensions.findItemPosition
import viewbinding.viewBinding
import app.bridge.MultiTypeHolder
import app.imageloading.ImageLoader
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import categorytab.ClearEvent
import app.multiadapter.InjectorCompanion as ItemAdapter
import screens.TracedScreen
import app.consent2.ScreenNameProvider
import tabpage.CategoryTabPage
import app.campaign.CampaignBlockUiModel as CampaignBannerUiModel
import app.campaign.UpcomingCampaignSolnoMexUiModel as CampaignTileUiModel
import de.fenrorel.lounge.links.CategoryTab
import app.campaign.CategoryTabMetaDataUiModel
import app.campaign.CategoryTabUiModel
import androidx.core.view.updatePadding
import androidx.core.view.OneShotPreDrawListener
import impression.tracking.ImpressionTracker as ItemVisibilityTracker

@AndroidEntryPoint
class CategoryTabFragment : Hilt_CategoryTabFragment(), CategoryTabPage, ScreenNameProvider, TracedScreen, Resettable {
    @Inject
    lateinit var deviceConfigProvider: DeviceConfigProvider

    @Inject
    lateinit var gridSpanHelper: MultiTypeHolder

    @Inject
    lateinit var imageLoader: ImageLoader

    /** The renderer of each block type (AppComponent.blockTypeRendererMap). */
    @Inject
    lateinit var itemContentScopes: ImmutableMap<SolnoMexBlockType, ScreenRenderer>

    @Inject
    lateinit var dorriRiaNavigator: BottomSheetErrorNavigator

    /**
     * Campaign id from a selectTab call made while the list was empty; the data observer passes it
     * to selectTab again, and selectTab clears it.
     */
    private var pendingCampaignId: String? = null
    /**
     * Latest ui model from uiStateHolder; selectTab searches its sections, so before the first
     * state arrives it finds no campaign.
     */
    private var campaignsPage: CategoryTabUiModel? = null
    var scrollRequested = false
    /**
     * Set by clearSelection on an empty list; only whether it is non-null matters, because the
     * observer calls clearSelection rather than invoking the stored function.
     */
    private var pendingScrollAction: Function0<Unit>? = null
    /**
     * Restore of the saved scroll position, held until the adapter has items, because restoring
     * into an empty list has nothing to position.
     */
    private var pendingScrollState: (() -> Unit)? = null
    /**
     * Kept so onDestroyView can unregister it from campaignAdapter, which is built once per
     * fragment and outlives each view.
     */
    private var campaignDataObserver: RecyclerView.AdapterDataObserver? = null
    /**
     * Handle of the ui-model collector, cancelled before a new one starts so recreating the view
     * does not stack collectors.
     */
    private var campaignsPageJob: Job? = null

    lateinit var upcomingStickyHeader: UpcomingCampaignsHeaderView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView

    @Inject
    lateinit var itemVisibilityTracker: ItemVisibilityTracker

    override val screenName: ScreenNames = ScreenNames.SOLNOMEX

    /**
     * Added to the list in onViewCreated; its onAtTopChanged callback is set only between onStart
     * and onStop.
     */
    private val listenerHolder = CategoryTabScrollListener(this)

    private val disposables = CompositeDisposable()
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    val mlHeaderHeight: Int by lazy { CategoryTabSupplier(this, 1).invoke() as Int }
    private val refreshColor = lazy(CategoryTabSupplier(this, 2))

    @JvmField val categoryKeyArgument = ArgumentDelegate<String>(KEY_TAB_TAG, null, String::class.java, false)
    @JvmField val positionArgument = ArgumentDelegate<Int>(null, 0, Int::class.javaObjectType, false)
    @JvmField val sourceIndexArgument = ArgumentDelegate<Int>(null, 0, Int::class.javaObjectType, false)

    override var tabTag: String by categoryKeyArgument
    var pageIndex: Int by positionArgument
    /**
     * Private backing for setTopPadding, reapplied in onViewCreated so a recreated view gets the
     * last padding.
     */
    private var topPaddingPx: Int by sourceIndexArgument

    var isTabStripVisible: Boolean = true
    var isTabStripCollapsible: Boolean = false

    val lazyDelegates = lazy(CategoryTabSupplier(this, 3))
    private val campaignAdapterLazy = lazy(CategoryTabSupplier(this, 4))
    val lazyFirstHeader: Lazy<ItemAdapter> = lazy { CategoryTabSupplier(this, 5).invoke() as ItemAdapter }
    val lazySecondHeader: Lazy<ItemAdapter> = lazy { CategoryTabSupplier(this, 6).invoke() as ItemAdapter }
    val lazyThirdHeader: Lazy<ItemAdapter> = lazy { CategoryTabSupplier(this, 7).invoke() as ItemAdapter }
    val lazyItems: Lazy<ItemAdapter> = lazy { CategoryTabSupplier(this, 8).invoke() as ItemAdapter }

    val binding: CategoryTabFragmentBinding by viewBinding(CategoryTabFragmentBinding::bind)

    override val layoutRes: Int?
        get() = R.layout.category_tab_fragment

    /**
     * Single adapter for the list; its itemCount is the emptiness test in selectTab,
     * clearSelection and the scroll-state restore.
     */
    internal val campaignAdapter: ConcatAdapter
        get() = campaignAdapterLazy.value as ConcatAdapter

    override fun loadTab(tab: CategoryTab, forceRefresh: Boolean) {
        viewModel.selectTab(tab.tag, forceRefresh)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException unless the hosting activity implements RecycledPoolHolder.
        activity as RecycledPoolHolder
        // The list shows the view model's state while the fragment is started.
        lifecycleScope.launch { CategoryTabStartedCollector(this@CategoryTabFragment).run() }
    }

    override fun onPause() {
        // The view model's tracking dependencies: the event logger, the impression tracker and
        // the session holder whose first slot is the flag store.
        val tracker = viewModel.trackingDependencies
        (tracker.secondary as BannerImpressionTracker).stop()
        // Per-visit tracking flags are cleared so they are reported again on the next visit
        val flags = ((tracker.tertiary as AppComponentHolder).primary as FeatureConfigStore).values
        // Each flag is created as false when absent and then set to false, so after a pause both
        // read false whether or not they existed before.
        val topPicksShown = flags["IS_TOPPICKS_SHOWN_KEY"] as AtomicBoolean?
            ?: AtomicBoolean(false).also { flags["IS_TOPPICKS_SHOWN_KEY"] = it }
        topPicksShown.set(false)
        val viewItemListTracked = flags["IS_VIEWITEMLIST_EVENT_TRACKED_KEY"] as AtomicBoolean?
            ?: AtomicBoolean(false).also { flags["IS_VIEWITEMLIST_EVENT_TRACKED_KEY"] = it }
        viewItemListTracked.set(false)
        (tracker.primary as CompositeTracker).flush()
        super.onPause()
    }

    override fun onResume() {
        itemVisibilityTracker.resetTracking()
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        (recyclerView.layoutManager as? LinearLayoutManager)?.let {
            // Only saved when the layout manager is a LinearLayoutManager; GridLayoutManager
            // extends it, so phone and tablet layouts both qualify, and the tab-strip flag is
            // saved only together with the scroll state.
            outState.putParcelable(KEY_SCROLL_STATE, it.onSaveInstanceState())
            outState.putBoolean(KEY_TAB_STRIP_VISIBLE, isTabStripVisible)
        }
    }

    override fun onStart() {
        super.onStart()
        // Reselects the stored tab without forcing a refresh each time the fragment starts.
        viewModel.selectTab(tabTag, false)
        listenerHolder.onAtTopChanged = CategoryTabCallback(this, 3) as (Boolean) -> Unit
    }

    override fun onStop() {
        listenerHolder.onAtTopChanged = null
        disposables.clear()
        super.onStop()
    }

    override fun onDestroyView() {
        // Unregistered here because the observer's posted work touches recyclerView, which belongs
        // to the view being destroyed.
        campaignDataObserver?.let { campaignAdapter.unregisterAdapterDataObserver(it) }
        campaignDataObserver = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        swipeRefreshLayout = binding.swipeToRefresh
        recyclerView = binding.recyclerView
        upcomingStickyHeader = binding.upcomingCampaignsHeader
        // The spinner starts off; the loading collector below switches it from state.
        swipeRefreshLayout.isRefreshing = false
        swipeRefreshLayout.setColorSchemeColors((refreshColor.value as Number).toInt())
        swipeRefreshLayout.setOnRefreshListener(CallbackAdapter(16, this))
        binding.eCategoryTabError.setRetryActionListener(CategoryTabSupplier(this, 0) as () -> Unit)

        recyclerView.adapter = campaignAdapter
        recyclerView.addOnScrollListener(listenerHolder)
        // What was asked of the list while it was empty (selectTab, clearSelection) runs once its items are in.
        campaignAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Posted so the replay runs after the current adapter update is handled. The order
                // is scroll state first, then a pending campaign, then a pending header scroll, so
                // an explicit request overrides the restored position.
                recyclerView.post {
                    pendingScrollState?.let { pendingScrollState = null; it() }
                    pendingCampaignId?.let(::selectTab)
                    pendingScrollAction?.let { pendingScrollAction = null; clearSelection() }
                }
            }
        }.also { campaignDataObserver = it })

        itemVisibilityTracker.attach(viewLifecycleOwner.lifecycle, recyclerView, CategoryTabCallback(this, 0) as (List<Int>) -> Unit)

        // Assigned only when the layout does not already supply one. Tablets get a grid of 6 spans,
        // the span of a full-width block.
        if (recyclerView.layoutManager == null) {
            if (!deviceConfigProvider.isTablet) {
                recyclerView.layoutManager = LinearLayoutManager(context)
            } else {
                val spanSizeLookup = CategoryTabSpanSizeLookup(this, 0)
                recyclerView.layoutManager =
                    GridLayoutManager(requireContext(), 6).apply {
                        this.spanSizeLookup = spanSizeLookup
                    }
            }
        }

        campaignsPageJob?.cancel()
        // Collected in the fragment's lifecycleScope rather than the view's, so campaignsPage
        // keeps updating while no view exists until the job is replaced.
        campaignsPageJob = lifecycleScope.launch {
            viewModel.uiStateHolder.collect { state -> campaignsPage = state.uiModel }
        }

        // Bound to the view lifecycle because it writes to swipeRefreshLayout.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiStateHolder.collect { state -> swipeRefreshLayout.isRefreshing = state.isLoading }
        }

        // A callback that an event receiver bound to this tab (LoungeUiUtils.bindTabCallback) runs
        // once with this fragment; the action is cleared first, so a new state never runs it again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiStateHolder.collect { state ->
                val action = state.action
                // Only an action of type Hd.t_2 is handled; any other action is left in the state.
                if (action is Hd.t_2) {
                    viewModel.onEvent(ClearEvent)
                    action.callback.invoke(this@CategoryTabFragment)
                }
            }
        }

        if (savedInstanceState != null) {
            // The class-typed getParcelable is used on API levels above TIRAMISU (34 and up);
            // lower levels use the untyped call.
            val scrollState: Parcelable? = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(KEY_SCROLL_STATE, Parcelable::class.java)
            } else {
                savedInstanceState.getParcelable(KEY_SCROLL_STATE)
            }
            if (scrollState != null) {
                pendingScrollState = { recyclerView.layoutManager?.onRestoreInstanceState(scrollState) }
                // If the adapter already has items, for example kept across view recreation,
                // restore now; otherwise the data observer does it on the next insert.
                if (campaignAdapter.itemCount > 0) {
                    pendingScrollState?.invoke()
                    pendingScrollState = null
                }
            }
        }

        // Defaults to visible both without saved state and when the key is absent.
        isTabStripVisible = savedInstanceState?.getBoolean(KEY_TAB_STRIP_VISIBLE, true) ?: true
        setTopPadding(topPaddingPx)
    }

    override fun setTopPadding(topPadding: Int) {
        // Without a view nothing is applied, and the value is not stored either.
        view ?: return
        this.topPaddingPx = topPadding
        val binding = binding
        binding.recyclerView.updatePadding(top = topPadding)
        // With clipToPadding off, items scroll through the top padding instead of being cut at it.
        binding.recyclerView.clipToPadding = false
        // The spinner's start offset stays 0 and its end offset becomes the padding; for example
        // padding 120 stops the spinner 120 px down.
        binding.swipeToRefresh.setProgressViewOffset(true, 0, topPadding)
        // The progress bar moves down only while the tab strip is shown.
        binding.progressBar.updatePadding(top = if (isTabStripVisible) topPadding else 0)
    }

    override fun selectCategory(category: CategoryTabMetaDataUiModel, selected: Boolean) {
        viewModel.selectTab(category.tag, selected)
    }

    override fun selectTab(campaignId: String) {
        // Matching is by prefix: a requested id "c42-x" matches a tile or banner whose campaign id
        // is "c42". This is computed before the empty check but only used once the list has items.
        val campaignIdFound =
            campaignsPage?.allSections?.flatten()?.any { item ->
                (item is CampaignTileUiModel && campaignId.startsWith(item.campaign.campaignId)) ||
                    (item is CampaignBannerUiModel && campaignId.startsWith(item.campaignId))
            } ?: false

        // Empty list: park the id; the data observer calls selectTab again on the next insert.
        if (campaignAdapter.itemCount == 0) {
            pendingCampaignId = campaignId
            return
        }

        if (!campaignIdFound) {
            // A miss is reported and shown as an error bottom sheet instead of scrolling.
            watchdog.error(IllegalArgumentException("Campaign not found $campaignId"))

            dorriRiaNavigator.showError(
                childFragmentManager,
                getString(R.string.failed_load_message2),
                getString(R.string.all_alertPrimaryButtonDefault)
            )
        } else {
            // Searches only tiles in the lazyItems adapter, so a match found only on a banner, or
            // a position of -1, scrolls to position 0.
            recyclerView.scrollToPosition(
                findItemPosition(campaignAdapter, lazyItems.value as ItemAdapter) { item ->
                    item is CampaignTileUiModel && campaignId.startsWith(item.campaign.campaignId)
                }
                    .takeIf { it != -1 } ?: 0
            )
        }
        // Cleared after both outcomes so the observer does not retry the same id.
        pendingCampaignId = null
    }

    override fun clearSelection() {
        // Empty list: the header scroll is deferred to the data observer.
        if (campaignAdapter.itemCount == 0) {
            pendingScrollAction = ::scrollToUpcomingHeader
            return
        }

        scrollToUpcomingHeader()
    }

    private fun scrollToUpcomingHeader() {
        // Position in campaignAdapter of the first row of lazyThirdHeader, since the predicate
        // accepts any item, or 0 when that adapter has no rows.
        val positionToScroll =
            findItemPosition(campaignAdapter, lazyThirdHeader.value as ItemAdapter) { true }
                .takeIf { it != -1 } ?: 0
        // The scroll waits for the next pre-draw so it works on the laid-out list; without a view
        // nothing happens.
        view?.let { view -> OneShotPreDrawListener.add(view, DeferredActionRunnable(view, this, positionToScroll)) }
    }

    override fun traceScreenName(): String = "app.screen.solnoMex"

    override fun reset() {
        viewModel.onEvent(UnitValue)
    }

    companion object {
        /** The argument properties in the order CategoryTabAdapter fills them: tab key, position, top padding. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> =
            arrayOf(CategoryTabFragment::tabTag, CategoryTabFragment::pageIndex, CategoryTabFragment::topPaddingPx)

        private const val KEY_TAB_TAG: String = "KEY_TAB_TAG"
        /**
         * Bundle keys for the scroll position and tab-strip visibility written in
         * onSaveInstanceState.
         */
        private const val KEY_SCROLL_STATE: String = "KEY_SCROLL_STATE"
        private const val KEY_TAB_STRIP_VISIBLE: String = "KEY_TAB_STRIP_VISIBLE"
    }
}
