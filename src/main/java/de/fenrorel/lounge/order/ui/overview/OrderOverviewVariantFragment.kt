/*
 * Shows the order overview as Compose content and drives OrderOverviewViewModel through the
 * fragment lifecycle. On each start it either sends a redirect event, when the config enables
 * redirects, or runs a refreshing load if there is no ui model yet; it then tracks the screen
 * view. As the OrderFilterListener it receives the chosen period, writes it into the view model's
 * state as the current filter, and reloads without refreshing.
 */
package de.fenrorel.lounge.order.ui.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.checkout.webview.WebLinkRouter
import app.compose5.OrderOverviewVariantContent
import app.compose5.RedirectNavigationEvent
import app.feedback3.BannerHelper
import app.helpers.TaggedWrapper
import app.product.info.AuthEventHandler
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.R
import de.fenrorel.lounge.order.ui.model.OrderFilterUiModel
import de.fenrorel.lounge.tracking.ga.ScreenNames
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import order.filter.ui.OrderFilterListener
import pdp.listeners.PdpFavouriteOwner

@AndroidEntryPoint
class OrderOverviewVariantFragment : Hilt_OrderOverviewVariantFragment(), PdpFavouriteOwner, OrderFilterListener {

    override val layoutRes: Int = R.layout.fragment_order_overview_variant

    @Inject
    lateinit var navigator: TaggedWrapper

    @Inject
    lateinit var filterNavigator: AuthEventHandler

    @Inject
    lateinit var pageTracker: WebLinkRouter

    @Inject
    lateinit var imageLoader: BannerHelper

    /**
     * viewModels() scopes this instance to the fragment, so onStart and onFilterSelected act on
     * the same state across configuration changes.
     */
    val viewModel: OrderOverviewViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle is destroyed, tying it to the
        // fragment's view rather than to the fragment itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            OrderOverviewVariantContent()
        }
    }

    override fun onStart() {
        super.onStart()
        // Order matters here. With redirect enabled, no load starts even when uiModel is null.
        // Otherwise only a missing uiModel triggers a refreshing load, so returning to an already
        // filled screen loads nothing.
        when {
            viewModel.configService.getConfig().orders.isRedirectEnabled ->
                viewModel.sendEvent(RedirectNavigationEvent)
            viewModel.state.value.uiModel == null -> viewModel.load(isRefreshing = true)
        }
        viewModel.tracker.trackScreenView(ScreenNames.ORDERS_OVERVIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { }
        }
    }

    override fun onFilterSelected(newFilterPeriod: OrderFilterUiModel) {
        // Prefix the label for custom date ranges.
        val displayName = buildString {
            // Both dates set marks a custom range. A period like "Last 30 days" with null dates
            // keeps its label unchanged.
            if (newFilterPeriod.startDate != null && newFilterPeriod.endDate != null) {
                append(viewModel.resourceProvider.getString(2131952486))
                append(" ")
            }
            append(newFilterPeriod.displayName)
        }
        // If uiModel is null, the safe call leaves it null and the chosen filter is not stored.
        // filteredYear keeps the raw label while displayName gets the possibly prefixed one.
        viewModel.state.update { state ->
            state.copy(
                uiModel = state.uiModel?.copy(
                    currentFilter = newFilterPeriod.copy(
                        displayName = displayName,
                        filteredYear = newFilterPeriod.displayName,
                    ),
                ),
            )
        }
        // Not refreshing, so the recommended articles are not fetched again; and not loading, as
        // no fetch runs that would end the loading.
        viewModel.load(isLoading = false)
        // Tracks the raw label, not the prefixed display name.
        viewModel.tracker.trackOrderFilter(newFilterPeriod.displayName)
    }
}
