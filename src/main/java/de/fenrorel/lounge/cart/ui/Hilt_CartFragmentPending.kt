package de.fenrorel.lounge.cart.ui

import app.cart.addtocart.CartPresenter
import app.di3.AppComponent
import config.CustomerConfig
import de.fenrorel.lounge.util.data.TimeFactory
import expiry.CartExpiryCalculator
import preferences.PreferencesStorage
import routing.ScreenRouter
import storage.SettingsStore
import timer.CartTimer

/**
 * Parked from Hilt_CartFragment.inject (out of the build): assignments of presenter and fragment
 * fields that nothing in the cart reads, of types that no file declares (the cart timer, the
 * expiry calculator, the customer config, the router and settings store; the recommendations
 * holder's recent articles source is AvailableArticleCounter, set in Hilt_CartFragment). They come back when a reader of them does.
 */
class CartFragmentPending {
    // CartFragment's injected fields that nothing reads, parked with their assignments below.
    lateinit var screenRouter: ScreenRouter

    lateinit var settingsStore: SettingsStore

    var notificationHelper: Any? = null
}

internal fun Hilt_CartFragmentPending(
    component: AppComponent,
    app: app.di3.AppComponent2,
    presenter: CartPresenter,
    fragment: CartFragmentPending,
    recommendations: com.google.firebase.messaging.s_2,
) {
            presenter.cartTimer = CartTimer()
            presenter.cartConfig = component.cartConfig()
            val parent = component.appComponent
            // The expiry calculator takes its stored preferences and time source from the app
            // component, plus a new TimeFactory.
            presenter.expiryCalculator = CartExpiryCalculator(
                parent.preferencesStorageProvider.get() as PreferencesStorage,
                parent.timeProvider(),
                TimeFactory(0)
            )
            presenter.customerConfig = app.customerConfigProvider.get() as CustomerConfig
            presenter.errorHandler = component.retainedComponent.errorHandler()
            presenter.featureFlags = app.featureFlags()
            presenter.experiments = app.experiments()
            fragment.screenRouter = app.screenRouter()
            fragment.notificationHelper = app.notificationHelper()
            fragment.settingsStore = app.settingsStore()
}
