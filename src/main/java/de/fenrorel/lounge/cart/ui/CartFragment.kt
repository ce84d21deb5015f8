/*
 * Shows the shopping cart as a fragment that hands its work to an injected CartPresenter and
 * renders what that presenter pushes back through the CartView calls. The presenter is attached in
 * onStart and detached in onStop. In between, onStart builds a cart load, maps it to a
 * CartViewState and feeds the result into the presenter's cart subject, which another subscription
 * hands back to the presenter. The recycler shows one ConcatAdapter, and the summary, cart and
 * loyalty adapters are created lazily. View state survives recreation in the saved-instance bundle
 * under the key cartviewmodel, and remove confirmations and opt-in results come back as fragment
 * results registered in onCreate.
 */
package de.fenrorel.lounge.cart.ui

import app.cart.notification.CallbackAdapter
import app.enums.ArticleTracker
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ConcatAdapter
import app.async.ActionInvoker
import com.google.android.gms.internal.measurement.z1_2
import com.google.firebase.messaging.s_2
import app.helpers.AppComponentHolder
import app.helpers.TaggedWrapper
import cart.support.CartHelper as LoyaltyComposeScope
import app.config.ConfigHolder
import app.consent.tracking.ConsentManager
import de.fenrorel.lounge.R
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import de.fenrorel.lounge.databinding.CartFragmentBinding
import de.fenrorel.lounge.ui.base.ToolbarController
import de.fenrorel.lounge.config.DeviceConfigProvider
import app.auth.sso.TextLambdaDispatcher
import app.customer.sync.GaEvent as CheckoutEvent
import pdp.listeners.PdpFavouriteOwner
import app.customer.sync.GaEvent
import impression.tracking.ImpressionTracker
import cart.ui.viewholder.CartItemMarker
import cart.ui.viewholder.CartListItem
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx3.await
import app.multiadapter.InjectorCompanion
import app.events4.LoyaltyInfoDialogFactory
import app.ui.model.CartItem
import app.checkout.webview.WebLinkRouter
import presentation.CartFragmentClickListener
import app.cart.addtocart.CartFragmentLazyFactory as CartFragmentFunction
import app.cart.addtocart.FunctionReferenceAdapter as CartFunctionReference
import app.cart.addtocart.CartLoadAction
import app.cart.addtocart.CartPresenter
import app.cart.addtocart.CartPropertyBinding
import app.cart.addtocart.CartResultHandler
import app.cart.addtocart.CartSupplier
import app.cart.addtocart.CartView
import app.cart.addtocart.CartViewState
import app.cart.addtocart.RemoveCartItemDialog
import app.reminder.ui.ReminderUiUtils
import viewbinding.viewBinding
import app.cart3.CartDetails
import app.ui.model.CartUiModel
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.functions.Function

/**
 * The injected properties are assigned by Hilt_CartFragment.inject when the fragment attaches, so
 * they must not be read before onAttach.
 */
class CartFragment : Hilt_CartFragment(), PdpFavouriteOwner, CartView, CartListItem, CartItemMarker {

    @Inject
    lateinit var itemVisibilityTracker: ImpressionTracker

    /**
     * Not injected: it is created in onViewCreated from the summary binding and replaced on each
     * new view. Because it is lateinit, setStickyCartVisible or clearCartContent called before the
     * first onViewCreated throws.
     */
    lateinit var stickyCartSummaryContentDelegate: AppComponentHolder

    /**
     * Holds the last dialog shown by showRemoveItemDialog. The confirmed removal does not come
     * back through this reference but as a fragment result handled in onCreate.
     */
    var confirmationDialog: RemoveCartItemDialog? = null

    @Inject
    lateinit var cartPresenter: CartPresenter

    @Inject
    lateinit var webViewLinksProvider: ConfigHolder

    @Inject
    lateinit var webViewNavigator: WebLinkRouter

    @Inject
    lateinit var notificationHelper: s_2

    @Inject
    lateinit var consentManager: ConsentManager

    @Inject
    lateinit var deviceConfigProvider: DeviceConfigProvider

    @Inject
    lateinit var taggedWrapper: TaggedWrapper

    @Inject
    lateinit var cartTrackingHelper: ArticleTracker

    @Inject
    lateinit var loyaltyComposeScope: LoyaltyComposeScope

    @Inject
    internal lateinit var loyaltyInfoDialogFactory: LoyaltyInfoDialogFactory

    /** Opens the app's own links (the expired cart's way to the recently viewed articles). */
    @Inject
    lateinit var linkNavigator: de.fenrorel.lounge.core.ui.DeepLinkNavigator

    /** Sends a soft user to log in before checkout (CartPresenter.checkAuthentication). */
    @Inject
    lateinit var authenticationNavigator: de.fenrorel.lounge.authentication.ui.AuthenticationNavigator

    var cartTimeColor: Int by CartPropertyBinding(this)

    /**
     * The four lazy adapters come from one factory class and differ only in the index passed to
     * it. Each is built on first access and then kept for the fragment's lifetime, so a recreated
     * view reuses the same adapter instances.
     */
    private val concatAdapter: ConcatAdapter by lazy(CartFragmentFunction(this, 1))

    val summaryAdapter: InjectorCompanion by lazy(CartFragmentFunction(this, 2))

    val cartAdapter: InjectorCompanion by lazy(CartFragmentFunction(this, 3))

    val loyaltyAdapter: InjectorCompanion by lazy(CartFragmentFunction(this, 4))

    /**
     * Built from the fragment's view with CartFragmentBinding::bind, so it needs the view inflated
     * from layoutRes.
     */
    val binding: CartFragmentBinding by viewBinding(CartFragmentBinding::bind)

    override val layoutRes: Int? = R.layout.cart_fragment

    override fun getToolbarId(): Int = R.id.toolbar

    /**
     * GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
     */
    fun setLoadingVisible(visible: Boolean) {
        binding.progressOverlay.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The progress shown while checkout is prepared; the presenter dismisses it when that fails. */
    fun dismissExtendedProgress() {
        setLoadingVisible(false)
    }

    override fun setStickyCartVisible(visible: Boolean) {
        stickyCartSummaryContentDelegate.setVisible(visible)
    }

    /**
     * Empties the cart and loyalty lists and hides the sticky summary and the info text, but
     * leaves summaryAdapter as it is.
     */
    fun clearCartContent() {
        cartAdapter.submitList(emptyList())
        loyaltyAdapter.submitList(emptyList())
        val binding = binding
        stickyCartSummaryContentDelegate.setVisible(false)
        binding.cartInfoText.text = null
        binding.cartInfoText.visibility = View.GONE
    }

    /** The error row's retry: loads the cart again. */
    fun onRetryButtonClick() {
        cartPresenter.loadCart()
    }

    /** The error row's way home: My Lounge, as when a cart that is its task's root closes. */
    fun onHomeButtonClick() {
        taggedWrapper.openSolnoMex()
    }

    /**
     * Sends two tracking events before leaving: first begin_checkout, then a checkout event with
     * the currency code, the cart total and one mapped entry per campaign code. Both read the
     * presenter's current viewState, so with no cart model the total is null and the item list is
     * empty. On phones and on tablets alike, the checkout link from the config is opened in the
     * browser, as an empty string when the config has none.
     */
    fun onCheckoutButtonClicked() {
        val presenter = cartPresenter
        val tracker = presenter.cartTracker
        val total = presenter.viewState.cartUiModel?.totalValue
        val items = presenter.viewState.cartUiModel?.campaignCodes ?: emptyList()
        val beginCheckout = GaEvent(
            "begin_checkout|ecc|checkout|EEC - Event - Begin Checkout",
            "app.screen.cartOverview",
            null
        )
        val eventDispatcher = tracker.trackingBus
        eventDispatcher.dispatch(beginCheckout)
        // The index is the entry's position in campaignCodes; for example, the third code is
        // mapped with index 2. It is passed to the mapper together with the traits context
        // resolved from the item's configSku and benefit type.
        val trackedItems = items.mapIndexed { index, item ->
            val context = tracker.cartItemsWithTraits.resolve(item.configSku, item.loyaltyPlusBenefitUiModel?.benefitType)
            tracker.itemMapper.mapCartItem(item, index, context, null)
        }
        eventDispatcher.dispatch(
            CheckoutEvent(tracker.localeProvider.getCurrencyCode(), total, ArrayList(trackedItems))
        )
        if (!deviceConfigProvider.isTablet) {
            webViewNavigator.openInBrowser(requireActivity(), webViewLinksProvider.getConfig().checkout.orEmpty())
            return
        }
        webViewNavigator.openInBrowser(requireActivity(), webViewLinksProvider.getConfig().checkout.orEmpty())
    }

    /**
     * Shows the loading overlay, then runs prepareToCheckout, either at once or after a token
     * refresh. The presenter's view is cast to CartFragment, so this relies on this fragment being
     * attached as that view, which happens in onStart.
     */
    fun startCheckout() {
        val presenter = cartPresenter
        (presenter.view as CartFragment).setLoadingVisible(true)
        // A session that stays valid for more than 20 minutes is used as it is
        if ((presenter.authenticationStorage as AuthenticationDataSourceImpl).isTokenExpiringWithin(1200000L)) {
            presenter.prepareToCheckout()
            return
        }
        // subscribeCompletable takes the work, a success callback and an error callback.
        // ActionInvoker references presenter.prepareToCheckout, which runs only after the refresh
        // completes. A failed refresh goes to the CartResultHandler callback as a Throwable
        // instead.
        presenter.subscribeCompletable(
            // The token refresh is RxJava 3, the presenter's subscriptions RxJava 2.
            rxCompletable { (presenter.authenticationStorage as AuthenticationDataSourceImpl).refreshToken().await() },
            ActionInvoker(0, presenter, CartPresenter::class.java, "prepareToCheckout", "prepareToCheckout()V", 0, 23) as () -> Unit,
            CartResultHandler(presenter, 16) as (Throwable) -> Unit
        )
    }

    /**
     * A quantity of exactly 1 gets the single-item text. Any other quantity, including 0, gets the
     * second string with the quantity inserted through ReminderUiUtils.format; for quantity 3, the
     * text is filled with "3". The dialog carries the item and its index so that onCreate's
     * listener can pass both to cartPresenter.removeItem.
     */
    fun showRemoveItemDialog(item: CartItem, index: Int) {
        val quantity = item.quantity
        val message = if (quantity == 1) {
            getString(2131951842)
        } else {
            ReminderUiUtils.format(getString(2131951843), quantity.toString())
        }
        val dialog = RemoveCartItemDialog()
        dialog.message = message
        dialog.itemIndex = index
        dialog.cartItem = item
        dialog.positiveButtonRes = 2131952079
        dialog.negativeButtonRes = 2131952072
        dialog.show(parentFragmentManager, "CartFragment")
        confirmationDialog = dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These listeners are registered in onCreate so that results delivered after recreation
        // still arrive. The opt-in result is heard only from child fragments.
        // The dialog sends its result through this fragment's own manager (it is shown there).
        parentFragmentManager.setFragmentResultListener(RemoveCartItemDialog.ITEM_REMOVAL_CONFIRMED, this) { _, result ->
            @Suppress("DEPRECATION")
            val item = result.getParcelable<CartItem>(RemoveCartItemDialog.REMOVED_ITEM_MODEL)
            // A result without the parcelled item is dropped. A missing index reads as 0, the
            // Bundle.getInt default.
            if (item != null) {
                cartPresenter.removeItem(item, result.getInt(RemoveCartItemDialog.ITEM_INDEX_TO_REMOVE))
            }
        }
        // Both listeners use this fragment as their LifecycleOwner, so results are delivered only
        // once it is at least started, and the listeners are cleared when it is destroyed.
        childFragmentManager.setFragmentResultListener("opt_in_result", this, CallbackAdapter(12, this))
    }

    /**
     * Restores the presenter's view state before the view is built, so onStart of a recreated
     * fragment finds the saved cart model as cachedCart. Without a bundle, or with nothing stored
     * under the key, the presenter keeps the viewState it already has.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val presenter = cartPresenter
        val restoredState: CartViewState? = if (savedInstanceState != null) {
            // Above API 33 the typed getParcelable reads the state. Older versions use the untyped
            // getParcelable.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable("cartviewmodel", CartViewState::class.java)
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getParcelable("cartviewmodel")
            }
        } else {
            null
        }
        if (restoredState != null) {
            presenter.viewState = restoredState
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Copies the toolbar's title to the activity title on every resume.
     */
    override fun onResume() {
        super.onResume()
        requireActivity().title = toolbarController.requireToolbar().title
        z1_2.E(this, false, CartFragmentFunction<Unit>(this, 0))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored under the same key that onCreateView reads back.
        outState.putParcelable("cartviewmodel", cartPresenter.viewState)
    }

    /**
     * Attaches this fragment as the presenter's view, then sets up two subscriptions. One hands
     * each state emitted by the presenter's cart subject to a CartResultHandler. The other loads
     * the cart and pushes the resulting state into that same subject. The listening subscription
     * is made before the load starts.
     */
    override fun onStart() {
        super.onStart()
        val presenter = cartPresenter
        presenter.attachView(this)
        // Completable.complete() finishes at once, so running the CartSupplier success callback is
        // its only effect.
        presenter.subscribeCompletable(Completable.complete(), { CartSupplier(presenter, 1)() }, { TextLambdaDispatcher(11)(it) })
        val cartSubject = presenter.cartStateSubject
        presenter.subscribeWithDefaults(cartSubject.hide(), { CartResultHandler(presenter, 6)(it) })
        val loader = cartPresenter
        // After a rotation, onCreateView has restored a model here, so cachedCart is non-null and
        // cartDataSource.loadCart is not called.
        val cachedCart = loader.viewState.cartUiModel
        // With a cart already in view state, only the cart the manager holds is mapped, and the
        // cached cart is the fallback. Otherwise the cart is loaded first, and that is used.
        val cartLoad: Maybe<CartUiModel> = if (cachedCart != null) {
            val onCart = CartResultHandler(loader, 14)
            // In RxJava 2, fromCallable completes empty when cartDetails is null, and that lets
            // defaultIfEmpty fall back to the cached model.
            Maybe.fromCallable<CartDetails> { loader.cartService.cartDetails }
                .map { onCart(it) as CartUiModel }
                .defaultIfEmpty(cachedCart)
        } else {
            val onCart = CartResultHandler(loader, 13)
            // The single loaded cart becomes a Maybe, so both branches share the same chain below.
            // A load error travels on to onErrorResumeNext.
            loader.cartDataSource.loadCart().map { onCart(it) as CartUiModel }.toMaybe()
        }
        val mapped = cartLoad.map { TextLambdaDispatcher(10)(it) as CartViewState }
        @Suppress("UNCHECKED_CAST")
        val withState = mapped.onErrorResumeNext(Function<Throwable, Maybe<CartViewState>> {
            CartResultHandler(loader, 7)(it) as Maybe<CartViewState>
        })
        // When the load ends, the remaining-time countdown starts, then the screen is tracked.
        val withLifecycle = withState.toObservable().doOnTerminate(CartLoadAction(loader, 0))
        // doOnComplete runs only when the stream completes, while the doOnTerminate action runs on
        // error too. Each state that reaches onNext lands in cartStateSubject, which the earlier
        // subscription listens to.
        loader.subscribeWithDefaults(
            withLifecycle.doOnComplete(CartLoadAction(loader, 1)),
            loader.cartStateSubject::onNext,
            { CartResultHandler(loader, 9)(it) }
        )
    }

    override fun onStop() {
        super.onStop()
        cartPresenter.detachView()
    }

    /**
     * Builds the sticky summary delegate from the summary binding. The summary button starts
     * checkout through the presenter, not through this fragment's startCheckout. The toolbar's
     * navigation click goes to a CartFragmentClickListener. The recycler gets the lazily built
     * ConcatAdapter, which is the same instance on every later view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val summaryBinding = binding.cartSummaryInfo
        val loyaltyButtonListener = CartFragmentClickListener(this, 1)
        stickyCartSummaryContentDelegate = AppComponentHolder(summaryBinding, loyaltyComposeScope, loyaltyButtonListener)
        summaryBinding.button.setOnClickListener { cartPresenter.startCheckout() }
        val binding = binding
        setHomeButtonMode(ToolbarController.HomeButtonMode.CLOSE, false)
        toolbarController.requireToolbar().setNavigationOnClickListener(CartFragmentClickListener(this, 0))
        val recycler = binding.cartRecycler
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = concatAdapter
        val sendViewEventTracking = CartFunctionReference(
            1, this, CartFragment::class.java, "sendViewEventTracking",
            "sendViewEventTracking(Ljava/util/List;)V", 0, 2
        )
        // Attached with the fragment's lifecycle and the current recycler. The visible items it
        // reports go to sendViewEventTracking through a function reference.
        itemVisibilityTracker.attach(lifecycle, recycler) { sendViewEventTracking(it) }
    }

    companion object
}
