/*
 * Keeps the user's cart in memory, fetches it from the cart API on demand and runs a
 * once-per-second expiry countdown. The countdown's events reach every caller through one shared
 * publish subject. A fetch starts from getCartTimerEvents when nothing is running; its result is
 * cached, saved to Room in the background and starts the countdown. When the countdown ends, the
 * API reports an empty cart or all items are removed, the cache and subscriptions are cleared and
 * CartExpired is published, so the next subscriber fetches again.
 */
package de.fenrorel.lounge.cart.domain

import de.fenrorel.lounge.cart.data.CartApi
import de.fenrorel.lounge.data.TimeFactory
import de.fenrorel.lounge.data.room.LoungeDatabase
import de.fenrorel.lounge.data.room.cart.CartDao
import de.fenrorel.lounge.ui.RxUtilProvider
import de.fenrorel.lounge.util.ErrorLogger
import de.fenrorel.lounge.util.JsonConverter
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import zloungex.safeDispose
import java.util.concurrent.TimeUnit

class CartServiceImpl(
    private val cartApi: CartApi,
    private val converter: CartDomainConverter,
    private val jsonConverter: JsonConverter,
    private val rxUtil: RxUtilProvider,
    private val timeFactory: TimeFactory,
    private val roomConverter: CartRoomConverter,
    loungeDatabase: LoungeDatabase
) : CartService {

    private val dao: CartDao = loungeDatabase.cartDao()

    /**
     * Hot subject shared by all callers: a subscriber sees only later events, so
     * getCartTimerEvents prepends the current state with startWith.
     */
    private val timerPublishSubject: PublishSubject<CartTimerEvent> = PublishSubject.create()
    private var timerObservableSubscription: Disposable? = null
    private var cartFetchSubscription: Disposable? = null
    private var cachedCart: CartDomainModel? = null

    override fun getCartEvents(): Observable<CartEvent> =
        getCartTimerEvents()
            .map { it.currentValidNotification }
            .distinctUntilChanged()

    override fun getCartRemainingSeconds(): Observable<Int> =
        getCartTimerEvents()
            .map { it.remainingSeconds }

    override fun getCartTimerEvents(): Observable<CartTimerEvent> {
        synchronized(this) {
            // A fetch starts only when neither a countdown nor a fetch is active, so repeated
            // subscribers reuse the running timer instead of calling the network again.
            if ((timerObservableSubscription == null || timerObservableSubscription?.isDisposed == true) &&
                (cartFetchSubscription == null || cartFetchSubscription?.isDisposed == true)
            ) {
                cartFetchSubscription = cartApi.getCart()
                    .map(converter)
                    .onErrorResumeNext(GetCartErrorMapper(jsonConverter))
                    .subscribeOn(rxUtil.networkScheduler)
                    .subscribe(
                        { onCartUpdate(it) },
                        { error -> onCartUpdateError(error) }
                    )
            }
        }

        // With no cached cart, subscribers first receive 0 seconds with CartEvent.None rather than
        // CartExpired.
        return cachedCart
            ?.let { getRemainingSeconds(it) }
            ?.let { seconds ->
                timerPublishSubject
                    .startWith(CartTimerEvent(seconds, getCartEventForSeconds(seconds)))
            }
            ?: timerPublishSubject.startWith(CartTimerEvent(0, CartEvent.None))
    }

    override fun getCachedCart(): Observable<CartDomainModel> = cachedCart?.let { Observable.just(it) } ?: Observable.empty()

    override fun getCachedCartQuantity(): Int = cachedCart?.totalCount ?: 0

    override fun clearCachedCart() {
        cartFetchSubscription?.safeDispose()
        timerObservableSubscription?.safeDispose()
        cachedCart = null
    }

    override fun removeAllItems(): Completable {
        return cartApi.removeAllItems()
            .doOnComplete {
                onCartExpired()
            }
    }

    /**
     * The thresholds are exclusive: 301 gives None, 300 down to 61 the first notification, 60 down
     * to 1 the second, and 0 or any negative value expired.
     */
    fun getCartEventForSeconds(seconds: Int): CartEvent = when {
        seconds > 300 -> CartEvent.None
        seconds > 60 -> CartEvent.CartFirstNotificationDue
        seconds > 0 -> CartEvent.CartSecondNotificationDue
        else -> CartEvent.CartExpired
    }

    fun onCartUpdate(cartDomainModel: CartDomainModel) {
        cachedCart = cartDomainModel
        startCartTimer(cartDomainModel)

        // Saving runs on the io scheduler and only logs failures, so a database error leaves the
        // cached cart and the timer untouched.
        Completable.fromAction { dao.setCart(roomConverter.apply(cartDomainModel)) }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { throwable -> ErrorLogger.logError(throwable) })
    }

    fun onCartUpdateError(error: Throwable) {
        // Only an empty cart counts as expiry; other fetch errors leave the cache as it was.
        if (error is EmptyCartDomainException) {
            onCartExpired()
        }
    }

    private fun startCartTimer(cartDomainModel: CartDomainModel) {
        synchronized(this) {
            timerObservableSubscription?.safeDispose()
            // Each tick recomputes the seconds from the clock instead of counting down, so late
            // ticks cannot drift; takeWhile stops at the first non-positive value, a final 0 is
            // emitted, and completion calls onCartExpired.
            timerObservableSubscription =
                Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .map { getRemainingSeconds(cartDomainModel) }
                    .takeWhile { it > 0 }
                    .concatWith(Observable.just(0))
                    .subscribe(
                        { sendCartNotification(it) },
                        { error -> ErrorLogger.logError(error) },
                        { onCartExpired() }
                    )
        }
    }

    private fun getRemainingSeconds(cartDomainModel: CartDomainModel): Int {
        // Integer division truncates: 10,900 ms left gives 10, and a past expiry gives a negative
        // value.
        return ((cartDomainModel.expiresAt - timeFactory.timeInMillis) / 1000L).toInt()
    }

    private fun sendCartNotification(seconds: Int) {
        timerPublishSubject.onNext(CartTimerEvent(seconds, getCartEventForSeconds(seconds)))
    }

    private fun onCartExpired() {
        clearCachedCart()
        timerPublishSubject.onNext(CartTimerEvent(0, CartEvent.CartExpired))
    }
}
