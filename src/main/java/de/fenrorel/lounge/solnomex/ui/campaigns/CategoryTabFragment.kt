/*
 * Shows one category tab of campaign content as a single RecyclerView list and routes the list's
 * clicks, swipes and reminder toggles to trackers, navigators and the reminder handler. The list
 * is one ConcatAdapter chaining six MyLoungeBlockAdapter blocks, so block order decides list order
 * and inner positions must be mapped to global ones. Tab content comes from CategoryTabViewModel:
 * onStart asks it to prepare the tab, while refresh, retry and fragment-result filters ask it to
 * reload or filter. onViewCreated collects its tabData and scroll-to-campaign flows in the view's
 * scope. Scroll state is saved in onSaveInstanceState and kept as a deferred restore action, and
 * ScrollHelper scroll callbacks keep the list's top inset level with the parent's toolbar.
 */
package de.fenrorel.lounge.solnomex.ui.campaigns

import adapter.CampaignAdapterCallbacks
import analytics.AnalyticsHelper
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.async.ArgumentDelegate as FragmentArgument
import article.CatalogArticleUiModel
import blocks.MyLoungeBlockAdapter
import blocks.ScrollToTopTarget
import uriparsing.toUriOrNull
import viewbinding.viewBinding
import common.ArticleRequest
import common.Refresher
import common.ScreenTrackable
import de.fenrorel.lounge.config.DeviceConfigProvider
import country.CountryProvider
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.R
import de.fenrorel.lounge.catalog.ui.CatalogNavigatorImpl
import de.fenrorel.lounge.customer.data.UserGender
import de.fenrorel.lounge.databinding.CategoryTabFragmentBinding
import de.fenrorel.lounge.solnomex.data.CategoryTabIdentifier
import de.fenrorel.lounge.solnomex.tracking.CategoryTabTracker
import de.fenrorel.lounge.solnomex.tracking.SolnoMexTracker
import de.fenrorel.lounge.solnomex.tracking.TopPicksTracker
import de.fenrorel.lounge.solnomex.ui.SolnoMexFragment
import de.fenrorel.lounge.solnomex.ui.compose.UpcomingCampaignsHeaderView
import de.fenrorel.lounge.solnomex.ui.model.CampaignHeaderItem
import de.fenrorel.lounge.solnomex.ui.model.CampaignItem
import de.fenrorel.lounge.solnomex.ui.model.CampaignThbLink
import de.fenrorel.lounge.solnomex.ui.model.CategoryBannerItem
import de.fenrorel.lounge.solnomex.ui.model.CategoryTabData
import de.fenrorel.lounge.solnomex.ui.model.CategoryTabItemHolder
import de.fenrorel.lounge.solnomex.ui.model.GetInspiredItem
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import de.fenrorel.lounge.solnomex.ui.model.ThbLinkItem
import de.fenrorel.lounge.reminder.ReminderCallback
import de.fenrorel.lounge.reminder.ReminderDataStore
import de.fenrorel.lounge.reminder.ReminderHandler
import de.fenrorel.lounge.reminder.ReminderRepository
import de.fenrorel.lounge.tracking.ArticleSource
import de.fenrorel.lounge.tracking.braze.CampaignReminderEvent
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.CreativeName
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.TabbedFragmentChild
import de.fenrorel.lounge.ui.TabbedFragmentHost
import de.fenrorel.lounge.ui.base.RecycledPoolHolder
import de.fenrorel.lounge.ui.base.findAdapterPosition
import dialog.ErrorDialog
import app.consent2.ScreenNameProvider
import events.GaParam
import features.FeatureService
import app.customer.sync.GaEvent
import gaevents.GaItem
import de.fenrorel.lounge.solnomex.ui.converter.GridSpanHelper
import app.imageloading.ImageLoader
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import labels.LabeledEvent
import listeners.ArticleListener
import listeners.CampaignBannerListener
import listeners.CampaignCardListener
import listeners.CampaignCountListener
import listeners.CampaignRowListener
import listeners.CampaignSectionListener
import listeners.CampaignSlotListener
import listeners.CampaignTabCallbacks
import listeners.CarouselListener
import listeners.GetInspiredListener
import listeners.ItemClickListener
import listeners.ThbListener
import listeners.TopPicksListener
import de.fenrorel.lounge.core.ui.DeepLinkNavigator
import navigation.NotificationPermissionDelegate
import notification.NotificationValidator
import pdp.PdpNavigator
import permission.NotificationAuthorizationTransition
import resources.ResourceProvider
import recycler.visibleItemPositions
import screen.ScreenCallbacks
import de.fenrorel.lounge.solnomex.featureconfig.SolnoMexConfig
import theme.ThemeProvider
import impression.tracking.ImpressionTracker
import visibility.VisibilityTrackable

/**
 * Implements the listener interfaces itself because five of the six block adapters are built with
 * `this`, so their item callbacks land directly in the methods below; upcomingAdapter gets no
 * listener.
 */
@AndroidEntryPoint
class CategoryTabFragment : Hilt_CategoryTabFragment(), ScreenTrackable, ScreenNameProvider,
    CampaignSectionListener, TabbedFragmentChild, ScrollToTopTarget,
    CampaignTabCallbacks, CampaignSlotListener, CampaignAdapterCallbacks, ScreenCallbacks, ArticleListener,
    CampaignCardListener, ItemClickListener, VisibilityTrackable, TopPicksListener, GetInspiredListener,
    ReminderCallback, CampaignCountListener, CampaignBannerListener, CarouselListener, ThbListener,
    CampaignRowListener {

    @Inject
    lateinit var deepLinkNavigator: DeepLinkNavigator

    @Inject
    lateinit var solnoMexTracker: SolnoMexTracker

    @Inject
    lateinit var topPicksTracker: TopPicksTracker

    @Inject
    lateinit var reminderHandler: ReminderHandler

    @Inject
    lateinit var reminderDataStore: ReminderDataStore

    @Inject
    lateinit var deviceConfigProvider: DeviceConfigProvider

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var gridSpanHelper: GridSpanHelper

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var themeProvider: ThemeProvider

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var notificationValidator: NotificationValidator

    @Inject
    lateinit var notificationPermissionDelegate: NotificationPermissionDelegate

    @Inject
    lateinit var reminderRepository: ReminderRepository

    @Inject
    lateinit var countryProvider: CountryProvider

    @Inject
    lateinit var solnoMexConfig: SolnoMexConfig

    @Inject
    lateinit var categoryTabTracker: CategoryTabTracker

    @Inject
    lateinit var featureService: FeatureService

    @Inject
    lateinit var catalogNavigator: CatalogNavigatorImpl

    @Inject
    lateinit var itemVisibilityTracker: ImpressionTracker

    @Inject
    lateinit var categoryTabIdentifier: CategoryTabIdentifier

    @Inject
    lateinit var pdpNavigator: PdpNavigator

    /**
     * The four lateinit views are assigned in onViewCreated and recycledPoolHolder in onCreate;
     * reading any of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var upcomingCampaignsHeaderView: UpcomingCampaignsHeaderView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var recycledPoolHolder: RecycledPoolHolder

    /**
     * Written by updateTopInset as the toolbar height in pixels; stays 0 until the first scroll
     * callback or explicit call.
     */
    var topOffset: Float = 0f
    /**
     * Set by scrollToCampaign when the list has no items yet, and reset to null once a scroll
     * attempt has been made.
     */
    var pendingCampaignId: String? = null
    /**
     * Latest value collected from the view model, null until the first emission; reminder
     * matching, campaign lookup and the campaign source name all read it.
     */
    var tabData: CategoryTabData? = null
    /**
     * One of the three conditions isScrolledPastHeader needs; while false, the sticky elements
     * always keep the toolbar padding.
     */
    var hasStickyElements: Boolean = false
    var onContentReady: (() -> Unit)? = null
    /**
     * Assigned in onViewCreated only when a saved scroll state exists; calling it hands that state
     * to whatever layout manager the list has at call time.
     */
    var scrollRestoreAction: (() -> Unit)? = null

    /**
     * Built during property init with this fragment; it supplies the position and scroll-state
     * streams below and calls onScroll while the fragment is started.
     */
    private val scrollHelper = ScrollHelper(this)
    /**
     * Cleared in onStop with clear(), not dispose(), so the container can take new subscriptions
     * after the next start.
     */
    private val disposables = CompositeDisposable()
    val refresher = Refresher()

    /**
     * Lazy because resources are only available once the fragment is attached; subtracted in the
     * link-less THB scroll so the target stops below the header.
     */
    private val headerOffset: Int by lazy { resources.getDimensionPixelSize(R.dimen.category_tab_header_offset) }
    /**
     * Needs requireContext, so the first read must come after attach; onViewCreated is the first
     * reader.
     */
    private val loungeMorning: Int by lazy { ContextCompat.getColor(requireContext(), R.color.lounge_morning) }

    /**
     * Used as the suffix of both filter result keys, as the argument to prepareTabData and as the
     * key for the gender lookup, so it must be set before the view is created.
     */
    internal var tabTag: String by FragmentArgument(null, null, String::class.java, false)
    var pageIndex: Int by FragmentArgument(null, 0, Int::class.javaObjectType, false)

    /**
     * Scoped to this fragment, so each tab instance gets its own view model and state.
     */
    private val viewModel: CategoryTabViewModel by viewModels()

    /**
     * Lazy because featureService is only injected once the fragment is attached.
     */
    val isUpcomingCampaignsEnabled: Boolean by lazy { featureService.isUpcomingCampaignsEnabled() }
    /**
     * Order fixes the on-screen order: header, top picks, get inspired, plus, upcoming, campaigns.
     * findAdapterPosition adds up the item counts of earlier blocks to turn an inner position into
     * a list position.
     */
    val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(headerAdapter, topPicksAdapter, getInspiredAdapter, plusAdapter, upcomingAdapter, campaignsAdapter)
    }
    private val headerAdapter by lazy { MyLoungeBlockAdapter(this) }
    private val topPicksAdapter by lazy { MyLoungeBlockAdapter(this) }
    private val getInspiredAdapter by lazy { MyLoungeBlockAdapter(this) }
    private val plusAdapter by lazy { MyLoungeBlockAdapter(this) }
    /**
     * Built without a listener, so items in the upcoming block do not call back into this
     * fragment.
     */
    private val upcomingAdapter by lazy { MyLoungeBlockAdapter() }
    private val campaignsAdapter by lazy { MyLoungeBlockAdapter(this) }

    /**
     * Set back to true on every pause.
     */
    var restoreScroll = true

    /**
     * Work upstream is subscribed on the computation scheduler while subscribers receive values on
     * the main thread, so they may touch views directly.
     */
    val firstVisiblePositionChanges = scrollHelper.firstVisiblePositions
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
    val scrollStateChanges = scrollHelper.scrollStates
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Binds against the fragment's view, so it is only valid between onViewCreated and view
     * destruction.
     */
    val binding: CategoryTabFragmentBinding by viewBinding(CategoryTabFragmentBinding::bind)

    /**
     * Recomputed from tabTag on every read rather than cached.
     */
    val userGender: UserGender
        get() = categoryTabIdentifier.genderFor(tabTag)

    override fun onCampaignClick(position: Int, campaign: CampaignItem) {
        goToCampaignCard(position, campaign)
    }

    /**
     * Turning off cancels at once and calls onReminderChanged synchronously. Turning on records a
     * reminder event only when a start time is known, then follows one of three notification paths
     * before setting the reminder.
     */
    override fun onCampaignReminderClick(
        campaignId: String,
        startTime: Long?,
        isEnabled: Boolean,
        onReminderChanged: () -> Unit
    ) {
        if (!isEnabled) {
            reminderHandler.cancelReminder(requireActivity(), campaignId)
            onReminderChanged()
        } else {
            val tracker = solnoMexTracker
            if (startTime != null) {
                tracker.eventTracker.track(CampaignReminderEvent(campaignId, Date(startTime)))
            }
            val onPermissionResult: (Boolean) -> Unit = { _ ->
                reminderHandler.setReminder(requireActivity(), campaignId)
                onReminderChanged()
            }
            // Three cases: notifications already on sets the reminder right away; a requestable
            // permission suspends on the system prompt in the view's scope, so the request is
            // cancelled if the view is destroyed first; otherwise the authorization transition is
            // shown.
            if (notificationValidator.areNotificationsEnabled(requireContext())) {
                onPermissionResult(true)
            } else if (notificationPermissionDelegate.shouldRequestPermission()) {
                viewLifecycleOwner.lifecycleScope.launch {
                    onPermissionResult(notificationPermissionDelegate.requestPermission(this@CategoryTabFragment))
                }
            } else {
                onPermissionResult(false)
                NotificationAuthorizationTransition.show(parentFragmentManager, resourceProvider)
            }
        }
        // Runs synchronously right after the branch above, before any permission prompt returns,
        // so notificationsEnabled reflects the state at click time. Enabling with notifications
        // off therefore stores false in the view model even if the prompt is granted later.
        val tabData = this.tabData
        // Regular and upcoming campaigns are both searched, but only CampaignItem entries can
        // match the id; headers and banners are skipped.
        val items = (tabData?.campaigns ?: emptyList()) + (tabData?.upcomingCampaigns ?: emptyList())
        // only campaigns shown in this tab keep their reminder state in the view model
        if (items.any { it is CampaignItem && it.id == campaignId }) {
            val notificationsEnabled = notificationValidator.areNotificationsEnabled(requireContext())
            viewModel.updateReminder(campaignId, isEnabled && notificationsEnabled)
        }
    }

    /**
     * Opens the product page with only the first image URL, or none when the list is empty, and
     * tags the source as a recommendation; both a labelled event and a GA event with the mapped
     * item follow.
     */
    override fun onArticleClicked(catalogArticleUiModel: CatalogArticleUiModel, position: Int) {
        pdpNavigator.openPdp(
            this,
            ArticleRequest(
                catalogArticleUiModel.sku, null, catalogArticleUiModel.brand,
                listOfNotNull(catalogArticleUiModel.imageUrls.firstOrNull()), catalogArticleUiModel.campaignId,
                ArticleSource.MY_LOUNGE_RECO, catalogArticleUiModel.price, catalogArticleUiModel.originalPrice,
                null, null, null, null, 0, null, false, false, false, userGender
            )
        )
        solnoMexTracker.trackEvent(null, "campaignOverview_reco_click|campaign Overview|reco|Event - Campaign Overview - Reco")
        val tracker = solnoMexTracker
        val context = EventContext.MY_LOUNGE_RECOMMENDED
        val items = listOf(tracker.gaItemMapper.toGaItem(catalogArticleUiModel, position, context, null))
        tracker.eventTracker.track(
            GaEvent(
                ScreenNames.SOLNOMEX, EventElement.RECOMMENDATION, null as EventContext?,
                GaParam("item_list_name", context), null as String?, GaParam("items", items)
            )
        )
    }

    /**
     * The subscription is not added to disposables, so onStop does not end it; the caller owns it
     * and must invoke the returned function to dispose. Lookups run on the io scheduler, results
     * arrive on the main thread, and errors go to errorReporter.
     */
    override fun observeReminder(campaignId: String, onResult: (Boolean) -> Unit): () -> Unit {
        val disposable = reminderDataStore.isReminderSet(campaignId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onResult(it) }, errorReporter::error)
        return { disposable.dispose() }
    }

    override fun onArticleSwipe() {
        val tracker = solnoMexTracker
        tracker.trackEvent(null, "campaignOverview_reco_swipe|campaign Overview|reco|Event - Campaign Overview - Reco")
        // Records the swipe in both tracking formats, the labelled event first.
        tracker.eventTracker.track(GaEvent(ScreenNames.SOLNOMEX, EventElement.RECOMMENDED, null, ContentType.SWIPE, null))
    }

    override fun trackingScreenName(): String = "app.screen.solnoMex"

    override val layoutRes: Int? = 2131558481

    /**
     * Animates to the first list position, which is the header block when it has items.
     */
    override fun scrollToTop() {
        recyclerView.smoothScrollToPosition(0)
    }

    override val screenName: ScreenNames = ScreenNames.SOLNOMEX

    override fun onGetInspiredItemClicked(position: Int, item: GetInspiredItem) {
        val tracker = solnoMexTracker
        val article = item.article
        val context = EventContext.GET_INSPIRED
        val items = listOf(tracker.gaItemMapper.toGaItem(article, position, context, null))
        tracker.eventTracker.track(
            GaEvent(
                ScreenNames.SOLNOMEX, EventElement.GET_INSPIRED, context,
                GaParam("item_list_name", context), null, GaParam("items", items)
            )
        )
        pdpNavigator.openPdp(
            this,
            ArticleRequest(
                article.sku, article.name, article.brand, listOfNotNull(article.imageUrls.firstOrNull()),
                article.campaignId, ArticleSource.NONE, article.price, article.originalPrice,
                null, null, null, null, 0, null, false, false, true, userGender
            )
        )
    }

    /**
     * Dispatches on the holder's target type: a category banner swaps in a toolbar fragment for
     * that tab, a campaign link tracks and opens the campaign, a generic link tries the deep link
     * and then the universal link, and no target scrolls past the first item.
     */
    fun onThbClicked(holder: CategoryTabItemHolder, position: Int) {
        when (val target = holder.target) {
            is CategoryBannerItem -> {
                val tracker = solnoMexTracker
                tracker.trackEvent(
                    bundleOf("productCampaign" to tracker.tabNameProvider.tabName(target.tabId)),
                    "campaignOverview_THB_click|campaign Overview|banner|Event - Campaign Overview - THB"
                )
                // The cast throws if the activity is not a TabbedFragmentHost; the campaign branch
                // below uses a safe cast instead and passes null.
                val host = activity as TabbedFragmentHost
                val fragment = CategoryTabToolbarFragment()
                fragment.categoryTabTag = target.tabId
                host.replaceChild(fragment)
            }
            is CampaignThbLink -> {
                val tracker = solnoMexTracker
                val campaignId = target.campaignId
                val tabId = tabTag
                tracker.trackEvent(
                    bundleOf(
                        "productCampaign" to campaignId,
                        "campaign_level_2" to tracker.tabNameProvider.tabName(tabId)
                    ),
                    "campaignOverview_THB_click|campaign Overview|banner|Event - Campaign Overview - THB"
                )
                // Promotion item carries the campaign id, the clicked position as index and the
                // current tab as affiliation, with the THB list name.
                val promotion = GaItem(
                    null, null, GaParam("promotion_id", campaignId), GaParam("index", position), null, null, null,
                    GaParam("affiliation", tabId), null, null, GaParam("item_list_name", EventContext.THB),
                    null, null, null, null, false, false, null, null, null
                )
                tracker.eventTracker.track(
                    GaEvent(
                        ScreenNames.SOLNOMEX, EventElement.THB, GaParam("creative_name", CreativeName.THB),
                        GaParam("creative_slot", position.toString()), null, GaParam("items", listOf(promotion))
                    )
                )
                // Phones pass the banner's sub-header to the campaign screen, tablets pass null.
                val subHeader = if (!deviceConfigProvider.isTablet) holder.banner.subHeader else null
                catalogNavigator.openCampaign(
                    target.campaignId, subHeader, true, holder.campaignType, null,
                    activity as? TabbedFragmentHost, userGender, null, null, tabData?.sourceName
                )
            }
            is ThbLinkItem -> {
                // handled is null when there is no deep link or it fails to parse, so the check
                // below falls through to the universal link in those cases as well as when
                // openLink returns false.
                val handled = target.deepLink?.toUriOrNull()?.let {
                    deepLinkNavigator.openLink(requireActivity(), it, false, false)
                }
                if (handled != true) {
                    val universalLink = target.universalLink
                    val uri = universalLink?.toUriOrNull()
                    if (uri != null) {
                        deepLinkNavigator.openLink(requireActivity(), uri, true, false)
                    } else {
                        // Reached only when the deep link was not handled and the universal link
                        // is missing or unparsable; the raw value, possibly null, goes into the
                        // message.
                        errorReporter.error(
                            IllegalArgumentException("Can't parse THB Universal Link: $universalLink"),
                            emptyMap()
                        )
                    }
                }
            }
            null -> {
                // no link: scroll the list past the first item
                val firstChild = recyclerView.getChildAt(0)
                val scrollOffset = recyclerView.computeVerticalScrollOffset()
                // Scrolls by the first child's height minus the current offset minus the header
                // offset; for example a 600 px child, 100 px already scrolled and a 50 px header
                // offset scroll by 450 px.
                recyclerView.smoothScrollBy(0, firstChild.measuredHeight - scrollOffset - headerOffset)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering the handler as a lifecycle observer lets it follow this fragment's lifecycle
        // events.
        lifecycle.addObserver(reminderHandler)
        // The hosting activity must implement RecycledPoolHolder, or this cast throws when the
        // fragment is created.
        recycledPoolHolder = activity as RecycledPoolHolder
    }

    override fun onPause() {
        restoreScroll = true
        // Flushes the view model before the superclass pause runs.
        viewModel.flush()
        super.onPause()
    }

    override fun onResume() {
        // Resumes impression tracking before the superclass resume runs.
        itemVisibilityTracker.resume()
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // GridLayoutManager extends LinearLayoutManager, so both the phone and tablet layouts pass
        // this check; the state is read back in onViewCreated under the same key.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        if (layoutManager != null) {
            outState.putParcelable("KEY_SCROLL_STATE", layoutManager.onSaveInstanceState())
        }
    }

    override fun onStart() {
        super.onStart()
        // Passes false, unlike refresh and retry which pass true, so returning to the tab does not
        // force a reload.
        viewModel.prepareTabData(tabTag, false)
        // Installs the scroll callback only while started; onStop removes it so no inset updates
        // run while the fragment is stopped.
        scrollHelper.onScroll = { updateTopInset() }
    }

    override fun onStop() {
        scrollHelper.onScroll = null
        disposables.clear()
        solnoMexTracker.stopTrackScreenContext()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeRefreshLayout = binding.refreshLayout
        recyclerView = binding.recyclerView
        upcomingCampaignsHeaderView = binding.campaignsHeader

        // Starts with no spinner; the refresh listener forces a reload with true.
        swipeRefreshLayout.isRefreshing = false
        swipeRefreshLayout.setColorSchemeColors(loungeMorning)
        swipeRefreshLayout.setOnRefreshListener { viewModel.prepareTabData(tabTag, true) }

        binding.errorView.setRetryActionListener { viewModel.prepareTabData(tabTag, true) }
        // Both request keys carry the tab tag, so each tab only receives the filter results sent
        // for that tab.
        setFragmentResultListener("categoryFilterRequestKey_$tabTag") { _, result ->
            viewModel.applyCategoryFilter(result)
        }
        setFragmentResultListener("brandFilterRequestKey_$tabTag") { _, result ->
            viewModel.applyBrandFilter(result)
        }

        recyclerView.adapter = concatAdapter
        // The pool comes from the activity's RecycledPoolHolder, with createSolnoMexPool as the
        // factory it can use to build one.
        recyclerView.setRecycledViewPool(recycledPoolHolder.getPool(1, ::createSolnoMexPool))
        // Reports each position the tracker sees as visible to the view model, bound to the view's
        // lifecycle.
        itemVisibilityTracker.attach(viewLifecycleOwner.lifecycle, recyclerView) { position ->
            viewModel.onItemVisible(position)
        }

        // Only installs a layout manager when none is set yet.
        if (recyclerView.layoutManager == null) {
            if (!deviceConfigProvider.isTablet) {
                recyclerView.layoutManager = LinearLayoutManager(context)
            } else {
                // Span sizes are looked up per view type at the global position, so each block
                // type keeps its own width in the grid.
                val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int =
                        gridSpanHelper.spanSize(concatAdapter.getItemViewType(position))
                }
                val layoutManager = GridLayoutManager(requireContext(), gridSpanHelper.spanCount)
                layoutManager.spanSizeLookup = spanSizeLookup
                recyclerView.layoutManager = layoutManager
            }
        }

        // Tab data is collected in the view's scope, so each view gets one collector that ends
        // with it. Scroll events touch the recycler view, so they are tied to the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.tabData.collect { tabData = it }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.scrollToCampaignEvents.collect { scrollToCampaign(it) }
        }

        if (savedInstanceState != null) {
            // The class-typed getParcelable overload is used above SDK 33; older versions use the
            // deprecated untyped call.
            val scrollState: Parcelable? = if (Build.VERSION.SDK_INT > 33) {
                savedInstanceState.getParcelable("KEY_SCROLL_STATE", Parcelable::class.java)
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getParcelable("KEY_SCROLL_STATE")
            }
            if (scrollState != null) {
                // Only stores the restore; nothing here runs it, so the saved position applies
                // whenever the action is invoked.
                scrollRestoreAction = { recyclerView.layoutManager?.onRestoreInstanceState(scrollState) }
            }
        }
    }

    /**
     * Builds a fresh, empty pool each time it is called.
     */
    private fun createSolnoMexPool(): RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * True only when sticky elements are enabled, the sticky container has children and the last
     * visible position is above 3; for example last visible 5 gives true, while an empty list
     * reads as 0 and gives false.
     */
    fun isScrolledPastHeader(): Boolean =
        hasStickyElements &&
            binding.stickyElements.childCount != 0 &&
            (recyclerView.visibleItemPositions().lastOrNull() ?: 0) > 3

    override fun onReminderClick(campaign: CampaignItem, isEnabled: Boolean) {
        // Passes the tracking call as onReminderChanged, so the toggle is tracked after the
        // reminder is set or cancelled.
        onCampaignReminderClick(campaign.id, campaign.startTime, isEnabled) {
            categoryTabTracker.trackReminderToggle(campaign, isEnabled)
        }
    }

    /**
     * Records the campaign click with the current tab before navigating, and opens the campaign
     * with fromReminder false.
     */
    fun goToCampaignCard(position: Int, campaign: CampaignItem) {
        solnoMexTracker.trackCampaignClick(
            "app.screen.solnoMex", campaign, position, tabTag, SolnoMexTracker.CampaignSource.OPEN
        )
        openCampaign(campaign, false)
    }

    /**
     * Tracks the last see-all link in both formats, then opens the top picks catalog; the activity
     * must be a TabbedFragmentHost or the cast throws.
     */
    fun onSeeAllTopPicksLastClick() {
        val tracker = topPicksTracker
        tracker.trackEvent(tracker.defaultParams(), "seeAll_last_click_tp4u|My Lounge|TP4U|Event - My Lounge - TP4U")
        tracker.eventTracker.track(
            GaEvent(ScreenNames.SOLNOMEX, EventElement.TOP_PICKS_BANNER, "see_all_last", ContentType.CLICK, null)
        )
        val host = activity as TabbedFragmentHost
        catalogNavigator.openTopPicksCatalog(host, getString(2131952276))
    }

    /**
     * Sends a labelled event with position, campaign and SKU and a GA event built from the tab,
     * then opens the product page with the top-picks source.
     */
    fun onTopPickClicked(position: Int, model: GetInspiredItem) {
        val article = model.article
        topPicksTracker.trackEvent(
            bundleOf(
                "positionNumber" to position,
                "isTP4U" to "1",
                "productCampaign" to article.campaignId,
                "productSku" to article.sku
            ),
            "select_item_tp4u|ecc|product|EEC - Event - tp4u"
        )
        val tracker = topPicksTracker
        val tabId = tabTag
        val context = EventContext.TOP_PICKS
        val items = listOf(tracker.gaItemMapper.toGaItem(position, tabId, article))
        tracker.eventTracker.track(
            GaEvent(
                ScreenNames.SOLNOMEX, EventElement.TOP_PICKS, null as EventContext?,
                GaParam("item_list_name", context), null as String?, GaParam("items", items)
            )
        )
        pdpNavigator.openPdp(
            this,
            ArticleRequest(
                article.sku, article.name, article.brand, listOfNotNull(article.imageUrls.firstOrNull()),
                article.campaignId, ArticleSource.TOP_PICKS, article.price, article.originalPrice,
                null, null, null, null, 0, null, false, false, false, userGender
            )
        )
    }

    /**
     * Also records a campaign-click labelled event flagged as top picks, which the last see-all
     * click does not send, before the same catalog navigation.
     */
    fun onSeeAllTopPicksFirstClick() {
        solnoMexTracker.eventTracker.track(
            LabeledEvent(
                "campaignOverview_campaign_click|campaign Overview|campaigns|Event - Campaign Overview - Campaigns",
                "app.screen.solnoMex",
                bundleOf("isTP4U" to "1")
            )
        )
        val tracker = topPicksTracker
        tracker.trackEvent(tracker.defaultParams(), "seeAll_first_click_tp4u|My Lounge|TP4U|Event - My Lounge - TP4U")
        tracker.eventTracker.track(
            GaEvent(ScreenNames.SOLNOMEX, EventElement.TOP_PICKS_BANNER, "see_all_first", ContentType.CLICK, null)
        )
        val host = activity as TabbedFragmentHost
        catalogNavigator.openTopPicksCatalog(host, getString(2131952276))
    }

    fun scrollToPlusHeader() {
        // Tablets look for the plus sub-header, phones for the plus header block type.
        val type = if (deviceConfigProvider.isTablet) {
            SolnoMexBlockType.PLUS_SUB_HEADER
        } else {
            SolnoMexBlockType.PLUS_HEADER_M2
        }
        // Searches the plus block first and, when it returns -1, the campaigns block.
        val position = findAdapterPosition(concatAdapter, plusAdapter) { it.blockType == type }.takeIf { it != -1 }
            ?: findAdapterPosition(concatAdapter, campaignsAdapter) { it.blockType == type }
        // doOnPreDraw defers the scroll to the next draw, so positions match the data laid out by
        // then; with no view the call does nothing.
        view?.doOnPreDraw { recyclerView.scrollToPosition(position) }
    }

    fun scrollToUpcoming() {
        // Scrolls to the first upcoming item, or to the top of the list when there is none.
        val position = findAdapterPosition(concatAdapter, upcomingAdapter) { it.isUpcoming }.takeIf { it != -1 } ?: 0
        view?.doOnPreDraw { recyclerView.scrollToPosition(position) }
    }

    /**
     * Top padding equals the parent toolbar's height, or 0 when the parent is not a
     * SolnoMexFragment. With clipToPadding off, items draw beneath the toolbar while the first
     * item still starts below it.
     */
    fun updateTopInset() {
        val parent = parentFragment as? SolnoMexFragment
        val measuredHeight = parent?.binding?.toolbarContainer?.measuredHeight ?: 0
        recyclerView.updatePadding(top = measuredHeight)
        recyclerView.clipToPadding = false
        // Moves the refresh spinner's end position down by the toolbar height so it appears below
        // the toolbar.
        swipeRefreshLayout.setProgressViewOffset(true, 0, measuredHeight)
        topOffset = measuredHeight.toFloat()
        // For example with a 168 px toolbar the list and spinner shift by 168 px, topOffset
        // becomes 168f, and the sticky elements get 168 px padding unless isScrolledPastHeader is
        // true, in which case they get 0.
        binding.stickyElements.updatePadding(top = if (isScrolledPastHeader()) 0 else measuredHeight)
    }

    /**
     * Passes the campaign's subtitle, type, end time and badge plus the tab's source name, which
     * is null until tabData arrives.
     */
    fun openCampaign(campaign: CampaignItem, fromReminder: Boolean) {
        catalogNavigator.openCampaign(
            campaign.id, campaign.details.subtitle, false, campaign.campaignType, campaign.endTime,
            activity as? TabbedFragmentHost, userGender, fromReminder, campaign.badge, tabData?.sourceName
        )
    }

    /**
     * Matches campaign header items through their campaign and plain campaign items by id,
     * case-sensitively; the lookup runs before the emptiness check but is only used after it.
     */
    fun scrollToCampaign(campaignId: String) {
        val campaign = tabData?.campaigns?.firstOrNull { item ->
            (item is CampaignHeaderItem && campaignId.equals(item.campaign().id, ignoreCase = false)) ||
                (item is CampaignItem && campaignId.equals(item.id, ignoreCase = false))
        }
        // the list is not populated yet, scroll once it is
        if (concatAdapter.itemCount == 0) {
            pendingCampaignId = campaignId
            return
        }
        if (campaign == null) {
            // Reports the missing id and shows an error dialog instead of scrolling.
            errorReporter.error(IllegalArgumentException("Campaign not found $campaignId"), emptyMap())
            ErrorDialog.create(getString(2131952298), getString(2131952297)).show(childFragmentManager, null)
        } else {
            // Scrolls to the matching item inside the campaigns block, or to position 0 when the
            // block has no item with that id.
            recyclerView.scrollToPosition(
                findAdapterPosition(concatAdapter, campaignsAdapter) { it.campaignId == campaignId }
                    .takeIf { it != -1 } ?: 0
            )
        }
        // Reached on both branches, so a failed lookup also drops any earlier pending id.
        pendingCampaignId = null
    }

    companion object
}
