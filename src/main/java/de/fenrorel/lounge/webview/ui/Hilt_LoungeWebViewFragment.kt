/*
 * Injects LoungeWebViewFragment's dependencies once, on attach, and gives the fragment and its
 * layout inflater a wrapped Context. Both onAttach overloads create the wrapper through
 * initComponentManager before calling inject. inject takes its dependencies from the app-level
 * graph reached through generatedComponent(). It builds two page listeners and one request
 * interceptor, hands them to the presenter as lists, then sets the presenter's remaining
 * properties before giving it to the fragment. The injected flag and the null check on the wrapper
 * keep each step to one run per instance.
 */
package de.fenrorel.lounge.webview.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import app.checkout.AnalyticsTracker
import app.checkout.webview.CheckoutResultTracker
import app.checkout.webview.CheckoutUrlHandler
import app.checkout.webview.CheckoutWebViewController
import app.config.ConfigHolder
import app.consent2.EventDispatcher
import app.coroutines3.AppDomainPreferences
import app.di3.AppComponent as FragmentGraph
import app.feedback3.BannerHelper
import app.host.ComponentHost
import app.multi.MultiTypeHolder
import app.tracking.events.WelneLinTracker
import com.squareup.moshi.Moshi
import de.fenrorel.lounge.util.JsonConverter as JsonParser
import app.featureconfig.FeatureConfigService
import app.subscription.SubscriptionFactory
import app.tracing.SpanAttributeEnricher
import app.tracing.TorteMexTracer
import app.tracking.TrackingEvents
import app.ui.base.Preconditions
import app.webview.WebViewPresenter
import app.webview.WebViewEventSubscription
import app.webview.state.WebViewSessionTracker
import com.google.android.gms.measurement.internal.E_2
import contexts.ContextUtils
import hilt.ComponentManager as ContextUnwrapper
import de.fenrorel.lounge.authentication.data.AuthenticationDataSource
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.ui.base.ToolbarContainerFragment
import de.fenrorel.lounge.util.data.TimeFactory
import dispatchers.DispatcherProvider
import hilt.HiltContextWrapper
import preferences.PreferencesStorage

abstract class Hilt_LoungeWebViewFragment : ToolbarContainerFragment() {

    /**
     * Wrapper around the host context that getContext hands out; null until the first attach.
     */
    var _doubleBraceObject: HiltContextWrapper? = null
    /**
     * Read only when the wrapper is created; when true, getContext returns the wrapper even after
     * the fragment's own context is gone.
     */
    var disableGetContextFix = false
    /**
     * Set before any field is assigned, so a second onAttach call (both overloads can run) skips
     * the whole body.
     */
    var injected = false

    final override fun inject() {
        if (!injected) {
            injected = true
            // The cast holds only when the instance is a LoungeWebViewFragment; any other subclass
            // throws ClassCastException here.
            val fragment = this as LoungeWebViewFragment
            val fragmentGraph = generatedComponent() as FragmentGraph
            // Every dependency below comes from this app-level graph except preconditions, which
            // comes from the activity component.
            val registry = fragmentGraph.appComponent
            fragment.notifier = BannerHelper(13)
            fragment.watchdog = registry.watchdogProvider.get() as Watchdog
            // One config holder instance is shared by the controller, URL handler, result tracker
            // and presenter.
            val webLinks = registry.configHolderProvider.get() as ConfigHolder
            // Shared by the controller and the presenter's event subscription, so both work
            // against the same factory instance.
            val eventBus = registry.subscriptionFactory.get() as SubscriptionFactory
            // The page listeners: the checkout's post messages and step-up sign-on, and its
            // cookies and loyalty flag.
            val checkoutController = CheckoutWebViewController(
                registry.ssoFlowControllerProvider.get(),
                TrackingEvents(registry.deviceIdProvider.get() as EventDispatcher),
                registry.createJsonConverter(),
                registry.watchdogProvider.get() as Watchdog,
                E_2(false),
                webLinks,
                eventBus,
            )
            // Goes second, after the controller, into the presenter's listener list.
            val checkoutUrlHandler = CheckoutUrlHandler(
                registry.preferencesStorageProvider.get() as PreferencesStorage,
                webLinks,
                registry.watchdogProvider.get() as Watchdog,
            )
            // The request interceptor: the checkout's result log, its tracking pages and coupon.
            val trackingBus = registry.deviceIdProvider.get() as EventDispatcher
            // The same tracking bus instance is handed to the result tracker directly and to
            // several of its helpers.
            val checkoutResultTracker = CheckoutResultTracker(
                webLinks,
                registry.watchdogProvider.get() as Watchdog,
                MultiTypeHolder(
                    trackingBus,
                    registry.createLinksFactory(),
                    JsonParser(registry.jsonMapper.get() as Moshi),
                    registry.watchdogProvider.get() as Watchdog,
                ),
                WelneLinTracker(trackingBus),
                registry.createDeviceSettings(),
                trackingBus,
                ComponentHost(28),
                AnalyticsTracker(trackingBus),
            )
            // The constructor gets only the listener and interceptor lists and core services; the
            // properties set right after it are assigned before the fragment receives the
            // presenter.
            val viewModel = WebViewPresenter(
                registry.appDomainStorage.get() as AppDomainPreferences,
                registry.consentManagerProvider.get(),
                webLinks,
                registry.createTrackingPreferences(),
                registry.authenticationDataSourceProvider.get() as AuthenticationDataSource,
                registry.createFeatureStore(),
                registry.createJsonConverter(),
                registry.featureConfigService.get() as FeatureConfigService,
                listOf(checkoutController, checkoutUrlHandler),
                listOf(checkoutResultTracker),
                WebViewEventSubscription(eventBus),
            )
            viewModel.rxUtilProvider = E_2(false)
            viewModel.appNavigator = registry.createAppNavigator()
            viewModel.resourceProvider = registry.resourceProvider.get()
            viewModel.errorMessageMapper = registry.createReturnPolicy()
            viewModel.trackingBus = registry.deviceIdProvider.get() as EventDispatcher
            viewModel.watchdog = registry.watchdogProvider.get() as Watchdog
            // Only this value is drawn from the activity component rather than the app graph.
            viewModel.preconditions = fragmentGraph.activityComponent.trackerProvider.get() as Preconditions
            // A new DispatcherProvider is created on each injection rather than taken from the
            // graph.
            viewModel.dispatchers = DispatcherProvider()
            fragment.presenter = viewModel
            fragment.navigationHelper = registry.createAppNavigator()
            fragment.deepLinkNavigator = registry.createDeepLinkNavigator()
            fragment.darkModeManager = registry.createDeviceSettings()
            fragment.appInfoProvider = registry.createAppContext()
            // Built per fragment, pairing the shared tracer and attribute enricher with its own
            // TimeFactory.
            fragment.sessionTracer = WebViewSessionTracker(
                registry.tracer.get() as TorteMexTracer,
                registry.spanAttributeEnricher.get() as SpanAttributeEnricher,
                TimeFactory(0),
            )
        }
    }

    /**
     * Creates the wrapper at most once; later calls keep the first context even if a different one
     * arrives.
     */
    fun initComponentManager() {
        if (_doubleBraceObject == null) {
            _doubleBraceObject = HiltContextWrapper(super.getContext(), this)
            disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Returns null only when the fragment has no context and the fix is not disabled; otherwise it
     * makes sure the wrapper exists and returns it, never the raw context.
     */
    final override fun getContext(): Context? {
        return if (super.getContext() == null && !disableGetContextFix) {
            null
        } else {
            initComponentManager()
            _doubleBraceObject
        }
    }

    /**
     * The wrapper is created first and injection second; if the Activity overload also runs, the
     * injected flag stops a second graph build.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentManager()
        inject()
    }

    /**
     * Each call returns a clone of the inflater bound to a new wrapper, so views inflated from it
     * see the wrapped context.
     */
    final override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(bundle)
        return layoutInflater.cloneInContext(HiltContextWrapper(layoutInflater, this))
    }

    /**
     * An existing wrapper must belong to this same activity; a fragment reattached to a different
     * activity fails checkState with IllegalStateException before anything is rewrapped.
     */
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = _doubleBraceObject
        dagger.hilt.internal.Preconditions.checkState(
            contextWrapper == null || ContextUnwrapper.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initComponentManager()
        inject()
    }
}
