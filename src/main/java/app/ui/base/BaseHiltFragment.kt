/*
 * Base for Hilt-injected screen fragments. On attach it wraps the base context in a
 * HiltContextWrapper and injects its fields once from the generated component. Later calls depend
 * on those fields: view lifecycle logging, the view model factory and the banners all use them.
 * View models get a factory that logs each creation, and their default arguments carry the
 * activity's auth redirect Uri. Navigation requests go to the hosting activity.
 */
package app.ui.base

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.address.ActionCallback
import app.di3.AppComponent
import app.feedback3.BannerHelper
import hilt.ComponentManager
import hilt.HiltContextWrapper
import textutil.TextViewUtils
import contexts.ContextUtils
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import component.ComponentProvider
import de.fenrorel.lounge.tracing.watchdog.Watchdog

abstract class BaseHiltFragment : Fragment(), AuthRedirectActivity, ActionCallback, ComponentProvider {
     @get:LayoutRes
     abstract val layoutRes: Int?

     @Volatile
     private var generatedComponentManager: ComponentManager? = null
     private val componentLock = Any()
     var componentContext: HiltContextWrapper? = null
     /**
      * Computed once, together with componentContext. getContext uses it to decide whether to
      * answer before attach.
      */
     var componentReady = false
     /**
      * Both onAttach overloads call inject, so this flag keeps the fields from being set twice.
      */
     private var injected = false
     fun initializeComponentContext() {
          if (componentContext == null) {
               componentContext = HiltContextWrapper(super.getContext(), this)
               componentReady = ContextUtils.isComponentReady(super.getContext()!!)
          }
     }

     open fun inject() {
          if (!injected) {
               injected = true
               ((createComponent() as BaseHiltFragmentInjector) as AppComponent).component.let {
                    notifier = BannerHelper(13)
                    // Taken from the component with get(), once per fragment instance.
                    watchdog = it.watchdog.get()
               }
          }
     }

     final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
          get() {
               // Hilt's factory wraps the stock one. The outer ViewModelFactory then logs each
               // view model it creates.
               val viewModelProviderFactory = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
               return ViewModelFactory(viewModelProviderFactory) { viewModel ->
                    watchdog.log("ViewModel created: ${viewModel.javaClass.name}")
               }
          }

     // Hands the auth redirect link to view models through the default arguments bundle.
     final override val defaultViewModelCreationExtras: CreationExtras
          get() {
               val defaultViewModelCreationExtras = super.defaultViewModelCreationExtras
               // Without a redirect Uri, the extras are returned unchanged.
               val uri = authRedirectUri ?: return defaultViewModelCreationExtras
               val viewModelBundle =
                   (defaultViewModelCreationExtras[DEFAULT_ARGS_KEY] as Bundle? ?: TextViewUtils.emptyBundle())
                       .apply {
                            putParcelable("AbstractViewModel.ON_AUTH_REDIRECT_LINK", uri)
                       }
               return MutableCreationExtras(defaultViewModelCreationExtras)
                    .apply {
                         set(DEFAULT_ARGS_KEY, viewModelBundle)
                    }
          }


     override fun onAttach(context: Context) {
          super.onAttach(context)
          initializeComponentContext()
          inject()
     }

     /**
      * Double-checked locking: only the first caller builds the ComponentManager, and later calls
      * skip the lock.
      */
     final override fun createComponent(): Any {
          if (generatedComponentManager == null) {
               synchronized(componentLock) {
                    if (generatedComponentManager == null) {
                         generatedComponentManager = ComponentManager(this)
                    }
               }
          }
          return generatedComponentManager!!.createComponent()
     }

     override fun getContext(): Context? =
          if (super.getContext() == null && !componentReady) null
          else initializeComponentContext().let { componentContext }

     @CallSuper
     override fun onAttach(activity: Activity) {
          super.onAttach(activity)
          // Fails when the fragment is attached again to another activity than the one its
          // existing wrapper belongs to.
          dagger.hilt.internal.Preconditions.checkState(
               componentContext.let {
                    it == null ||
                        ComponentManager.findActivity(
                             it
                        ) == activity
               }, "onAttach called multiple times with different Context! Hilt Fragments" + " should not be retained."
          )
          initializeComponentContext()
          inject()
     }

     override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
          val superLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
          // Views inflated through this inflater get a Hilt-wrapped context.
          return superLayoutInflater.cloneInContext(
               HiltContextWrapper(
                    superLayoutInflater, this
               )
          )
     }

     override fun onCreateView(
          inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
     ): View? {
          // Relies on watchdog, which inject set in onAttach before the view is created.
          watchdog.log("Fragment onCreateView: ${javaClass.name}, hasState: ${savedInstanceState != null}")
          // A null layout, or a failed inflation, falls through to the Fragment default.
          layoutRes?.let {
               val view = inflater.inflate(it, container, false)
               view?.let { return it }
          }
          return super.onCreateView(inflater, container, savedInstanceState)
     }


     override fun onDestroyView() {
          watchdog.log("Fragment onDestroyView: ${javaClass.name}")
          super.onDestroyView()
     }

     /**
      * Both fields are set by inject, so reading them before onAttach throws.
      */
     lateinit var notifier: BannerHelper
     lateinit var watchdog: Watchdog

     final override val authRedirectUri: Uri?
          get() = requireActivity().let { (it as? AuthRedirectActivity)?.authRedirectUri ?: it.intent.data }

     open fun showMessage(message: String) =
          notifier.showErrorBanner(view, message)

     open fun showMessageDetailed(message: String) =
          notifier.showSuccessBanner(view, message)

     final override fun onDataReceived(p: BaseHiltFragment, c: FragmentTransaction.() -> Unit) =
          (requireActivity() as ActionCallback).onDataReceived(p, c)
}
