/*
 * Declares the cart service: event and timer streams, cached cart access, removing items and the
 * remaining-seconds countdown.
 */
package de.fenrorel.lounge.cart.domain

import de.fenrorel.lounge.core.SessionCleanupTask

import io.reactivex.Completable
import io.reactivex.Observable

interface CartService : SessionCleanupTask {

    fun getCartEvents(): Observable<CartEvent>

    fun getCartTimerEvents(): Observable<CartTimerEvent>

    fun getCachedCart(): Observable<CartDomainModel>

    fun getCachedCartQuantity(): Int

    fun removeAllItems(): Completable

    fun clearCachedCart()

    fun getCartRemainingSeconds(): Observable<Int>

    /**
     * On session cleanup, the cache is cleared only when the returned Completable is subscribed.
     */
    override fun dispose(): Completable = Completable.fromAction(::clearCachedCart)

    companion object
}
