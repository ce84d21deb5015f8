package myfilter2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.di3.AppComponent
import app.feedback3.BannerHelper
import app.ui.base.BaseEmbeddableDialogFragment
import component.ComponentProvider
import contexts.ContextUtils
import hilt.ComponentManager
import hilt.HiltContextWrapper
import lounge.compose.util.checkState

/**
 * The my-filter sheet's base (its Hilt_ base, on the pattern of app.filters2.TracedHiltFragment): a
 * dialog that inflates the page's [layoutResId] and fills MyFilterFragment's injected fields once
 * per instance. B is the page's view binding.
 */
abstract class Scope2<B> : BaseEmbeddableDialogFragment(), ComponentProvider {
    @Volatile
    private var componentManager: ComponentManager? = null
    private val componentLock = Any()
    private var componentContext: HiltContextWrapper? = null
    private var contextInitialized = false
    private var injected = false

    abstract val layoutResId: Int?

    /** The screen name tracking reports for this sheet. */
    open val trackingScreenName: String? = null

    override val layoutRes: Int?
        get() = layoutResId

    fun getToolbarTitle(): String = trackingScreenName.orEmpty()

    /** The sheet keeps its toolbar in its own layout, so an activity has none to attach. */
    fun attachToolbar(baseActivity: FragmentActivity) {}

    final override fun createComponent(): Any {
        // Double-checked creation: the volatile read sees a fully built manager, and the lock
        // allows only one to be made.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = ComponentManager(this)
            }
        }
        return componentManager!!.get()
    }

    final override fun getContext(): Context? {
        if (super.getContext() == null && !contextInitialized) return null
        initContext()
        return componentContext
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = com.bumptech.glide.c_2.t(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        injectFields()
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return layoutInflater.cloneInContext(HiltContextWrapper(layoutInflater, this))
    }

    private fun initContext() {
        if (componentContext == null) {
            componentContext = HiltContextWrapper(super.getContext(), this)
            contextInitialized = ContextUtils.isContextReady(super.getContext()!!)
        }
    }

    private fun injectFields() {
        if (!injected) {
            injected = true
            val appComponent = createComponent() as AppComponent
            // Throws ClassCastException unless this instance is a MyFilterFragment.
            val page = this as MyFilterFragment
            page.deviceConfigProvider = appComponent.component.createDeviceIdProvider()
            page.notifier = BannerHelper(13)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrappedContext = componentContext
        checkState(
            wrappedContext == null || ComponentManager.unwrapActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initContext()
        injectFields()
    }
}
