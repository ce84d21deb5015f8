package hilt

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * Holds a dependency graph: the supplier builds it on the first component() call, once. The
 * application's manager holds the application's graph; a Hilt fragment's manager holds the
 * fragment's graph, which Hilt's FragmentComponentManager builds from its activity's graph and
 * which injects the screen; the fragments ask for it under four names. The static side
 * finds the Activity behind a fragment's context wrapper, which the Hilt fragments compare on
 * each attach; its five other names are the ones the fragments call it by.
 */
class ComponentManager(supplier: ComponentSupplier) {

    private val manager = ApplicationComponentManager { supplier.createModule() }

    constructor(fragment: Fragment) : this(ComponentSupplier {
        FragmentComponentManager(fragment).generatedComponent()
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
