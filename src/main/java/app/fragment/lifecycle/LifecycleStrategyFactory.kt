/*
 * Maps pager fragment events to strategies that all share one category tab adapter.
 */
package app.fragment.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle.State
import pager.FragmentStrategy
import pager.FragmentStrategyFactory

class LifecycleStrategyFactory(
    val maxLifecycleStrategy: CategoryTabAdapter
) : FragmentStrategyFactory() {

    /**
     * A change of maximum lifecycle state produces a SelectTabWhenResumed bound to the requested
     * state.
     */
    override fun createLifecycleStrategy(fragment: Fragment, maxLifecycleState: State): FragmentStrategy =
        SelectTabWhenResumed(fragment, maxLifecycleState, maxLifecycleStrategy)

    /**
     * Start and stop both build a CategoryTabListenerUpdate; they differ only in the flag, 0 here
     * and 1 for stop.
     */
    override fun createStartStrategy(fragment: Fragment): FragmentStrategy =
        CategoryTabListenerUpdate(fragment, maxLifecycleStrategy, 0)

    override fun createStopStrategy(fragment: Fragment): FragmentStrategy =
        CategoryTabListenerUpdate(fragment, maxLifecycleStrategy, 1)
}
