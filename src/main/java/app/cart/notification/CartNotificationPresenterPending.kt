package app.cart.notification

import app.auth.AuthRepository
import de.fenrorel.lounge.core.ui.AppNavigator
import de.fenrorel.lounge.notification.NotificationRegistrationHandler
import session.SessionCleaner
import app.user.UserStorage

// CartNotificationPresenter's first constructor: no file builds it (InjectableActivity builds the second one);
// AuthRepository, UserStorage (app.auth, app.user) are declared nowhere. Parked text.
abstract class CartNotificationPresenterPending {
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

}
