package app.catalog2

import android.net.Uri
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import animation.LifecycleValueAnimator
import de.fenrorel.lounge.ui.base.BaseActivity
import app.catalog.events.SearchMessageShown
import app.catalog.uimodel.CatalogFragmentArgs
import app.catalog.uimodel.RequestNotificationPermission
import app.catalog.uimodel.SearchCatalogPresenterArgs
import app.catalog.uimodel.SearchCatalogUiState
import app.catalog.uimodel.ShowErrorMessage
import app.catalog.uimodel.ShowSuccessMessage
import app.coroutines.toFlow
import app.energylabel.EnergyLabelDialogFragment
import app.images.loadImage
import app.intents.viewIntent
import app.loyalty3.EarlyAccessBenefitUiModel
import app.loyalty3.ExclusiveBenefitUiModel
import app.rx.bindToLifecycle
import de.fenrorel.lounge.tracking.TrackingEvent
import app.ui.views.setVisible
import kotlinx.collections.immutable.toImmutableList
import com.google.android.material.appbar.AppBarLayout
import de.fenrorel.lounge.R
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import de.fenrorel.lounge.collapsingtopbar.LoungeAppBarLayout
import de.fenrorel.lounge.welnelin.WelneLinType
import de.fenrorel.lounge.links.Source
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

// Kinds 1 (CatalogFilterUiState, CatalogFragment.setFilterState) and 2 (SearchCatalogUiState,
// CatalogFragment.setSearchState) of CatalogStateAdapter, and the rest of kind 0 (CatalogUiState,
// CatalogFragment.setUiState), whose list lines, first page's paging restart and error view for a
// CatalogError stand in CatalogStateAdapter: only kind 0 is started (CatalogFragmentFlowCollector).
// Their branches name fragment members and classes that exist nowhere; they return to
// CatalogStateAdapter once a caller builds their kind.
class CatalogStateAdapterPending(
    val fragment: CatalogFragment,
    val kind: Int,
) {

    private var loyaltyActionId: Int? = null
    private var contentActionId: Int? = null
    private var disposeCountdown: (() -> Unit)? = null
    private var welneLinJob: Job? = null

    suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Every emission first resets the error view, shimmer, progress and product grid.
                // The catalogUiError block below then shows only what this state needs.
                val state = value as CatalogUiState     // CatalogFragment.setUiState
                val isLoading = state.isLoading
                fragment.binding.errorView.hideError()
                fragment.binding.shimmerView.setVisible(false)
                fragment.binding.progressView.isVisible = isLoading
                fragment.binding.productGrid.setItems(persistentListOf())
                fragment.binding.productGrid.isVisible = false
                val error = state.error.also {
                    // Posted, so the banner appears on a later main-thread pass, after the rest of
                    // this method has run.
                    fragment.binding.contentContainer.post {
                        if (it != null) fragment.showErrorBanner(it)
                    }
                }
                // The list view receives the state only once the page view has been tracked.
                if (fragment.isPageViewTracked.value) {
                    fragment.binding.catalogList.setUiState(state)
                }
                val action = state.action
                // Content is applied only when the state is idle: not loading, no error and no
                // pending action. An emission that carries an action skips this block.
                if (!isLoading && error == null && action == null) {
                    val tracker = fragment.catalogTracker
                    val model = state.uiModel
                    val campaignIdentifier = model?.metaData?.campaignIdentifier
                    tracker.screenTracker.campaignId = campaignIdentifier
                    tracker.campaignId = campaignIdentifier
                    val adapter = fragment.catalogAdapter
                    // Reassigned on every content emission so the handler always uses the current
                    // adapter.
                    adapter.onItemClick = { item -> fragment.onCatalogItemClick(adapter, item) }
                    if (model != null) {
                        fragment.gridLayoutManager.spanCount = model.columnCount
                    }
                    if (model != null) {
                        val items = model.catalogItems
                        if (!items.isNullOrEmpty()) {
                            // A page after the first only replaces the item list. The header,
                            // title, pagination listener and tracking keep their current state.
                            if (state.currentPage > 0) {
                                fragment.catalogAdapter.submitList(items)
                            } else {
                                val metaData = model.metaData
                                val benefit = metaData?.loyaltyCampaignBenefit
                                val headerState = fragment.headerState
                                headerState.earlyAccessState = when (benefit) {
                                    is EarlyAccessBenefitUiModel -> benefit.earlyAccessState?.name
                                    is ExclusiveBenefitUiModel, null -> null
                                }
                                // Runs only while the flag is false. This block sets it to true,
                                // so later first-page emissions skip it while the flag stays true.
                                if (!fragment.isFilterUpdatePending) {
                                    fragment.updateContentState()
                                    fragment.viewModel.trackCatalogShown()
                                    fragment.isFilterUpdatePending = true
                                }
                                // Only a first-page emission comes here, so visibility
                                // tracking starts again from zero (pagination: in
                                // CatalogStateAdapter).
                                fragment.itemVisibilityTracker.reset()
                                if (metaData != null) {
                                    val campaignName = metaData.campaignName
                                    // A null or blank name keeps the previous title and
                                    // destination.
                                    if (campaignName != null && !campaignName.isBlank()) {
                                        fragment.updateTitle(campaignName)
                                        fragment.deepLinkArgs.destination = campaignName
                                    }
                                    val binding = fragment.binding
                                    val composeScope = fragment.loyaltyComposeScope
                                    val countdownSettings = fragment.countdownSettings
                                    val loyaltyView = binding.loyaltyBenefitView
                                    val benefitModel = metaData.loyaltyCampaignBenefit
                                    // An exclusive benefit is shown even without content. Any
                                    // other benefit needs hasContent().
                                    if (benefitModel != null &&
                                        (benefitModel.hasContent() || benefitModel is ExclusiveBenefitUiModel)
                                    ) {
                                        loyaltyView.visibility = View.VISIBLE
                                        // The composition is disposed when the view tree's
                                        // lifecycle owner is destroyed, so it does not outlive the
                                        // view.
                                        loyaltyView.setViewCompositionStrategy(
                                            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                                        )
                                        loyaltyView.setContent { composeScope.LoyaltyBenefitBanner(benefitModel) }
                                    }
                                    val hasCountdown = metaData.hasCountdown
                                    if (hasCountdown && !countdownSettings.isPaused()) {
                                        // Accessibility actions labelled with the countdown text
                                        val countdownText = binding.countdownText
                                        // The label is the countdown text as it reads at this
                                        // emission. Ticks do not change it.
                                        loyaltyActionId?.let { ViewCompat.removeAccessibilityAction(loyaltyView, it) }
                                        loyaltyActionId = ViewCompat.addAccessibilityAction(loyaltyView, countdownText.text) { _, _ ->
                                            binding.countdownText.performClick()
                                        }
                                        val label = countdownText.text
                                        contentActionId?.let { ViewCompat.removeAccessibilityAction(binding.contentContainer, it) }
                                        contentActionId = ViewCompat.addAccessibilityAction(binding.contentContainer, label) { _, _ ->
                                            binding.countdownText.performClick()
                                        }
                                    }
                                    if (hasCountdown && !fragment.countdownSettings.isPaused()) {
                                        // Ticks are produced on the io scheduler, handled on the
                                        // main thread, and bound to the view lifecycle rather than
                                        // the fragment's.
                                        disposeCountdown?.invoke()
                                        val countdownSubscription = fragment.countdownUpdates()
                                            .subscribeOn(fragment.schedulers.io())
                                            .observeOn(fragment.schedulers.mainThread())
                                            .bindToLifecycle(fragment.viewLifecycleOwner.lifecycle)
                                            .subscribe(
                                                { fragment.onCountdownTick(it) },
                                                { fragment.onCountdownError(it) },
                                            )
                                        disposeCountdown = countdownSubscription::dispose
                                    }
                                    fragment.binding.countdownText.setOnClickListener { fragment.onCountdownClick() }
                                    // The header image from the metadata is used only when neither
                                    // the fragment args nor the deep link supply one.
                                    if (!fragment.fragmentArgs.hasHeaderImage ||
                                        fragment.deepLinkArgs.headerImageUrl.isNullOrEmpty()
                                    ) {
                                        val imageUrl = metaData.imageUrl
                                        if (imageUrl != null) {
                                            fragment.binding.headerImage.loadImage(imageUrl) { }
                                        }
                                    }
                                }
                                // Submitting the header items again only when they changed avoids
                                // an extra diff and an extra commit callback.
                                if (fragment.headerAdapter.currentList != model.headerItems) {
                                    fragment.headerAdapter.submitList(model.headerItems) {
                                        fragment.onHeaderItemsCommitted()
                                    }
                                }
                                // Once the page view is tracked, the list view shows the items and
                                // is scrolled to the top. Otherwise the items go to
                                // catalogAdapter, and the commit callback runs after the diff is
                                // applied.
                                if (fragment.isPageViewTracked.value) {
                                    fragment.binding.catalogList.gridState?.requestScrollToItem(0)
                                } else {
                                    fragment.catalogAdapter.submitList(items) { fragment.onCatalogItemsCommitted() }
                                }
                                model.totalCount?.let { fragment.updateResultCount(it.toInt()) }
                                // Reapplied so the header views match the app bar's current
                                // collapse state after new content.
                                val appBarState = fragment.binding.appBar.state
                                if (appBarState != null) {
                                    fragment.onAppBarStateChanged(appBarState)
                                }
                                // The destination is the campaign name set above when that name is
                                // non-blank. It becomes the visible subtitle, or only the header
                                // image's content description.
                                if (metaData != null && !metaData.appendBrandName) {
                                    val subtitle = fragment.binding.headerSubtitle
                                    subtitle.text = fragment.deepLinkArgs.destination
                                    subtitle.visibility = View.VISIBLE
                                    fragment.binding.subtitleRow.visibility = View.VISIBLE
                                } else {
                                    fragment.binding.headerImage.contentDescription = fragment.deepLinkArgs.destination
                                }
                            }
                        } else {
                            // An empty or null item list clears the catalog.
                            fragment.catalogAdapter.submitList(emptyList())
                        }
                    } else {
                        fragment.catalogAdapter.submitList(emptyList())
                    }
                }
                // An empty state collapses the app bar and turns off its scrolling. This method
                // never turns scrolling back on. The cast throws if the behaviour is of another
                // type.
                if (state.emptyState != null) {
                    val appBar = fragment.binding.appBar
                    appBar.setExpanded(false)
                    val params = appBar.layoutParams as CoordinatorLayout.LayoutParams
                    (params.behavior as LoungeAppBarLayout.ControllableAppBarLayoutBehavior).scrollingEnabled = false
                }
                if (action != null) {
                    // The action is handled once, so it is cleared from the state first
                    fragment.viewModel.uiState.update { it.copy(action = null) }
                    when (action) {
                        is UnknownCampaignAction -> {
                            // Leaves this screen first, then opens the upcoming list with the
                            // campaign id as a query parameter.
                            val activity = fragment.requireActivity()
                            fragment.watchdog.log("unknown campaign: navigate to upcoming")
                            activity.onBackPressedDispatcher.onBackPressed()
                            val links = fragment.linkService.upcomingLinks(Source.Internal)
                            val uri = links.uriBuilder()
                                .appendQueryParameter("upcomingCampaign", action.campaignId)
                                .build()
                            activity.startActivity(viewIntent(uri))
                        }
                        is CampaignExpiredAction -> {
                            // requireActivity throws when the fragment is not attached, so the
                            // whole redirect is skipped in that case.
                            if (fragment.isAdded) {
                                val activity = fragment.requireActivity()
                                activity.onBackPressedDispatcher.onBackPressed()
                                val navigator = fragment.deepLinkNavigator
                                val links = fragment.linkService.deepLinks(Source.Internal)
                                val errorTitle = activity.getString(2131952316)
                                val errorDescription = activity.getString(2131952355)
                                // The error title and description travel to the home destination
                                // as query parameters.
                                val uri = links.uriBuilder().authority("home")
                                    .appendQueryParameter("errorTitle", errorTitle)
                                    .appendQueryParameter("errorDesc", errorDescription)
                                    .build()
                                navigator.navigate(activity, uri, false, false)
                                fragment.watchdog.error("Campaign expired " + fragment.deepLinkArgs.campaignId)
                            }
                        }
                        is OpenEnergyLabelAction -> {
                            val energyLabelInfo = action.energyLabelInfo
                            val dialog = EnergyLabelDialogFragment()
                            dialog.energyLabelInfo = energyLabelInfo
                            // The class name serves as the fragment tag.
                            dialog.show(fragment.childFragmentManager, EnergyLabelDialogFragment::class.java.simpleName)
                        }
                        is OpenCampaignAction -> {
                            val navigator = fragment.catalogNavigator
                            val campaign = action.campaign
                            navigator.openCampaign(
                                campaign.id,
                                campaign.displayTitle(),
                                false,
                                campaign.type,
                                campaign.subtitle,
                                fragment.activity as BaseActivity?,
                                fromCatalog = true,
                                trackingParameters = campaign.trackingParameters,
                            )
                        }
                        is OpenCampaignByIdAction -> {
                            val navigator = fragment.catalogNavigator
                            // The host must be a BaseActivity or detached (a null activity). Any
                            // other activity type throws on the cast.
                            navigator.openCampaign(action.campaignId, activity = fragment.activity as BaseActivity?)
                        }
                        is OpenLinkAction -> {
                            val url = action.url
                            val uri = Uri.parse(url)
                            val navigator = fragment.deepLinkNavigator
                            val activity = fragment.requireActivity()
                            // The web view is the fallback for URLs the deep link navigator
                            // reports it did not handle.
                            if (!navigator.navigate(activity, uri)) {
                                val webViewNavigator = fragment.webViewNavigator
                                val context = fragment.requireContext()
                                webViewNavigator.open(context, url)
                            }
                        }
                        // OpenArticleAction and AddToCartAction: in CatalogStateAdapter.
                    }
                }
                val uiError = state.catalogUiError
                if (uiError != null) {
                    when (uiError) {
                        // CatalogError (CatalogKey): in CatalogStateAdapter.
                        PdpView -> {
                            val errorView = fragment.binding.errorView
                            errorView.visibility = View.VISIBLE
                            val errorBinding = errorView.binding
                            errorBinding.actionButton.visibility = View.GONE
                            errorBinding.retryButton.visibility = View.VISIBLE
                            errorBinding.secondaryButton.visibility = View.GONE
                            // The retry button is enabled 500 ms after the error is shown. The
                            // runnable is posted on the error view.
                            errorView.postDelayed({ errorView.binding.retryButton.isEnabled = true }, 500L)
                            val messageView = fragment.binding.errorView
                            val message = fragment.getString(R.string.error_loading_description)
                            messageView.setText(message)
                        }
                        ContentLoaded -> {
                            fragment.binding.shimmerView.setVisible(true)
                            // The current item count is passed along as the point from which more
                            // items are loaded.
                            fragment.onLoadingMore(fragment.catalogAdapter.itemCount)
                        }
                        is NoSearchResultsError -> {
                            fragment.updateResultCount(0)
                            fragment.binding.productGrid.setItems(uiError.items)
                        }
                    }
                }
                // The product grid stays visible only for a no-results error. Every other emission
                // leaves it hidden from the reset above.
                fragment.binding.productGrid.isVisible = uiError is NoSearchResultsError
            }
            1 -> {
                val state = value as CatalogFilterUiState     // CatalogFragment.setFilterState
                val filterModel = state.filters
                val toolbarController = fragment.toolbarController
                if (filterModel != null) {
                    // Exposed filters and the tools bar are alternatives. The applied indicator
                    // goes on whichever one is active.
                    if (fragment.isExposedFiltersEnabled()) {
                        fragment.binding.filtersView.setFiltersAppliedIndicator(filterModel.hasAppliedFilters())
                        val filtersView = fragment.binding.filtersView
                        val groups = filterModel.filterContent?.exposedFilters?.groups ?: emptyList()
                        filtersView.setExposedFilters(groups.map { it.toImmutableList() }.toImmutableList())
                    } else {
                        fragment.binding.tools.filterButton.setIndicatorVisible(filterModel.hasAppliedFilters())
                        fragment.binding.tools.filterButton.setLuxificationEnabled(state.isLuxEnabled)
                    }
                    // Hidden when nothing is applied. This method never shows the chip.
                    if (!filterModel.hasAppliedFilters()) {
                        fragment.binding.tools.myFilterChip.setVisible(false)
                    }
                    fragment.binding.tools.container.setVisible(!fragment.isExposedFiltersEnabled())
                    val target: View = if (fragment.isExposedFiltersEnabled()) {
                        fragment.binding.filtersView
                    } else {
                        fragment.binding.tools.container
                    }
                    // Posted so the callback runs after the bar has been laid out and its size is
                    // known.
                    target.post { fragment.onFilterBarLaidOut(target) }
                    if (!fragment.isExposedFiltersEnabled()) {
                        val viewModel = fragment.viewModel
                        welneLinJob?.cancel()
                        welneLinJob = viewModel.welneLinController
                            .observe(WelneLinType.MY_SIZES_FILTERS, false)
                            .toFlow()
                            .onEach { viewModel.onMySizesWelneLin(it) }
                            .launchIn(viewModel.viewModelScope)
                    }

                    // The shortcut appears only when the setting enables it, the result count is
                    // not 0 and no quick filter is selected.
                    val isFilterActionVisible = fragment.viewModel.filterSettings().isShortcutEnabled &&
                        filterModel.resultCount != 0 &&
                        filterModel.selectedQuickFilter == null
                    toolbarController.toolbar().menu.findItem(R.id.action_catalog_show_filter).isVisible =
                        isFilterActionVisible
                    fragment.updateToolbarCollapsed(
                        fragment.binding.appBar.state == LoungeAppBarLayout.State.COLLAPSED
                    )
                    fragment.updateFilterBar()
                    if (fragment.isSearchCatalog()) {
                        val toolbarTitle = fragment.binding.toolbar.title
                        // A search catalog takes the category name as its title only when no title
                        // is set. The name may be null.
                        if (toolbarTitle == null || toolbarTitle.isBlank()) {
                            val filterContent = filterModel.filterContent
                            val categoryName = if (filterContent != null) {
                                fragment.categoryFilterProcessor.categoryName(
                                    filterContent,
                                    fragment.resourceProvider
                                )
                            } else {
                                null
                            }
                            fragment.updateTitle(categoryName)
                        }
                    }
                } else {
                    // Without a filter model, only the shortcut setting decides the menu item.
                    val isFilterActionVisible = fragment.viewModel.filterSettings().isShortcutEnabled
                    toolbarController.toolbar().menu.findItem(R.id.action_catalog_show_filter).isVisible =
                        isFilterActionVisible
                }
                // Initial filters are tracked once, and only after sort options have arrived.
                // Earlier emissions without them leave the flag unset.
                if (!fragment.initialFiltersTracked) {
                    val currentFilters = state.filters
                    val sortOptions = currentFilters?.filterContent?.sortOptions
                    if (sortOptions != null) {
                        fragment.initialFiltersTracked = true
                        fragment.trackInitialFilters(currentFilters?.filterContent)
                    }
                }
                val showSetMoreSizes = state.showSetMoreSizes
                if (showSetMoreSizes) {
                    // Sent on every emission where the banner is shown.
                    fragment.myFilterTracker.trackEvent(
                        "catalog_myFilterSwitch_setMoreSize_shown|catalog|myFilter|Event - Catalog - My Filter"
                    )
                }
                fragment.binding.moreSizesBanner.container.setVisible(showSetMoreSizes)
                if (state.collapseHeader) {
                    val endListener = {
                        if (fragment.isAdded) fragment.showFilterHint(fragment.toolbarController.toolbar())
                    }
                    val params = fragment.binding.appBar.layoutParams as CoordinatorLayout.LayoutParams
                    val behavior = params.behavior as AppBarLayout.Behavior
                    // Moves the app bar from offset 0 up by the header's measured height over 300
                    // ms. For a 240 px header, the offset runs from 0 to -240. The hint at the end
                    // is shown only if the fragment is still added.
                    LifecycleValueAnimator(
                        startValue = 0f,
                        endValue = -fragment.binding.header.measuredHeight.toFloat(),
                        duration = 300L,
                        onValueChanged = { animatedValue, _ ->
                            behavior.setTopAndBottomOffset(animatedValue.toInt())
                        },
                        onEnd = endListener,
                    ).launchInScope(fragment.viewLifecycleOwner)
                }
                // The toggle stays disabled while the "set more sizes" banner shows. The
                // checked-state sync below is then skipped.
                if (showSetMoreSizes) {
                    fragment.binding.tools.myFilter.toggle.isEnabled = false
                } else {
                    fragment.binding.tools.myFilter.toggle.isEnabled = true
                }
                val switchState = state.myFilterSwitch
                if (switchState != null) {
                    if (switchState.isVisible) {
                        val tracker = fragment.myFilterTracker
                        tracker.trackEvent("catalog_myFilterSwitch_shown|catalog|myFilter|Event - Catalog - My Filter")
                        // Sent on every emission with a visible switch, along with the event
                        // above.
                        val event = TrackingEvent(
                            ScreenNames.FILTER,
                            EventElement.MY_FILTER,
                            tracker.trackingContext(),
                            0,
                            null
                        )
                        tracker.analytics.track(event)
                        fragment.binding.tools.myFilter.container.visibility = View.VISIBLE
                    } else {
                        fragment.binding.tools.myFilter.container.visibility = View.GONE
                    }

                    if (fragment.binding.tools.myFilter.toggle.isEnabled) {
                        fragment.binding.tools.myFilter.toggle.apply {
                            // The listener is detached while isChecked is set from state, so the
                            // programmatic change does not report a user toggle.
                            setOnCheckedChangeListener(null)
                            isChecked = switchState.isChecked
                            setOnCheckedChangeListener { _, isChecked ->
                                fragment.onMyFilterToggled(isChecked)
                            }
                        }
                    }
                }
            }
            else -> {
                val state = value as SearchCatalogUiState     // CatalogFragment.setSearchState
                val args = fragment.fragmentArgs
                // This branch requires search presenter args, and the cast throws otherwise. Only
                // the source changes. Title and header-image flag are carried over.
                val presenterArgs = fragment.fragmentArgs.presenterArgs as SearchCatalogPresenterArgs
                val updatedPresenterArgs = presenterArgs.copy(source = state.source)
                fragment.fragmentArgs = CatalogFragmentArgs(updatedPresenterArgs, args.title, args.hasHeaderImage)
                val tracker = fragment.catalogTracker
                tracker.searchSource = state.source
                fragment.binding.searchBar.value = state.query
                val suggestions = state.suggestionsUiModel
                fragment.binding.suggestions.apply {
                    setUiModel(suggestions)
                    setOnSuggestionClick { position, suggestion -> fragment.onSuggestionClick(position, suggestion) }
                    setOnSuggestionRemoveClick { suggestion -> fragment.onSuggestionRemoveClick(suggestion) }
                    setOnOverlayClick { fragment.closeSuggestions() }
                    // Hidden when search is not focused or the suggestions are null or empty.
                    isVisible = fragment.isSearchFocused && !suggestions?.items.isNullOrEmpty()
                }
                val displayMessage = state.action
                if (displayMessage != null) {
                    // The view model is told before the message is handled. The message itself is
                    // read from this state value.
                    fragment.viewModel.onEvent(SearchMessageShown)

                    when (displayMessage) {
                        is RequestNotificationPermission -> {
                            val onResult = { granted: Boolean -> fragment.onNotificationPermissionResult(granted) }
                            // The permission request is made through permissionsDelegate. The
                            // grant result is passed to onNotificationPermissionResult.
                            fragment.permissionsDelegate.request {
                                fragment.requestNotificationPermission(displayMessage.permission, onResult)
                            }
                        }
                        is ShowErrorMessage -> fragment.snackbarHelper
                            .error(fragment.requireView(), displayMessage.message)
                        is ShowSuccessMessage -> fragment.snackbarHelper
                            .success(fragment.requireView(), displayMessage.message)
                    }
                }
            }
        }
    }
}
