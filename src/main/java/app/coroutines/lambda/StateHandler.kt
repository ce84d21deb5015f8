/*
 * Routes each value emitted by a flow to one of several screens, chosen by the integer kind the
 * collector was built with. Each branch casts the receiver to the type it expects, and usually
 * casts the value to a matching UI state. It then acts on it: stopping a service, dismissing a
 * sheet, returning a fragment result, binding a filter list or navigating from search. Where a
 * state carries a one-shot event, the branch clears it from the receiver's view model state with a
 * compareAndSet retry loop. The suppression allows references the compiler would otherwise reject
 * as not visible from this package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.lambda

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import app.cart.notification.CartNotificationManager as CartNotificationController
import app.filters.MaterialFilterActions
import app.filters2.MaterialFilterFragment
import app.filters.SizeFilterActions
import app.filters2.SizeFilterFragment
import filter.ui.model.MaterialFilterUiState
import filter.ui.model.SizeFilterUiState
import uimodel.IdentifiableUiModel
import app.itemonboarding.ItemOnboardingFragment
import app.itemonboarding.ItemOnboardingUiState
import app.loyalty.ui2.LoyaltyFreeDeliveryBottomSheet as LoyaltyFreeDeliveryBottomSheetFragment
import app.loyalty.freedelivery.CloseBottomSheetEvent
import android.os.Bundle
import app.dordalix.MinoNiaFitInfoFragment
import minonia.MinoNiaFitInfoUiState
import app.loyalty3.FreeDeliveryBottomSheetUiState as LoyaltyFreeDeliveryBottomSheetUiState
import app.loyalty3.OpenLinkEvent
import app.loyalty3.TurnOnPlusFailedEvent
import app.loyalty3.TurnOnPlusSuccessEvent
import factories.GroupFactory
import de.fenrorel.lounge.cart.notification.CartNotificationService
import kotlinx.coroutines.flow.FlowCollector
import app.consent.ConsentCompleted
import de.fenrorel.lounge.authentication.ui.consent.ConsentTrampolineViewModel
import app.bottombar.HomeActivity
import app.catalog.uimodel.CatalogFragmentArgs
import app.catalog.uimodel.SearchCatalogPresenterArgs
import app.search.ui.OpenArticleDetails
import app.search.ui.OpenSearchCatalog
import app.search.ui.SearchUiState
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import de.fenrorel.lounge.search.ui.SearchFragment
import de.fenrorel.lounge.search.ui.event.SearchRecommendationSource
import de.fenrorel.lounge.ui.BottomBarConfig
import pdp.listeners.PdpNavigationMedia
import pdp.listeners.PdpNavigationParams

/**
 * One flow collector handles many screens. rKind picks the branch, and rReceiver must be the type
 * that branch casts to, or the cast throws ClassCastException.
 */
class StateHandler(
    @JvmField val rKind: Int,
    @JvmField val rReceiver: Any
) : FlowCollector<Any?> {

    override suspend fun emit(input: Any?) {
        // Any kind without its own branch falls through to the size-filter branch at the end, not
        // to a no-op.
        when (rKind) {
            // Kind 6 ignores the emitted value and stops CartNotificationService on each emission,
            // using the controller's context.
            6 -> {
                val suspendLambda = rReceiver as CartNotificationController
                suspendLambda.context.stopService(
                    Intent(
                        suspendLambda.context,
                        CartNotificationService::class.java
                    )
                )
            }
            12 -> {
                val input = input as LoyaltyFreeDeliveryBottomSheetUiState
                val suspendLambda = rReceiver as LoyaltyFreeDeliveryBottomSheetFragment
                // A state without an event ends emit here, so the state is not rewritten.
                val bookworm = input.event ?: return
                if (bookworm == CloseBottomSheetEvent) {
                    suspendLambda.dismiss()
                } else if (bookworm is OpenLinkEvent) {
                    val suspendInput = suspendLambda.screenTracker
                    val requireContext = suspendLambda.requireContext()
                    suspendInput.openInBrowser(requireContext, bookworm.url)
                } else if (bookworm is TurnOnPlusSuccessEvent) {
                    val notifier = suspendLambda.viewModelFactory
                    // requireParentFragment throws IllegalStateException if the sheet has no
                    // parent fragment.
                    val view = suspendLambda.requireParentFragment().view
                    notifier.showSuccessBanner(view, bookworm.message, bookworm.title, true)
                    suspendLambda.dismiss()
                } else {
                    // Any other event type throws here, so a new event class needs its own branch
                    // above.
                    if (bookworm !is TurnOnPlusFailedEvent) {
                        throw NoWhenBranchMatchedException()
                    }
                    val notifier = suspendLambda.viewModelFactory
                    notifier.showErrorBanner(suspendLambda.requireParentFragment().view, bookworm.message)
                    suspendLambda.dismiss()
                }
                // Once handled, the event is cleared so a later collection of the same state does
                // not repeat it. If another write lands between reading the value and
                // compareAndSet, the swap fails and the loop reads the new value and retries.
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
                // The branch does nothing until the state carries a result. It then sends the
                // result once and closes.
                val onboardingResult = input.result
                if (onboardingResult != null) {
                    val equal = bundleOf(
                        "onboarding_item_size_key" to onboardingResult.recommendedSize,
                        "onboarding_item_sku" to onboardingResult.recommendedSku,
                        "is_size_conflict" to suspendLambda.isSizeConflict,
                        "onboarding_item_failed_type" to onboardingResult.recoFailedType,
                        "is_item_onboarding_dismissed" to onboardingResult.isDismissed
                    )
                    // The result is set before dismiss, so it is delivered under the key
                    // "onboarding_item_size" even though the fragment then closes.
                    GroupFactory.setFragmentResult(equal, suspendLambda, "onboarding_item_size")
                    suspendLambda.dismiss()
                }
            }
            14 -> {
                val openInput = input as MinoNiaFitInfoUiState
                val suspendLambda = rReceiver as MinoNiaFitInfoFragment
                val suspendEvent = openInput.result
                // A null result leaves the fit-info screen open and unchanged.
                if (suspendEvent != null) {
                    val result = Bundle()
                    // putParcelable compiles here only because the result type is Parcelable.
                    result.putParcelable("MULTI_SIZE_SELECTION_RESULT", suspendEvent)
                    GroupFactory.setFragmentResult(result, suspendLambda, "MULTI_SIZE_SELECTION_FIT_INFO")
                    suspendLambda.dismiss()
                }
            }
            28 -> {
                val input = input as MaterialFilterUiState
                val suspendLambda = rReceiver as MaterialFilterFragment
                // bindState runs on every emission, including ones that carry no list.
                suspendLambda.bindState(input, MaterialFilterActions(suspendLambda, 1))
                val input3 = input.materialDataList
                // A null list leaves the adapter's current items in place instead of clearing
                // them.
                if (input3 != null) {
                    suspendLambda.adapter.submitList(input3)
                }
            }

            7 -> {
                val input = input as SearchUiState
                val searchQuery = input.error
                val searchFragment = rReceiver as SearchFragment
                // A non-null error is treated as a one-shot message. It is cleared from state
                // before it is shown.
                if (searchQuery != null) {
                    val uiState = searchFragment.viewModel._uiState
                    while (true) {
                        val c = uiState.value
                        if (uiState.compareAndSet(c, c.copy(error = null))) break
                    }
                    searchFragment.showMessage(searchQuery)
                }
                // The action is cleared on every emission before it is handled. The local input
                // still holds it, so it runs once, and a re-emitted state does not navigate again.
                val uiState = searchFragment.viewModel._uiState
                while (true) {
                    val c = uiState.value
                    if (uiState.compareAndSet(c, c.copy(action = null))) break
                }
                when (val suspendInvoke = input.action) {
                    is OpenSearchCatalog -> {
                        val query = suspendInvoke.query
                        // The hosting activity must be a HomeActivity, or this cast throws.
                        val activity = searchFragment.activity as HomeActivity
                        // Only the query and source are set; the other three search arguments are
                        // left null.
                        val searchParams = SearchCatalogPresenterArgs(query, suspendInvoke.source, null, null, null)
                        val args = CatalogFragmentArgs(searchParams, query, false)
                        val catalogFragment = CatalogFragment.newInstance(args)
                        // The tag depends only on the query's hash, so the same query string
                        // always gives the same tag.
                        val domain = "catalog_search_" + query.hashCode()
                        activity.showTab(
                            catalogFragment,
                            true,
                            domain,
                            BottomBarConfig.Tab.TAB_SEARCH
                        )
                    }
                    is OpenArticleDetails -> {
                        val product = suspendInvoke.article
                        val pdpNavigator = searchFragment.pdpNavigator
                        val sku = product.sku
                        // A recommended article carries no name; the product page loads it.
                        val name: String? = null
                        val brandName = product.brandName
                        val imageUrl = product.getImage()?.url
                        // requireNotNull throws IllegalArgumentException when the article has no
                        // id, so navigation does not happen.
                        val campaignId = requireNotNull(product.getArticleId())
                        val salePrice = product.salePrice
                        val originalPrice = product.originalPrice
                        // This when has no else, so every SearchRecommendationSource value needs a
                        // mapping here.
                        val articleSource = when (suspendInvoke.source) {
                            SearchRecommendationSource.BIGGEST_DISCOUNTS -> ArticleSource.BEST_DEALS
                            SearchRecommendationSource.POPULAR_NEAR_YOU -> ArticleSource.POPULAR_NEAR_YOU
                        }
                        val productMedia = product.getImage()
                        // With no image, media is null and listOfNotNull below passes an empty
                        // media list, just as the image URL list is empty.
                        val media = if (productMedia != null) {
                            PdpNavigationMedia(productMedia.url, productMedia.contentDescription)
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
                                mediaList = listOfNotNull(media)
                            )
                        )
                    }
                    // A state with no action performs no navigation. A value of any other type
                    // throws.
                    null -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // Kind 24 ignores the emitted value and marks consent as completed on every emission.
            24 -> {
                val suspendLambda = rReceiver as ConsentTrampolineViewModel
                suspendLambda.uiState.value = ConsentCompleted
            }
            else -> {
                // Any kind not matched above lands here, so its receiver and value must be a
                // SizeFilterFragment and a SizeFilterUiState.
                val input = input as SizeFilterUiState
                val suspendLambda = rReceiver as SizeFilterFragment
                suspendLambda.bindState(input, SizeFilterActions(suspendLambda, 1))
                val isLoading = input.isLoading
                // While loading, the list and the empty-view visibility keep their last values.
                // Only the progress indicators below change.
                if (!isLoading) {
                    val sizeItems = input.sizeDataList
                    // A null or empty list shows the empty view and hides the list. For example,
                    // an empty list after loading shows emptyView and sets recyclerView to GONE.
                    if (!sizeItems.isNullOrEmpty()) {
                        suspendLambda.adapter.submitList(sizeItems as List<IdentifiableUiModel>)
                        val suspendLambdaParam4 = suspendLambda.binding
                        suspendLambdaParam4.emptyView.visibility = View.GONE
                        suspendLambdaParam4.recyclerView.visibility = View.VISIBLE
                    } else {
                        val suspendLambdaParam4 = suspendLambda.binding
                        suspendLambdaParam4.recyclerView.visibility = View.GONE
                        suspendLambdaParam4.emptyView.visibility = View.VISIBLE
                    }
                }
                // Both loading indicators follow isLoading on every emission, so they turn off
                // once a non-loading state arrives.
                suspendLambda.setProgressVisible(isLoading)
                suspendLambda.baseBinding.discover.discover.loading = isLoading
            }

        }
    }
}
