package de.fenrorel.lounge.webview.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import app.config.ConfigHolder
import app.config2.ConfigRepository
import app.feedback3.BannerHelper
import callbacks.TypedCallback
import checkout.CheckoutStateStore
import checks.Checks
import clock.ClockSettings
import clock.ServerClock
import com.google.android.gms.measurement.internal.E_2
import com.google.common.collect.Y_2
import contextwrappers.ContextUnwrapper
import hilt.HiltContextWrapper
import de.fenrorel.lounge.apprating.data.AppRatingPreferences
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.ui.base.ToolbarContainerFragment
import de.fenrorel.lounge.util.data.TimeFactory
import deeplinks.DeepLinkMatcher
import app.di3.AppComponent as FragmentGraph
import app.coroutines3.AppDomainPreferences
import domain.DomainResolver
import app.common2.SharedHelper
import events.AppEventBus
import contexts.ContextUtils
import app.ui.base.Tracker
import app.functions.IndexedLambda
import lazies.LazyProviders
import mapping.TrackingMapper
import metrics.MetricsReporter
import navigation.NavigationInterceptor
import app.filters2.PreferenceStore
import prefsreaders.PreferenceReader
import app.consent.ConsentManager
import rating.AppRatingTrigger
import resolvers.LinkTargetResolver
import app.sso3.SsoFlowController
import theming.ThemeConfig
import timing.VisitTimer
import de.fenrorel.lounge.tracking.tool.TrackingService
import webevents.WebEventRouter
import webhandlers.AppRatingWebHandler
import app.checkout.webview.CheckoutWebViewController
import webhandlers.NavigationWebHandler
import webhandlers.PreferencesWebHandler
import webhandlers.SharedWebHandler
import webstate.WebState
import webviewdi.LoungeWebViewFragmentInjector
import webviewdi.LoungeWebViewModel
import helpers.SharedHelper as SharedHelperU5

abstract class Hilt_LoungeWebViewFragment : ToolbarContainerFragment() {

    var _doubleBraceObject: HiltContextWrapper? = null
    var disableGetContextFix = false
    var injected = false

    final override fun inject() {
        if (!injected) {
            injected = true
            val handlers = arrayOfNulls<Any>(3)
            val injector = generatedComponent() as LoungeWebViewFragmentInjector
            val fragment = this as LoungeWebViewFragment
            val fragmentGraph = injector as FragmentGraph
            val registry = fragmentGraph.appComponent
            registry.contextModule
            fragment.bannerHelper = BannerHelper(13)
            fragment.watchdog = registry.watchdogProvider.get() as Watchdog
            fragment.sessionManager = registry.sessionManager()
            fragment.featureToggles = registry.featureToggles()
            val appDomainPreferences = registry.appDomainPreferencesProvider.get() as AppDomainPreferences
            val consentManager = registry.consentManagerProvider.get() as ConsentManager
            val multiTypeHolder = registry.multiTypeHolder()
            val configHolder = registry.configHolderProvider.get() as ConfigHolder
            val appComponent = registry.appComponent()
            val dataHolder = registry.dataHolder()
            val sessionRepository = registry.sessionRepository()
            val localeProvider = registry.localeProvider()
            val webEventRouter = registry.webEventRouterProvider.get() as WebEventRouter
            val attributionPreferences = registry.attributionPreferences()
            val metricsReporter = registry.metricsReporterProvider.get() as MetricsReporter
            val eventBus = registry.eventBusProvider.get() as AppEventBus
            E_2(false)
            val sharedHelper = SharedHelper()
            sharedHelper.eventBus = eventBus
            val activityGraph = fragmentGraph.activityGraph
            val activityRegistry = activityGraph.registry
            val navigationPreferences = activityRegistry.preferenceStoreProvider.get() as PreferenceStore
            val navigationPreferenceReader = PreferenceReader(navigationPreferences, 1)
            val navigationConfig = activityRegistry.configHolderProvider.get() as ConfigHolder
            val navigationInterceptor = NavigationInterceptor(navigationPreferenceReader, navigationConfig)
            com.google.common.collect.l_2.c
            val navigationInterceptors = Y_2(navigationInterceptor)
            val handlerRegistry = activityGraph.registry
            val handlerConfig = handlerRegistry.configHolderProvider.get() as ConfigHolder
            val handlerWatchdog = handlerRegistry.watchdogProvider.get() as Watchdog
            val resolverTracking = handlerRegistry.trackingServiceProvider.get() as TrackingService
            val domainResolver = handlerRegistry.domainResolverProvider.get() as DomainResolver
            val resolverLocale = handlerRegistry.localeProvider()
            val resolverWatchdog = handlerRegistry.watchdogProvider.get() as Watchdog
            val linkTargetResolver = LinkTargetResolver(resolverTracking, domainResolver, resolverLocale, resolverWatchdog)
            val matcherTracking = handlerRegistry.trackingServiceProvider.get() as TrackingService
            val deepLinkMatcher = DeepLinkMatcher(matcherTracking, 0)
            val handlerPreferences = handlerRegistry.preferenceStoreProvider.get() as PreferenceStore
            val handlerPreferenceReader = PreferenceReader(handlerPreferences, 1)
            val handlerTracking = handlerRegistry.trackingServiceProvider.get() as TrackingService
            val navigationCallback = TypedCallback(5)
            val lambdaTracking = handlerRegistry.trackingServiceProvider.get() as TrackingService
            val trackingLambda = IndexedLambda(lambdaTracking, 6)
            val navigationHandler = NavigationWebHandler(
                handlerConfig,
                handlerWatchdog,
                linkTargetResolver,
                deepLinkMatcher,
                handlerPreferenceReader,
                handlerTracking,
                navigationCallback,
                trackingLambda,
            )
            val navigationHandlers = Y_2(navigationHandler)
            val ratingConfig = handlerRegistry.configHolderProvider.get() as ConfigHolder
            val configRepository = handlerRegistry.configRepositoryProvider.get() as ConfigRepository
            val ratingEventBus = handlerRegistry.eventBusProvider.get() as AppEventBus
            val retainedGraph = activityGraph.retainedGraph
            val ratingPreferenceStore = retainedGraph.registry.preferenceStoreProvider.get() as PreferenceStore
            val preferences = AppRatingPreferences(ratingPreferenceStore)
            val ratingAppComponent = retainedGraph.registry.appComponent()
            val appRatingTrigger = AppRatingTrigger(preferences, ratingAppComponent)
            val ratingHandler = AppRatingWebHandler(ratingConfig, configRepository, ratingEventBus, appRatingTrigger)
            val ratingHandlers = Y_2(ratingHandler)
            handlers[0] = registry.sharedWebHandlerProvider.get() as SharedWebHandler
            val ssoFlowController = handlerRegistry.ssoFlowControllerProvider.get() as SsoFlowController
            val mapperTracking = handlerRegistry.trackingServiceProvider.get() as TrackingService
            val trackingMapper = TrackingMapper(mapperTracking, 6)
            val checkoutLocale = handlerRegistry.localeProvider()
            val checkoutWatchdog = handlerRegistry.watchdogProvider.get() as Watchdog
            val checkoutFlag = E_2(false)
            val checkoutConfig = handlerRegistry.configHolderProvider.get() as ConfigHolder
            val checkoutEventBus = handlerRegistry.eventBusProvider.get() as AppEventBus
            handlers[1] = CheckoutWebViewController(
                ssoFlowController,
                trackingMapper,
                checkoutLocale,
                checkoutWatchdog,
                checkoutFlag,
                checkoutConfig,
                checkoutEventBus,
            )
            val preferencesStore = registry.preferenceStoreProvider.get() as PreferenceStore
            val preferencesConfig = registry.configHolderProvider.get() as ConfigHolder
            val preferencesWatchdog = registry.watchdogProvider.get() as Watchdog
            handlers[2] = PreferencesWebHandler(preferencesStore, preferencesConfig, preferencesWatchdog)
            val webHandlers = com.google.common.collect.l_2.q(3, *handlers)
            val viewModel = LoungeWebViewModel(
                appDomainPreferences,
                consentManager,
                multiTypeHolder,
                configHolder,
                appComponent,
                dataHolder,
                sessionRepository,
                localeProvider,
                webEventRouter,
                attributionPreferences,
                metricsReporter,
                sharedHelper,
                navigationInterceptors,
                navigationHandlers,
                ratingHandlers,
                webHandlers,
            )
            viewModel.resultHolder = E_2(false)
            registry.checkoutStateStoreProvider.get() as CheckoutStateStore
            viewModel.sessionManager = registry.sessionManager()
            viewModel.themeConfig = registry.themeConfigProvider.get() as ThemeConfig
            viewModel.cookieStore = registry.cookieStore()
            viewModel.trackingService = registry.trackingServiceProvider.get() as TrackingService
            viewModel.watchdog = registry.watchdogProvider.get() as Watchdog
            val fragmentRetainedGraph = fragmentGraph.retainedGraph
            viewModel.tracker = fragmentRetainedGraph.trackerProvider.get() as Tracker
            viewModel.webState = WebState()
            fragment.viewModel = viewModel
            fragment.deepLinkFactory = registry.deepLinkFactory()
            val pageHelper = SharedHelperU5(18, false)
            pageHelper.lazyValue = LazyProviders.of(fragmentRetainedGraph.pageCacheProvider)
            pageHelper.lazyFallback = LazyProviders.of(fragmentRetainedGraph.historyProvider)
            fragment.pageHelper = pageHelper
            fragment.appComponent = registry.appComponent()
            val serverClock = registry.serverClockProvider.get() as ServerClock
            val clockSettings = registry.clockSettingsProvider.get() as ClockSettings
            val factory = TimeFactory(0)
            fragment.visitTimer = VisitTimer(serverClock, clockSettings, factory)
            fragment.callback = TypedCallback(7)
        }
    }

    fun initComponentManager() {
        if (_doubleBraceObject == null) {
            _doubleBraceObject = HiltContextWrapper(super.getContext(), this)
            disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext())
        }
    }

    final override fun getContext(): Context? {
        return if (super.getContext() == null && !disableGetContextFix) {
            null
        } else {
            initComponentManager()
            _doubleBraceObject
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentManager()
        inject()
    }

    final override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(bundle)
        return layoutInflater.cloneInContext(HiltContextWrapper(layoutInflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = _doubleBraceObject
        Checks.checkState(
            contextWrapper == null || ContextUnwrapper.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initComponentManager()
        inject()
    }
}
