package app.cart.notification

import app.auth.AuthRepository
import app.cart.expiry.CartExpirationTimeProvider
import app.cart.storage.CartPreferences
import app.cart3.CartRepository
import de.fenrorel.lounge.cart.domain.CartService
import app.image3.Optional
import de.fenrorel.lounge.core.ui.AppNavigator
import de.fenrorel.lounge.notification.NotificationRegistrationHandler
import session.SessionCleaner
import app.tracking.events.WelneLinTracker
import app.ui.base.BasePresenter
import app.user.UserStorage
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

    /**
     * In this constructor, sessionCleaner holds a SessionCleaner and analyticsTracker holds a
     * NotificationRegistrationHandler.
     */
    constructor(
        authRepository: AuthRepository,
        userStorage: UserStorage,
        navigator: AppNavigator,
        sessionCleaner: SessionCleaner,
        notificationRegistrationHandler: NotificationRegistrationHandler
    ) : super() {
        this.cartService = authRepository
        this.cartRepository = userStorage
        this.cartPreferences = navigator
        this.sessionCleaner = sessionCleaner
        this.analyticsTracker = notificationRegistrationHandler
    }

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
