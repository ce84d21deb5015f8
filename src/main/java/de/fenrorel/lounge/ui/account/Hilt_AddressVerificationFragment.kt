package de.fenrorel.lounge.ui.account

import account.AddressVerificationInjector
import app.account.AddressVerificationPresenter
import addressdata.AddressRepository
import app.consent2.EventDispatcher
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import checks.Checks
import com.google.android.gms.measurement.internal.E_2
import com.google.firebase.messaging.s_2
import contexts.ContextUtils
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.ui.base.ToolbarBaseFragment
import analytics.FragmentComponentImpl
import injection.ComponentContext
import hilt.ComponentManager as ComponentManagers
import mvp.ScreenRouter
import notification.MessageHelper
import preferences.AccountPreferences
import resources.ResourceProvider
import time.TimeProvider
import app.tracking.TrackingEvents as ScreenTracker
import validation.AddressValidator

/**
 * Injection base for AddressVerificationFragment. It wires the presenter and its helpers from the
 * fragment and singleton components.
 */
public abstract class Hilt_AddressVerificationFragment: ToolbarBaseFragment(){
  var componentManager: ComponentContext?=null

  var disableGetContextFix: Boolean=false

  var injected: Boolean=false

  /**
   * The injected flag makes this run once, even though both onAttach overloads call it.
   */
  final override public fun inject() {
    if(!injected) {
      injected=true
      val injector=generatedComponent() as AddressVerificationInjector
      // The cast fails unless this instance is an AddressVerificationFragment.
      val fragment=this as AddressVerificationFragment
      val fragmentComponent=injector as FragmentComponentImpl
      val singletonComponent=fragmentComponent.singletonComponent
      val applicationContextModule=singletonComponent.applicationContextModule
      fragment.messageHelper=MessageHelper(13)
      fragment.watchdog=singletonComponent.watchdogProvider.get() as Watchdog
      val accountStorage=fragmentComponent.accountStorage()
      val screenTracker=fragmentComponent.screenTracker()
      val timeProvider=TimeProvider()
      val watchdog=singletonComponent.watchdogProvider.get() as Watchdog
      val verificationHelper=s_2()
      verificationHelper.a_3=accountStorage
      verificationHelper.b=screenTracker
      verificationHelper.c=timeProvider
      verificationHelper.d=watchdog
      val addressRepository=singletonComponent.addressRepositoryProvider.get() as AddressRepository
      val addressValidator=singletonComponent.addressValidatorProvider.get() as AddressValidator
      val eventDispatcher=fragmentComponent.singletonComponent.eventDispatcherProvider.get() as EventDispatcher
      // This tracker is built on the event dispatcher. It is a separate object from the
      // component's screenTracker passed beside it.
      val addressTracker=ScreenTracker(eventDispatcher,6)
      val verificationTracker=fragmentComponent.screenTracker()
      val presenter=AddressVerificationPresenter(verificationHelper,addressRepository,addressValidator,addressTracker,verificationTracker)
      presenter.viewState=E_2(false)
      val accountPreferences=singletonComponent.accountPreferencesProvider.get() as AccountPreferences
      presenter.schedulers=singletonComponent.schedulers()
      presenter.resourceProvider=singletonComponent.resourceProviderProvider.get() as ResourceProvider
      presenter.errorFormatter=singletonComponent.errorFormatter()
      presenter.eventDispatcher=singletonComponent.eventDispatcherProvider.get() as EventDispatcher
      presenter.watchdog=singletonComponent.watchdogProvider.get() as Watchdog
      presenter.router=fragmentComponent.activityComponent.routerProvider.get() as ScreenRouter
      presenter.timeProvider=TimeProvider()
      fragment.presenter=presenter
      fragment.tracker=fragmentComponent.screenTracker()
    }
  }

  /**
   * Built only once. Later calls keep the first wrapper even if the base context changes.
   */
  fun initializeComponentContext(){
    if(this.componentManager==null) {
      this.componentManager=ComponentContext(super.getContext(),this)
      this.disableGetContextFix=ContextUtils.isGetContextFixDisabled(super.getContext())
    }
  }

  final override public fun getContext(): Context?{
    // Returns null before attach unless the fix is disabled. When it is disabled, the wrapper is
    // returned even without a base context.
    if(super.getContext()==null&&!disableGetContextFix) {
      return null
    }

    initializeComponentContext()

    return componentManager
  }

  final override public fun onAttach(context: Context){
    super.onAttach(context)
    initializeComponentContext()
    inject()
  }

  final override public fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater{
    val inflater: LayoutInflater=super.onGetLayoutInflater(savedInstanceState)
    // The inflater is cloned so inflated views get the component-aware context.
    return inflater.cloneInContext(ComponentContext(inflater,this))
  }

  final override public fun onAttach(activity: Activity){
    super.onAttach(activity)
    val contextWrapper: ComponentContext?=componentManager
    // Throws if the fragment is attached to an activity other than the one its wrapper was built
    // for, as happens with a retained fragment.
    Checks.checkState(contextWrapper==null||ComponentManagers.findActivity(contextWrapper)==activity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
    initializeComponentContext()
    inject()
  }
}
