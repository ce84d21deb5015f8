/*
 * Keeps the loaded cart in memory and turns its expiry time into a per-second countdown.
 * remainingSecondsObservable loads the cart when no countdown is running. onCartUpdate then stores
 * the result, restarts the countdown that feeds cartCountSubject, writes the cart to the database
 * and publishes a CartUpdatedEvent. An EmptyCartDomainException goes to onCartUpdateError instead,
 * which clears local state and emits 0; if a cart was held, it also publishes CartClearedEvent and
 * schedules the expired notification. cartDetails and cartDisposable are the shared state, and
 * clearLocalCart resets both.
 */
package app.cart3

import app.experiment.AbTestFlagCoroutine
import cleanup.Action
import app.cart.events.CartClearedEvent
import app.events.CartUpdatedEvent
import app.cart.addtocart.AppServices as CartEmptyListener
import dispatchers.DispatcherProvider as CoroutineDispatcherProvider
import app.subscription.SubscriptionFactory as CartUpdates
import de.fenrorel.lounge.cart.domain.CartRoomModel
import de.fenrorel.lounge.data.room.cart.CartDao
import de.fenrorel.lounge.data.room.cart.CartItemDatabaseModel
import de.fenrorel.lounge.data.room.cart.CartMetadataDatabaseModel
import com.google.android.gms.measurement.internal.E_2
import de.fenrorel.lounge.cart.data.CartApi
import de.fenrorel.lounge.cart.data.CartStorage
import de.fenrorel.lounge.cart.data.model.CartType
import de.fenrorel.lounge.cart.domain.EmptyCartDomainException
import de.fenrorel.lounge.data.room.LoungeDatabase
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.util.data.TimeFactory
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx3.rxObservable
import java.util.concurrent.TimeUnit

class CartManager(
    internal val cartApi: CartApi,
    private val cartMapper: CartMapper,
    private val cartTracker: Any?,   // read by no method; the graph passes RetryPolicy(8)
    schedulerProvider: E_2,
    internal val timeFactory: TimeFactory,
    private val cartNotifier: Any?,   // read by no method; the graph passes JsonParser(8)
    private val cartStorage: CartStorage,
    private val eventBus: CartUpdates,
    internal val watchdog: Watchdog,
    private val cartItemsWithTraits: CartEventContextResolver,
    private val abTestFlagCoroutine: AbTestFlagCoroutine,
    private val cartEmptyListener: CartEmptyListener,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    loungeDatabase: LoungeDatabase
) : Action {

    /**
     * Returns only the isKeepArticlesInCartM1Enabled flag from the A/B test flags; coroutineScope
     * makes the call wait for any child coroutines the flag lookup starts.
     */
    suspend fun fetchCart(): Boolean =
        coroutineScope { abTestFlagCoroutine.invoke(this) }.isKeepArticlesInCartM1Enabled


    /**
     * Set only by onCartUpdate and clearLocalCart.
     */
    internal var cartDetails: CartDetails? = null
        private set

    /** The cart as last loaded, for the callbacks added to the request (null when none is loaded). */
    fun getCartDetails(): DetailsRequest = DetailsRequest(cartDetails)

    /**
     * Calls each callback at once with the snapshot taken when the request was made, so later
     * updates are not seen.
     */
    class DetailsRequest(private val details: CartDetails?) {
        fun addCallback(callback: (CartDetails?) -> Unit) = callback(details)
    }
    /**
     * A null or disposed value means no countdown is running, which is what makes
     * remainingSecondsObservable start a load.
     */
    private var cartDisposable: Disposable? = null
    private val cartDao: CartDao = loungeDatabase.cartDao()
    /**
     * Being a BehaviorSubject, it replays the latest count to each new subscriber.
     */
    internal val cartCountSubject: BehaviorSubject<Int> = BehaviorSubject.create()


    override suspend fun clear() {
        clearLocalCart()
    }

    /**
     * Returns whether a cart was held. Disposing the countdown also keeps its completion handler
     * from running.
     */
    fun clearLocalCart(): Boolean {
        val hasCartDetails = cartDetails != null

        cartDisposable?.dispose()

        cartDetails = null
        cartItemsWithTraits.flagsBySku.clear()

        return hasCartDetails
    }

    // Observables


    fun remainingSecondsObservable(): Observable<Int> {
        // Uses the same lock as onCartUpdate, so the check never sees a countdown while it is
        // being replaced.
        synchronized(this) {
            val disposable = cartDisposable
            // Loads the cart only while no countdown is running
            if (disposable == null || disposable.isDisposed) {
                // Loads on the IO dispatcher and reports failures to the watchdog; the result goes
                // to onCartUpdate and the error to onCartUpdateError. This subscription is not
                // stored.
                rxSingle(coroutineDispatcherProvider.io) { cartApi.getCart().await() }
                    .map { cartMapper.toCartSummary(it, null) }
                    .doOnError { watchdog.error(it) }
                    .subscribeOn(E_2.u())
                    .subscribe(::onCartUpdate, ::onCartUpdateError)
            }
        }
        // Local copy so the null check and the use read the same value. Example: a cart expiring
        // in 90 s makes the stream start with 90, followed by the subject's latest and later
        // values.
        val cartDetails = cartDetails
        return if(cartDetails != null) {
            cartCountSubject.startWith(remainingSeconds(cartDetails))
        } else {
            cartCountSubject.startWith(0)
        }
    }

    /**
     * The cart's details: the loaded ones first, then each update (the recently viewed page reads
     * the SKUs reserved in the cart from it).
     */
    fun observeCart(): io.reactivex.rxjava3.core.Observable<CartDetails> = rxObservable {
        // Emits the held cart first, then the cart of each CartUpdatedEvent published while
        // subscribed.
        cartDetails?.let { send(it) }
        eventBus.createSubscription(CartUpdatedEvent::class.java).asFlow().collect { send(it.cartDetails) }
    }

    /**
     * Re-checks the field on every value, so counts arriving after clearLocalCart become 0.
     */
    fun observeRemainingSeconds(): Observable<Int> {
        return remainingSecondsObservable()
            .map { if (cartDetails == null) 0 else it }
    }

    // Logic

    fun remainingSeconds(cartDetails: CartDetails): Int {
        // Milliseconds until expiresAt are truncated toward zero: 90,999 ms gives 90, and -1,500
        // ms gives -1.
        return if (cartDetails.cartType == CartType.UNRESERVED && cartDetails.isCartFromUnreservedCart) 0 else {
            val remainingTime = cartDetails.expiresAt - System.currentTimeMillis()
            (remainingTime / 1000).toInt()
        }
    }

    internal fun onCartUpdate(cartDetails: CartDetails) {
        this.cartDetails = cartDetails

        synchronized(this) {
            // Disposing first keeps a single ticker feeding cartCountSubject. interval starts at
            // 0, so the first count is immediate. On completion, the cart is cleared only if it is
            // still this one, so an older countdown cannot wipe a newer cart.
            cartDisposable?.dispose()
            // Counts down once per second while time is left, then emits 0
            cartDisposable = Observable.concat(
                Observable.interval(0, 1, TimeUnit.SECONDS)
                    .map { remainingSeconds(cartDetails) }
                    .takeWhile { it > 0 },
                Observable.just(0)
            ).subscribe(
                ::sendCartNotification,
                { onCartUpdateError(it) },
                { if (this.cartDetails === cartDetails) clearLocalCart() }
            )
        }

        // fromAction runs on the subscribing thread, since no scheduler is given; failures only
        // reach the watchdog.
        Completable.fromAction { cartDao.setCart(toRoomModel(cartDetails)) }
            .subscribeBy(onError = { watchdog.error(it) })

        // Reaches observeCart collectors and any other CartUpdatedEvent subscription.
        eventBus.subscriptionStore.onNext(CartUpdatedEvent(cartDetails))
    }

    /**
     * The cart's rows for the database: its total and expiry, and each available item with its
     * campaign's event name, in campaign order, then item order.
     */
    internal fun toRoomModel(cartDetails: CartDetails): CartRoomModel {
        // The campaign's event name is copied onto every item row. Example: two items in A and one
        // in B give three rows.
        val items = cartDetails.campaigns.flatMap { campaign ->
            campaign.items.map { item ->
                CartItemDatabaseModel(
                    item.simpleSku, item.configSku, item.colorName, item.imageUrl, item.quantity, item.productTitle,
                    item.price, item.priceOriginal, item.size, item.brand, campaign.eventName
                )
            }
        }
        // cartType is stored by its enum name, or null when absent.
        return CartRoomModel(CartMetadataDatabaseModel(cartDetails.totalCount, cartDetails.expiresAt, cartDetails.cartType?.name, cartDetails.isCartFromUnreservedCart), items)
    }

    private fun sendCartNotification(remainingSeconds: Int) {
        cartCountSubject.onNext(remainingSeconds)
    }

    internal fun onCartUpdateError(error: Throwable) {
        // Only an empty-cart error has an effect here; any other error is dropped.
        if (error is EmptyCartDomainException) {
            val hasClearedCart = clearLocalCart()
            cartCountSubject.onNext(0)

            // Notifies only when a cart was actually cleared, so repeated empty-cart errors emit 0
            // without notifying again.
            if (hasClearedCart) {
                eventBus.subscriptionStore.onNext(CartClearedEvent)
                cartEmptyListener.scheduleExpiredNotification()
            }
        }
    }
}
