package app.cart.notification

import app.cart.CartLoader as CartExpirationTimeProvider
import app.cart.state.CartState as CartPreferences
import app.cart3.CartRepository
import app.cart3.CartManager as CartService
import app.image3.Optional
import app.tracking.events.WelneLinTracker
import app.ui.base.BasePresenter
import app.helpers.DataHolder
import appsettings.AppSettingsRepository
import mapping.ShopMapper
import app.notification2.PushTokenManager
import session.SessionCleaner
import telveria.CountryUiModel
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
     * The shop-selection screen's form (PrinoTraFragment's presenter): cartService holds the country mapper,
     * cartRepository the offered countries, cartPreferences the stored country choice, sessionCleaner a SessionCleaner
     * and analyticsTracker the PushTokenManager (ActionRunner kind 6 registers the token after a shop change).
     */
    internal constructor(
        countryMapper: ShopMapper,
        countryStorage: DataHolder,
        countryRepository: AppSettingsRepository,
        sessionCleaner: SessionCleaner,
        pushTokenManager: PushTokenManager
    ) : super() {
        this.cartService = countryMapper
        this.cartRepository = countryRepository
        this.cartPreferences = countryStorage
        this.sessionCleaner = sessionCleaner
        this.analyticsTracker = pushTokenManager
    }

    val countryMapper: ShopMapper get() = cartService as ShopMapper
    val countryRepository: AppSettingsRepository get() = cartRepository as AppSettingsRepository
    val countryStorage: DataHolder get() = cartPreferences as DataHolder

    /** The country picked on the shop-selection screen whose change is not applied yet. */
    var pendingCountry: CountryUiModel? = null

    /** The shop the user chose on the shop-selection screen; its continue button applies it. */
    var selectedShop: CountryUiModel? = null

    /**
     * Requires that sessionCleaner holds a CartExpirationTimeProvider. Only the second constructor
     * stores one there.
     */
    suspend fun fetchExpiryTime(): Optional =
        (sessionCleaner as CartExpirationTimeProvider).getExpirationTriggerTime()
}
