@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.lambda

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.b0
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import app.account.ErrorMessage
import app.account.InfoMessage
import app.account.OpenAccountDeletionFaq
import app.account.OpenChangeEmailScreen
import app.account.OpenChangePasswordScreen
import app.account.OpenDeleteAccountRequestScreen
import app.account.OpenEditPersonalDetailsScreen
import app.account.PersonalDetailsUiState
import app.ui.support.AvailabilityChecker
import app.json2.JsonPrimitiveWriter
import app.campaign.OpenCampaignsCategoryTabUiState
import app.campaign.SpaceBlockUiModel
import app.cart.CartNotificationController
import app.catalog.uimodel.CatalogFragmentArgs
import app.catalog.CatalogSearchParams
import category.ui.CategoryTabUiState
import app.common.SharedCallbacks
import app.compose.FloatStateHolder
import app.filters.BrandFilterActions
import app.filters2.BrandFilterFragment
import app.filters2.CategoriesFilterFragment
import app.filters.ColorFilterActions
import app.filters2.ColorFilterFragment
import app.filters.MaterialFilterActions
import app.filters2.MaterialFilterFragment
import app.filters.SizeFilterActions
import app.filters2.SizeFilterFragment
import filter.ui.model.BrandsFilterUiState
import filter.ui.model.CategoriesFilterUiState
import filter.ui.model.ColorFilterUiState
import filter.ui.model.MaterialFilterUiState
import filter.ui.model.SizeFilterUiState
import app.flow.ValueSink
import app.ui2.UiHelpers
import app.itemonboarding.ItemOnboardingFragment
import app.itemonboarding.ItemOnboardingUiState
import app.loyalty.LoyaltyFreeDeliveryBottomSheetFragment
import app.loyalty.freedelivery.CloseBottomSheetEvent
import app.loyalty.freedelivery.LoyaltyFreeDeliveryBottomSheetUiState
import app.loyalty3.OpenLinkEvent
import app.loyalty3.TurnOnPlusFailedEvent
import app.loyalty3.TurnOnPlusSuccessEvent
import app.loyaltyinfo.DismissEvent
import app.events4.LoyaltyInfoDialogFragment
import app.events4.LoyaltyInfoDialogUiState
import app.loyaltyinfo.OpenDeepLink
import app.events4.OpenExternalBrowser
import app.events4.OpenNewWebView
import app.solnomex.CategoryTabViewModelHolder
import app.navigation.FragmentTransition
import pdp.listeners.PdpNavigationMedia
import pdp.listeners.PdpNavigationParams
import app.pdp.reco.ContentState
import app.pdp.reco.EmptyState
import app.lounge.support.ErrorState
import app.pdp.reco.IdleState
import app.pdp.reco.LoadingState
import app.pdp.reco.RecoCampaignsState
import app.search.ui.OpenArticleDetails
import app.search.ui.OpenSearchCatalog
import app.search.ui.SearchArticleSection
import app.search.ui.SearchUiState
import app.sync.LatestValueHolder
import app.sync.SyncSnapshot
import app.categorytab.ToolbarContentProvider
import factories.GroupFactory
import app.ui.compose.ComposeHashHelper
import de.fenrorel.lounge.R
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.cart.notification.CartNotificationService
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import de.fenrorel.lounge.filters.ui.model.CategoriesAction
import de.fenrorel.lounge.solnomex.ui.CategoryTabFragment
import de.fenrorel.lounge.solnomex.ui.CategoryTabToolbarFragment
import de.fenrorel.lounge.pdp.ui.reco.campaigns.PdpRecoCampaignsCustomView
import de.fenrorel.lounge.search.ui.SearchFragment
import de.fenrorel.lounge.search.ui.SearchViewModel
import de.fenrorel.lounge.ui.BottomBarConfig
import de.fenrorel.lounge.ui.TabbedFragmentHost
import de.fenrorel.lounge.ui.account.ChangeEmailFragment
import de.fenrorel.lounge.ui.account.ChangePasswordFragment
import de.fenrorel.lounge.ui.account.DeleteAccountRequestFragment
import de.fenrorel.lounge.ui.account.PersonalDetailsEditFragment
import de.fenrorel.lounge.ui.account.PersonalDetailsOverviewFragment
import de.fenrorel.lounge.webview.ui.LoungeWebViewFragment
import de.fenrorel.mobile.consent.services.CategoryUiState
import de.fenrorel.mobile.userconsent.TrackersListActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import tortemex.com.google.protobuf.N2_2

// Kinds of StateHandler that nothing in the sources constructs (only 0,6,7,8,12,14,18,24,28,29 are built: the screens' state collectors). Their branches
// name classes that exist nowhere; each returns to StateHandler once a caller builds its kind. Out of the build.
@Suppress("UNCHECKED_CAST")
abstract class StateHandlerPending(val kind: Int, val target: Any?) {

    // from: override suspend fun emit(input: Any?) {
    fun part1(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            1 -> {
                val input = input as PersonalDetailsUiState
                val suspendLambda = rReceiver as PersonalDetailsOverviewFragment
                val fullscreenError = input.isFullscreenError
                if (fullscreenError != null) {
                    if (fullscreenError is ErrorMessage) {
                        suspendLambda.notifier.showError(
                            suspendLambda.requireView(),
                            fullscreenError.message
                        )
                    } else {
                        // Any error kind other than ErrorMessage or InfoMessage throws here.
                        if (fullscreenError !is InfoMessage) {
                            throw NoWhenBranchMatchedException()
                        }
                        suspendLambda.notifier.showMessage(
                            suspendLambda.requireView(),
                            fullscreenError.message,
                            isSuccess = fullscreenError.isSuccess
                        )
                    }
                    // Clears the error only after it was shown, so a later emission of the same
                    // state does not show it twice. The compareAndSet loop retries until it
                    // succeeds, so a concurrent update to another field is not overwritten.
                    val value = suspendLambda.viewModel.uiState
                    while (true) {
                        val state2 = value.value
                        if (value.compareAndSet(
                                state2,
                                state2.copy(isFullscreenError = null)
                            )
                        ) break
                    }
                }
                // With no pending screen event the branch ends, and nothing is cleared.
                val openDetails = input.openScreenEvent ?: return Unit
                when (openDetails) {
                    is OpenEditPersonalDetailsScreen -> {
                        val eventFragment = PersonalDetailsEditFragment()
                        eventFragment.firstName = openDetails.firstName
                        eventFragment.lastName = openDetails.lastName
                        eventFragment.phone = openDetails.phone
                        eventFragment.fashionPreference = openDetails.fashionPreference
                        suspendLambda.navigateTo(eventFragment, FragmentTransition(12))
                    }
                    is OpenChangePasswordScreen -> {
                        val suspendInput = ChangePasswordFragment()
                        suspendInput.userEmail = openDetails.email
                        suspendLambda.navigateTo(suspendInput, FragmentTransition(14))
                    }
                    is OpenChangeEmailScreen -> {
                        val suspendInput = ChangeEmailFragment()
                        suspendInput.userEmail = openDetails.email
                        suspendLambda.navigateTo(suspendInput, FragmentTransition(13))
                    }
                    OpenDeleteAccountRequestScreen -> {
                        suspendLambda.navigateTo(DeleteAccountRequestFragment(), SharedCallbacks(24))
                    }
                    is OpenAccountDeletionFaq -> {
                        val suspendInput = suspendLambda.deepLinkNavigator
                        suspendInput.y(
                            suspendLambda.requireActivity(),
                            openDetails.url,
                            true,
                            false
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Clearing the event after navigating keeps a re-collected or repeated state from
                // opening the screen again.
                val value = suspendLambda.viewModel.uiState
                do {
                    val state2 = value.value
                    if (value.compareAndSet(
                            state2,
                            state2.copy(openScreenEvent = null)
                        )
                    ) break
                } while (true)
            }
            2 -> {
                // The input holds the positions currently visible in the category tab list.
                val eventIds = input as List<Int>
                val suspendLambda = rReceiver as CategoryTabFragment
                val catalogViewModel = suspendLambda.viewModel
                val catalogPage = (catalogViewModel.uiStateHolder.state.value as CategoryTabUiState).model
                if (catalogPage != null) {
                    val watchdog = catalogViewModel.watchdog
                    val volumeThreshold = catalogPage.openCampaignsThreshold
                    // A threshold of 0 means there is no campaign volumes position, so nothing is
                    // tracked or reset.
                    if (volumeThreshold != 0) {
                        val suspendValue = eventIds.contains(volumeThreshold)
                        // Track only when the campaign volumes position becomes visible
                        if (!watchdog.posted && suspendValue) {
                            val mapOf = mapOf(
                                "isCampaign_vol" to (if (catalogPage.isCampaignVolumesEnabled) "1" else "0")
                            )
                            watchdog.tracker.trackEvent("campaign_vol", mapOf)
                        }
                        // posted follows the current visibility, so the event fires once per
                        // appearance. With threshold 5, emissions [3,4,5] track, then [5,6] does
                        // not, then [7,8] resets, and then [5] tracks again.
                        watchdog.posted = suspendValue
                    }
                }
            }
            3 -> {
                val input = input as OpenCampaignsCategoryTabUiState
                val suspendLambda = rReceiver as CategoryTabToolbarFragment
                val campaignsLinearLayout = suspendLambda.progressLinearLayout
                // The progress layout is visible exactly while isLoading is true.
                GroupFactory.setVisible(campaignsLinearLayout, input.isLoading)
                val errorMessage = input.errorMessage
                if (errorMessage != null) {
                    suspendLambda.showMessage(errorMessage)
                    // Resetting the error after showing it keeps the next state from repeating the
                    // message.
                    suspendLambda.viewModel.setError(null)
                }
                val campaignModel = input.content
                if (campaignModel != null) {
                    suspendLambda.setTitle(campaignModel.name)
                    val imageUrl = campaignModel.imageUrl
                    if (imageUrl != null) {
                        UiHelpers.loadImage(suspendLambda.binding.headerImage, imageUrl, SharedCallbacks(27))
                    }
                    val adapter = suspendLambda.adapter
                    // The spacer takes adapter position 0, so campaign i sits at position i + 1.
                    val headerWithMargin = buildList {
                        add(SpaceBlockUiModel())
                        addAll(campaignModel.openCampaigns)
                    }
                    adapter.submitList(headerWithMargin)
                    // Runs after the recycler view is laid out, so measured sizes are available.
                    GroupFactory.doOnLayout(
                        suspendLambda.binding.recyclerView,
                        ToolbarContentProvider(suspendLambda, 1)
                    )
                }
            }
            4 -> {
                val input = input as List<Any>
                val tabViewModel = (rReceiver as CategoryTabViewModelHolder).viewModel
                tabViewModel.onItemsChanged(tabViewModel.tabTag, input)
            }
            5 -> {
                val input = input as CategoryUiState
                val suspendLambda = rReceiver as TrackersListActivity
                val suspendInput = suspendLambda.trackersListView
                suspendInput.bind(input)
            }
            9 -> {
                val suspendLambda = rReceiver as FloatStateHolder
                // Any Number is accepted and converted, so an Int 3 becomes 3.0f.
                suspendLambda.target.set((input as Number).toFloat())
            }
            10 -> {
                val suspendLambda = rReceiver as ComposeHashHelper
                // Below API 34 the emission is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    suspendLambda.inputMethodManager().startStylusHandwriting(suspendLambda.view as View)
                }
            }
            11 -> {
                val suspendLambda = rReceiver as AvailabilityChecker
                // A refresh is requested only when the current status is not a
                // JsonPrimitiveWriter.
                if (suspendLambda.status.current() !is JsonPrimitiveWriter) {
                    suspendLambda.refresh(true)
                }
            }
            13 -> {
                val input = input as LoyaltyInfoDialogUiState
                val suspendLambda = rReceiver as LoyaltyInfoDialogFragment
                val compared = input.openEvent
                // Events are handled first, then the refresh error view is updated from the same
                // state.
                if (compared != null) {
                    when (compared) {
                        is OpenNewWebView -> {
                            // Accessing the lateinit navigator fails early when it was not injected
                            suspendLambda.webViewNavigator
                            val openWebViewFragment = LoungeWebViewFragment.newInstance(compared.url, true)
                            val fragmentManager = suspendLambda.childFragmentManager
                            val backStackRecord = fragmentManager.beginTransaction()
                            // TRANSIT_NONE swaps the web view in without an animation.
                            backStackRecord.setTransition(FragmentTransaction.TRANSIT_NONE)
                            // replace keeps a single web view fragment in the container even when
                            // links are opened repeatedly.
                            backStackRecord.replace(
                                R.id.loyaltyInfoWebLayout,
                                openWebViewFragment,
                                null
                            )
                            backStackRecord.commit()
                        }
                        is OpenExternalBrowser -> {
                            val instance = suspendLambda.webViewNavigator
                            val context = suspendLambda.requireContext()
                            instance.open(context, compared.url)
                        }
                        is OpenDeepLink -> {
                            val suspendInput = suspendLambda.deepLinkNavigator
                            suspendInput.z(
                                suspendLambda.requireActivity(),
                                Uri.parse(compared.url)
                            )
                        }
                        is DismissEvent -> {
                            val suspendBundle = Bundle()
                            // The listener reads this key from the result registered under
                            // "opt_in_result".
                            suspendBundle.putBoolean("is_opt_in_success_key", compared.isOptInSuccess)
                            GroupFactory.setFragmentResult(suspendBundle, suspendLambda, "opt_in_result")
                            suspendLambda.dismiss()
                            // Returning here skips clearing openEvent and updating the refresh
                            // error view, since the dialog is being dismissed.
                            return
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Clearing openEvent stops the same link or deep link from opening again on
                    // the next emission.
                    val suspendInvoke2 = suspendLambda.viewModel.uiState
                    do {
                        val value2 = suspendInvoke2.value
                        if (suspendInvoke2.compareAndSet(value2, value2.copy(openEvent = null))) break
                    } while (true)
                }
                // The error view follows the flag on every emission, whether or not an event was
                // handled.
                if (input.hasProfileRefreshError) {
                    suspendLambda.binding.refreshErrorView.show()
                } else {
                    suspendLambda.binding.refreshErrorView.hide()
                }
            }
            15 -> {
                val suspendLambda = rReceiver as LatestValueHolder
                suspendLambda.latest.set(input as SyncSnapshot)
            }
            16 -> {
                val suspendLambda = rReceiver as MutableList<Any?>
                // Appends every element in order. An empty list adds nothing, and the input must
                // be a List.
                for (item in input as List<*>) {
                    suspendLambda.add(item)
                }
            }
            17 -> {
                // Any Number is truncated to Int, so 2.7 becomes 2.
                val input = (input as Number).toInt()
                (rReceiver as b0).j(input)
            }
            19 -> {
                (rReceiver as MutableCollection<Any?>).add(input)
            }
            // Counts emissions and ignores their values. The counter wraps past Int.MAX_VALUE.
            20 -> {
                (rReceiver as Ref.IntRef).element++
            }
            21 -> {
                // NULL is the flow library's marker for null elements sent through a channel
                (rReceiver as ProducerScope<Any>).send(input ?: NULL)
            }
            22 -> {
                val input = input as RecoCampaignsState
                val suspendLambda = rReceiver as PdpRecoCampaignsCustomView
                // IdleState leaves every view as it is.
                if (input != IdleState) {
                    val suspendInput = suspendLambda.binding
                    if (input is ErrorState) {
                        val message: String = input.message
                        // The values 0, 4 and 8 are View.VISIBLE, INVISIBLE and GONE.
                        suspendInput.errorView.visibility = 0
                        suspendInput.errorView.setText(message)
                        suspendInput.progressView.visibility = 8
                    } else if (input == LoadingState) {
                        suspendInput.progressView.visibility = 0
                        // INVISIBLE keeps the error view's space while loading, so the layout does
                        // not jump.
                        suspendInput.errorView.visibility = 4
                    } else if (input is ContentState) {
                        // Progress and error visibility are left unchanged here.
                        suspendLambda.showCampaigns(input.campaigns)
                    } else {
                        if (input != EmptyState) {
                            throw NoWhenBranchMatchedException()
                        }
                        // An empty result hides the whole campaigns view, not only its children.
                        suspendLambda.visibility = 8
                        suspendInput.progressView.visibility = 8
                        suspendInput.errorView.visibility = 8
                    }
                }
            }
            23 -> {
                (rReceiver as ValueSink).offer(input)
            }
            25 -> {
                val suspendLambdaParam = input as BrandsFilterUiState
                val suspendLambda = rReceiver as BrandFilterFragment
                suspendLambda.handleError(suspendLambdaParam, BrandFilterActions(suspendLambda, 1))
                val campaignVolumes1 = suspendLambdaParam.isLoading
                suspendLambda.showProgress(campaignVolumes1)
                // While loading, the list and the empty view keep their previous visibility.
                if (!campaignVolumes1) {
                    val items = suspendLambdaParam.items
                    // A null list and an empty list both show the empty view.
                    if (!items.isNullOrEmpty()) {
                        suspendLambda.adapter.submitList(items)
                        val suspendLambdaParam2 = suspendLambda.binding
                        suspendLambdaParam2.recyclerView.visibility = 0
                        suspendLambdaParam2.emptyView.visibility = 8
                    } else {
                        val suspendInput = suspendLambda.binding
                        suspendInput.recyclerView.visibility = 8
                        suspendInput.emptyView.visibility = 0
                    }
                }
            }
            26 -> {
                val input = input as CategoriesFilterUiState
                val suspendLambda = rReceiver as CategoriesFilterFragment
                val viewModel = suspendLambda.viewModel
                suspendLambda.handleError(input, viewModel::onErrorConsumed)
                val suspendInput = input.categories
                if (suspendInput != null) {
                    val items = suspendLambda.adapter.currentList
                    // The list is cleared first when any position now holds another category
                    val itemsUpdated = items.zip(suspendInput).any { (item, category) ->
                        item.id != category.id
                    }
                    val event = input.event
                    if (event != null) {
                        var input2 = true
                        // The focus target is used only when the list or the search field holds
                        // focus and the event is ADD or REMOVE. Otherwise it is hidden.
                        if (!suspendLambda.binding.recyclerView.hasFocus() &&
                            !suspendLambda.binding.searchContainer.hasFocus()
                        ) {
                            input2 = false
                        } else {
                            val action = event.action
                            if (action != CategoriesAction.ADD && action != CategoriesAction.REMOVE) {
                                input2 = false
                            }
                        }
                        suspendLambda.binding.focusTarget.visibility = if (input2) 0 else 8
                        if (input2) {
                            // Focus is moved to the target before the list is replaced, so it is
                            // not lost with the removed rows.
                            suspendLambda.binding.focusTarget.requestFocus()
                        }
                    }
                    if (itemsUpdated) {
                        // Submitting null first empties the adapter, so the new list is inserted
                        // fresh instead of being diffed against rows that now hold other
                        // categories.
                        suspendLambda.adapter.submitList(null)
                    }
                    // The commit callback receives whether the list was cleared, along with the
                    // event.
                    suspendLambda.adapter.submitList(
                        suspendInput,
                        androidx.fragment.app.h_2(itemsUpdated, suspendLambda, event)
                    )
                }
            }
            27 -> {
                val input = input as ColorFilterUiState
                val suspendLambda = rReceiver as ColorFilterFragment
                suspendLambda.handleError(input, ColorFilterActions(suspendLambda, 1))
                val items = input.items
                // A null item list keeps the current adapter content.
                if (items != null) {
                    suspendLambda.adapter.submitList(items)
                }
            }
        else -> Unit
    }

    // from: override suspend fun emit(input: Any?) {
    fun part1(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            0 -> {
                val input = input as Boolean
                (rReceiver as suspend (Boolean) -> Unit).invoke(input)
            }
            8 -> {
                val suspendLambda = rReceiver as SearchViewModel
                suspendLambda.onQueryChanged(input as String)
            }
        else -> Unit
    }

}
