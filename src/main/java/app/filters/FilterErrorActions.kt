package app.filters

import app.filters2.FilterCommonFragment
import app.filters2.MaterialFilterFragment
import app.filters2.SizeFilterFragment

/**
 * Kind 1 runs after the material page showed a state's error: the page's last known result count
 * goes back on the apply button, which loading had cleared.
 */
class MaterialFilterActions(private val fragment: MaterialFilterFragment, private val kind: Int) : () -> Unit {
    override fun invoke() = when (kind) {
        1 -> restoreResultCount(fragment)
        else -> throw NoWhenBranchMatchedException()
    }
}

/** Kind 1 as in MaterialFilterActions, for the size page. */
class SizeFilterActions(private val fragment: SizeFilterFragment, private val kind: Int) : () -> Unit {
    override fun invoke() = when (kind) {
        1 -> restoreResultCount(fragment)
        else -> throw NoWhenBranchMatchedException()
    }
}

private fun restoreResultCount(fragment: FilterCommonFragment) {
    fragment.filterTotalItemsCount?.let { fragment.updateTotalItemsCount(it) }
}
