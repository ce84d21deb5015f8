/*
 * Shows one catalog of articles (campaign, brand, cross-campaign, top picks, semantic carousel or
 * search) as a grid under a collapsing app bar with a header image, filter and sort tools and
 * category chips. The catalog args pick the view model class, and onViewCreated starts it with
 * args merged from a saved or deep-linked filter and a saved sort. It then collects the view
 * model's flows into the list, the item count subtitle and the info banner. One
 * ScrollStateListener feeds Rx streams that show or hide the tools rows and the scroll-to-top
 * button and hide the keyboard, while the app bar's offset and state drive toolbar alpha, title,
 * icon tint and status bar. Article, filter, sort and add-to-cart clicks become tracking events
 * plus a PDP, a dialog or a child add-to-cart fragment.
 */
package de.fenrorel.lounge.catalog.ui

import app.cart2.AddToCartParams
import de.fenrorel.lounge.cart.Callbacks as AddToCartResultListener
import de.fenrorel.lounge.cart.ui.AddToCartFragment
import app.ui.model.SizeSelection
import app.ui.navigation.BackPressedCallback
import app.cart2.AddToCartTrackingParams
import android.animation.ObjectAnimator
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animation.HeightAnimation
import app.async.ArgumentDelegate as FragmentArgument
import banners.InfoBanner
import cart.support.CartHelper as CartNavigator
import app.parcel.ParcelableEntity as CatalogOrigin
import app.parcel.OtherSource as SearchOrigin
import app.parcel.SemanticArticlesSource as SemanticCarouselOrigin
import app.parcel.SuggestedBrand as SuggestedBrandOrigin
import app.catalog2.BrandCatalog2.BRAND_CATALOG as BrandCatalogType
import catalogscreen.CatalogArticlesAdapter
import catalogscreen.CatalogItemListener
import catalogscreen.CatalogParams
import app.catalog2.CatalogPresenter as CatalogViewModel
import app.catalog2.SortDialogFragment
import app.catalog2.catalogFragmentFlowCollector
import app.talvonex.FilterTracker
import app.security.UiHelpers.Companion.toSearchFilters
import app.catalog2.SearchCatalog.SEARCH_CATALOG as SearchCatalogType
import catalogscreen.SharedElementState
import app.category.CategoryFilterKt as CategoryFilterProcessor
import app.category.findLevelThreeChildren
import app.category.getDeepestCategories
import com.bumptech.glide.d_2
import com.google.android.gms.internal.measurement.A1_2
import com.google.android.gms.internal.measurement.a2
import com.google.android.gms.internal.measurement.z1_2
import com.google.android.gms.measurement.internal.E_2
import com.google.android.material.appbar.AppBarLayout
import app.featureconfig.FeatureConfigService
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.tracking.tool.DarkModeManager
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.cart.ui.AddToCartHost
import de.fenrorel.lounge.R
import de.fenrorel.lounge.catalog.model.SortType
import app.catalog.uimodel.BrandCatalogPresenterArgs
import app.catalog.uimodel.CampaignCatalogPresenterArgs
import app.catalog.uimodel.CatalogArticleUiModel as CatalogArticle
import app.catalog.uimodel.CatalogFragmentArgs
import app.catalog.uimodel.SemanticArticlesCatalogPresenterArgs
import app.catalog.uimodel.CrossCampaignCatalogPresenterArgs
import app.catalog.uimodel.SearchCatalogPresenterArgs
import app.catalog.uimodel.TopPicksCatalogPresenterArgs
import de.fenrorel.lounge.collapsingtopbar.LoungeAppBarLayout
import de.fenrorel.lounge.collapsingtopbar.AppBarStateListener as OnAppBarStateChangeListener
import app.catalog.binding.CatalogFragmentBinding
import de.fenrorel.lounge.featureconfig.CatalogConfig
import de.fenrorel.lounge.links.Catalog
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.base.RecycledPoolHolder
import de.fenrorel.lounge.ui.base.ToolbarController
import de.fenrorel.lounge.ui.recyclerview.FixedGridLayoutManager
import ui.chips.SpacingItemDecoration as GridSpacingDecoration
import app.filter.FilterParser as CatalogDeepLinkParser
import de.fenrorel.lounge.config.DeviceConfigProvider
import dialogs.DialogListener
import filter.ui.model.CategoriesUiModelData as Category
import filter.ui.model.CategoryFilterUiModel as CategoryFilter
import filter.ui.model.FilterUiModel2 as FilterSelection
import filter.ui.model.FilterUiModel2 as FilterSelectionParcel
import filters.FilterSelectionListener
import filters.QuickFiltersFragment
import app.filters2.CatalogFilterFragment
import app.customer.sync.GaEvent as ClickEvent
import app.customer.sync.GaEvent2 as FilterEvent
import app.customer.sync.EcommerceEvent as SelectItemEvent
import imageloading.loadImage
import app.imageloading.ImageLoader
import impressions.ImpressionStore
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import de.fenrorel.lounge.ui.util.KeyboardUtil
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.launch
import linkhandling.LinkHandler
import de.fenrorel.lounge.links.LinkService
import messages.ErrorMessageView
import messages.MessageView
import navigation.WebLinkListener
import parceling.readFilterSelection
import parceling.writeFilterSelection
import pdp.listeners.PdpNavigationMedia as PdpMedia
import pdp.listeners.PdpNavigationParams
import pdp.listeners.PdpFavouriteOwner as PdpReturnListener
import app.product.info.AuthEventHandler as PdpNavigator
import resources.ResourceProvider
import rxutils.bindToLifecycle
import impression.tracking.ImpressionTracker as ItemVisibilityTracker
import impression.tracking.GridPagingScrollListener as PaginationScrollListener
import impression.tracking.PagingLoader
import catalog.event.LoadMoreEvent
import catalog.event.SearchQueryChangeCatalogEvent
import scrolling.ScrollStateListener
import snackbar.showErrorSnackbar
import snackbar.showSnackbar
import app.feedback3.BannerHelper
import insets.setStatusBarAppearance
import strings.formatPlaceholder
import tracking.CatalogTrackerFactory
import app.di3.ExpandedFactory as FilterTrackerFactory
import app.di3.ScreenFactory as SearchTrackerFactory
import viewbinding.viewBinding
import views.setVisible as showIf
import adapters.ItemListAdapter
import app.config.ConfigHolder as WebViewLinksProvider
import de.fenrorel.lounge.webview.WebViewNavigator

/**
 * The many listener interfaces are how child fragments, dialogs, the app bar and the list cells
 * call back into this screen. Each callback ends either in the view model or in the toolbar,
 * status bar or snackbar helpers below.
 */
@AndroidEntryPoint
class CatalogFragment : Hilt_CatalogFragment(), PdpReturnListener, LinkHandler, ErrorMessageView, MessageView,
    OnAppBarStateChangeListener, CatalogItemListener, FilterSelectionListener, WebLinkListener,
    AddToCartResultListener, AppBarLayout.OnOffsetChangedListener, DialogListener {

    companion object {
        /** A catalog screen for [args], kept in its arguments under the name of catalogArgs. */
        fun newInstance(args: CatalogFragmentArgs) = CatalogFragment().apply { arguments = bundleOf("catalogArgs" to args) }
    }

    @Inject
    lateinit var filterTrackerFactory: FilterTrackerFactory

    @Inject
    lateinit var pdpNavigator: PdpNavigator

    @Inject
    lateinit var deviceConfigProvider: DeviceConfigProvider

    @Inject
    lateinit var linkService: LinkService

    @Inject
    lateinit var searchTrackerFactory: SearchTrackerFactory

    @Inject
    lateinit var itemVisibilityTracker: ItemVisibilityTracker

    @Inject
    lateinit var categoryFilterProcessor: CategoryFilterProcessor

    /**
     * Builds the add-to-cart child fragment, both on a card's add-to-cart click and when a new
     * size is picked inside that flow.
     */
    @Inject
    lateinit var cartNavigator: CartNavigator

    /**
     * Handles clicks on the catalog's toolbar menu, which onViewCreated inflates.
     */
    @Inject
    lateinit var catalogNavigator: CatalogNavigatorImpl

    @Inject
    lateinit var schedulers: E_2

    @Inject
    lateinit var darkModeManager: DarkModeManager

    @Inject
    lateinit var webViewNavigator: WebViewNavigator

    /**
     * Supplies the help URL that the info banner links to.
     */
    @Inject
    lateinit var webViewLinksProvider: WebViewLinksProvider

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var addToCartNavigator: CartNavigator

    @Inject
    lateinit var featureConfigService: FeatureConfigService

    @Inject
    lateinit var keyboardUtil: KeyboardUtil

    /**
     * Turns the catalog's deep link into a filter selection when no filter was saved in the
     * instance state.
     */
    @Inject
    lateinit var catalogDeepLinkParser: CatalogDeepLinkParser

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var catalogTrackerFactory: CatalogTrackerFactory

    /**
     * Last item count shown in the subtitle. It is saved as Int.MIN_VALUE when null and restored
     * only when above zero, so both null and 0 come back as null.
     */
    var totalItemCount: Int? = null
    /**
     * Running sum of the dy of every scroll event received since onStart subscribed.
     */
    var scrollOffset = 0
    /**
     * Assigned in onViewCreated before the RecyclerView gets it; the pagination listener reads it
     * to find the last visible row.
     */
    lateinit var gridLayoutManager: FixedGridLayoutManager
    lateinit var paginationScrollListener: PaginationScrollListener
    /**
     * Saved in the instance state so that the screen view is tracked once per screen, not again
     * after recreation or on each resume.
     */
    var isPageViewTracked = false
    /**
     * True from an article click until the next onResume. While it is set, both status bar helpers
     * do nothing, so leaving for the PDP does not repaint the status bar. It is also saved across
     * recreation.
     */
    var isPdpOpened = false
    var isFilterChipsAnimated = false
    var isQuickFiltersShown = false

    val screenName = ScreenNames.CATALOG
    override val layoutRes: Int? = 2131558459
    override fun getToolbarId(): Int = 2131362056

    /**
     * All type checks below (brand, search, top picks, cross-campaign), catalogParams and the view
     * model choice derive from these args.
     */
    val catalogArgs: CatalogFragmentArgs by FragmentArgument(null, null, CatalogFragmentArgs::class.java, false)
    val catalogParams: CatalogParams by lazy { CatalogParams.from(catalogArgs) }
    val sharedElementState = SharedElementState()
    /**
     * ViewModelProvider keys by class, so a search catalog always gets a SearchCatalogViewModel.
     * The `as? SearchCatalogViewModel` casts elsewhere depend on this choice. Every other kind of
     * catalog gets the view model of its presenter args (the keys of ViewModelFactory).
     */
    val viewModel: CatalogViewModel by lazy {
        val modelClass = if (isSearchCatalog()) SearchCatalogViewModel::class.java else when (catalogArgs.presenterArgs) {
            is BrandCatalogPresenterArgs -> BrandCatalogViewModel::class.java
            is CrossCampaignCatalogPresenterArgs -> CategoryCatalogViewModel::class.java
            is TopPicksCatalogPresenterArgs -> TopPicksCatalogViewModel::class.java
            is SemanticArticlesCatalogPresenterArgs -> SemanticArticlesCatalogViewModel::class.java
            else -> CampaignCatalogViewModel::class.java
        }
        // Scoped to this fragment, so the same instance comes back after a configuration change
        // and keeps its state and filters.
        ViewModelProvider(this)[modelClass]
    }
    val catalogTracker by lazy { catalogTrackerFactory.create(screenName, catalogParams) }
    /**
     * The three flags are read once, at first use, and never refreshed, which is fine because they
     * come from the fixed catalog args.
     */
    val filterTracker by lazy { filterTrackerFactory.create(isCrossCampaignFilter(), isBrandCatalog(), isSearchCatalog()) }
    val searchTracker by lazy { searchTrackerFactory.create(screenName, catalogOrigin()) }
    val articleImpressions = ImpressionStore()
    val headerAdapter by lazy { ItemListAdapter() }
    /**
     * The feature flag picks the renderer: the RecyclerView with catalogAdapter, or itemsGridView.
     * onViewCreated makes exactly one of them visible.
     */
    val useItemsGridView by lazy { featureConfigService.getConfig(CatalogConfig).isComposeArticleListEnabled }
    val articlesAdapter by lazy { CatalogArticlesAdapter(this) }
    val loadingAdapter by lazy { ItemListAdapter() }
    val infoBannerAdapter by lazy { ItemListAdapter() }
    /**
     * Order sets the list: header rows, then articles, then the loading row, then the info banner
     * last. Positions handed to the span lookup are positions in this concatenation.
     */
    val catalogAdapter by lazy { ConcatAdapter(headerAdapter, articlesAdapter, loadingAdapter, infoBannerAdapter) }
    /**
     * A single instance is both touch and scroll listener. Its offset, direction, idle and scroll
     * streams feed tools visibility, the scroll-to-top button and keyboard hiding.
     */
    val scrollListener = ScrollStateListener()
    var isFirstLoad = true
    /**
     * The platform's short animation time, used both as the height animation's length and as the
     * debounce window in whenScrollSettled.
     */
    val animationDuration by lazy { resources.getInteger(android.R.integer.config_shortAnimTime).toLong() }
    /**
     * Holds only the tools-visibility subscriptions; bindToolsVisibility clears it before adding
     * new ones so that rebinding never stacks duplicates.
     */
    val visibilityDisposables = CompositeDisposable()
    /**
     * Filled in onStart and cleared in onStop, so the scroll subscriptions only live while the
     * screen is started.
     */
    val startDisposables = CompositeDisposable()
    val binding: CatalogFragmentBinding by viewBinding(CatalogFragmentBinding::bind)
    /**
     * Fades the button's alpha from 0 to 1. setScrollToTopVisible starts it only when it is not
     * already running, and onStop cancels it.
     */
    val scrollToTopAnimator by lazy { ObjectAnimator.ofFloat(binding.scrollToTopButton, View.ALPHA, 0f, 1f) }
    val isTablet by lazy { deviceConfigProvider.isTablet }
    val onItemCountChanged: (Int) -> Unit = { count -> updateItemCount(count) }

    override fun onLinkHandled(handled: Boolean, uri: Uri) {}

    /**
     * Builds at most one banner. A count above zero gives one banner with the help URL; 0 or a
     * negative count submits an empty list, which removes any banner already shown.
     */
    fun updateInfoBanner(itemCount: Int) {
        var banner: InfoBanner? = null
        if (itemCount > 0) {
            val title = resources.getString(2131952378)
            val text = resources.getString(2131952599)
            val url = webViewLinksProvider.getConfig().retailPriceRecommendationHelp
            banner = InfoBanner(title, text, url)
        }
        infoBannerAdapter.submitList(listOfNotNull(banner))
    }

    /**
     * A first page's articles are in the list: it shows them from its first row. The list keeps the row that it showed
     * in place, and the price footer can come in before the articles (or stay from a failed load), which would leave them
     * above the screen. The view may be gone by the time the list's diff lands.
     */
    fun onCatalogItemsCommitted() {
        if (view != null) binding.recyclerView.scrollToPosition(0)
    }

    /**
     * Runs the upstream on the io scheduler and delivers on the main thread, where each emitted
     * Boolean animates the view's height in or out. bindToLifecycle ties it to the view's
     * lifecycle, and errors go to the view model instead of crashing.
     */
    fun bindVisibility(visibility: Observable<Boolean>, view: ViewGroup): Disposable {
        return visibility
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .bindToLifecycle(viewLifecycleOwner.lifecycle)
            .subscribe({ visible -> animateHeight(view, visible) }, { error -> viewModel.onStreamError(error) })
    }

    fun hideKeyboard() {
        // Focus is cleared before the keyboard is hidden, so the field does not keep focus and
        // reopen it.
        binding.searchTextField.clearFocus()
        keyboardUtil.hideSoftKeyboard(binding.searchTextField)
    }

    /**
     * Only the first of the deepest selected categories counts. At level 2 its level-three
     * children become chips; at level 3 its siblings (same parentId, itself included) do. Chips
     * appear only with more than one candidate; e.g. a level-3 pick with three siblings gives 3
     * chips, while one with none gives 1 and the chips hide.
     */
    fun updateCategoryChips(categoryFilter: CategoryFilter?) {
        // A null filter leaves the chips exactly as they are, neither shown nor hidden.
        if (categoryFilter == null) return
        val processor = categoryFilterProcessor
        var chipCategories: List<Category>? = null
        if (categoryFilter.hasSelection()) {
            val selected = categoryFilter.getDeepestCategories()
            if (selected.isNotEmpty()) {
                val first = selected[0]
                val candidates = when (first.level) {
                    2 -> categoryFilter.findLevelThreeChildren(first)
                    3 -> categoryFilter.categoriesModelDataList
                        ?.filter { it.parentId == first.parentId }
                        ?.takeIf { it.isNotEmpty() }
                    else -> null
                }
                // A single candidate counts as no chips, which falls to the hiding branch below.
                chipCategories = candidates?.takeIf { it.size > 1 }
            }
        }
        val categories = chipCategories
        if (categories != null) {
            val size = categories.size
            val chips: View = binding.tools.categoryChips
            val bindChips: (CatalogFragmentBinding) -> Unit = { fragmentBinding ->
                fragmentBinding.tools.categoryChips.setCategories(categories) { category ->
                    viewModel.onCategoryChipClick(category)
                }
            }
            // Already visible chips are only rebound, with no animation. Hidden ones are bound
            // while INVISIBLE, then made visible and animated in. The view check guards binding
            // access when there is no view.
            if (chips.visibility == View.VISIBLE) {
                if (view != null) {
                    bindChips(binding)
                }
            } else {
                chips.visibility = View.INVISIBLE
                if (view != null) {
                    bindChips(binding)
                }
                chips.visibility = View.VISIBLE
                chips.startAnimation(AnimationUtils.loadAnimation(chips.context, 2130772020))
            }
            // Sets the view model's flag that the chips are on screen.
            viewModel.isCategoryChipsShown = true
            // Each time chips are shown, two events go out: a bundle event carrying the campaign
            // id and the chip count, and a FilterEvent on the tracking bus whose screen name
            // depends on whether this is the search catalog.
            val tracker = filterTracker
            tracker.sendEvent(
                FilterTracker.buildCategoryBundle(null, catalogParams.campaignId, size),
                "catalog_filterCategory_chipsShown|catalog|filter|Event - Catalog - Filter"
            )
            val chipsTracker = filterTracker
            val event = FilterEvent(
                if (chipsTracker.searchCatalog) ScreenNames.SEARCH_CATALOG else ScreenNames.CATALOG,
                EventElement.CATEGORY_FILTER,
                chipsTracker.eventContext(),
                5,
                null
            )
            chipsTracker.trackingBus.dispatch(event)
        } else {
            // No chip candidates: removes every tab and hides the chips row.
            binding.tools.categoryChips.binding.tabLayout.removeAllTabs()
            binding.tools.categoryChips.showIf(false)
        }
    }

    /**
     * Dark mode always takes the expanded look (BACK_WHITE button and the expanded tint), whatever
     * the app bar state. Each menu icon is mutated before tinting, so the color filter changes
     * only this drawable and not others sharing its state.
     */
    fun updateToolbarIcons(isCollapsed: Boolean) {
        // Without an attached context nothing is changed.
        val context = context ?: return
        var collapsed = isCollapsed
        if (darkModeManager.isDarkModeOn(context)) {
            collapsed = false
        }
        setHomeButtonMode(
            if (collapsed) ToolbarController.HomeButtonMode.BACK else ToolbarController.HomeButtonMode.BACK_WHITE,
            true
        )
        val menu = toolbarController.requireToolbar().menu
        for (index in menu.size() - 1 downTo 0) {
            val item = menu.getItem(index) ?: continue
            val icon = item.icon
            item.icon = if (icon != null) {
                val colorRes = when {
                    collapsed -> 2131099927
                    !collapsed -> 2131099925
                    else -> 2131099926
                }
                val color = requireContext().getColor(colorRes)
                icon.mutate().apply {
                    colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                }
            } else {
                null
            }
        }
    }

    override fun canHandleLink(uri: Uri): Boolean {
        // Claims only links that the link service resolves to a catalog destination.
        return linkService.resolve(uri) is Catalog
    }

    /**
     * Title and subtitle are shown only when the bar is fully collapsed and this is not the search
     * catalog. A hidden subtitle is written to the toolbar as an empty string while the controller
     * keeps the real text for later.
     */
    override fun onStateChanged(state: LoungeAppBarLayout.State) {
        val collapsed = LoungeAppBarLayout.State.COLLAPSED
        setTitleVisible(state == collapsed && !isSearchCatalog())
        val showSubtitle = state == collapsed && !isSearchCatalog()
        val controller = toolbarController
        controller.isSubtitleVisible = showSubtitle
        controller.requireToolbar().subtitle = if (controller.isSubtitleVisible) controller.subtitle else ""
        updateToolbarIcons(state == collapsed)
        updateAppBarShadow(state)
    }

    override fun onOffsetChanged(appBar: AppBarLayout?, verticalOffset: Int) {
        // A null app bar or a zero scroll range returns at once, so the divisions below never
        // divide by zero.
        val totalScrollRange = appBar?.totalScrollRange?.takeIf { it != 0 } ?: return
        var alpha = 1f
        // THB header in portrait: the toolbar stays opaque until the bar has scrolled past a third
        // of the header height, then fades over the rest. E.g. header 600, range 800, offset -500:
        // threshold -200, alpha = 1 - 300/600 = 0.5.
        if (catalogArgs.isThb && !deviceConfigProvider.isLandscape) {
            val threshold = -(binding.headerImage.measuredHeight / 3)
            if (verticalOffset <= threshold) {
                alpha = 1f - abs((verticalOffset - threshold) / (totalScrollRange.toFloat() + threshold))
            }
        } else {
            // Otherwise the fade is linear across the whole range: offset -400 with range 800
            // gives alpha 0.5, and full collapse gives 0.
            alpha = 1f - abs(verticalOffset.toFloat() / totalScrollRange)
        }
        binding.toolbarContent.alpha = alpha
    }

    /**
     * Animates from the current height to the measured height when showing, or to 0 when hiding,
     * writing layout params each step. Visibility is set only in the end callback, and the
     * animation is tied to the view lifecycle owner.
     */
    fun animateHeight(view: View, visible: Boolean) {
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val measuredHeight = view.measuredHeight
        val animation = HeightAnimation(
            view.height.toFloat(),
            if (visible) measuredHeight.toFloat() else 0f,
            animationDuration,
            { height -> view.updateLayoutParams<ViewGroup.LayoutParams> { this.height = height.toInt() } },
            { view.isVisible = visible }
        )
        animation.start(viewLifecycleOwner)
    }

    /**
     * The quick filters row follows filtersVisibility alone. The sort row needs the list to be at
     * offset 0 as well as filters visible, with repeats dropped so that an unchanged value does
     * not restart the animation.
     */
    fun bindToolsVisibility() {
        val disposables = visibilityDisposables
        disposables.clear()
        disposables.add(bindVisibility(filtersVisibility(), binding.tools.quickFiltersRow))
        val sortRow = binding.tools.sortRow
        val atTop = whenScrollSettled(scrollListener.offsetEvents.map { offset -> offset == 0 })
        val visibility = Observable.combineLatest(
            atTop,
            filtersVisibility(),
            BiFunction<Boolean, Boolean, Boolean> { isAtTop, filtersVisible -> isAtTop && filtersVisible }
        )
        disposables.add(bindVisibility(visibility.distinctUntilChanged(), sortRow))
    }

    override fun showError(message: String) {
        // The snackbar is anchored to the activity's content view, not to this fragment's view.
        showErrorSnackbar(messageHost(), requireActivity().findViewById(android.R.id.content), message)
    }

    /** The screen's message banners (the base fragment's notifier). */
    fun messageHost(): BannerHelper = notifier

    /**
     * combineLatest emits nothing until both the input and the idle stream have emitted once. The
     * debounce then lets a value through only after animationDuration passes with no newer pair.
     * E.g. three direction flips within 100 ms and a 200 ms duration give one emission, the last
     * value, 200 ms after it.
     */
    fun whenScrollSettled(visibility: Observable<Boolean>): Observable<Boolean> {
        val combined = Observable.combineLatest(
            visibility,
            scrollListener.idleEvents,
            BiFunction<Boolean, Boolean, Pair<Boolean, Boolean>> { visible, isIdle -> visible to isIdle }
        )
        val duration = animationDuration
        return combined
            .debounce { Observable.timer(duration, TimeUnit.MILLISECONDS) }
            .map { (visible, _) -> visible }
    }

    fun catalogOrigin(): CatalogOrigin? {
        // Null means the catalog was not opened from any origin; isCrossCampaignFilter relies on
        // this.
        return catalogArgs.presenterArgs.badge
    }

    fun currentFilter(): FilterSelection {
        return viewModel.filterUiModel
    }

    /**
     * Always false for the search catalog, which shows its own filter bar instead of the tools
     * rows.
     */
    fun filtersVisibility(): Observable<Boolean> {
        val settled = whenScrollSettled(scrollListener.directionEvents)
        return settled.map { visible -> visible && !isSearchCatalog() }.distinctUntilChanged()
    }

    // The add-to-cart flow's outcome: AddToCartFragment hands it to its parent (this screen).
    override fun onAddToCartError(message: String) {
        showError(message)
    }

    override fun onAddToCartWarning(message: String) {
        showMessage(message)
    }

    override fun onWarning(message: String) {
        showMessage(message)
    }

    override fun onCartDialogShown() = Unit

    /**
     * Another size picked in the flow: the flow runs again for that size, which goes to the cart
     * (the flow being left removes itself after this call).
     */
    override fun onSizeSelected(sizeSelection: SizeSelection) {
        // Nothing happens unless an add-to-cart fragment currently sits in the container; its
        // params and tracking are reused, with only size and quantity replaced.
        val current = childFragmentManager.findFragmentById(2131362023) as? AddToCartFragment ?: return
        val params = current.params.copy(
            simpleSku = sizeSelection.simpleSku, selectedSize = sizeSelection.sizeLabel, quantity = sizeSelection.quantity
        )
        // Committed now and allowing state loss, so the new flow exists when this returns, even if
        // the instance state has already been saved.
        childFragmentManager.beginTransaction()
            .add(2131362023, cartNavigator.createAddToCartFragment(params, current.trackingParams, AddToCartHost.CATALOG))
            .commitNowAllowingStateLoss()
    }

    fun formatItemCount(count: Int): String {
        // Counts of 10000 and above get a plus sign: 12000 shows as "12000+", 9999 as "9999".
        val value = if (count >= 10000) "$count+" else count.toString()
        val template = getString(2131951878)
        return formatPlaceholder(template, value)
    }

    override fun onDialogDismissed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both flags default to false on a first creation with no saved state.
        isPageViewTracked = savedInstanceState != null && savedInstanceState.getBoolean("isPageViewTracked")
        isPdpOpened = savedInstanceState != null && savedInstanceState.getBoolean("isPdpOpened")
        // Only a positive saved count is restored, which turns the Int.MIN_VALUE placeholder back
        // into null.
        totalItemCount = savedInstanceState?.getInt("total_item_count")?.takeIf { it > 0 }
    }

    override fun onDestroy() {
        super.onDestroy()
        // When the screen goes away because the PDP opened, the status bar is left as the PDP set
        // it.
        if (!isPdpOpened) {
            restoreStatusBar()
        }
    }

    override fun onDestroyView() {
        val appBarLayout = binding.appBarLayout
        // Unregisters this fragment from the app bar, so the old view no longer calls back into it
        // once the view is gone.
        appBarLayout.removeOnOffsetChangedListener(this)
        appBarLayout.setOnStateChangeListener(null)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pending impressions are reported and the impressions tracker flushed whenever the screen
        // pauses, so none are lost if it never resumes.
        itemVisibilityTracker.reportImpressions()
        val decorView = requireActivity().window.decorView
        // Asks the window to dispatch insets again on the way out.
        ViewCompat.requestApplyInsets(decorView)
        catalogTracker.impressionsTracker.flush()
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the PDP ends the period in which the status bar helpers were skipped.
        isPdpOpened = false
        // Posted so that the app bar re-lays itself out after the current layout pass.
        binding.root.post { binding.appBarLayout.requestLayout() }
        if (viewModel.shouldRebindTools) {
            currentFilter()
            bindToolsVisibility()
        }
        // The screen view is tracked at most once per screen, even across recreation, since the
        // flag is saved.
        if (!isPageViewTracked) {
            currentFilter()
            viewModel.trackScreenView()
            isPageViewTracked = true
        }
        // Back hides the keyboard and goes on to the screen below (the home tab's stack or the activity).
        z1_2.E(this, true, BackPressedCallback({ hideKeyboard(); false }, false, requireActivity().onBackPressedDispatcher))
    }

    /**
     * Each key written here is read back in onCreate or onViewCreated. The sort travels as its
     * enum name and is rebuilt with SortType.valueOf.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("isPageViewTracked", isPageViewTracked)
        outState.putParcelable("intent_extra_filter_selection", currentFilter())
        outState.putBoolean("isPdpOpened", isPdpOpened)
        // A null count is saved as Int.MIN_VALUE, which the positive-only restore turns back into
        // null.
        outState.putInt("total_item_count", totalItemCount ?: Int.MIN_VALUE)
        val sortType = viewModel.sortType
        if (sortType != null) {
            outState.putString("intent_extra_sort_value", sortType.name)
        }
    }

    override fun onStart() {
        super.onStart()
        val catalogViewModel = viewModel
        // Cart updates are observed from every onStart.
        catalogViewModel.launchSafely { catalogViewModel.observeCartUpdates() }
        // Dynamic column count: the column count of the content is brought in line with the
        // offline state. Otherwise the catalog is refreshed from scratch each time the screen
        // starts.
        if (catalogViewModel.isColumnCountDynamic) {
            val columnCount = catalogViewModel.offlineState.columnCount
            // Only replaces the state when content exists and its column count differs
            while (true) {
                val mutableState = catalogViewModel.uiStateFlow
                val current = mutableState.value
                val content = current.uiModel ?: break
                if (columnCount == content.columnCount) break
                // compareAndSet fails if another writer changed the state since it was read; the
                // loop then reads again, so no concurrent update is lost. E.g. offline 3 and
                // content 2 gives content with 3 columns, and no content at all leaves the state
                // untouched.
                if (mutableState.compareAndSet(current, current.copy(uiModel = content.copy(columnCount = columnCount)))) {
                    break
                }
            }
        } else {
            catalogViewModel.refreshCatalog()
        }
        val recyclerView = binding.recyclerView
        val listener = scrollListener
        // Removed before adding, so that repeated onStart calls never register the same listener
        // twice.
        recyclerView.removeOnScrollListener(listener)
        binding.recyclerView.setOnTouchListener(listener)
        binding.recyclerView.addOnScrollListener(listener)
        // Reaching the top hides the button at once, without waiting for the idle-based stream.
        listener.onScrolledToTop = { setScrollToTopVisible(false) }
        val idleEvents = listener.idleEvents.filter { isIdle -> isIdle }
        val positions = listener.scrollEvents.map { event -> event.firstVisiblePosition }
        // Visible when the first visible position is above 0. The stream emits on each scroll
        // event once an idle true has arrived, and share() gives the subscription a single
        // upstream.
        val scrollToTopVisibility = Observable.combineLatest(
            positions,
            idleEvents,
            BiFunction<Int, Boolean, Boolean> { position, _ -> position > 0 }
        ).share()
        val scheduler = Schedulers.computation()
        // Bound to the fragment's lifecycle rather than the view's.
        val scrollEvents = listener.scrollEvents
            .subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .bindToLifecycle(lifecycle)
        startDisposables.add(scrollToTopVisibility
            .subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ visible -> setScrollToTopVisible(visible) }, { error -> viewModel.onStreamError(error) }))
        // Every scroll event adds its dy to scrollOffset. Only in the search catalog does a scroll
        // also hide the keyboard.
        startDisposables.add(scrollEvents
            .doOnNext { event -> scrollOffset += event.dy }
            .filter { isSearchCatalog() }
            .subscribe({ hideKeyboard() }, { error -> viewModel.onStreamError(error) }))
        binding.scrollToTopButton.setOnClickListener { binding.recyclerView.scrollToPosition(0) }
        // Chips are refreshed from the current filter on every start.
        updateCategoryChips(viewModel.filterUiModel.categoryFilter)
    }

    override fun onStop() {
        super.onStop()
        // Drops the scroll subscriptions made in onStart and stops the fade; the listeners are
        // removed first so that cancel runs no callbacks of theirs.
        startDisposables.clear()
        scrollToTopAnimator.removeAllListeners()
        scrollToTopAnimator.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyTransparentStatusBar()
        // The root consumes all insets so that its children get none. The header's top margin is
        // instead set by hand to the system bars' top inset after the first layout.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, _ -> WindowInsetsCompat.CONSUMED }
        this.view?.doOnLayout { laidOutView ->
            val insets = ViewCompat.getRootWindowInsets(laidOutView)
            if (insets != null) {
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                (binding.headerContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = systemBars.top
            }
        }
        val controller = toolbarController
        controller.requireToolbar().requestFocus()
        binding.appBarLayout.setOnStateChangeListener(this)
        // Large font counts only on phones, with a font scale above 1.
        val isLargeFont = !deviceConfigProvider.isTablet && deviceConfigProvider.fontScale() > 1.0f
        // Landscape wins first with 2.1, then THB or a large font gives 0.97, otherwise 1.7. E.g.
        // a portrait phone at font scale 1.3 gets 0.97.
        val ratio = if (deviceConfigProvider.isLandscape) {
            2.1f
        } else if (catalogArgs.isThb || isLargeFont) {
            0.97f
        } else {
            1.7f
        }
        binding.headerImage.ratio = ratio
        setHomeButtonMode(ToolbarController.HomeButtonMode.BACK_WHITE, true)
        val imageUrl = catalogParams.headerImageUrl
        if (!imageUrl.isNullOrBlank()) {
            binding.headerImage.loadImage(imageUrl) { }
        }
        // The navigation icon goes through the back dispatcher, so registered back callbacks such
        // as the keyboard one still run.
        controller.requireToolbar().setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // The catalog's menu (the search item) on the host's toolbar, cleared of another screen's items first.
        controller.requireToolbar().menu.clear()
        controller.requireToolbar().inflateMenu(de.fenrorel.lounge.R.menu.menu_catalog)
        controller.requireToolbar().setOnMenuItemClickListener { item -> catalogNavigator.onMenuItemClick(item, this) }
        binding.appBarLayout.addOnOffsetChangedListener(this)
        // Two columns; items the articles adapter marks as full span take the whole row.
        val layoutManager = FixedGridLayoutManager(2)
        layoutManager.recycleChildrenOnDetach = true
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (articlesAdapter.isFullSpanItem(position)) layoutManager.spanCount else 1
        }
        gridLayoutManager = layoutManager
        binding.recyclerView.adapter = catalogAdapter
        // With the flag on, the list shares a pool owned by the activity. The cast requires the
        // host activity to be a RecycledPoolHolder.
        if (featureConfigService.getConfig(CatalogConfig).recycleViewPoolEnabled) {
            val recyclerView = binding.recyclerView
            recyclerView.setRecycledViewPool(
                (activity as RecycledPoolHolder).getOrCreatePool { RecyclerView.RecycledViewPool() }
            )
        }
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = gridLayoutManager
        val spacing = recyclerView.resources.getDimensionPixelSize(2131165302)
        // Index -1 appends the spacing decoration after any others.
        recyclerView.addItemDecoration(GridSpacingDecoration(spacing, 0), -1)
        // Pages are requested with LoadMoreEvent. Only the articles adapter's count counts as
        // loaded items; header, loading and banner rows do not.
        paginationScrollListener = PaginationScrollListener(gridLayoutManager, object : PagingLoader {
            override fun itemCount() = articlesAdapter.itemCount
            override fun loadPage(page: Int) = viewModel.handleEvent(LoadMoreEvent(page))
        })
        binding.recyclerView.addOnScrollListener(paginationScrollListener)
        // Positions that become visible are reported to the catalog tracker as article
        // impressions.
        itemVisibilityTracker.attach(lifecycle, binding.recyclerView) { positions ->
            catalogTracker.trackArticleImpressions(positions)
        }
        binding.recyclerView.visibility = if (!useItemsGridView) View.VISIBLE else View.GONE
        binding.itemsGridView.visibility = if (useItemsGridView) View.VISIBLE else View.GONE
        binding.itemsGridView.onEvent = viewModel::handleEvent
        val fragmentBinding = binding
        // The empty view and the error view's custom action both open filters. The error view's
        // home action finishes the whole activity, and retry refreshes the catalog.
        fragmentBinding.emptyCatalog.actionButton.setOnClickListener { onClickFilters() }
        val errorView = fragmentBinding.errorView
        errorView.setHomeActionListener { requireActivity().finish() }
        errorView.setRetryActionListener { viewModel.refreshCatalog() }
        errorView.setCustomActionListener { onClickFilters() }
        fragmentBinding.tools.filterButton.setOnClickListener { onClickFilters() }
        fragmentBinding.tools.sortRow.findViewById<View>(R.id.sort_button).setOnClickListener { onClickSort() }
        // The listener is removed before the reset to false, so the reset does not reach
        // onToggleChanged.
        val toggle = binding.tools.switchRow.toggle
        toggle.setOnCheckedChangeListener(null)
        toggle.isChecked = false
        toggle.setOnCheckedChangeListener { _, isChecked -> viewModel.onToggleChanged(isChecked) }
        val sortType = savedInstanceState?.getString("intent_extra_sort_value")?.let { SortType.valueOf(it) }
        // The typed getParcelable is called only above TIRAMISU; the branch below uses the
        // deprecated untyped call.
        val restoredParcel = savedInstanceState?.let { bundle ->
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("intent_extra_filter_selection", FilterSelectionParcel::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("intent_extra_filter_selection")
            }
        }
        // A saved filter wins over the deep link. With neither, filterSelection is null and the
        // args go to the view model unchanged.
        val filterSelection = if (restoredParcel != null) {
            restoredParcel
        } else {
            catalogParams.deepLink?.let { catalogDeepLinkParser.parseFilter(it) }
        }
        if (savedInstanceState != null) {
            // Restores the subtitle count before the view model emits a new one.
            savedInstanceState.getInt("total_item_count").takeIf { it > 0 }?.let { updateItemCount(it) }
        }
        val presenterArgs = filterSelection?.let { catalogArgs.presenterArgs.withFilterSelection(toSearchFilters(it)) }
        // The saved sort, or null, is applied on top of whichever args were chosen.
        viewModel.initWithArgs((presenterArgs ?: catalogArgs.presenterArgs).withSortType(sortType))
        val title = catalogArgs.title
        if (!title.isNullOrBlank()) {
            setTitle(title)
        }
        val headerImageUrl = catalogParams.headerImageUrl
        if (!headerImageUrl.isNullOrBlank()) {
            binding.headerImage.loadImage(headerImageUrl) { }
        }
        // Tablets, and THB headers in portrait, get a taller header background. Both compute the
        // toolbar alpha once after layout, as for an offset of 0.
        if (deviceConfigProvider.isTablet) {
            val tabletBinding = binding
            val layoutParams = tabletBinding.headerContent.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = resources.getDimensionPixelSize(2131165297)
            val headerBackground = tabletBinding.headerBackground
            headerBackground.layoutParams.height = resources.getDimensionPixelSize(2131165299)
            headerBackground.background = requireContext().getDrawable(2131230958)
            binding.appBarLayout.doOnLayout { onOffsetChanged(binding.appBarLayout, 0) }
        } else if (catalogArgs.isThb && !deviceConfigProvider.isLandscape) {
            val tallHeaderBinding = binding
            val layoutParams = tallHeaderBinding.headerContent.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = resources.getDimensionPixelSize(2131165296)
            val headerBackground = tallHeaderBinding.headerBackground
            headerBackground.layoutParams.height = resources.getDimensionPixelSize(2131165298)
            headerBackground.background = requireContext().getDrawable(2131230958)
            binding.appBarLayout.doOnLayout { onOffsetChanged(binding.appBarLayout, 0) }
        }
        // The search catalog hides one toolbar menu item, lets the header wrap its content and
        // shows the search field and the filter bar instead of the tools row.
        if (isSearchCatalog()) {
            val searchBinding = binding
            controller.requireToolbar().menu.findItem(2131362615).isVisible = false
            val headerContainer = searchBinding.headerContainer
            headerContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            headerContainer.updatePadding(top = resourceProvider.resources.getDimensionPixelSize(2131165473))
            val searchField = searchBinding.searchTextField
            // In order: a query change becomes a view model event, the second callback hides the
            // keyboard, and losing focus clears the field's focus.
            searchField.setCallbacks(
                { query -> viewModel.handleEvent(SearchQueryChangeCatalogEvent(query)) },
                { hideKeyboard() },
                { hasFocus -> if (!hasFocus) searchBinding.searchTextField.clearFocus() }
            )
            searchField.visibility = View.VISIBLE
            searchBinding.tools.toolsRow.visibility = View.GONE
            // The filter bar starts from the restored count, or 0, and later counts reach it
            // through updateItemCount.
            val filtersView = searchBinding.catalogFilters
            filtersView.onFilterClick = ::onClickFilters
            filtersView.itemCount = totalItemCount ?: 0
            filtersView.visibility = View.VISIBLE
            filtersView.onExposedFilterClick = { onClickFilters() }
            filtersView.onExposedFiltersVisible = { filters -> filterTracker.trackExposedFilters(filters) }
            filtersView.filterParentClickable = featureConfigService.getConfig(CatalogConfig).isExposedFilterParentClickable
            // Only a SearchCatalogViewModel has searchUiState; its autocomplete query is written
            // back into the field on each state.
            viewLifecycleOwner.lifecycleScope.launch {
                (viewModel as? SearchCatalogViewModel)?.searchUiState?.collect { state ->
                    binding.searchTextField.value = state.autocompleteQuery
                }
            }
            val emptyResults = binding.emptySearchResults
            emptyResults.onEvent = viewModel::handleEvent
            emptyResults.onScrollToTop = { binding.recyclerView.scrollToPosition(0) }
            // The empty-results view renders every value the view model emits and sends its own
            // events back to it.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.emptySearchResults.collect { results -> binding.emptySearchResults.render(results) }
            }
        }
        // The catalog's state reaches its list (CatalogStateAdapter) while the view lives.
        viewLifecycleOwner.lifecycleScope.launch { catalogFragmentFlowCollector(this@CatalogFragment) }
        // Each new count updates the subtitle (and the search filter bar) and then shows or
        // removes the info banner.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.itemCount.collect { count ->
                onItemCountChanged(count)
                updateInfoBanner(count)
            }
        }
    }

    /**
     * Collapsed: no shadow and an opaque status bar. Any other state: shadow shown and the status
     * bar made transparent over the header. Both helpers do nothing while the PDP is open.
     */
    fun updateAppBarShadow(state: LoungeAppBarLayout.State) {
        if (state == LoungeAppBarLayout.State.COLLAPSED) {
            binding.appbarShadow.visibility = View.GONE
            restoreStatusBar()
            return
        }
        binding.appbarShadow.visibility = View.VISIBLE
        applyTransparentStatusBar()
    }

    /**
     * Showing skips a fade that is already running, so repeated true values do not restart it.
     * Hiding is immediate, with no fade.
     */
    fun setScrollToTopVisible(visible: Boolean) {
        if (visible) {
            if (!scrollToTopAnimator.isStarted) {
                binding.scrollToTopButton.showIf(true)
                scrollToTopAnimator.start()
            }
            return
        }
        binding.scrollToTopButton.showIf(false)
    }

    fun trackingScreenId(): String {
        return "app.screen.catalog"
    }

    fun isBrandCatalog(): Boolean {
        return catalogArgs.presenterArgs is BrandCatalogPresenterArgs
    }

    fun isCrossCampaignFilter(): Boolean {
        // Cross-campaign means not a brand catalog, no origin and no campaign id; all three must
        // hold.
        return !isBrandCatalog() && catalogOrigin() == null && catalogParams.campaignId == null
    }

    override fun showMessage(message: String) {
        showSnackbar(messageHost(), requireActivity().findViewById(android.R.id.content), message)
    }

    fun isSearchCatalog(): Boolean {
        return catalogArgs.presenterArgs is SearchCatalogPresenterArgs
    }

    /** An article cell's event goes to the view model, as the items grid's do. */
    override fun onEvent(event: catalog.event.AdapterLookup) = viewModel.handleEvent(event)

    /**
     * The article source is the first match in this order, so a top picks catalog is
     * TOP_PICKS_CATALOG even if other checks would also hold. Then a select-item event is tracked
     * and the PDP is opened with params drawn from the view model's filter and state.
     */
    fun onArticleClick(imagePosition: Int, position: Int, item: CatalogArticle) {
        isPdpOpened = true
        val isTopPicks = catalogArgs.presenterArgs is TopPicksCatalogPresenterArgs
        val source = when {
            isTopPicks -> ArticleSource.TOP_PICKS_CATALOG
            isCrossCampaignFilter() -> ArticleSource.CROSS_CAMPAIGN_FILTER
            isBrandCatalog() -> ArticleSource.CROSS_CAMPAIGN_BRAND
            isSearchCatalog() && catalogOrigin() is SuggestedBrandOrigin -> ArticleSource.SUGGESTED_BRAND
            isSearchCatalog() && catalogOrigin() is SearchOrigin -> ArticleSource.SEARCH_CATALOG
            catalogOrigin() is SemanticCarouselOrigin -> ArticleSource.SEMANTIC_ARTICLES_CAROUSEL
            (catalogArgs.presenterArgs as? CampaignCatalogPresenterArgs)?.isFromTopDealsCarousel ?: false ->
                ArticleSource.TOP_DEALS_CAROUSEL
            else -> ArticleSource.CATALOG
        }
        val tracker = catalogTracker
        val benefitType = item.loyaltyBenefitUiModel?.benefitType
        // A plus-exclusive loyalty benefit replaces the source-based event context.
        val eventContext = if (LoyaltyBenefitType.isPlusExclusive(benefitType)) {
            EventContext.PLUS_EXCLUSIVE
        } else {
            d_2.w(source)
        }
        // Only the search, suggested brand and semantic carousel sources carry an event element;
        // every other source sends null.
        val element = when (source) {
            ArticleSource.SEARCH_CATALOG -> EventElement.SEARCH_CATALOG
            ArticleSource.SUGGESTED_BRAND -> EventElement.SIMILAR_BRAND_CAROUSEL
            ArticleSource.SEMANTIC_ARTICLES_CAROUSEL -> EventElement.SAC_CAROUSEL
            else -> null
        }
        // A single tracking item, with the clicked position and the chosen context.
        val items = listOf(tracker.itemMapper.toTrackingItem(item, position, eventContext))
        val event = SelectItemEvent(
            tracker.screenName,
            element,
            eventContext,
            eventContext,
            null,
            items,
            tracker.listInfo.id,
            tracker.listName
        )
        tracker.trackingService.track(event)
        val navigator = pdpNavigator
        val catalogViewModel = viewModel
        val transitionName = sharedElementState.transitionName
        val filter = catalogViewModel.filterUiModel
        val gender = catalogViewModel.gender
        val catalogType = catalogViewModel.getPageType()
        val listingId = catalogViewModel.uiState.value.uiModel?.metaData?.carouselTopicId
        val categoryFilter = filter.categoryFilter
        val categoryIds: String
        val categoryPath: String
        // Without a category filter, both category ids and path are sent as empty strings.
        if (categoryFilter != null) {
            categoryIds = z1_2.u(categoryFilterProcessor.categoryIds(categoryFilter))
            categoryPath = z1_2.u(categoryFilterProcessor.categoryPath(categoryFilter))
        } else {
            categoryIds = ""
            categoryPath = ""
        }
        val savedSizes = filter.myFilter
        // Sizes from the personal filter are used only when it is switched on; otherwise those of
        // the size filter are used, which may be null.
        val sizesByGroup = if (savedSizes != null && savedSizes.switchedOn) {
            savedSizes.sizeSelection
        } else {
            filter.sizeFilter?.sizeSelection
        }
        val simples = item.simples
        // The size group is taken from the article's first simple; an article with no simples, or
        // no group, matches no sizes.
        val sizeGroup = simples.firstOrNull()?.filterName
        val selectedGroupSizes: Collection<String> = if (sizeGroup != null) {
            sizesByGroup?.get(sizeGroup) ?: emptySet()
        } else {
            emptySet()
        }
        val sizes = simples.mapNotNull { it.filterValue }
        // Case-sensitive substring match: a selected "M" keeps "M" and "M/L" but not "m".
        val matchingSizes = sizes.filter { size ->
            selectedGroupSizes.any { selected -> size.contains(selected, false) }
        }
        val images = item.mediaUrls
        // Both prices must be present, or requireNotNull throws before navigation.
        val price = requireNotNull(item.salePrice)
        val originalPrice = requireNotNull(item.originalPrice)
        // The tapped image index is capped at 4: image 7 opens at 4, and image 2 stays 2.
        val imageIndex = min(imagePosition, 4)
        val isSearchType = catalogType == SearchCatalogType
        val isBrandType = catalogType == BrandCatalogType
        val media = item.articleMediaList.map { PdpMedia(it.url, it.contentDescription) }
        val sku = item.sku
        val campaignId = item.campaignIdentifier
        navigator.openPdp(
            this,
            PdpNavigationParams(
                sku, item.articleName, item.brandName, images, campaignId, source, price, originalPrice, categoryIds,
                categoryPath, matchingSizes, null, imageIndex, transitionName, isSearchType, isBrandType, gender,
                media, listingId
            )
        )
    }

    /**
     * updateFilters reports whether anything changed. Chips and titles update only on a change,
     * but a screen view is tracked on every call.
     */
    override fun onFilterChanged(newFilter: FilterSelection, applied: Boolean) {
        val changed = viewModel.updateFilters(newFilter, false)
        val catalogViewModel = viewModel
        // A copy is kept so that onClickFilters can put this category selection back into the
        // current filter.
        catalogViewModel.lastCategoryFilter = newFilter.categoryFilter?.copy()
        if (changed) {
            updateCategoryChips(newFilter.categoryFilter)
        }
        viewModel.trackScreenView()
        // Cross-campaign catalogs are titled by the category selection's label, or get a null
        // title when there is no category filter.
        if (changed && isCrossCampaignFilter()) {
            val categoryFilter = newFilter.categoryFilter
            val title = if (categoryFilter != null) {
                categoryFilterProcessor.getSelectionLabel(categoryFilter, resourceProvider)
            } else {
                null
            }
            setTitle(title)
        }
        if (changed && isBrandCatalog()) {
            var title: String? = null
            val brandFilter = newFilter.brandFilter
            if (brandFilter != null) {
                val brands = brandFilter.brandSelection
                val count = brands?.size
                // Brand catalogs show the brand's name when exactly one brand is picked. No
                // brands, a null selection or several brands give a generic string, and no brand
                // filter at all gives a null title.
                if (count == null || count != 1) {
                    title = getString(2131951875)
                } else if (brands != null) {
                    title = brands.values.first()
                }
            }
            setTitle(title)
        }
    }

    /** The sort row's button opens the sort dialog, the catalog's sort selected; the dialog sets the sort it picks. */
    fun onClickSort() {
        SortDialogFragment().apply { arguments = bundleOf("initialSort" to viewModel.sortType) }.show(childFragmentManager, "sort")
    }

    fun onClickFilters() {
        // The category filter last applied is put back, as a copy, into the current filter before
        // any filter screen opens.
        val lastCategoryFilter = viewModel.lastCategoryFilter
        if (lastCategoryFilter != null) {
            currentFilter().categoryFilter = lastCategoryFilter.copy()
        }
        // Impressions are reported before a dialog covers the list.
        itemVisibilityTracker.reportImpressions()
        // The view model's filter state chooses between the quick filters overview and the full
        // filter dialog.
        if (viewModel.filterState.value.isQuickFilterOverviewEnabled) {
            QuickFiltersFragment().V(childFragmentManager, "quick-filters")
        } else {
            val selection = currentFilter()
            // Writing to a Parcel and reading it back from position 0 yields a separate copy of
            // the selection, so edits in the dialog do not reach the view model's filter until
            // onFilterChanged applies them.
            val parcel = Parcel.obtain()
            writeFilterSelection(selection, parcel)
            parcel.setDataPosition(0)
            val selectionCopy = readFilterSelection(parcel)
            parcel.recycle()
            val campaignId = catalogParams.campaignId
            val isBrand = isBrandCatalog()
            val brandArgs = catalogArgs.presenterArgs as? BrandCatalogPresenterArgs
            // The brand filter is on unless brand args turn it off; any non-brand catalog keeps
            // it.
            val isBrandFilterEnabled = brandArgs?.showBrandFilter ?: true
            // Only the search catalog passes its current query; every other catalog passes null.
            val searchQuery = (viewModel as? SearchCatalogViewModel)?.searchUiState?.value?.catalogQuery
            CatalogFilterFragment.newInstance(campaignId, selectionCopy, false, isBrand, isBrandFilterEnabled, searchQuery)
                .show(childFragmentManager, "filters")
        }
        // Both the legacy bundle event and the bus event are sent whichever filter screen opened,
        // and the impressions tracker is flushed.
        val tracker = filterTracker
        tracker.sendEvent(Bundle(), "catalog_filter_open|catalog|filter|Event - Catalog - Filter")
        val event = FilterEvent(
            if (tracker.searchCatalog) ScreenNames.SEARCH_CATALOG else ScreenNames.CATALOG,
            EventElement.CATALOG_FILTER,
            tracker.eventContext()
        )
        tracker.trackingBus.dispatch(event)
        catalogTracker.impressionsTracker.flush()
    }

    fun onAddToCartClick(position: Int, item: CatalogArticle) {
        val tracker = catalogTracker
        val sku = item.sku
        // The click is tracked before the flow starts.
        val event = ClickEvent(
            tracker.screenName,
            EventElement.ADD_TO_CART_CTA,
            sku,
            ContentType.CLICK,
            null,
            tracker.listInfo.id,
            null
        )
        tracker.trackingService.track(event)
        val transaction = childFragmentManager.beginTransaction()
        val navigator = cartNavigator
        val trackingTitle = catalogParams.trackingTitle
        val mediaUrl = item.articleMediaList.firstOrNull()?.url
        val screen = ScreenNames.CATALOG
        // Only one-size articles pass a preset simple, their first one; other articles leave size
        // choice to the flow.
        val simpleSku = if (item.isOneSize) item.simples.firstOrNull()?.sku else null
        // The precedence differs from onArticleClick: the search and semantic origins are checked
        // before top picks, cross-campaign and brand.
        val source = when {
            isSearchCatalog() && catalogOrigin() is SearchOrigin -> ArticleSource.SEARCH_CATALOG
            isSearchCatalog() && catalogOrigin() is SuggestedBrandOrigin -> ArticleSource.SUGGESTED_BRAND
            catalogOrigin() is SemanticCarouselOrigin -> ArticleSource.SEMANTIC_ARTICLES_CAROUSEL
            catalogArgs.presenterArgs is TopPicksCatalogPresenterArgs -> ArticleSource.TOP_PICKS_CATALOG
            isCrossCampaignFilter() -> ArticleSource.CROSS_CAMPAIGN_FILTER
            isBrandCatalog() -> ArticleSource.CROSS_CAMPAIGN_BRAND
            else -> ArticleSource.CATALOG
        }
        val benefitType = item.loyaltyBenefitUiModel?.benefitType
        val crossCampaignFilter = isCrossCampaignFilter()
        val brandCatalog = isBrandCatalog()
        val topPicks = catalogArgs.presenterArgs is TopPicksCatalogPresenterArgs
        // The cart flow always starts with quantity 1 and no chosen simple, and with its success
        // dialog enabled.
        val addToCartParams = AddToCartParams(
            simpleSku = null, configSku = item.sku, campaignId = item.campaignIdentifier, quantity = 1, imageUrl = mediaUrl,
            brandName = item.brandName, productTitle = item.articleName, salePrice = item.salePrice, originalPrice = item.originalPrice,
            formattedOriginalPrice = item.formattedOriginalPrice, onlyFewLeftShown = false, campaignName = trackingTitle,
            screenView = "app.screen.catalog", screenName = screen, articleSource = source, isOneSize = item.isOneSize,
            oneSizeSimple = simpleSku, loyaltyBenefitType = benefitType, shouldShowSuccessDialog = true,
            isCrossCampaignFilter = crossCampaignFilter, isCrossBrandFilter = brandCatalog, isFromTopPicks = topPicks, index = position,
            itemOnboardingKey = null, measureDescriptionElements = null
        )
        // A missing article name is tracked as an empty string.
        val articleName = item.articleName ?: ""
        val listTitle = catalogParams.trackingTitle
        val energyClass = item.energyLabelInfo?.energyEfficiencyClass?.name
        val listingId = viewModel.uiState.value.uiModel?.metaData?.carouselTopicId
        val trackingParams = AddToCartTrackingParams(
            screenView = "app.screen.catalog", screenName = screen, productName = articleName, campaignName = listTitle,
            originalPriceInCents = item.originalPriceInCents, salePriceInCents = item.salePriceInCents, brand = item.brandName,
            brandCode = item.brandCode, category = null, categoryId = null, gender = item.gender, articleSource = source,
            parentCatgories = null, childCategories = null, onlyFewLeftShown = false, hasProductVideo = false,
            simplesSizeAvailability = item.simplesSizeAvailability, isSustainable = item.isSustainable, hasTestMedia = item.hasTestMedia,
            hasMoreColors = false, isItemRecommended = false, isOnboardingRecommended = false, energyLabel = energyClass,
            carouselTopicId = listingId
        )
        // Added to the same container that onSizeSelected reads, and committed now, so the flow
        // exists when this returns.
        transaction.add(
            2131362023,
            navigator.createAddToCartFragment(addToCartParams, trackingParams, AddToCartHost.CATALOG)
        )
        transaction.commitNowAllowingStateLoss()
    }

    /**
     * Stores the count for saving and formats it for the subtitle, which the toolbar shows only
     * while the subtitle is visible.
     */
    fun updateItemCount(count: Int) {
        totalItemCount = count
        val subtitle = formatItemCount(count)
        val controller = toolbarController
        controller.subtitle = subtitle
        controller.requireToolbar().subtitle = if (controller.isSubtitleVisible) controller.subtitle else ""
        // The search catalog also shows the count in its filter bar.
        if (isSearchCatalog()) {
            binding.catalogFilters.itemCount = count
        }
    }

    fun restoreStatusBar() {
        // Skipped while the PDP is open. Otherwise the status bar gets an opaque color and an
        // appearance chosen by dark mode, and the toolbar gets a matching background.
        if (!isPdpOpened) {
            val window = requireActivity().window
            window.statusBarColor = a2.v(2131099924, this)
            window.setStatusBarAppearance(darkModeManager.isDarkModeOn(window.context))
            val toolbar: View = toolbarController.requireToolbar()
            toolbar.background = requireContext().getDrawable(2131099924)
            return
        }
    }

    override fun openWebView(url: String) {
        webViewNavigator.openLink(requireActivity(), url)
    }

    fun applyTransparentStatusBar() {
        // Skipped while the PDP is open. Otherwise the status bar color becomes 0 and the toolbar
        // loses its background, so the header image shows through behind them.
        if (!isPdpOpened) {
            val window = requireActivity().window
            window.statusBarColor = 0
            window.setStatusBarAppearance(true)
            toolbarController.requireToolbar().background = null
        }
    }
}
