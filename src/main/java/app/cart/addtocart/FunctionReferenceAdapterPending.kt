package app.cart.addtocart

import androidx.lifecycle.viewModelScope
import app.list.ArticleImpression
import boxing.ValueBox
import boxing.ValueBoxFactory
import callbacks.CallbackRegistry
import cartitems.CartLoyaltyBannerItem
import catalogitems.CatalogArticleItem
import app.catalog2.SearchCatalog
import com.google.android.gms.internal.measurement.z1_2
import de.fenrorel.lounge.cart.ui.CartFragment
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import de.fenrorel.lounge.customer.data.CustomerProfileProviderImpl
import de.fenrorel.lounge.customer.data.CustomerResponse
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType
import de.fenrorel.lounge.loyalty.ui.freedelivery.LoyaltyFreeDeliveryBottomSheetViewModel
import de.fenrorel.lounge.loyalty.ui.loyaltyinfo.LoyaltyInfoDialogNavigator.Source
import de.fenrorel.lounge.loyalty.ui.model.LoyaltyFreeDeliveryBottomSheetUiModel.ButtonType
import de.fenrorel.lounge.miravio.ui.MiraVioViewModel
import de.fenrorel.lounge.order.data.model.OrderCancellationResponse
import de.fenrorel.lounge.search.ui.SearchViewModel
import de.fenrorel.lounge.dordalix.ui.MinoNiaFitInfoViewModel
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.splash.SplashActivity
import errors.ErrorReporter
import eventbus.EventEmitter
import fitinfo.SizeOptionUiModel
import app.consent2.TrackingEvent
import geometry.PointerPosition
import immutable.immutableCopy
import immutable.persistentCopy
import impressions.visibleAdapterPosition
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listing.ListingPresenter
import listingevents.ListingEvent
import lookup.PositionLookup
import loyaltybanner.LoyaltyBannerAction
import loyaltybanner.LoyaltyBannerClick
import loyaltybanner.LoyaltyInfoClick
import newdealsstate.MiraVioMessage
import nodes.currentLocalValue
import ordercancellation.OrderCancellationMapper
import orders.CancelledArticle
import orders.OrderCancellation
import press.PressNode
import pressinteraction.PressHandler
import pressinteraction.PressLocals
import app.search.ui.SearchAction
import viewmodel.BaseViewModel
import viewmodel.launchSafely
import viewmodel.reportError

// Function references of FunctionReferenceAdapter that nothing in the sources constructs (only 2 is
// built, by CartFragment as CartFunctionReference). Their branches name classes that exist nowhere;
// they return to FunctionReferenceAdapter once a caller builds their index.
@Suppress("UNCHECKED_CAST")
class FunctionReferenceAdapterPending(val dispatchIndex: Int, val receiver: Any?) {

    fun invoke(p1: Any?): Any? {
        return when (dispatchIndex) {
            0 -> (receiver as AddToCartPresenter).handleError(p1 as Throwable)
            1 -> {
                val presenter = receiver as CartPresenter
                // An action that is neither banner click nor info click throws
                // NoWhenBranchMatchedException.
                when (p1 as LoyaltyBannerAction) {
                    is LoyaltyBannerClick -> { presenter.tracker.trackLoyaltyBannerClick()
                        presenter.navigator.openLoyaltyPage()
                    }
                    is LoyaltyInfoClick -> { presenter.tracker.trackLoyaltyInfoClick()
                        // The presenter's view must be a CartFragment for the info dialog to open.
                        val fragment = presenter.view as CartFragment
                        fragment.loyaltyInfoDialogNavigator.show(fragment.childFragmentManager, Source.CART)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            // Indices 3, 6, 8 and 10 share this target, and 4, 5, 7 and 9 share
            // EventEmitter.onNext. They differ only in index.
            3 -> (receiver as CartPresenter).onError(p1 as Throwable) 
            5 -> (receiver as EventEmitter).onNext(p1 as CartEvent) 
            6 -> (receiver as CartPresenter).onError(p1 as Throwable) 
            7 -> (receiver as EventEmitter).onNext(p1 as CartEvent) 
            8 -> (receiver as CartPresenter).onError(p1 as Throwable) 
            9 -> (receiver as EventEmitter).onNext(p1 as CartEvent) 
            10 -> (receiver as CartPresenter).onError(p1 as Throwable) 
            11 -> reportError(receiver as BaseViewModel, p1 as Throwable) 
            12 -> (receiver as SearchViewModel).onAction(p1 as SearchAction) 
            13 -> (receiver as BaseViewModel).onError(p1 as Throwable) 
            14 -> (receiver as BaseViewModel).onError(p1 as Throwable) 
            15 -> (receiver as BaseViewModel).onError(p1 as Throwable) 
            16 -> {
                receiver as ValueBoxFactory
                // Only the receiver type is checked. p1 is boxed as-is, including null.
                ValueBox(p1)
            }
            // toInt truncates non-Int numbers, for example 3.9 becomes 3.
            17 -> (receiver as PositionLookup).itemAt((p1 as Number).toInt()) 
            18 -> {
                val position = (p1 as PointerPosition).packedValue
                val node = receiver as PressNode
                val handler = currentLocalValue(node, PressLocals.handler) as PressHandler?
                if (handler != null) {
                    // The local position is computed only when the handler invokes this lambda,
                    // not when the press is dispatched.
                    val pressPosition = { node.localPosition(position) }
                    node.nodeScope.launch { handler.handlePress(node, pressPosition) }
                }
                Unit
            }
            19 -> {
                (receiver as CallbackRegistry).listeners.add(p1 as (Any?) -> Any?)
                Unit
            }
            20 -> {
                val viewModel = receiver as LoyaltyFreeDeliveryBottomSheetViewModel
                // The branch is chosen by ordinal, so reordering the ButtonType constants changes
                // which action runs.
                val buttonIndex = (p1 as ButtonType).ordinal
                val trackingEventTracker = viewModel.trackingEventTracker
                when (buttonIndex) {
                    0 -> { val trackingEvent = TrackingEvent(
                            contentType = ContentType.CLICK,
                            screenName = ScreenNames.SOLNOMEX,
                            elementName = EventElement.LOYALTY_FREE_DELIVERY,
                            actionName = "shop"
                        )
                        trackingEventTracker.tracker.track(trackingEvent)
                        viewModel.finishWithResult()
                    }
                    1 -> { val trackingEvent = TrackingEvent(
                            contentType = ContentType.CLICK,
                            screenName = ScreenNames.SOLNOMEX,
                            elementName = EventElement.LOYALTY_FREE_DELIVERY,
                            actionName = "postpone"
                        )
                        trackingEventTracker.tracker.track(trackingEvent)
                        viewModel.finishWithResult()
                    }
                    2 -> { val trackingEvent = TrackingEvent(
                            contentType = ContentType.CLICK,
                            screenName = ScreenNames.SOLNOMEX,
                            elementName = EventElement.LOYALTY_FREE_DELIVERY,
                            actionName = "turn_on_plus"
                        )
                        trackingEventTracker.tracker.track(trackingEvent)
                        // Unlike the other two buttons, this one does not finish the screen. It
                        // starts turnOnPlus in viewModelScope through launchSafely.
                        viewModel.launchSafely(viewModel.viewModelScope) { viewModel.turnOnPlus() }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            21 -> {
                (receiver as ErrorReporter).viewModel.watchdog.error(p1 as Throwable)
                Unit
            }
            22 -> (receiver as CustomerProfileProviderImpl).onCustomerResponse(p1 as CustomerResponse) 
            23 -> {
                val response = p1 as OrderCancellationResponse
                receiver as OrderCancellationMapper
                val details = response.details
                // Null items yield an order cancellation with an empty article list, while details
                // are passed through unchanged.
                val articles = (response.items ?: emptyList()).map {
                    CancelledArticle(it.id, it.accepted, it.details)
                }
                OrderCancellation(details, immutableCopy(articles))
            }
            24 -> {
                val clickedSize = p1 as SizeOptionUiModel
                val viewModel = receiver as MinoNiaFitInfoViewModel
                val uiState = viewModel._uiState
                // Toggling starts from the sizes read here, not from the state passed into update.
                // If content is null, nothing changes.
                val sizes = uiState.value.content?.sizes
                if (sizes != null) {
                    // Toggles the clicked size; once two sizes are selected, the unselected ones get disabled.
                    uiState.update { previous ->
                        val currentViewState = previous.content
                        val result = if (currentViewState != null) {
                            val toggledSizes = sizes.map {
                                if (it.rtsSku == clickedSize.rtsSku) it.copy(isSelected = !it.isSelected) else it
                            }
                            val totalSelected = toggledSizes.count { it.isSelected }
                            // Example: A is selected and B is clicked, so two are selected and
                            // every unselected size becomes disabled. Clicking B again leaves one
                            // selected, and all sizes are re-enabled.
                            val atLeastTwoSizesSelected = totalSelected >= 2
                            currentViewState.copy(
                                sizes = persistentCopy(toggledSizes.map {
                                    it.copy(isEnabled = it.isSelected || !atLeastTwoSizesSelected)
                                })
                            )
                        } else {
                            // If content turned null meanwhile, it stays null.
                            null
                        }
                        previous.copy(content = result)
                    }
                }
                Unit
            }
            25 -> (receiver as ListingPresenter).onEvent(p1 as ListingEvent) 
            26 -> { 
                val positions = p1 as List<*>
                val fragment = receiver as CatalogFragment
                val impressions = positions.mapNotNull { position ->
                    visibleAdapterPosition(fragment.binding.articleList, (position as Number).toInt(), fragment.articlesAdapter)
                }.filter { position ->
                    position >= 0 && position < fragment.articlesAdapter.itemCount
                }.mapNotNull { position ->
                    val article = fragment.articlesAdapter.getItem(position) as? CatalogArticleItem
                    if (article != null) {
                        ArticleImpression(
                            article.id,
                            article.brand,
                            article.name,
                            article.campaignId,
                            article.stockStatus?.name,
                            z1_2.v(article.price),
                            z1_2.v(article.originalPrice),
                            position,
                            article.trackingLabel,
                            fragment.catalogState.selectedGender,
                            fragment.categoryFilterProcessor.categoryParams(fragment.filterState.selection)?.let { z1_2.u(it) },
                            fragment.categoryFilterProcessor.filterParams(fragment.filterState.selection)?.let { z1_2.u(it) },
                            hasLoyaltyBenefit = LoyaltyBenefitType.hasBenefit(article.loyalty?.benefitType),
                            isPremium = article.isPremium,
                            isFilterApplied = fragment.isFilterApplied,
                            isSortApplied = fragment.isSortApplied,
                            isSponsored = article.isSponsored,
                            isSearch = fragment.catalogSource.type is SearchCatalog
                        )
                    } else {
                        null
                    }
                }
                val articlesTracker = fragment.impressionsTracker
                // Locking on the tracker keeps the cache writes and the size check together for
                // callers that lock the same object.
                synchronized(articlesTracker) {
                    val cache = articlesTracker.cache
                    for (impression in impressions) {
                        // The cache is keyed by article id. Seeing the same article again
                        // overwrites its entry instead of adding one.
                        cache[impression.id] = impression
                    }
                    // A flush is triggered once the cache exceeds 15 distinct ids, that is, from
                    // the 16th.
                    if (cache.size > 15) {
                        articlesTracker.catalogueArticleImpressionTracker.value.flush()
                    }
                }
                // Visible positions are resolved a second time for the event tracker. Keying by
                // position collapses duplicate positions into one impression.
                val visibleArticleMap = positions.mapNotNull { position ->
                    visibleAdapterPosition(fragment.binding.articleList, (position as Number).toInt(), fragment.articlesAdapter)
                }.filter { position ->
                    position >= 0 && position < fragment.articlesAdapter.itemCount
                }.mapNotNull { position ->
                    val article = fragment.articlesAdapter.getItem(position) as? CatalogArticleItem
                    if (article != null) position to article else null
                }.toMap()
                val articlesTrackerForEvents = fragment.impressionsTracker
                val articleImpressionTracker = articlesTrackerForEvents.catalogueArticleImpressionTracker.value
                val eventContext = articlesTrackerForEvents.eventContext
                val impressionMapper = articleImpressionTracker.impressionMapper
                articleImpressionTracker.track(
                    visibleArticleMap.map { (position, article) ->
                        impressionMapper.toImpression(article, position, eventContext)
                    }
                )
                Unit
            }
            27 -> (receiver as ListingPresenter).onEvent(p1 as ListingEvent) 
            4 -> (receiver as EventEmitter).onNext(p1 as CartEvent)
            // FunctionReferenceAdapter's former else branch: every other index, its receiver a MiraVioViewModel.
            29 -> {
                val message = p1 as String
                (receiver as MiraVioViewModel).uiState.update { it.copy(message = MiraVioMessage(message)) }
                Unit
            }
            28 -> {
                val message = p1 as String
                val activity = receiver as SplashActivity
                val errorView = activity.binding.errorView
                errorView.setText(message)
                errorView.show()
                // The message is cleared from state after it is shown, so the state no longer asks
                // for it.
                activity.viewModel.uiState.update { it.copy(errorMessage = null) }
                Unit
            }
            else -> null
        }
    }
}
