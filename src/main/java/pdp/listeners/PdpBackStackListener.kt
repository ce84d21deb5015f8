/*
 * Refreshes the product page whenever its child back stack changes: an empty stack fades content
 * back and restores scroll state, otherwise the inset is updated and the status bar restored.
 */
package pdp.listeners

import androidx.fragment.app.FragmentManager
import de.fenrorel.lounge.pdp.ui.PdpFragment

class PdpBackStackListener(private val fragment: PdpFragment) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        if (fragment.childFragmentManager.backStackEntryCount == 0) {
            fragment.animateContentAlpha(false)
            fragment.updateToolbarInset()
            fragment.updateScrollState(fragment.binding.pdpScrollView)
        } else {
            fragment.updateToolbarInset()
            fragment.restoreStatusBar()
        }
    }
}
