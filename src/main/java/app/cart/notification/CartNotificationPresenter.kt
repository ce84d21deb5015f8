package app.cart.notification

import app.cart.CartLoader as CartExpirationTimeProvider
import app.cart.state.CartState as CartPreferences
import app.cart3.CartRepository
import app.cart3.CartManager as CartService
import app.image3.Optional
import app.tracking.events.WelneLinTracker
import app.ui.base.BasePresenter
import de.fenrorel.lounge.cart.domain.model.CartExpirationTriggerTime

/**
 * Fields are typed Any because the two constructors fill them with unrelated types. Each use casts
 * to the type it needs.
 */
class CartNotificationPresenter : BasePresenter {
    /**
     * Written by CartNotificationCallback kind 1. It is null until then, and also when no trigger
     * time is found.
     */
    var expirationTriggerTime: CartExpirationTriggerTime? = null
    val cartService: Any
    val cartRepository: Any
    val cartPreferences: Any
    val sessionCleaner: Any
    val analyticsTracker: Any

    constructor(
        cartService: CartService,
        cartRepository: CartRepository,
        cartPreferences: CartPreferences,
        expirationTimeProvider: CartExpirationTimeProvider,
        analyticsTracker: WelneLinTracker
    ) : super() {
        this.cartService = cartService
        this.cartRepository = cartRepository
        this.cartPreferences = cartPreferences
        this.sessionCleaner = expirationTimeProvider
        this.analyticsTracker = analyticsTracker
    }

    /**
     * Requires that sessionCleaner holds a CartExpirationTimeProvider. Only the second constructor
     * stores one there.
     */
    suspend fun fetchExpiryTime(): Optional =
        (sessionCleaner as CartExpirationTimeProvider).getExpirationTriggerTime()
}
