package de.fenrorel.lounge.solnomex.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.campaign.CategoryTabMetaDataUiModel
import app.campaign.SolnoMexUiModel
import app.cart.addtocart.DataHolder
import app.categorytab.CategoryTabsController
import app.categorytab.LayoutChangeListener
import app.categorytab.SolnoMexBindingAdapter
import app.categorytab.SolnoMexFragmentAction
import app.categorytab.SolnoMexLifecycleLambda
import app.categorytab.TabPageListener
import app.checkout.PreliminaryCartDialogFragment
import app.checkout.webview.WebLinkRouter
import app.config.CallbackAdapter
import app.config.ConfigHolder
import app.consent2.ScreenNameProvider
import app.events4.LoyaltyInfoDialogFactory
import app.feedback3.BannerHelper
import app.loyalty.ui2.LoyaltyFreeDeliveryBottomSheet
import app.featureconfig.FeatureConfigService
import app.fragment.lifecycle.CategoryTabAdapter
import app.fragment.lifecycle.LifecycleStateStrategy
import app.tracking3.SolnoMexTracker
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.config.DeviceConfigProvider
import de.fenrorel.lounge.home.HomeFragment
import de.fenrorel.lounge.links.CategoryTab
import de.fenrorel.lounge.links.Home
import de.fenrorel.lounge.links.LinkService
import de.fenrorel.lounge.links.Source
import de.fenrorel.lounge.links.Type
import de.fenrorel.lounge.links.UpcomingCampaign
import de.fenrorel.lounge.solnomex.data.CategoryTabIdentifier
import de.fenrorel.lounge.solnomex.impl.feature.R
import de.fenrorel.lounge.solnomex.impl.feature.databinding.SolnoMexFragmentBinding
import de.fenrorel.lounge.solnomex.ui.model.TabStripAnimation
import de.fenrorel.lounge.tracking.ga.ScreenNames
import feedback3.ErrorDialogs
import graph.GraphElement
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tabpage.CategoryTabPage
import viewbinding.viewBinding

/**
 * The home feed: the campaign overview's category tabs in a pager, one CategoryTabFragment (or its
 * compose variant) per tab, with the tab strip, the USP bar and the retry view around them.
 * SolnoMexActivity shows it; its dependencies are set by Hilt_SolnoMexFragment.
 */
@AndroidEntryPoint
class SolnoMexFragment : Hilt_SolnoMexFragment(), SolnoMexHost, ScreenNameProvider, HomeFragment {
    lateinit var solnoMexTracker: SolnoMexTracker
    lateinit var webViewNavigator: WebLinkRouter
    lateinit var webViewLinksProvider: ConfigHolder
    lateinit var dataHolder: DataHolder
    lateinit var bannerHelper: BannerHelper
    lateinit var featureConfigService: FeatureConfigService
    lateinit var deviceConfigProvider: DeviceConfigProvider
    lateinit var errorDialogs: ErrorDialogs
    lateinit var linkService: LinkService
    lateinit var categoryTabIdentifier: CategoryTabIdentifier
    // Set by Hilt_SolnoMexFragment; the screen reads neither yet.
    internal lateinit var loyaltyInfoDialogFactory: LoyaltyInfoDialogFactory
    lateinit var graphElement: GraphElement

    /** Shown once as a message when the view is created (SolnoMexActivity's "successMessage"). */
    var successMessage: String? = null

    /** The tag of the tab selected last; TabPageListener sets it. */
    @JvmField
    var lastTabTag: String? = null

    private val viewModel: SolnoMexViewModel by viewModels()

    val binding: SolnoMexFragmentBinding by viewBinding(SolnoMexBindingAdapter.INSTANCE)

    val tabAdapter: CategoryTabAdapter by lazy { SolnoMexFragmentAction(this, 0).invoke() as CategoryTabAdapter }

    private var tabsController: CategoryTabsController? = null

    /** The tab that a link asked for before the tabs were loaded; shown once they are. */
    private var pendingTabTag: String? = null

    override val layoutRes: Int?
        get() = R.layout.solno_mex_fragment

    override val screenName: ScreenNames = ScreenNames.SOLNOMEX

    /** The tag of the tab the pager shows, or null before the tabs are loaded. */
    val currentTabTag: String?
        get() = (tabAdapter.tabs.getOrNull(binding.solnoMexTabsViewPager.currentItem) as CategoryTabMetaDataUiModel?)?.tag

    fun viewModel(): SolnoMexViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = binding.solnoMexTabsViewPager
        pager.adapter = tabAdapter
        // The pages beside the shown one stay attached: a page that a smooth scroll lays out ahead and detaches again
        // lost its list's pending layout (the framework clears its detached root's), so its rows never showed on return.
        pager.offscreenPageLimit = 1
        val controller = CategoryTabsController(pager, binding.solnoMexTabsTabLayout, binding.solnoMexTabsTabLayoutWrapper)
        tabsController = controller
        pager.registerOnPageChangeCallback(controller)
        binding.solnoMexTabsTabLayout.addOnTabSelectedListener(controller.tabSelectionListener)
        pager.registerOnPageChangeCallback(TabPageListener(this))
        TabLayoutMediator(binding.solnoMexTabsTabLayout, pager, CallbackAdapter(9, this)).attach()
        binding.solnoMexTabsTabLayoutWrapper.addOnLayoutChangeListener(LayoutChangeListener(0, this))
        binding.solnoMexTabsRetryView.setRetryActionListener { SolnoMexFragmentAction(this, 4).invoke() }
        binding.solnoMexTabsUspBarView.setOnClickListener { SolnoMexFragmentAction(this, 5).invoke() }
        successMessage?.let {
            showMessage(it)
            successMessage = null
        }
        viewLifecycleOwner.lifecycleScope.launch { SolnoMexLifecycleLambda(this@SolnoMexFragment).invoke(this) }
    }

    override fun onDestroyView() {
        tabsController = null
        super.onDestroyView()
    }

    /** Shows the state: the progress while loading, the retry view on an error, else the tabs. */
    fun render(state: SolnoMexUiModel) {
        val failed = state.error != null
        binding.solnoMexTabsProgress.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        binding.solnoMexTabsRetryView.visibility = if (failed) View.VISIBLE else View.GONE
        if (failed) binding.solnoMexTabsRetryView.showRetry() else binding.solnoMexTabsRetryView.hideError()
        // The retry view lies in the tabs' place, under the pager, which is hidden while a load has failed.
        binding.solnoMexTabsViewPager.visibility = if (failed) View.INVISIBLE else View.VISIBLE
        binding.solnoMexTabsUspBarView.item = state.uspBar
        binding.solnoMexTabsUspBarView.visibility = if (state.uspBar != null) View.VISIBLE else View.GONE
        val tabs = viewModel.tabs
        if (tabAdapter.tabs != tabs) {
            tabAdapter.tabs = tabs
            tabAdapter.notifyDataSetChanged()
            if (tabs.isNotEmpty()) pendingTabTag?.let { pendingTabTag = null; openCategoryTab(it) }
        }
        // A forced refresh (SolnoMexViewModel.refreshState) reloads the tab pages past the cache once the tabs are in again.
        if (state.isForceRefresh && !state.isLoading) {
            viewModel.refreshState(false)
            childFragmentManager.fragments.forEach {
                if (it is AbstractCategoryTabFragment && it is CategoryTabPage) it.loadTab(CategoryTab(Type.Native, Source.Internal, it.tabTag), true)
                // The compose tab is no CategoryTabPage: its view model loads the tab as the list tab's loadTab has it.
                else if (it is AbstractCategoryTabFragment) it.viewModel.selectTab(it.tabTag, true)
            }
        }
        // A checkout left pending is offered once, in its dialog (SolnoMexPresenter.checkPreliminaryCart's place).
        state.preliminaryCartDataModel?.let {
            viewModel.preliminaryCartShown()
            PreliminaryCartDialogFragment().apply { cartModel = it }.show(childFragmentManager, null)
        }
        // The free-delivery sheet that the loyalty check asked for, once (the sheet banners on this view).
        if (state.showLoyaltyFreeDeliveryBottomSheet) {
            viewModel.uiState.update { it.copy(showLoyaltyFreeDeliveryBottomSheet = false) }
            LoyaltyFreeDeliveryBottomSheet().show(childFragmentManager, null)
        }
    }

    /** The links the home tab opens itself, as SolnoMexPresenter.canHandleLink: home, a category tab, an upcoming campaign. */
    override fun canHandleLink(uri: Uri) = when (linkService.resolve(uri)) {
        is Home, is CategoryTab, is UpcomingCampaign -> true
        else -> false
    }

    /**
     * As SolnoMexPresenter.handleLink: home opens the "all" tab; an upcoming campaign is looked for in the current tab, or,
     * before a tab is shown, in the first that the pager resumes.
     */
    override fun handleLink(uri: Uri, replaceStack: Boolean) {
        when (val destination = linkService.resolve(uri)) {
            is Home -> openCategoryTab("all")
            is CategoryTab -> openCategoryTab(destination.tag)
            is UpcomingCampaign -> tabAdapter.selectedFragment?.selectTab(destination.campaignId)
                ?: tabAdapter.registerFragmentTransactionCallback(
                    LifecycleStateStrategy({ (it as AbstractCategoryTabFragment).selectTab(destination.campaignId) }, tabAdapter)
                )
            else -> Unit
        }
    }

    /**
     * Shows the tab whose id or slug (the shop links' name for it, as CategoryTabIdentifier gives it) is the given tag, else
     * the first (SolnoMexPresenter.getCategoryTabIndexByTag); before the tabs are loaded, once they are.
     */
    private fun openCategoryTab(tag: String) {
        if (viewModel.tabs.isEmpty()) {
            pendingTabTag = tag
            return
        }
        binding.solnoMexTabsViewPager.currentItem =
            viewModel.tabs.indexOfFirst { it.tag == tag || categoryTabIdentifier.toCategorySlug(it.categoryId) == tag }.coerceAtLeast(0)
    }

    /** As the retry (SolnoMexFragmentAction kind 4): the tabs load again, then their pages, past the cache. */
    override fun refreshSolnoMex() {
        viewModel.reload(currentTabTag, true)
        viewModel.refreshState(true)
    }

    /** The strip slides out when the tab's list scrolls down and back in when it scrolls up. */
    override fun animateSolnoMexTabStrip(tabStripAnimation: TabStripAnimation, tabIndex: Int) {
        tabsController?.setTabsVisible(tabStripAnimation == TabStripAnimation.PUSH_IN)
    }
}
