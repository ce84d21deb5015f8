/*
 * Base class for CategoryTabFragment. It wraps the fragment's context and layout inflater in a
 * ComponentContextWrapper and, on attach, fills the fragment's fields from the singleton and
 * activity components. The wrapper is created once and then returned by getContext. Both onAttach
 * overloads call inject, and the injected flag lets the fields be assigned only on the first call.
 * The activity overload also checks that a second attach goes to the same activity as the first.
 */
package de.fenrorel.lounge.solnomex.ui.campaigns

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import appcomponent.ActivityComponent
import appcomponent.ComponentFactory
import appcomponent.SingletonComponent
import appconfig.AppConfig
import banners.BannerProvider
import campaignsui.CategoryTabFragmentGeneratedInjector
import checks.Checks
import components.ComponentContextWrapper
import components.ComponentContexts
import contexts.ContextUtils
import app.ui.base.BaseHiltFragment as BaseFragment
import de.fenrorel.lounge.reminder.ReminderManager
import de.fenrorel.lounge.tracing.SignOnProfile
import dagger.internal.DoubleCheck
import featureservice.FeatureService
import features.FeatureToggles
import features.RemoteConfig
import de.fenrorel.lounge.solnomex.ui.converter.GridSpanHelper
import plus.PlusTracker
import screen.ScreenTracker
import trace.ScreenTracer

abstract class Hilt_CategoryTabFragment : BaseFragment() {
  /**
   * Creates the wrapper only once. contextFixNeeded is fixed from the base context at that moment.
   */
  fun initializeComponentContext() {
    if (componentManager == null) {
      componentManager = ComponentContextWrapper(super.getContext(), this)
      contextFixNeeded = ContextUtils.isGetContextFixDisabled(super.getContext())
    }
  }

  var componentManager: ComponentContextWrapper? = null

  var contextFixNeeded = false

  /**
   * While detached with contextFixNeeded false this returns null. Otherwise it returns the wrapper
   * and creates it on the first call.
   */
  final override fun getContext(): Context? {
    return if (super.getContext() == null && !contextFixNeeded) {
      null
    } else {
      initializeComponentContext()
      componentManager
    }
  }

  final override fun onAttach(context: Context) {
    super.onAttach(context)
    initializeComponentContext()
    inject()
  }

  final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
    // Inflating through a clone bound to the wrapper gives inflated views the component-aware
    // context.
    return layoutInflater.cloneInContext(ComponentContextWrapper(layoutInflater, this))
  }

  final override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val contextWrapper = componentManager
    // A first attach passes because no wrapper exists yet. A later attach passes only if the
    // wrapper's activity is the same instance.
    Checks.checkState(
      contextWrapper == null || ComponentContexts.findActivity(contextWrapper) === activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    )
    initializeComponentContext()
    inject()
  }

  var injected = false

  /**
   * The flag is set before any assignment, so a repeated or nested call returns at once, and the
   * flag stays set even if an assignment throws.
   */
  final override fun inject() {
    if (!injected) {
      injected = true
      // These casts tie this base class to CategoryTabFragment and to a component that implements
      // both the injector and ActivityComponent, and they throw otherwise.
      val injector = generatedComponent() as CategoryTabFragmentGeneratedInjector
      val fragment = this as CategoryTabFragment
      val activityComponent = injector as ActivityComponent
      val singletonComponent = activityComponent.singletonComponent
      // DoubleCheck.lazy defers creating the tracker until its first get and returns that same
      // instance afterwards.
      fragment.lazyAppTracker = DoubleCheck.lazy(singletonComponent.appTrackerProvider)
      fragment.watchdog = singletonComponent.watchdogProvider.get() as SignOnProfile
      fragment.campaignMapper = singletonComponent.campaignMapper()
      fragment.screenTracer = ScreenTracer(singletonComponent.watchdogProvider.get() as SignOnProfile)
      fragment.imageLoader = singletonComponent.imageLoader()
      fragment.priceFormatter = SingletonComponent.priceFormatter(singletonComponent)
      fragment.dateFormatter = singletonComponent.dateFormatter()
      fragment.featureToggles = singletonComponent.featureTogglesProvider.get() as FeatureToggles
      fragment.remoteConfig = singletonComponent.remoteConfigProvider.get() as RemoteConfig
      fragment.campaignTracker = SingletonComponent.campaignTracker(singletonComponent)
      fragment.reminderTracker = singletonComponent.reminderTracker()
      fragment.deviceConfigProvider = singletonComponent.deviceConfigProvider()
      fragment.appConfig = singletonComponent.appConfigProvider.get() as AppConfig
      // Built directly here, so each injection gets a new GridSpanHelper.
      fragment.gridSpanHelper = GridSpanHelper(singletonComponent.deviceConfigProvider())
      fragment.userSession = singletonComponent.userSession()
      fragment.catalogNavigator = SingletonComponent.catalogNavigator(singletonComponent)
      fragment.plusTracker = singletonComponent.plusTrackerProvider.get() as PlusTracker
      fragment.consentManager = singletonComponent.consentManager()
      val componentFactory = activityComponent.componentFactoryProvider.get() as ComponentFactory
      val screenTracker = singletonComponent.screenTrackerProvider.get() as ScreenTracker
      // The factory receives a lambda that returns the screen tracker fetched just above.
      fragment.trackerDelegate = componentFactory.create { screenTracker }
      fragment.reminderManager = activityComponent.reminderManagerProvider.get() as ReminderManager
      fragment.snackbarHelper = singletonComponent.snackbarHelper()
      // The return value is not kept, so only the call itself matters here, as with
      // pushNotificationHelper below.
      singletonComponent.appRatingHelper()
      com.bumptech.glide.d_2.j(singletonComponent.applicationContextModule.context)
      singletonComponent.pushNotificationHelper()
      fragment.bannerProvider = singletonComponent.bannerProviders.get() as BannerProvider
      fragment.experimentsTracker = SingletonComponent.experimentsTracker(singletonComponent)
      fragment.featureService = singletonComponent.featureServiceProvider.get() as FeatureService
    }
  }
}
