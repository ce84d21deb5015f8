package app.json2

import analytics.EventTracker
import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.widget.NestedScrollView
import annotationitems.AnnotationItem
import articles.ArticleVariant
import app.filters2.BrandFilterFragment
import bundles.BundleBuilder
import cartactions.CartUpdateContext
import cartdata.CartResponseHandler
import com.lorrovia.sdk.ubform.screenshot.annotation.view.UbAnnotationCanvasView
import continuations.ResumeHandle
import coroutinesupport.JobLauncher
import de.fenrorel.lounge.article.data.model.StockStatus
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.cart.data.model.CartResponse
import de.fenrorel.lounge.filters.ui.BrandFilterViewModel
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType
import de.fenrorel.lounge.lux.DebounceSearchView
import de.fenrorel.lounge.miravio.ui.MiraVioViewModel
import de.fenrorel.lounge.order.ui.overview.OrderOverviewViewModel
import de.fenrorel.lounge.pdp.ui.PdpFragment
import de.fenrorel.lounge.pdp.ui.PdpMediaFragment
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.CreativeName
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ItemRecommendedSection
import de.fenrorel.lounge.tracking.ga.ScreenNames
import deals.DealGridItem
import dealsstate.DealSelection
import miravio.ui.MiraVioUiState
import dealstracking.MiraVioTracker
import focusnode.FocusScrollTask
import focusnode.FocusableElementNode
import focusstate.FocusStatus
import gaevents.CustomEvent
import imagekeys.ImageKey
import imagestore.BitmapStore
import interactions.FocusGainedEvent
import interactions.FocusLostEvent
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.serialization.descriptors.SerialDescriptor
import navigation.OpenPdpEvent
import nodecallbacks.PinnedItemLookup
import nodeutils.NodeUtils
import orders.OrderedProduct
import pdpstate.EntryContext
import pdpstate.PdpEntryFactory
import pdpstate.PdpState
import searchresults.SearchResultEvent
import searchresults.SearchResultsFragment
import trackingevents.ItemSelectEvent
import trackingevents.PromotionViewEvent

// Cases of ActionDispatcher that nothing in the build constructs (caseId 12, the item onboarding
// sheet's, is built; caseId 0's FieldPresenceReader is out of the build). Their text is unchanged; they return to ActionDispatcher's
// invoke once a caller builds their caseId.
private fun ActionDispatcher.pendingInvoke(o: Any?, o1: Any?): Any? = when (caseId) {
        0 -> {
            // The descriptor and Int index match the readIfAbsent(SerialDescriptor, Int) signature
            // bound in FieldPresenceReader.
            val descriptor = o as SerialDescriptor
            val index = (o1 as Number).toInt()
            // An optional element never counts as present; only a required element defers to its
            // own descriptor. The result is stored on the reader and also returned.
            val self = receiver as FieldPresenceReader
            (if (!descriptor.isElementOptional(index)) descriptor.getElementDescriptor(index).isNullable else false).also { self.present = it }
        }
        1 -> {
            val focusState = o as FocusStatus
            val focusState2 = o1 as FocusStatus
            val viewAdapterFragment = receiver as FocusableElementNode
            // Focus changes on a detached node are ignored; nothing is emitted, pinned or
            // reported.
            if (viewAdapterFragment.isAttached) {
                val isFocused = focusState2.isFocused
                // Only a real transition acts; repeated notifications with the same focus state do
                // nothing.
                if (isFocused != focusState.isFocused) {
                    viewAdapterFragment.onFocusChange?.invoke(isFocused)
                    if (isFocused) {
                        JobLauncher.launch(viewAdapterFragment.coroutineScope(), null, null, FocusScrollTask(viewAdapterFragment, null), 3)
                        // The pinned handle is captured through a Ref because it is only available
                        // inside the observed-reads block. It is stored so the unfocus branch can
                        // call b() on it and clear it.
                        val pinnedRef = Ref.ObjectRef<androidx.compose.foundation.lazy.layout.T_2?>()
                        NodeUtils.observeReads(viewAdapterFragment, PinnedItemLookup(pinnedRef, 6, viewAdapterFragment))
                        val pinned = pinnedRef.element
                        pinned?.a()
                        viewAdapterFragment.pinnedHandle = pinned
                        val coordinates = viewAdapterFragment.coordinates
                        // Bounds are reported only when coordinates exist and their tail node is
                        // still attached.
                        if (coordinates != null && coordinates.tailNode().isAttached) {
                            val observer = viewAdapterFragment.positionObserver()
                            if (observer != null) {
                                observer.onFocusedBoundsChanged(viewAdapterFragment.coordinates)
                            }
                        }
                    } else {
                        val pinned = viewAdapterFragment.pinnedHandle
                        if (pinned != null) {
                            pinned.b()
                        }
                        // Clearing the handle after b() keeps a later unfocus from acting on the
                        // same handle twice.
                        viewAdapterFragment.pinnedHandle = null
                        val observer = viewAdapterFragment.positionObserver()
                        if (observer != null) {
                            observer.onFocusedBoundsChanged(null)
                        }
                    }
                    // Semantics are invalidated on every transition, in both directions.
                    NodeUtils.invalidateSemantics(viewAdapterFragment)
                    val interactionSource = viewAdapterFragment.interactionSource
                    if (interactionSource != null) {
                        if (isFocused) {
                            // A leftover focus interaction is closed with a FocusLostEvent before
                            // the new FocusGainedEvent is emitted, so the source never holds two
                            // open focus interactions. The new one is kept so losing focus can
                            // close it.
                            val previousInteraction = viewAdapterFragment.focusInteraction
                            if (previousInteraction != null) {
                                viewAdapterFragment.emitInteraction(interactionSource, FocusLostEvent(previousInteraction))
                                viewAdapterFragment.focusInteraction = null
                            }
                            val focusGained = FocusGainedEvent()
                            viewAdapterFragment.emitInteraction(interactionSource, focusGained)
                            viewAdapterFragment.focusInteraction = focusGained
                        } else {
                            val previousInteraction = viewAdapterFragment.focusInteraction
                            if (previousInteraction != null) {
                                viewAdapterFragment.emitInteraction(interactionSource, FocusLostEvent(previousInteraction))
                                viewAdapterFragment.focusInteraction = null
                            }
                        }
                    }
                }
            }
            Unit
        }
        2 -> {
            val handler = o as SearchResultEvent
            val handler2 = o1 as ResumeHandle
            val searchResultsFragment = receiver as SearchResultsFragment
            SearchResultsFragment.onEvent(searchResultsFragment, handler, handler2)
        }
        // Cases 3 to 7 are identical; each forwards the cart response and update context to the
        // bound handler.
        3 -> {
            val articleCart = o as CartResponse
            val continueAction = o1 as CartUpdateContext
            val cartFragment = receiver as CartResponseHandler
            cartFragment.handle(articleCart, continueAction)
        }
        4 -> {
            val prevCartResponse = o as CartResponse
            val continueAction2 = o1 as CartUpdateContext
            val cartFragmentstart = receiver as CartResponseHandler
            cartFragmentstart.handle(prevCartResponse, continueAction2)
        }
        5 -> {
            val prevCartResponse2 = o as CartResponse
            val continueAction3 = o1 as CartUpdateContext
            val cartFragmentstart2 = receiver as CartResponseHandler
            cartFragmentstart2.handle(prevCartResponse2, continueAction3)
        }
        6 -> {
            val prevCartResponse3 = o as CartResponse
            val continueAction4 = o1 as CartUpdateContext
            val cartFragmentstart3 = receiver as CartResponseHandler
            cartFragmentstart3.handle(prevCartResponse3, continueAction4)
        }
        7 -> {
            val prevCartResponse4 = o as CartResponse
            val continueAction5 = o1 as CartUpdateContext
            val cartFragmentstart4 = receiver as CartResponseHandler
            cartFragmentstart4.handle(prevCartResponse4, continueAction5)
        }
        8 -> {
            val articleId = (o as Number).toInt()
            val orderedProduct = o1 as OrderedProduct
            val viewModel = receiver as OrderOverviewViewModel
            // A missing name, brand or price becomes an empty string, so the entry context always
            // receives non-null text.
            val ecommerceTrackingProduct = PdpEntryFactory.entryContextFor(
                orderedProduct.sku,
                orderedProduct.productName() ?: "",
                orderedProduct.brandName ?: "",
                orderedProduct.sizeLabel(),
                orderedProduct.imageUrl(),
                orderedProduct.salePrice ?: "",
                orderedProduct.originalPrice ?: ""
            )
            // Navigation happens before tracking; the Int argument is passed to the tracker
            // together with the product.
            viewModel.navigate(OpenPdpEvent(ecommerceTrackingProduct))
            viewModel.orderTracker.trackProductClick(orderedProduct, articleId)
            Unit
        }
        9 -> {
            val canvasView = o as AnnotationItem
            val annotate = o1 as Boolean
            val colorPicker = receiver as UbAnnotationCanvasView
            UbAnnotationCanvasView.a(colorPicker, canvasView, annotate)
            Unit
        }
        10 -> {
            val position = (o as Number).toInt()
            val gridItem = o1 as DealGridItem
            val viewModel2 = receiver as MiraVioViewModel
            // Retry until the state update is applied without a concurrent change.
            do {
                // The state is re-read on each pass, so a concurrent update is retried against the
                // latest value instead of being overwritten.
                val uiState = viewModel2.uiState
                val value = uiState.value
            } while (!uiState.compareAndSet(
                    value,
                    MiraVioUiState.copyWith(value as MiraVioUiState, false, null, null, null, DealSelection(gridItem), 15)
                )
            )
            val dealsTracker = viewModel2.tracker
            val screenNames = ScreenNames.TODAYS_DEALS
            val eventElement = EventElement.TODAYS_DEALS_SCREEN
            val creativeName = CreativeName.TODAYS_DEALS_SCREEN
            // The tracked promotion holds exactly one item: the selected grid item at its
            // position.
            val promotionItems = listOf(MiraVioTracker.promotionItem(position, gridItem))
            val promotionEvent = PromotionViewEvent(screenNames, eventElement, creativeName, "0", promotionItems, null, 752)
            (dealsTracker.eventTracker as EventTracker).track(promotionEvent)
            Unit
        }
        11 -> {
            val productGalleryItem = o as ArticleVariant
            val imageIndex = (o1 as Number).toInt()
            val pdpFragment = receiver as PdpFragment
            // Selecting a colour first resets the screen: the header is hidden, the content offset
            // is negated and the media is reset.
            pdpFragment.showHeader(false)
            val nestedScrollView: NestedScrollView = pdpFragment.requireBinding().pdpContent.root
            // The deltas are the negated current offsets; at scroll (0, 840) the call receives (0,
            // -840).
            nestedScrollView.u(0 - nestedScrollView.scrollX, 0 - nestedScrollView.scrollY, false)
            val pdpMediaFragment: PdpMediaFragment = pdpFragment.mediaFragment
            pdpMediaFragment.reset()
            val pdpViewModel = pdpFragment.viewModel()
            val trackerFacade = pdpViewModel.tracking()
            val campaignLevel2 = pdpViewModel.campaignLevel2
            val campaignLevel3 = pdpViewModel.campaignLevel3
            val articleSource: ArticleSource = pdpViewModel.entryContext().articleSource
            val loyaltyBenefitType: LoyaltyBenefitType? = productGalleryItem.loyaltyBenefit?.type
            // expiredItem is true only when the article came from the last expired cart.
            val bundle: Bundle = BundleBuilder.fromPairs(
                Pair("productCampaign", productGalleryItem.productCampaign),
                Pair("campaign_level_1", productGalleryItem.campaignLevel1),
                Pair("campaign_level_2", campaignLevel2),
                Pair("campaign_level_3", campaignLevel3),
                Pair("expiredItem", articleSource == ArticleSource.LAST_EXPIRED_CART),
                Pair("isEarlyAccess", LoyaltyBenefitType.isEarlyAccess(loyaltyBenefitType))
            )
            val tracker = trackerFacade.tracker
            tracker.track(
                CustomEvent(
                    "pdp_color_tileClick|PDP|Selectors|Event - PDP - Selectors",
                    "app.screen.pdp",
                    bundle
                )
            )
            val eventContextW: EventContext = com.bumptech.glide.d_2.w(articleSource)
            val recommendedSection: ItemRecommendedSection = com.bumptech.glide.d_2.u(articleSource)
            val selectedItems = listOf(
                trackerFacade.itemMapper.toItem(
                    productGalleryItem,
                    recommendedSection,
                    imageIndex,
                    eventContextW
                )
            )
            tracker.track(
                ItemSelectEvent(
                    ScreenNames.PDP,
                    EventElement.COLOR_SELECTION,
                    eventContextW,
                    null,
                    null,
                    selectedItems,
                    null,
                    null,
                    1784
                )
            )
            // This throws if the state has no article. The variant switch below only runs when the
            // tapped sku differs from the current one.
            val currentSku = pdpViewModel.state().article!!.sku
            val article = productGalleryItem.sku
            if (article != currentSku) {
                val selectedCampaignId = pdpViewModel.state().article?.availability?.campaignId
                // A campaign id from the current article's availability wins; otherwise the entry
                // context's list is kept.
                val campaignIds = if (selectedCampaignId != null) listOf(selectedCampaignId) else pdpViewModel.entryContext().campaignIds
                val entryContextU = pdpViewModel.entryContext()
                // Only the sku changes; every other entry-context field is copied from the current
                // one.
                pdpViewModel.pendingEntryContext = EntryContext(
                    article,
                    entryContextU.title,
                    entryContextU.brand,
                    entryContextU.imageUrls,
                    entryContextU.campaignId,
                    entryContextU.articleSource,
                    entryContextU.salePrice,
                    entryContextU.originalPrice,
                    entryContextU.discountLabel,
                    entryContextU.sizeLabel,
                    campaignIds,
                    entryContextU.trackingLabel,
                    entryContextU.position,
                    entryContextU.origin,
                    entryContextU.isPreview,
                    entryContextU.isFromSearch,
                    entryContextU.userGender,
                    entryContextU.tags,
                    entryContextU.variantLabel
                )
                val pdpState = pdpViewModel.state()
                // Media is read before the state is replaced, so the new variant keeps the current
                // article's media; null becomes an empty list.
                val list2 = pdpViewModel.state().article?.media
                pdpViewModel.currentState = PdpState.withArticle(
                    pdpState,
                    ArticleVariant.copyWith(
                        productGalleryItem,
                        null,
                        null,
                        null,
                        null,
                        0,
                        null,
                        false,
                        null,
                        list2 ?: emptyList(),
                        null,
                        null,
                        null,
                        0,
                        0,
                        -8193,
                        -5
                    )
                )
                // The view is rendered from the updated state, and the media fragment is reset
                // again after the switch.
                pdpViewModel.refresh()
                val pdpView = pdpViewModel.view()
                val renderedState = pdpViewModel.state()
                (pdpView as PdpFragment).render(renderedState)
                val pdpFragment2 = pdpViewModel.view() as PdpFragment
                val pdpMediaFragment2: PdpMediaFragment = pdpFragment2.mediaFragment
                pdpMediaFragment2.reset()
            }
            // Stock status is shown for every selection, even when the sku is unchanged. A null
            // availability or status shows nothing.
            val availability = productGalleryItem.availability
            if (availability != null) {
                val stockStatus: StockStatus? = availability.stockStatus
                if (stockStatus != null) {
                    pdpFragment.showStockStatus(stockStatus, false)
                }
            }
            Unit
        }
        13 -> {
            val sessionResource = o as ImageKey
            val icon = o1 as Bitmap
            val imageCache = receiver as BitmapStore
            imageCache.store(sessionResource, icon)
            Unit
        }
        else -> {
            // Every caseId not matched above lands here, not only 14.
            val selection = o as String
            val focus = o1 as Boolean
            val brandFilterFragment = receiver as BrandFilterFragment
            val brandFilterViewModel: BrandFilterViewModel = brandFilterFragment.viewModel()
            brandFilterViewModel.searchQuery = selection
            // The query is always stored, but the search only runs once filter state is non-null.
            if (brandFilterViewModel.filterState != null) {
                brandFilterViewModel.applySearch()
            }
            // The keyboard is shown only when the second argument is true.
            if (focus) {
                brandFilterFragment.keyboardUtil.showKeyboard(brandFilterFragment.binding.searchView as DebounceSearchView)
            }
            Unit
        }
}
