/*
 * Shows the open campaigns of one category tab under its own toolbar, as a list on phones and as a
 * grid on tablets, and restyles the toolbar as the collapsing app bar changes state. On every
 * start it fetches the campaigns for the tab tag through the view model's provider and writes them
 * into the view model's state flow. The view collects that state and hands each campaign list to
 * the adapter. The app bar listener is attached in onResume and removed in onPause, so toolbar
 * restyling happens only while the screen is resumed.
 */
package de.fenrorel.lounge.solnomex.ui.campaigns

import adapter.CampaignsAdapter
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import arguments.ArgumentDelegate
import com.google.common.util.concurrent.b_2
import dagger.hilt.android.AndroidEntryPoint
import databinding.CategoryTabToolbarFragmentBinding
import de.fenrorel.lounge.R
import de.fenrorel.lounge.catalog.ui.CatalogNavigatorImpl
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.base.ToolbarController.HomeButtonMode
import de.fenrorel.lounge.ui.view.LoungeAppBarLayout
import de.fenrorel.lounge.ui.view.OnStateChangeListener
import de.fenrorel.lounge.config.DeviceConfigProvider
import featureservice.FeatureService
import features.FeatureToggles
import de.fenrorel.lounge.solnomex.ui.converter.GridSpanHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import screen.TrackableScreen

/**
 * Category tab screen with its own toolbar and collapsing app bar.
 */
@AndroidEntryPoint
class CategoryTabToolbarFragment : Hilt_CategoryTabToolbarFragment(), TrackableScreen, OnStateChangeListener {

  companion object

  @Inject
  lateinit var gridSpanHelper: GridSpanHelper

  @Inject
  lateinit var deviceConfigProvider: DeviceConfigProvider

  @Inject
  lateinit var featureToggles: FeatureToggles

  @Inject
  lateinit var catalogNavigator: CatalogNavigatorImpl

  @Inject
  lateinit var featureService: FeatureService

  var linearLayout: LinearLayout? = null

  /**
   * Read from the fragment arguments through ArgumentDelegate and used in onStart as the tab id
   * for the campaign request.
   */
  val categoryTabTag: String by ArgumentDelegate(null, null, String::class.java, false)

  /**
   * Scoped to this fragment, so the same view model and its state outlive view recreation.
   */
  private val viewModel: OpenCampaignsCategoryTabViewModel by viewModels()

  private val isTablet by lazy { deviceConfigProvider.isTablet() }

  /**
   * Held by the fragment rather than the view, so the same adapter instance is set again when the
   * view is recreated.
   */
  private val campaignsAdapter by lazy { CampaignsAdapter() }

  val binding: CategoryTabToolbarFragmentBinding by b_2.F(this, CategoryTabToolbarFragmentBinding::bind)

  override fun screenName(): ScreenNames {
    return ScreenNames.SOLNOMEX
  }

  override fun toolbarId(): Int {
    return R.id.toolbar
  }

  override fun onPause() {
    super.onPause()
    // Cleared here so that app bar changes while paused cannot touch the toolbar or status bar.
    binding.appBarLayout.stateChangeListener = null
  }

  override fun onResume() {
    super.onResume()
    binding.appBarLayout.setOnStateChangeListener(this)
  }

  /**
   * Runs on every start, so coming back from the background fetches the campaigns again. The work
   * runs in the view model's scope, so it lives until the view model is cleared rather than until
   * the view is destroyed.
   */
  override fun onStart() {
    super.onStart()
    val openCampaignsViewModel = viewModel
    val tabId = categoryTabTag
    openCampaignsViewModel.launchSafely(openCampaignsViewModel.viewModelScope) {
      val campaigns = openCampaignsViewModel.campaignsProvider.getOpenCampaigns(tabId)
      // copy keeps every other field of the current state and replaces only the campaigns.
      openCampaignsViewModel.stateFlow.update { it.copy(campaigns = campaigns) }
    }
  }

  override fun layoutResId(): Int? = R.layout.category_tab_toolbar_fragment

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    linearLayout = view.findViewById(2131363060)
    val toolbar = view.findViewById<Toolbar>(R.id.toolbar)

    // The toolbar is handed to toolbarController first because the click listener below is set
    // through toolbarController.toolbar.
    toolbarController.toolbar = toolbar
    // Initial button style, used until the first app bar state callback arrives.
    setHomeButtonMode(HomeButtonMode.BACK_WHITE, false)
    toolbarController.toolbar.setNavigationOnClickListener {
      requireActivity().onBackPressed()
    }

    val openCampaignCategoryTabBinding = binding

    with (openCampaignCategoryTabBinding) {
      recyclerView.adapter = campaignsAdapter
      // A layout manager is created only when none is set, so one that is already present is kept.
      if (recyclerView.layoutManager == null) {
        if (!deviceConfigProvider.isTablet()) {
          recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            // Detached children go back to the recycled view pool instead of being kept by this
            // layout manager.
            recycleChildrenOnDetach = true
          }
        } else {
          // Each position's span size comes from gridSpanHelper, so an item whose span size equals
          // spanCount takes a whole row.
          val spanLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = gridSpanHelper.getSpanSize(position)
          }
          recyclerView.layoutManager = GridLayoutManager(requireContext(), gridSpanHelper.spanCount)
            .apply {
              spanSizeLookup = spanLookup
              recycleChildrenOnDetach = true
            }
        }
      }
    }

    // Bound to the view lifecycle, so collection stops when the view is destroyed. It reads
    // uiState, the read-only view of the stateFlow that onStart writes to, so each fetched list
    // reaches the adapter.
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.uiState.collect { state ->
        campaignsAdapter.submitList(state.campaigns)
      }
    }
  }

  override fun screenTraceName(): String = "app.screen.solnoMex.banners"

  /**
   * Branches on the enum ordinal, so reordering LoungeAppBarLayout.State changes which branch
   * runs, and any ordinal above 3 throws. States 1 and 3 do not touch the toolbar background, so
   * the drawable set in state 2 stays until state 0 clears it.
   */
  override fun onStateChanged(state: LoungeAppBarLayout.State) {
    when (state.ordinal) {
      0 -> {
        setLightStatusBar(true)
        setHomeButtonMode(HomeButtonMode.BACK, false)
        toolbarController.toolbar.background = null
      }
      2 -> {
        toolbarController.toolbar.setBackgroundResource(R.drawable.bg_safe_area_primary_accent)
      }
      1 -> {
        setLightStatusBar(false)
        setHomeButtonMode(HomeButtonMode.BACK_WHITE, false)
      }
      3 -> {
        setLightStatusBar(false)
        setHomeButtonMode(HomeButtonMode.BACK_WHITE, false)
      }
      else -> throw NoWhenBranchMatchedException()
    }
  }
}
