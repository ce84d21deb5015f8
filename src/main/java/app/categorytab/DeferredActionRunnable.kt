package app.categorytab

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import de.fenrorel.lounge.solnomex.ui.CategoryTabFragment

/**
 * Runs one of several deferred actions on [target], chosen by [kind] and applied with [value].
 */
internal class DeferredActionRunnable : Runnable {
    /**
     * Picks the branch in run(). Each constructor pairs it with the target type that branch casts
     * to.
     */
    val kind: Int
    /**
     * Writable after construction; kind 7 starts it at -1.
     */
    var value: Int
    val target: Any

    // kind=0: scrolls the fragment's list to [value]
    internal constructor(view: View, fragment: CategoryTabFragment, value: Int) : this(
        kind = 0,
        value = value,
        target = fragment,
    )

    /**
     * Kind and target must agree, or run() throws ClassCastException.
     */
    internal constructor(value: Int, kind: Int, target: Any) {
        this.kind = kind
        this.target = target
        this.value = value
    }

    override fun run() {
        when (kind) {
            0 -> run0()
        }
    }

    // Tablets scroll straight to the position, otherwise the item is aligned to the top
    internal fun run0() {
        val fragment = target as CategoryTabFragment
        if (fragment.deviceConfigProvider.isTablet) {
            fragment.recyclerView.scrollToPosition(value)
        } else {
            val lm = fragment.recyclerView.layoutManager
            // On phones, other layout managers are left unscrolled.
            if (lm is LinearLayoutManager) {
                lm.scrollToPositionWithOffset(value, 0)
            }
        }
    }
}
