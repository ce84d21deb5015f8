// Stand-in for ViewPager2's fragment transaction callback under the names the project's page
// adapters use: a FragmentStrategyFactory is a served FragmentStateAdapter.FragmentTransactionCallback
// whose hooks (fragment added, removed, max lifecycle changed) ask the create... methods for the
// listener (FragmentStrategy, the served OnPostEventListener) to run after that step.
package pager

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

typealias FragmentStrategy = FragmentStateAdapter.FragmentTransactionCallback.OnPostEventListener

/** The served OnPostEventListener under the name the Java listeners implement. */
interface PostEventListener : FragmentStateAdapter.FragmentTransactionCallback.OnPostEventListener

abstract class FragmentStrategyFactory : FragmentStateAdapter.FragmentTransactionCallback() {
    open fun createStartStrategy(fragment: Fragment): FragmentStrategy = super.onFragmentPreAdded(fragment)

    open fun createStopStrategy(fragment: Fragment): FragmentStrategy = super.onFragmentPreRemoved(fragment)

    open fun createLifecycleStrategy(fragment: Fragment, maxLifecycleState: Lifecycle.State): FragmentStrategy =
        super.onFragmentMaxLifecyclePreUpdated(fragment, maxLifecycleState)

    final override fun onFragmentPreAdded(fragment: Fragment): FragmentStrategy = createStartStrategy(fragment)

    final override fun onFragmentPreRemoved(fragment: Fragment): FragmentStrategy = createStopStrategy(fragment)

    final override fun onFragmentMaxLifecyclePreUpdated(fragment: Fragment, maxLifecycleState: Lifecycle.State): FragmentStrategy =
        createLifecycleStrategy(fragment, maxLifecycleState)
}

/** The served FragmentStateAdapter under the name the category-tab pager adapter extends. */
abstract class FragmentStateAdapterInterface(fragment: Fragment) : FragmentStateAdapter(fragment) {
    final override fun containsItem(itemId: Long): Boolean = hasItemId(itemId)

    abstract fun hasItemId(itemId: Long): Boolean
}
