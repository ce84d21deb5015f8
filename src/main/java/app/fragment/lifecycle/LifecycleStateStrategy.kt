/*
 * Supplies a pager strategy factory whose lifecycle strategies carry the callback, the adapter and
 * the factory itself.
 */
package app.fragment.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle.State
import pager.FragmentStrategy
import pager.FragmentStrategyFactory

class LifecycleStateStrategy(
    val callback: (Any?) -> Unit,
    val strategy: CategoryTabAdapter
) : FragmentStrategyFactory() {

    /**
     * Each call builds a new strategy instance.
     */
    override fun createLifecycleStrategy(fragment: Fragment, maxLifecycleState: State): FragmentStrategy =
        RemoveListenerWhenResumed(fragment, maxLifecycleState, callback, strategy, this)
}
