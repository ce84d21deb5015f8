/*
 * Connects CartFragment to dependency injection and wraps the context it hands out. When the
 * fragment attaches, a HiltContextWrapper is created once and inject runs. inject builds a
 * CartPresenter by hand from the app component's providers and factory methods, then assigns it
 * and the fragment's other collaborators onto the CartFragment. Fragment.onAttach(Context) calls
 * the Activity overload from its super call, so the wrapper and the injection normally happen
 * there first. The injected flag turns later calls into no-ops.
 */
package de.fenrorel.lounge.cart.ui

import abtesting.assignment.AbTestController
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import app.recent.AvailableArticleCounter
import app.feedback3.BannerHelper
import app.di4.ServiceContainer as LoyaltyBannerFactory
import app.ui.base.Preconditions as Tracker
import app.cart3.CartManager
import dagger.hilt.internal.Preconditions
import com.google.android.gms.measurement.internal.E_2
import cart.support.CartHelper as LoyaltyComposeScope
import app.config.ConfigHolder
import contexts.ContextUtils
import de.fenrorel.lounge.authentication.data.AuthenticationDataSource
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.ui.base.ToolbarBaseFragment
import de.fenrorel.lounge.util.data.TimeFactory
import app.di3.AppComponent
import dispatchers.DispatcherProvider
import app.consent2.EventDispatcher
import app.widget.TrackingPreferences as FeatureStore
import app.common2.SharedHelper
import hilt.ComponentManager
import hilt.HiltContextWrapper
import impression.tracking.ImpressionTracker
import app.events4.LoyaltyInfoDialogFactory
import app.bridge.MultiTypeHolder
import preferences.PreferencesStorage
import app.cart.addtocart.CartFragmentLazyFactory
import app.cart.addtocart.CartPresenter
import app.converter.ActivityContext
import app.cart.state.CartState
import app.resources2.ResourceText

abstract class Hilt_CartFragment : ToolbarBaseFragment() {
    var contextWrapper: HiltContextWrapper? = null

    /**
     * Read from ContextUtils when the wrapper is made. When it is true, getContext keeps returning
     * the wrapper even after the fragment's own context is gone.
     */
    var contextFixDisabled: Boolean = false

    /**
     * Set before any assignment, so an exception partway through inject leaves it true and the
     * assignments are not retried.
     */
    var injected: Boolean = false

    /**
     * Casts this to CartFragment, so this base serves only that class. Each presenter field comes
     * from a provider's get(), an app factory method or a new instance. Several of them are
     * fetched more than once (resourceProvider, watchdogProvider, customerProfileStorage,
     * loyaltyConfig, keepArticleInCartFlagRepository), and whether those calls return the same
     * object depends on the providers.
     */
    final override fun inject() {
        if (!injected) {
            injected = true
            val injector = generatedComponent()
            val fragment = this as CartFragment
            val component = injector as AppComponent
            val app = component.appComponent
            fragment.notifier = BannerHelper(13)
            fragment.watchdog = app.watchdogProvider.get() as Watchdog
            val presenter = CartPresenter()
            presenter.rxUtilProvider = E_2(false)
            app.createFeatureStore() as FeatureStore
            presenter.appNavigator = app.createAppNavigator()
            presenter.resourceProvider = app.resourceProvider.get() as ResourceText
            presenter.dispatchers = DispatcherProvider()
            presenter.trackingBus = app.eventDispatcherProvider.get() as EventDispatcher
            presenter.watchdog = app.watchdogProvider.get() as Watchdog
            presenter.preconditions = component.activityComponent.trackerProvider.get() as Tracker
            presenter.errorMessageMapper = app.createReturnPolicy()
            presenter.cartStorage = app.createCartStorage()
            presenter.getRemainingCartFormattedTime = CartState()
            presenter.cartService = app.cartManagerProvider.get() as CartManager
            presenter.cartDataSource = app.createCartUseCase()
            presenter.converter = ActivityContext()
            // createWishlistStore is called again below for fragment.cartTrackingHelper, so the
            // presenter and the fragment each get the result of their own call.
            presenter.cartTracker = component.createWishlistStore()
            @Suppress("UNCHECKED_CAST")
            presenter.configService = app.featureConfigService as javax.inject.Provider<app.featureconfig.FeatureConfigService>
            presenter.authenticationStorage =
                app.authenticationDataSourceProvider.get() as AuthenticationDataSource
            presenter.tokenStorage = app.createTokenStorage()
            val customerProfileStorage = app.customerProfileStorage()
            val loyaltyConfig = app.loyaltyConfig()
            val loyaltyResources = app.resourceProvider.get() as ResourceText
            presenter.analyticsTracker =
                com.google.android.gms.measurement.internal.j(customerProfileStorage, loyaltyConfig, loyaltyResources)
            val abTestController = app.abTestControllerProvider.get() as AbTestController
            val keepInCartRepository = app.keepArticleInCartFlagRepository()
            val keepInCartHolder = MultiTypeHolder(7, keepInCartRepository)
            val resourceProvider = app.resourceProvider.get() as ResourceText
            // Created empty, then given its four slots in order before the presenter receives it.
            val recommendations = com.google.firebase.messaging.s_2()
            recommendations.a_3 = abTestController
            recommendations.b = keepInCartHolder
            // The recently seen articles source: the counter of the available ones.
            recommendations.c = AvailableArticleCounter(app.createRecentArticlesRepository())
            recommendations.d = resourceProvider
            presenter.messagingService = recommendations
            val keepInCartFlags = app.keepArticleInCartFlagRepository()
            val keepInCartResources = app.resourceProvider.get() as ResourceText
            presenter.navigator = SharedHelper(keepInCartFlags, keepInCartResources)
            val bannerLoyaltyConfig = app.loyaltyConfig()
            val bannerProfileStorage = app.customerProfileStorage()
            val loyaltyPrograms = app.createAccountSummary()
            val bannerResources = app.resourceProvider.get() as ResourceText
            // No slot of the tracker holder is read; the price formatter formats the banner's
            // amounts.
            val loyaltyMessaging = com.google.firebase.messaging.s_2()
            val loyaltyLabels = app.createAppRepository()
            val watchdog = app.watchdogProvider.get() as Watchdog
            // The banner factory gets its own fetches of the loyalty config, profile storage and
            // resources, separate from those passed to analyticsTracker above.
            presenter.getLoyaltyFreeDeliveryInlineBanner = LoyaltyBannerFactory(
                bannerLoyaltyConfig,
                bannerProfileStorage,
                loyaltyPrograms,
                bannerResources,
                loyaltyMessaging,
                loyaltyLabels,
                watchdog
            )
            fragment.cartPresenter = presenter
            fragment.webViewLinksProvider = app.configHolderProvider.get() as ConfigHolder
            fragment.webViewNavigator = app.createWebLinkRouter()
            fragment.consentManager = app.consentManager.get()
            fragment.deviceConfigProvider = app.createDeviceIdProvider()
            fragment.taggedWrapper = app.createAppNavigator()
            fragment.cartTrackingHelper = component.createWishlistStore()
            fragment.loyaltyComposeScope = LoyaltyComposeScope(15)
            // The factory itself is assigned; no instance is created here.
            fragment.loyaltyInfoDialogFactory = LoyaltyInfoDialogFactory
            fragment.linkNavigator = app.createDeepLinkNavigator()
            fragment.authenticationNavigator = de.fenrorel.lounge.authentication.ui.AuthenticationNavigator()
            fragment.itemVisibilityTracker = ImpressionTracker(app.watchdogProvider.get() as Watchdog)
        }
    }

    /**
     * Creates the wrapper at most once. It reads super.getContext because the overridden
     * getContext calls back into this method.
     */
    fun ensureContextWrapper() {
        if (contextWrapper == null) {
            val context = super.getContext()
            contextWrapper = HiltContextWrapper(context, this)
            contextFixDisabled = ContextUtils.isGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Returns null once the fragment has no real context, unless contextFixDisabled is true.
     * Otherwise it returns the wrapper, creating it first if needed.
     */
    final override fun getContext(): Context? {
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        ensureContextWrapper()
        return contextWrapper
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        inject()
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Every call wraps a new inflater clone, so views inflated for this fragment get the Hilt
        // wrapper as their context.
        return layoutInflater.cloneInContext(HiltContextWrapper(layoutInflater, this))
    }

    /**
     * If a wrapper already exists, it must belong to this same activity. A fragment reattached to
     * a different activity fails checkState before anything else runs.
     */
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        Preconditions.checkState(
            wrapper == null || ComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContextWrapper()
        inject()
    }
}
