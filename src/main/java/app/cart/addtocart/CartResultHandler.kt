/*
 * Holds the steps of the cart screen's load pipeline and picks one by an integer kind. Some kinds
 * map CartDetails to a UI model or put a model into the view state. Kind 6 renders a whole
 * CartViewState into the fragment and sends tracking events. Kinds 7 and 10 turn an
 * EmptyCartDomainException into a load of the expired cart. Kind 15 handles timer ticks, and the
 * rest report errors. The kinds share presenter.viewState, the isCartLoaded flag and
 * cartStateSubject, through which new states reach the view.
 */
package app.cart.addtocart

import android.view.View
import androidx.core.os.bundleOf
import app.cart3.CartDetails
import app.ui.model.CartUiModel
import app.ui.model.EmptyCartUiModel
import app.ui.model.ExpiredEmptyCartUiModel
import de.fenrorel.lounge.cart.data.model.CartType
import de.fenrorel.lounge.cart.domain.EmptyCartDomainException
import de.fenrorel.lounge.cart.ui.CartFragment
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.base.onError
import decoration.ListDividerDecoration
import app.customer.sync.GaEvent as ElementEvent
import app.customer.sync.GaEvent2
import app.tracking5.GtmBundleEvent as GtmEvent
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Action
import kotlinx.coroutines.rx2.rxSingle
import textutil.TextViewUtils

/**
 * Each kind casts p1 to the type it expects, so a value meant for a different kind ends in a
 * ClassCastException.
 */
class CartResultHandler(
    private val presenter: CartPresenter,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0, 1, 3, 5, 13, 14 -> {
                val cartDetails = p1 as CartDetails
                return presenter.buildCartUiModel(cartDetails)
            }

            2, 4, 8 -> {
                val cartUiModel = p1 as CartUiModel
                // Only cartUiModel is replaced; the other fields of the current view state, such
                // as fullscreenError, are kept.
                return presenter.viewState.copy(cartUiModel = cartUiModel)
            }

            6 -> {
                val viewState = p1 as CartViewState
                presenter.isRefreshing = true
                (presenter.view as CartFragment).setStickyCartVisible(false)
                // The state is stored before anything below reads it, so later reads of
                // presenter.viewState in this branch see this new state.
                presenter.viewState = viewState
                val fragment = presenter.view as CartFragment
                val emptyState = viewState.fullscreenError
                val cartUiModel = viewState.cartUiModel
                // A fullscreen error wins over the cart model. When both are null, the cart
                // content and the summary are cleared instead.
                if (emptyState != null) {
                    fragment.clearCartContent()
                    fragment.summaryAdapter.submitList(listOf(emptyState))
                    // Overscroll is switched off because the summary list holds only the single
                    // empty-state item here.
                    fragment.binding.cartRecycler.overScrollMode = View.OVER_SCROLL_NEVER
                    if (emptyState is ExpiredEmptyCartUiModel) {
                        TextViewUtils.setTextAndVisibility(fragment.binding.timerText, emptyState.timerText)
                        fragment.binding.timerText.contentDescription =
                            emptyState.timerContentDescription
                        // color resource of the timer text
                        fragment.cartTimeColor = 2131099682
                    }
                } else if (cartUiModel != null) {
                    val binding = fragment.binding
                    // Emptying the summary adapter removes any empty-state item left from an
                    // earlier render before the cart content is shown.
                    fragment.summaryAdapter.submitList(emptyList())
                    binding.cartRecycler.overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
                    val cartPresenter = fragment.cartPresenter
                    // The list is built on the io dispatcher and submitted when ready. Any
                    // exception from createCartAdapterList is passed to onError.
                    presenter.subscribeSingle(
                        rxSingle(cartPresenter.dispatchers.io) {
                            cartPresenter.createCartAdapterList(cartUiModel)
                        },
                        { items -> fragment.cartAdapter.submitList(items) },
                        { error -> presenter.onError(error) }
                    )

                    val tracker = fragment.cartTrackingHelper
                    // A null delivery promise, or a null guarantee flag, takes the "does not
                    // arrive" branch. Both branches send the same GTM event name and differ only
                    // in the addInfo value and the element label.
                    if (cartUiModel.deliveryPromiseUiModel?.deliveryPromiseGuaranteed == true) {
                        val bundle = bundleOf("addInfo" to "DEL:arrive")
                        tracker.trackingBus.dispatch(
                            GtmEvent(
                                "cart_deliveryBanner_shown|cart|delivery banner|Event - Cart - Delivery Banner",
                                "app.screen.cartOverview",
                                bundle
                            )
                        )
                        tracker.trackingBus.dispatch(
                            ElementEvent(ScreenNames.CART, EventElement.DELIVERY_BANNER, "delivery_guaranteed")
                        )
                    } else {
                        val bundle = bundleOf("addInfo" to "DEL:does not arrive")
                        tracker.trackingBus.dispatch(
                            GtmEvent(
                                "cart_deliveryBanner_shown|cart|delivery banner|Event - Cart - Delivery Banner",
                                "app.screen.cartOverview",
                                bundle
                            )
                        )
                        tracker.trackingBus.dispatch(
                            ElementEvent(ScreenNames.CART, EventElement.DELIVERY_BANNER, "delivery_not_guaranteed")
                        )
                    }
                    fragment.stickyCartSummaryContentDelegate.setPrimaryState(cartUiModel.stickyCartSummaryUiModel)
                    fragment.loyaltyAdapter.submitList(cartUiModel.footerList)

                    val recyclerView1 = binding.cartRecycler
                    val itemCount = cartUiModel.footerList.size
                    for (i in 0 until recyclerView1.itemDecorationCount) {
                        recyclerView1.removeItemDecoration(recyclerView1.getItemDecorationAt(i))
                    }
                    val context = fragment.requireContext()
                    // The divider is inserted at position 0 and sized by the footer item count;
                    // for example, three loyalty footer entries give itemCount 3.
                    recyclerView1.addItemDecoration(
                        ListDividerDecoration(
                            context,
                            itemCount
                        ),
                        0
                    )
                } else {
                    fragment.clearCartContent()
                    fragment.summaryAdapter.submitList(emptyList())
                }

                // The cart screen is tracked once, on the first loaded state
                if ((cartUiModel != null ||
                            emptyState is EmptyCartUiModel ||
                            emptyState is ExpiredEmptyCartUiModel) && !presenter.isCartLoaded
                ) {
                    // The flag is set before the event is sent, so later states with a model or an
                    // empty state skip this block and the screen is reported only once.
                    presenter.isCartLoaded = true
                    val cartTracker = presenter.cartTracker
                    val currentModel = presenter.viewState.cartUiModel
                    // The cart type is passed on only when the keep-articles experiment is on.
                    // Otherwise it is null, so a non-empty cart falls to the last branch below and
                    // is reported as EMPTY_CART.
                    val cartType =
                        if (currentModel?.experiments?.isKeepArticlesInCartM1Enabled == true && cartUiModel != null) {
                            cartUiModel.cartType
                        } else {
                            null
                        }
                    // On a pure empty-state render both lists are empty, which gives the
                    // CART_EMPTY screen name, a total of zero and no product events.
                    val cartItems = cartUiModel?.campaignCodes ?: emptyList()
                    val campaignItems = cartUiModel?.campaigns?.flatMap { it.items } ?: emptyList()
                    val screenName =
                        if (cartItems.isNotEmpty()) ScreenNames.CART else ScreenNames.CART_EMPTY
                    val eventElement = when {
                        cartItems.isEmpty() -> EventElement.EMPTY_CART
                        cartType == CartType.RESERVED -> EventElement.RESERVED_CART
                        cartType == CartType.UNRESERVED -> EventElement.UNRESERVED_CART
                        else -> EventElement.EMPTY_CART
                    }
                    val currency = cartTracker.localeProvider.getCurrencyCode()
                    // Only the campaign codes add to the total value; the campaign items are sent
                    // as products but are not summed.
                    val totalValue = cartItems.sumOf { it.priceInMonetaryUnits }
                    // Campaign items are indexed before the codes. With two campaign items and one
                    // code, the items get positions 0 and 1 and the code gets 2.
                    val productEvents = (campaignItems + cartItems).mapIndexed { idx, item ->
                        val eventContext =
                            cartTracker.cartItemsWithTraits.resolve(item.campaignId, null)
                        cartTracker.itemMapper.mapCartItem(item, idx, eventContext, cartType)
                    }
                    cartTracker.trackingBus.dispatch(
                        GaEvent2(
                            screenName,
                            eventElement,
                            currency,
                            totalValue,
                            ArrayList(productEvents)
                        )
                    )
                }
                if (cartUiModel != null) {
                    // Unlike the screen event above, this "added" event is not limited by
                    // isCartLoaded, so it is sent on every render of a reserved cart that has a
                    // campaign. Its count is the number of items across all campaigns.
                    if (cartUiModel.cartType == CartType.RESERVED && cartUiModel.cartCampaign != null) {
                        val cartTracker = presenter.cartTracker
                        val reservedItems = cartUiModel.campaigns.flatMap { campaign -> campaign.items }
                        cartTracker.trackingBus.dispatch(
                            ElementEvent(
                                ScreenNames.CART,
                                EventElement.RESERVED_CART,
                                "added",
                                null,
                                reservedItems.size
                            )
                        )
                    }
                }
                // The stored dialog flag and the unavailable count are reset only for data that
                // did not come from the cache.
                if (cartUiModel?.cartCampaign != null && !cartUiModel.isFromCache) {
                    val cartStorage = presenter.cartStorage
                    cartStorage.setShowCartDialog(false)
                    cartStorage.setCardUnavailableCount(0)
                }
                return Unit
            }

            7 -> {
                val error = p1 as Throwable
                // On an empty-cart error, the expired cart is loaded on the io dispatcher and
                // becomes the Maybe's value. Any other error is thrown again when the Maybe is
                // subscribed, so it reaches the subscriber's error handler.
                return if (error is EmptyCartDomainException) {
                    rxSingle(presenter.dispatchers.io) {
                        presenter.loadExpiredCart()
                    }.toMaybe()
                } else {
                    Maybe.fromAction<CartViewState>(Action { throw error })
                }
            }

            9 -> {
                val it = p1 as Throwable
                // The model is dropped from the view state before the error is shown, so the rest
                // of the state stays as it was.
                presenter.viewState = presenter.viewState.copy(cartUiModel = null)
                presenter.showError(it)
                return Unit
            }

            10 -> {
                val error = p1 as Throwable
                // This is the Single form of kind 7: an empty-cart error is recovered with the
                // expired cart, and any other error is passed on unchanged.
                return if (error is EmptyCartDomainException) {
                    rxSingle(presenter.dispatchers.io) {
                        presenter.loadExpiredCart()
                    }
                } else {
                    Single.error<CartViewState>(error)
                }
            }

            11 -> {
                val cartDetails = p1 as CartDetails
                (presenter.view as CartFragment).setStickyCartVisible(false)
                val items =
                    cartDetails.campaigns.flatMap { campaignDetails -> campaignDetails.items }
                // When no campaign has any items left, the converted empty cart is sent through
                // cartStateSubject and a message is shown. Otherwise presenter.closeCart runs.
                if (items.isEmpty()) {
                    val converter = presenter.converter
                    val cartUiModel =
                        converter.convert(cartDetails, presenter.currency, null)
                    val state = presenter.viewState.copy(cartUiModel = cartUiModel)
                    presenter.cartStateSubject.onNext(state)
                    // string resource of the "cart closed" message
                    (presenter.view as CartFragment).showMessage(presenter.resourceProvider.getString(2131951859))
                } else {
                    presenter.closeCart()
                }
                return Unit
            }

            12 -> {
                val it = p1 as Throwable
                (presenter.view as CartFragment).setStickyCartVisible(false)
                presenter.onError(it)
                return Unit
            }

            15 -> {
                val remainingTime = p1 as Int?
                if (remainingTime == 0) {
                    val cartUiModel = presenter.viewState.cartUiModel
                    if (cartUiModel?.experiments?.isKeepArticlesInCartM1Enabled != true) {
                        if (cartUiModel != null) {
                            presenter.cartStateSubject.onNext(CartViewState(null, null))
                            (presenter.view as CartFragment).setStickyCartVisible(true)
                            presenter.subscribeSingle(
                                rxSingle(presenter.dispatchers.io) {
                                    presenter.loadExpiredCart()
                                },
                                presenter.cartStateSubject::onNext, presenter::onCartLoadingError
                            )
                        }
                        return Unit
                    }
                }
                // Reaching this point with 0 means the experiment is on. Only a reserved cart is
                // handed to onCartTimerExpired, while any other cart type still gets its time text
                // drawn below.
                if (remainingTime == 0) {
                    if (presenter.viewState.cartUiModel?.cartType == CartType.RESERVED) {
                        presenter.onCartTimerExpired()
                        return Unit
                    }
                }

                val formattedDate =
                    presenter.getRemainingCartFormattedTime.format(remainingTime!!)
                val fragment = presenter.view as CartFragment
                val cartType = presenter.viewState.cartUiModel?.cartType
                // color resources of the timer text
                val textColor = if (cartType == CartType.UNRESERVED) 2131099682 else 2131100622
                fragment.cartTimeColor = textColor
                TextViewUtils.setTextAndVisibility(fragment.binding.timerText, formattedDate.formattedDate)
                fragment.binding.timerText.contentDescription =
                    formattedDate.formattedDateContentDescription
                return Unit
            }

            else -> {
                // Every kind not listed above hides the sticky cart, sends the error to onError
                // and also logs it to the watchdog.
                val it = p1 as Throwable
                (presenter.view as CartFragment).setStickyCartVisible(false)
                presenter.onError(it)
                presenter.watchdog.error("Error refreshing token in checkout", it)
                return Unit
            }
        }
    }
}
