@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.lambda

import android.content.Intent
import androidx.core.os.bundleOf
import app.cart.CartNotificationController
import app.catalog.uimodel.CatalogFragmentArgs
import app.catalog.CatalogSearchParams
import app.consent.ConsentCompleted
import app.filters.MaterialFilterActions
import app.filters2.MaterialFilterFragment
import app.filters.SizeFilterActions
import app.filters2.SizeFilterFragment
import filter.ui.model.MaterialFilterUiState
import filter.ui.model.SizeFilterUiState
import app.itemonboarding.ItemOnboardingFragment
import app.itemonboarding.ItemOnboardingUiState
import app.loyalty.ui2.LoyaltyFreeDeliveryBottomSheet as LoyaltyFreeDeliveryBottomSheetFragment
import app.loyalty.freedelivery.CloseBottomSheetEvent
import app.loyalty3.FreeDeliveryBottomSheetUiState as LoyaltyFreeDeliveryBottomSheetUiState
import app.loyalty3.OpenLinkEvent
import app.loyalty3.TurnOnPlusFailedEvent
import app.loyalty3.TurnOnPlusSuccessEvent
import pdp.listeners.PdpNavigationMedia
import pdp.listeners.PdpNavigationParams
import app.search.ui.OpenArticleDetails
import app.search.ui.OpenSearchCatalog
import app.search.ui.SearchArticleSection
import app.search.ui.SearchUiState
import factories.GroupFactory
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.authentication.ui.consent.ConsentTrampolineViewModel
import de.fenrorel.lounge.cart.notification.CartNotificationService
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import de.fenrorel.lounge.search.ui.SearchFragment
import de.fenrorel.lounge.search.ui.SearchViewModel
import de.fenrorel.lounge.ui.BottomBarConfig
import de.fenrorel.lounge.ui.TabbedFragmentHost
import kotlinx.coroutines.flow.FlowCollector
import tortemex.com.google.protobuf.N2_2

/**
 * Routes every emission to one of 29 handlers chosen by rKind, and rReceiver is the object that
 * handler acts on. The two must be paired as each branch expects, or the casts throw
 * ClassCastException. Any rKind outside 0 to 28 falls through to the size filter branch.
 */
class StateHandler(
    @JvmField val rKind: Int,
    @JvmField val rReceiver: Any
) : FlowCollector<Any?> {

    /**
     * The input is cast to the type the selected branch expects, so a flow of another element type
     * fails on its first emission.
     */
    override suspend fun emit(input: Any?) {
        when (rKind) {
            0 -> {
                val input = input as Boolean
                (rReceiver as suspend (Boolean) -> Unit).invoke(input)
            }
            6 -> {
                val suspendLambda = rReceiver as CartNotificationController
                // The input is ignored, and every emission stops the cart notification service.
                suspendLambda.context.stopService(
                    Intent(
                        suspendLambda.context,
                        CartNotificationService::class.java
                    )
                )
            }
            7 -> {
                val input = input as SearchUiState
                val searchQuery = input.query
                val searchFragment = rReceiver as SearchFragment
                // A non-null query is treated as a one-shot message. It is cleared from state
                // before it is shown.
                if (searchQuery != null) {
                    val uiState = searchFragment.viewModel.uiState
                    while (true) {
                        val c = uiState.value
                        if (uiState.compareAndSet(c, c.copy(query = null))) break
                    }
                    searchFragment.showMessage(searchQuery)
                }
                // The action is cleared before it is handled. The local input still holds it, so
                // the when below sees the original action.
                val uiState = searchFragment.viewModel.uiState
                while (true) {
                    val c = uiState.value
                    if (uiState.compareAndSet(c, c.copy(action = null))) break
                }
                when (val suspendInvoke = input.action) {
                    is OpenSearchCatalog -> {
                        // Accessing the lateinit navigator fails early when it was not injected
                        searchFragment.searchCatalogNavigator
                        val query = suspendInvoke.query
                        // The hosting activity must be a TabbedFragmentHost, or this cast throws.
                        val activity = searchFragment.activity as TabbedFragmentHost
                        val searchParams = CatalogSearchParams(query, suspendInvoke.source, null, null, null)
                        val args = CatalogFragmentArgs(searchParams, query, false)
                        val catalogFragment = CatalogFragment.g(args)
                        // The fragment tag is built from the query's hashCode and the
                        // "catalog_search_" prefix.
                        val domain = N2_2.k(query.hashCode(), "catalog_search_")
                        activity.openFragment(
                            catalogFragment,
                            true,
                            domain,
                            BottomBarConfig.Tab.TAB_SEARCH
                        )
                    }
                    is OpenArticleDetails -> {
                        val product = suspendInvoke.product
                        val pdpNavigator = searchFragment.pdpNavigator
                        val sku = product.sku
                        val name = product.name
                        val brandName = product.brandName
                        val imageUrl = product.imageUrl
                        val campaignId = product.campaignId
                        val salePrice = product.salePrice
                        val originalPrice = product.originalPrice
                        // This when has no else, so every SearchArticleSection value needs a
                        // mapping here.
                        val articleSource = when (suspendInvoke.section) {
                            SearchArticleSection.BIGGEST_DISCOUNTS -> ArticleSource.BEST_DEALS
                            SearchArticleSection.POPULAR_NEAR_YOU -> ArticleSource.POPULAR_NEAR_YOU
                        }
                        val productMedia = product.media
                        // Media is optional. Without it the params carry an empty media list.
                        val media = if (productMedia != null) {
                            PdpNavigationMedia(productMedia.url, productMedia.type)
                        } else {
                            null
                        }
                        pdpNavigator.openPdp(
                            searchFragment,
                            PdpNavigationParams(
                                sku,
                                name,
                                brandName,
                                listOfNotNull(imageUrl),
                                campaignId,
                                articleSource,
                                salePrice,
                                originalPrice,
                                null,
                                null,
                                null,
                                preselectedSize = null,
                                media = listOfNotNull(media),
                                originScreen = null
                            )
                        )
                    }
                    // No pending action means nothing to open.
                    null -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            8 -> {
                val suspendLambda = rReceiver as SearchViewModel
                suspendLambda.onQueryChanged(input as String)
            }
            12 -> {
                val input = input as LoyaltyFreeDeliveryBottomSheetUiState
                val suspendLambda = rReceiver as LoyaltyFreeDeliveryBottomSheetFragment
                // Without an event nothing is shown and the state is left unchanged.
                val bookworm = input.event ?: return
                if (bookworm == CloseBottomSheetEvent) {
                    suspendLambda.dismiss()
                } else if (bookworm is OpenLinkEvent) {
                    val suspendInput = suspendLambda.webViewNavigator
                    val requireContext = suspendLambda.requireContext()
                    suspendInput.open(requireContext, bookworm.url)
                } else if (bookworm is TurnOnPlusSuccessEvent) {
                    val notifier = suspendLambda.notifier
                    // The message is shown on the parent fragment's view because this sheet is
                    // dismissed right after.
                    val view = suspendLambda.requireParentFragment().view
                    notifier.showMessage(view, bookworm.message, bookworm.title, true)
                    suspendLambda.dismiss()
                } else {
                    // Any event other than the four handled kinds throws.
                    if (bookworm !is TurnOnPlusFailedEvent) {
                        throw NoWhenBranchMatchedException()
                    }
                    val notifier = suspendLambda.notifier
                    notifier.showError(suspendLambda.requireParentFragment().view, bookworm.message)
                    suspendLambda.dismiss()
                }
                // Clearing the event keeps a repeated state from reopening links or showing the
                // message again.
                val suspendInvoke = suspendLambda.viewModel.uiState
                do {
                    val state2 = suspendInvoke.value
                    if (suspendInvoke.compareAndSet(
                            state2,
                            state2.copy(event = null)
                        )
                    ) break
                } while (true)
            }
            18 -> {
                val input = input as ItemOnboardingUiState
                val suspendLambda = rReceiver as ItemOnboardingFragment
                val onboardingResult = input.result
                if (onboardingResult != null) {
                    val equal = bundleOf(
                        "onboarding_item_size_key" to onboardingResult.recommendedSize,
                        "onboarding_item_sku" to onboardingResult.recommendedSku,
                        "is_size_conflict" to suspendLambda.isSizeConflict,
                        "onboarding_item_failed_type" to onboardingResult.recoFailedType,
                        "is_item_onboarding_dismissed" to onboardingResult.isDismissed
                    )
                    GroupFactory.setFragmentResult(equal, suspendLambda, "onboarding_item_size")
                    suspendLambda.dismiss()
                }
            }
            24 -> {
                val suspendLambda = rReceiver as ConsentTrampolineViewModel
                // The input is ignored. Any emission marks consent as completed.
                suspendLambda.uiState.value = ConsentCompleted
            }
            28 -> {
                val input = input as MaterialFilterUiState
                val suspendLambda = rReceiver as MaterialFilterFragment
                suspendLambda.handleError(input, MaterialFilterActions(suspendLambda, 1))
                val input3 = input.items
                // A null item list keeps the current adapter content.
                if (input3 != null) {
                    suspendLambda.adapter.submitList(input3)
                }
            }

            else -> {
                // Handles the size filter, reached for every rKind not matched above.
                val input = input as SizeFilterUiState
                val suspendLambda = rReceiver as SizeFilterFragment
                suspendLambda.handleError(input, SizeFilterActions(suspendLambda, 1))
                val isLoading = input.isLoading
                // While loading, the list and the empty view keep their previous visibility.
                if (!isLoading) {
                    val sizeItems = input.items
                    if (!sizeItems.isNullOrEmpty()) {
                        suspendLambda.adapter.submitList(sizeItems)
                        val suspendLambdaParam4 = suspendLambda.binding
                        suspendLambdaParam4.emptyView.visibility = 8
                        suspendLambdaParam4.recyclerView.visibility = 0
                    } else {
                        val suspendLambdaParam4 = suspendLambda.binding
                        suspendLambdaParam4.recyclerView.visibility = 8
                        suspendLambdaParam4.emptyView.visibility = 0
                    }
                }
                // Progress and the apply button follow isLoading on every emission, after the list
                // is updated.
                suspendLambda.showProgress(isLoading)
                suspendLambda.filterBinding.footer.applyButton.setLoading(isLoading)
            }

        }
    }
}
