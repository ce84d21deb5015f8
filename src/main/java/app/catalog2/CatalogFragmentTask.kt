/*
 * Runs one of two fragment jobs picked by kind: kind 0 forwards the app bar's non-null state to
 * onStateChanged only while the fragment is added, and any other kind scrolls the grid to the
 * first item with zero offset.
 */
package app.catalog2

import de.fenrorel.lounge.catalog.ui.CatalogFragment

class CatalogFragmentTask(val frag: CatalogFragment, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val cat = frag
                if (cat.isAdded) {
                    val state = frag.binding.appBarLayout.state
                    if (state != null) {
                        cat.onStateChanged(state)
                    }
                }
            }
            1 -> frag.gridLayoutManager.scrollToPositionWithOffset(0, 0)
            else -> frag.gridLayoutManager.scrollToPositionWithOffset(0, 0)
        }
    }
}
