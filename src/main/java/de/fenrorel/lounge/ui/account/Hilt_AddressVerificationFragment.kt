/*
 * Prepares AddressVerificationFragment for dependency injection. It wraps the host context in a
 * component context, clones the layout inflater with that wrapper, and on attach fills the
 * fragment's fields. Injection builds the presenter and its helpers by hand from the fragment
 * component, its singleton component and its activity component, then stores the finished
 * presenter on the fragment. Both onAttach overloads run the same setup, guarded so it happens
 * only once.
 */
package de.fenrorel.lounge.ui.account

import account.AddressVerificationInjector
import app.account.AddressVerificationPresenter
import app.subscription.SubscriptionFactory as AddressRepository
import app.consent2.EventDispatcher
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import dagger.hilt.internal.Preconditions
import com.google.android.gms.measurement.internal.E_2
import com.google.firebase.messaging.s_2
import contexts.ContextUtils
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.ui.base.ToolbarBaseFragment
import app.di3.AppComponent as FragmentComponentImpl
import hilt.HiltContextWrapper as ComponentContext
import hilt.ComponentManager as ComponentManagers
import app.ui.base.Preconditions as ScreenRouter
import app.feedback3.BannerHelper as MessageHelper
import app.coroutines3.LocaleProvider2 as AccountPreferences
import app.resources2.ResourceText as ResourceProvider
import dispatchers.DispatcherProvider as TimeProvider
import app.tracking.TrackingEvents as ScreenTracker
import app.sso3.SsoFlowController as AddressValidator

public abstract class Hilt_AddressVerificationFragment: ToolbarBaseFragment(){
  var componentManager: ComponentContext?=null

  var disableGetContextFix: Boolean=false

  /**
   * Set on the first inject call so later attach callbacks leave the already set fields alone.
   */
  var injected: Boolean=false

  final override public fun inject() {
    // onAttach(Context) also calls onAttach(Activity) when the host is an activity, so both
    // overrides reach here and this flag turns the second call into a no-op.
    if(!injected) {
      injected=true
      val injector=generatedComponent() as AddressVerificationInjector
      // The cast requires the concrete subclass to be AddressVerificationFragment; any other
      // subclass fails here with ClassCastException.
      val fragment=this as AddressVerificationFragment
      val fragmentComponent=injector as FragmentComponentImpl
      val singletonComponent=fragmentComponent.singletonComponent
      val applicationContextModule=singletonComponent.applicationModule
      fragment.notifier=MessageHelper(13)
      fragment.watchdog=singletonComponent.watchdogProvider.get() as Watchdog
      val accountStorage=singletonComponent.accountRepository()
      val screenTracker=fragmentComponent.createArticleStore()
      val timeProvider=TimeProvider()
      val watchdog=singletonComponent.watchdogProvider.get() as Watchdog
      val verificationHelper=s_2()
      verificationHelper.a_3=accountStorage
      verificationHelper.b=screenTracker
      verificationHelper.c=timeProvider
      verificationHelper.d=watchdog
      val addressRepository=singletonComponent.subscriptionFactory.get() as AddressRepository
      val addressValidator=singletonComponent.ssoFlowControllerProvider.get() as AddressValidator
      val eventDispatcher=fragmentComponent.singletonComponent.eventDispatcherProvider.get() as EventDispatcher
      val addressTracker=ScreenTracker(eventDispatcher)
      val verificationTracker=fragmentComponent.createArticleStore()
      // The presenter gets five collaborators in its constructor and the rest as properties; every
      // property is set before the presenter is stored on the fragment.
      val presenter=AddressVerificationPresenter(verificationHelper,addressRepository,addressValidator,addressTracker,verificationTracker)
      presenter.rxUtilProvider=E_2(false)
      val accountPreferences=singletonComponent.accountPreferences.get() as AccountPreferences
      presenter.appNavigator=singletonComponent.createAppNavigator()
      presenter.resourceProvider=singletonComponent.resourceProvider.get() as ResourceProvider
      presenter.errorMessageMapper=singletonComponent.createReturnPolicy()
      presenter.trackingBus=singletonComponent.eventDispatcherProvider.get() as EventDispatcher
      presenter.watchdog=singletonComponent.watchdogProvider.get() as Watchdog
      // Unlike the other presenter fields, preconditions comes from the activity component.
      presenter.preconditions=fragmentComponent.activityComponent.trackerProvider.get() as ScreenRouter
      presenter.dispatchers=TimeProvider()
      fragment.presenter=presenter
      fragment.tracker=fragmentComponent.createArticleStore()
    }
  }

  fun initComponentManager(){
    // Created once per instance; disableGetContextFix is read from the same base context at that
    // moment.
    if(this.componentManager==null) {
      this.componentManager=ComponentContext(super.getContext(),this)
      this.disableGetContextFix=ContextUtils.isGetContextFixDisabled(super.getContext())
    }
  }

  final override public fun getContext(): Context?{
    // With a null base context this returns null, unless the fix is disabled, in which case the
    // component wrapper is returned instead.
    if(super.getContext()==null&&!disableGetContextFix) {
      return null
    }

    initComponentManager()

    return componentManager
  }

  final override public fun onAttach(context: Context){
    super.onAttach(context)
    initComponentManager()
    inject()
  }

  final override public fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater{
    val inflater: LayoutInflater=super.onGetLayoutInflater(savedInstanceState)
    // Views inflated through this inflater see the component wrapper as their context.
    return inflater.cloneInContext(ComponentContext(inflater,this))
  }

  final override public fun onAttach(activity: Activity){
    super.onAttach(activity)
    val contextWrapper: ComponentContext?=componentManager
    // A second attach to a different activity throws IllegalStateException; the first attach, with
    // no wrapper yet, always passes.
    Preconditions.checkState(contextWrapper==null||ComponentManagers.findActivity(contextWrapper)==activity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
    initComponentManager()
    inject()
  }
}
