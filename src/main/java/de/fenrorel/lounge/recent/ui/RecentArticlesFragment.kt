/*
 * Shows the recently seen articles as a grid under two tabs, driven by the view model's state
 * flow. onViewCreated sets up the layout manager, the articles-plus-footer ConcatAdapter, paging
 * on scroll and impression tracking, and then collects state into render. User input goes back to
 * the view model as actions such as Resume, LoadMore and deep links. Cart, message and
 * intro-overlay callbacks share the notifier's snackbars and the status bar color step. On pause,
 * impressions are reported and both tracker timers are stopped.
 */
package de.fenrorel.lounge.recent.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import cartcallback.CartNavigationCallback
import sizeselection.SizeSelectionRequest as CartEvent
import cart.support.CartHelper
import app.ui.model.SizeSelection
import de.fenrorel.lounge.cart.Callbacks
import com.google.android.gms.internal.measurement.a2
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.RecentArticlesFragmentBinding
import de.fenrorel.lounge.welnelin.WelneLinType
import de.fenrorel.lounge.links.RecentArticles
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.recyclerview.FixedGridLayoutManager
import deeplink.DeepLinkHandler
import app.device.DeviceConfig
import discovery.FeatureDiscoveryListener
import welnelin.WelneLinManager
import app.tracking.events.WelneLinTracker
import app.multiadapter.ViewHolderFactory as FooterAdapterPlugin
import app.adapter.DelegateAdapter as RecentArticlesFooterAdapter
import app.multiadapter.InjectorCompanion
import formatting.PriceConfig as FormattingConfig
import impression.tracking.ImpressionTracker
import impressions.RecentArticlesController
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.deeplink.LinkResolver
import de.fenrorel.lounge.data.AppPreferences
import app.uistate.ArticleListAction
import app.uistate.HandleDeepLink
import app.uistate.RecentArticlesUiState
import app.uistate.ShowErrorMessage
import app.uistate.ShowWelneLin
import callbacks.BlockClickAction
import app.recent.list.RecentArticleUiModel
import app.uistate.RecentArticlesClickListener
import app.uistate.RecentArticlesTabListener
import app.recent.list.RecentArticlesAdapter
import app.resources2.ResourceText
import app.helpers.TaggedWrapper as Router
import snackbar.showErrorSnackbar
import snackbar.showSnackbar
import app.helpers.BaseImpressionTracker as TrackingTimer
import app.tracking3.SearchCatalogTracker
import app.sizefilter.WatchedItemDelegate
import toolbar.MessageHost
import toolbar.ToolbarHost
import toolbarcontrol.ToolbarController
import tracing.TracedScreen
import app.multi.MultiTypeHolder as TrackingHelper
import viewbinding.viewBinding
import weblink.WebLinkHandler
import app.checkout.webview.WebLinkRouter
import app.feedback3.BannerHelper
import app.product.info.AuthEventHandler as PdpNavigator
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.recent.RecentArticlesGroup
import pdp.listeners.PdpFavouriteOwner
import pdp.listeners.PdpNavigationParams

@AndroidEntryPoint
class RecentArticlesFragment :
    Hilt_RecentArticlesFragment(),
    ToolbarHost,
    DeepLinkHandler,
    MessageHost,
    CartNavigationCallback,
    Callbacks,
    FeatureDiscoveryListener,
    TracedScreen,
    WebLinkHandler,
    PdpFavouriteOwner {

    /**
     * These are set only in onViewCreated, so any use before that, by render, the impression
     * callback or a click, throws for an uninitialized lateinit.
     */
    lateinit var articlesAdapter: RecentArticlesAdapter
    lateinit var gridLayoutManager: FixedGridLayoutManager

    @Inject
    lateinit var formattingConfig: FormattingConfig

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var cartNavigator: CartHelper

    @Inject
    lateinit var deviceConfigProvider: DeviceConfig

    @Inject
    lateinit var resourceProvider: ResourceText

    @Inject
    lateinit var tracker: TrackingHelper

    @Inject
    lateinit var welneLinController: WelneLinManager

    @Inject
    lateinit var welneLinTracker: WelneLinTracker

    @Inject
    lateinit var webViewNavigator: WebLinkRouter

    @Inject
    lateinit var linkService: LinkResolver

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var itemVisibilityTracker: ImpressionTracker

    @Inject
    lateinit var pdpNavigator: PdpNavigator

    lateinit var concatAdapter: ConcatAdapter
    lateinit var footerAdapter: InjectorCompanion

    /**
     * Its toolbar is assigned in onViewCreated, and showError and updateContentDescription read
     * it, so both need the view to be set up first.
     */
    val toolbarController = ToolbarController()
    internal val viewModel: RecentArticlesViewModel by viewModels()
    /**
     * Built on first use, when the tab setup in onViewCreated registers it.
     */
    private val tabSelectedListener by lazy { RecentArticlesTabListener(0, this) }
    var articles: Any = emptyList<Any>()

    /** The SKUs reserved in the cart: their rows show the reserved text instead of add to cart. */
    val pendingSkus: List<String>
        get() = viewModel.state.value.cartConfigSkus
    /**
     * Bound to the fragment's view, so it can only be read while that view exists.
     */
    private val binding by viewBinding(RecentArticlesFragmentBinding::bind)

    override val layoutRes: Int?
        get() = R.layout.fragment_recent_articles

    /**
     * Expects a link that isValid accepts: the cast to RecentArticles throws for any other parsed
     * type.
     */
    override fun onUriSelect(dialog: Boolean, uri: Uri) {
        val link = linkService.parseLink(uri) as RecentArticles
        viewModel.onAction(HandleDeepLink(link))
    }

    override fun isValid(uri: Uri): Boolean {
        return linkService.parseLink(uri) is RecentArticles
    }

    /**
     * This callback and activate below both re-apply the status bar color and then track against
     * LAST_SEEN; they differ only in the tracking call.
     */
    override fun loading() {
        applyStatusBarColor()
        welneLinTracker.trackFullyClick(ScreenNames.LAST_SEEN)
    }

    override fun activate() {
        applyStatusBarColor()
        welneLinTracker.trackNotNowClick(ScreenNames.LAST_SEEN)
    }

    /**
     * Every overlay callback and the message dialog result call this again, so the window takes
     * this screen's color after each of them.
     */
    private fun applyStatusBarColor() {
        requireActivity().window.statusBarColor = a2.v(R.color.discovery_background, this)
    }

    /**
     * true hides the tabs, the list and the toolbar action text and shows the error container;
     * false does the reverse. Either way the announced count is reset to 0, and render then sets
     * the real count.
     */
    fun showError(failed: Boolean) {
        binding.run {
            toolbarController.toolbar.setActionTextVisible(!failed)
            tabLayout.visibility = if (!failed) View.VISIBLE else View.GONE
            errorLayout.errorContainer.visibility = if (failed) View.VISIBLE else View.GONE
            recyclerView.visibility = if (!failed) View.VISIBLE else View.GONE
            updateContentDescription(0)
        }
    }

    fun updateContentDescription(size: Int) {
        // The text is a string resource followed by a plural chosen by size, with size also passed
        // as the format argument. For example, size 3 picks the plural form for 3 and fills in
        // "3".
        val description =
            "${getString(2131952118)} ${resources.getQuantityString(2131820544, size, size.toString())}"
        toolbarController.toolbar.contentDescription = description
    }

    /** The banners of the base screen (its notifier) show this screen's messages. */
    private val snackbarHost: BannerHelper
        get() = notifier

    override fun onActionCallback(message: String) {
        showErrorSnackbar(snackbarHost, view, message)
    }

    override fun getScreenName(): String {
        return toolbarController.getScreenName()
    }

    /**
     * onIgnored below does the same thing with another tracking call: re-apply the color, then ask
     * the manager to show the RECENT_ARTICLES intro if it is eligible.
     */
    override fun onFeatureClicked() {
        applyStatusBarColor()
        welneLinController.showIfEligible(WelneLinType.RECENT_ARTICLES)
        welneLinTracker.trackFeatureClick(ScreenNames.LAST_SEEN)
    }

    /**
     * Opens the multiple-size selector, with this fragment as the callback; onSizeSelected also
     * comes through here.
     */
    override fun onSuccess(event: CartEvent) {
        cartNavigator.showMultipleSizeSelector(event, this)
    }

    override fun onIgnored() {
        applyStatusBarColor()
        welneLinController.showIfEligible(WelneLinType.RECENT_ARTICLES)
        welneLinTracker.trackIgnore(ScreenNames.LAST_SEEN)
    }

    override fun onFailure() {
    }

    // The add-to-cart flow of a row's button (AddToCartFragment, a child of this screen) ends here:
    // its messages show as this screen's, and another size picked opens the size-conflict screen.
    override fun onAddToCartError(message: String) = onActionCallback(message)

    /**
     * Warnings show as plain snackbars, while errors go through the error snackbar of
     * onActionCallback.
     */
    override fun onAddToCartWarning(message: String) = showMessage(message)

    override fun onWarning(message: String) = showMessage(message)

    override fun onCartDialogShown() = Unit

    /**
     * Rebuilds a request from the chosen size, with null as its last argument, and sends it
     * through onSuccess.
     */
    override fun onSizeSelected(sizeSelection: SizeSelection) = with(sizeSelection) {
        onSuccess(CartEvent(configSku, quantity, simpleSku, campaignId, null))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the message dialog reports a result under this key, the status bar color is
        // re-applied; the dialog must use the same key.
        setFragmentResultListener("MESSAGE_DIALOG_RESULT") { _, _ -> applyStatusBarColor() }
    }

    override fun onPause() {
        // Impressions are reported before the two timers stop. Both timers are cast to
        // TrackingTimer to be stopped.
        itemVisibilityTracker.reportImpressions()
        val trackingHelper = tracker
        (trackingHelper.impressionTimer as TrackingTimer).stop()
        (trackingHelper.viewTimer as TrackingTimer).stop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Each resume sends Resume to the view model and then reattaches the toolbar controller.
        viewModel.onAction(ArticleListAction.Resume)
        toolbarController.onAttach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarController.toolbar = binding.toolbar
        toolbarController.toolbar.setActionOnClickListener(RecentArticlesClickListener(this, 0))

        val gridType = if (deviceConfigProvider.isTablet) {
            RecentArticlesGridType.DYNAMIC
        } else {
            RecentArticlesGridType.ONE_COLUMN
        }
        val spanCount = when (gridType) {
            RecentArticlesGridType.ONE_COLUMN -> 1
            // The width in dp divided by 240, rounded down. For example, 1600 px at density 2 is
            // 800 dp, and 800 / 240 = 3.33 gives 3 columns.
            RecentArticlesGridType.DYNAMIC -> {
                // One column per 240dp of screen width
                val displayMetrics = deviceConfigProvider.context.resources.displayMetrics
                (displayMetrics.widthPixels / displayMetrics.density / 240).toInt()
            }
        }
        gridLayoutManager = FixedGridLayoutManager(requireActivity(), spanCount)
        binding.recyclerView.layoutManager = gridLayoutManager

        footerAdapter = RecentArticlesFooterAdapter.create(
            arrayOf<FooterAdapterPlugin>(WatchedItemDelegate(watchdog, 0)),
            this,
        )
        val gridType2 = if (deviceConfigProvider.isTablet) {
            RecentArticlesGridType.DYNAMIC
        } else {
            RecentArticlesGridType.ONE_COLUMN
        }
        articlesAdapter = RecentArticlesAdapter(this, gridType2, resourceProvider)
        // With view types not isolated, both adapters share one view type space, so their type ids
        // must not collide. ISOLATED_STABLE_IDS keeps each adapter's stable ids apart.
        val config = ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(false)
            .setStableIdMode(ConcatAdapter.Config.StableIdMode.ISOLATED_STABLE_IDS)
            .build()
        concatAdapter = ConcatAdapter(config, articlesAdapter, footerAdapter)
        binding.recyclerView.adapter = concatAdapter

        // The retry button and the toolbar action share the listener class and differ only in its
        // second argument.
        binding.errorLayout.retryButton.setOnClickListener(RecentArticlesClickListener(this, 1))

        // The scroll controller only sends LoadMore; whether more is loaded is up to the view
        // model.
        binding.recyclerView.addOnScrollListener(
            RecentArticlesController(gridLayoutManager) {
                viewModel.onAction(ArticleListAction.LoadMore)
            }
        )

        // Tied to the view lifecycle; the positions it sees as viewed arrive in
        // onArticleListItemViewed.
        itemVisibilityTracker.attach(
            viewLifecycleOwner.lifecycle,
            binding.recyclerView,
            ::onArticleListItemViewed,
        )

        savedInstanceState?.getInt("dialog_visibility_state")
        binding.tabLayout.apply {
            addTab(
                newTab()
                    .setId(R.id.tracker_tab_new)
                    .setTag(0)
                    .setText(R.string.discovery_title)
            )
            addTab(
                newTab()
                    .setId(R.id.tracker_tab_last_seen)
                    .setTag(1)
                    .setText(R.string.tab_recent_articles)
            )
            // Added after both tabs, so the first tab's automatic selection on the first addTab is
            // not passed to the listener.
            addOnTabSelectedListener(tabSelectedListener)
        }

        // Launched in the view lifecycle scope, so collecting stops with the view. Each emitted
        // state redraws the list, the error layout and the count.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state -> render(state) }
        }
    }

    /**
     * The selected tab's articles fill the list; a failure with no articles loaded shows the error
     * layout (its retry button reloads).
     */
    internal fun render(state: RecentArticlesUiState) {
        // A null selected group gives an empty list, and entries that are not RecentArticleUiModel
        // are dropped. For example, a group of 5 models fills 5 rows and the count below also
        // reads 5.
        articlesAdapter.submitList(state.uiModel.selectedGroup?.articles.orEmpty().filterIsInstance<RecentArticleUiModel>())
        showError(state.action is ShowErrorMessage && state.uiModel.hasNoArticles())
        updateContentDescription(state.uiModel.selectedGroup?.articles.orEmpty().filterIsInstance<RecentArticleUiModel>().size)
        // The intro overlay points at the first row, or at nothing while the list is empty.
        if (state.action == ShowWelneLin) {
            // The overlay action runs at once, and the view model is then told it was shown.
            BlockClickAction(binding, this, if (state.uiModel.hasNoArticles()) -1 else 0)()
            viewModel.onWelneLinShown()
        }
    }

    private fun onArticleListItemViewed(items: List<Int>) {
        // The viewed rows by position (a stale position is dropped), reported by the expired
        // articles' tracker on the expired cart group and by all articles' tracker otherwise.
        val viewed = LinkedHashMap<Int, RecentArticleUiModel>()
        // Positions outside the current items are skipped, and insertion order keeps the reported
        // order. For example, positions [0, 1, 7] over 5 rows report rows 0 and 1.
        items.filter { it in articlesAdapter.items.indices }.forEach { viewed[it] = articlesAdapter.items[it] }
        // Compares the group's order with the Cart ordinal; a null selected group counts as not
        // the cart group.
        val isCartGroup = viewModel.state.value.uiModel.selectedGroup?.order == RecentArticlesGroup.Cart.ordinal
        ((if (isCartGroup) tracker.impressionTimer else tracker.viewTimer) as SearchCatalogTracker).trackImpressions(viewed)
    }

    /**
     * A row opens its article's product page. Expired cart rows keep their own source, every other
     * row counts as a recent article (as the row's add to cart reports them); a row without a
     * campaign id throws.
     */
    fun onArticleClick(item: RecentArticleUiModel) {
        val article = item.article
        pdpNavigator.openPdp(
            this,
            PdpNavigationParams(
                sku = article.sku,
                name = article.productTitle,
                brand = article.brandName,
                images = listOfNotNull(article.imageUrl),
                campaignId = article.campaignId!!,
                articleSource = if (item.group == RecentArticlesGroup.Cart) {
                    ArticleSource.LAST_EXPIRED_CART
                } else {
                    ArticleSource.RECENT_ARTICLE
                },
                price = item.salePrice,
                priceOriginal = item.originalPrice,
            )
        )
    }

    /**
     * Uses the same notifier as the error path, through the plain snackbar.
     */
    override fun showMessage(message: String) {
        showSnackbar(snackbarHost, view, message)
    }

    /**
     * Forwards the attached fragment to the toolbar controller, as onResume does with this
     * fragment.
     */
    override fun onAttach(fragment: Fragment) {
        toolbarController.onAttach(fragment)
    }

    /**
     * Opens the url in the browser from the hosting activity.
     */
    override fun onOpenUrl(url: String) {
        webViewNavigator.openInBrowser(requireActivity(), url)
    }

    companion object
}
