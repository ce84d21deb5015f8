/*
 * Hosts a toolbar over a collapsing app bar and a list of campaigns for one category tab. On each
 * start the view model loads the tab named by categoryTabTag, and its items flow is collected into
 * a lazily built adapter for the life of the view. While resumed, the fragment receives app bar
 * state changes and switches the toolbar's title, back-button style and background to match.
 * Phones get a linear list and tablets a grid whose span count comes from gridSpanHelper.
 */
package de.fenrorel.lounge.solnomex.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.categorytab.CategoryTabSpanSizeLookup
import categorytab.CategoryTabToolbarAdapterSupplier
import com.google.common.collect.W_2
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.catalog.ui.CatalogNavigatorImpl
import de.fenrorel.lounge.collapsingtopbar.LoungeAppBarLayout
import de.fenrorel.lounge.collapsingtopbar.AppBarStateListener as OnStateChangeListener
import de.fenrorel.lounge.solnomex.impl.feature.R
import de.fenrorel.lounge.solnomex.impl.feature.databinding.CategoryTabToolbarFragmentBinding
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.base.ToolbarController.HomeButtonMode
import app.async.ArgumentDelegate
import de.fenrorel.lounge.config.DeviceConfigProvider
import viewbinding.viewBinding
import de.fenrorel.lounge.solnomex.ui.converter.GridSpanHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.listeners.SwitchingClickListener as ViewClickListener
import app.multiadapter.BaseViewHolderListener as ItemActionListener
import app.multiadapter.InjectorCompanion as ItemAdapter
import screens.TracedScreen
import app.consent2.ScreenNameProvider
import app.tracking3.SolnoMexTracker

@AndroidEntryPoint
class CategoryTabToolbarFragment :
    Hilt_CategoryTabToolbarFragment(),
    ScreenNameProvider,
    TracedScreen,
    OnStateChangeListener,
    ItemActionListener {
    @Inject
    lateinit var catalogNavigator: CatalogNavigatorImpl

    @Inject
    lateinit var deviceConfigProvider: DeviceConfigProvider

    @Inject
    lateinit var gridSpanHelper: GridSpanHelper

    @Inject
    lateinit var navigationHandler: SolnoMexTracker

    @Inject
    lateinit var eventBus: W_2

    private var tabStrip: LinearLayout? = null

    override val screenName: ScreenNames = ScreenNames.SOLNOMEX

    var categoryTabTag: String by ArgumentDelegate(null, null, String::class.java, false)

    private val viewModel: OpenCampaignsCategoryTabViewModel by viewModels()
    /**
     * Built once per fragment and set on each new view's list, so it survives view recreation.
     */
    private val campaignsAdapter = lazy(CategoryTabToolbarAdapterSupplier(this, 0))

    val binding: CategoryTabToolbarFragmentBinding by viewBinding(CategoryTabToolbarFragmentBinding::bind)

    override fun onStateChanged(state: LoungeAppBarLayout.State) {
        // Branches follow the declaration order of LoungeAppBarLayout.State
        when (state.ordinal) {
            0 -> {
                setTitleVisible(true)
                setHomeButtonMode(HomeButtonMode.BACK, false)
                // State 0 clears the toolbar background and only state 2 sets it, so states 1 and
                // 3 keep whichever of those ran last.
                toolbarController.requireToolbar().background = null
            }

            2 -> {
                toolbarController.requireToolbar().setBackgroundResource(R.drawable.toolbar_background)
            }

            // States 1 and 3 behave the same: title hidden and a white back button.
            1 -> {
                setTitleVisible(false)
                setHomeButtonMode(HomeButtonMode.BACK_WHITE, false)
            }

            3 -> {
                setTitleVisible(false)
                setHomeButtonMode(HomeButtonMode.BACK_WHITE, false)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    override val layoutRes: Int?
        get() = R.layout.category_tab_toolbar_fragment

    override fun getToolbarId(): Int = R.id.app_bar_layout_toolbar

    override fun onPause() {
        super.onPause()
        // Removed on pause and set again in onResume, so app bar state changes only reach the
        // fragment while it is resumed.
        binding.appBarLayout.stateChangeListener = null
    }

    override fun onResume() {
        super.onResume()
        binding.appBarLayout.setOnStateChangeListener(this)
    }

    override fun onStart() {
        super.onStart()
        val viewModel = viewModel
        val tabId = categoryTabTag
        // Runs in the view model's scope, so the load is not cancelled when the fragment stops; it
        // is started again on every onStart.
        viewModel.launchSafely(viewModel.viewModelScope) {
            viewModel.loadCategoryTab(tabId)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        tabStrip = view.findViewById(R.id.campaignsFragment)
        val toolbar: Toolbar = view.findViewById(R.id.app_bar_layout_toolbar)

        toolbarController.toolbar = toolbar
        // White back button is the initial mode until the first app bar state arrives.
        setHomeButtonMode(HomeButtonMode.BACK_WHITE, false)
        toolbarController.requireToolbar()
            .setNavigationOnClickListener(ViewClickListener(10, this))

        binding.campaignsList.adapter = campaignsAdapter.value as ItemAdapter

        // A layout manager already set by the layout is kept.
        if (binding.campaignsList.layoutManager == null) {
            if (!deviceConfigProvider.isTablet) {
                val manager = LinearLayoutManager(requireContext())
                // Children are recycled into the pool when the list detaches from the window
                // instead of staying with the layout manager.
                manager.recycleChildrenOnDetach = true
                binding.campaignsList.layoutManager = manager
            } else {
                val spanSizeLookup = CategoryTabSpanSizeLookup(this, 1)
                val manager = GridLayoutManager(requireContext(), gridSpanHelper.spanCount)
                manager.spanSizeLookup = spanSizeLookup
                manager.recycleChildrenOnDetach = true
                binding.campaignsList.layoutManager = manager
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collected in the view lifecycle scope, so collection stops when the view is
            // destroyed and starts again with the next view.
            viewModel.items.collect { items ->
                (campaignsAdapter.value as ItemAdapter).submitList(items)
            }
        }
    }

    override fun traceScreenName(): String = "app.screen.solnoMex.banners"

    companion object
}
