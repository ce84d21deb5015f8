package hilt

import android.content.Context
import androidx.fragment.app.Fragment
import component.ComponentProvider
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * Holds the application's dependency graph: the supplier builds it on the first component() call,
 * once. A Hilt fragment's manager hands on the graph of the application that its activity belongs
 * to, which injects the screens; the fragments ask for it under four names. The static side
 * finds the Activity behind a fragment's context wrapper, which the Hilt fragments compare on
 * each attach; its five other names are the ones the fragments call it by.
 */
class ComponentManager(supplier: ComponentSupplier) {

    private val manager = ApplicationComponentManager { supplier.createModule() }

    constructor(fragment: Fragment) : this(ComponentSupplier {
        (fragment.requireActivity().application as ComponentProvider).createComponent()
    })

    fun component(): Any = manager.generatedComponent()

    fun createComponent(): Any = component()

    fun getComponent(): Any = component()

    fun generatedComponent(): Any = component()

    fun get(): Any = component()

    companion object {
        @JvmStatic
        fun findActivity(context: Context): Context = FragmentComponentManager.findActivity(context)

        @JvmStatic
        fun unwrap(context: Context): Context = findActivity(context)

        @JvmStatic
        fun getActivity(context: Context): Context = findActivity(context)

        @JvmStatic
        fun unwrapActivity(context: Context): Context = findActivity(context)

        @JvmStatic
        fun unwrapContext(context: Context): Context = findActivity(context)

        @JvmStatic
        fun contextOf(context: Context): Context = findActivity(context)
    }
}

/** Builds the application's graph once for ComponentManager (app.bridge.CacheWrapper of kind 19). */
fun interface ComponentSupplier {
    fun createModule(): Any
}
