/*
 * Tidies up and restores the fragments of a single FragmentManager. clearBackStack first dismisses
 * non-embedded dialogs at every depth, then empties the back stack. restoreTabs drops tags that no
 * longer resolve to a fragment and passes each remaining fragment to A1_2.x. The last one gets
 * true and all earlier ones get false.
 */
package app.bottombar

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.DialogFragment

import app.ui.base.BaseEmbeddableDialogFragment

import com.google.android.gms.internal.measurement.A1_2

class FragmentStateManager(
    val fragmentManager: FragmentManager
) {
    // tags of the tab fragments to restore
    var tabTags = ArrayList<String>()

    fun clearBackStack() {
        val fm = fragmentManager

        notifyChildFragments(fm)

        // Pops one entry at a time until none is left.
        while (fm.backStackEntryCount > 0) {
            fm.popBackStackImmediate()
        }
    }

    fun restoreTabs() {
        // Pruned first, so lastIndex below points at the last fragment that still exists.
        tabTags.removeAll { fragmentManager.findFragmentByTag(it) == null }
        tabTags.forEachIndexed { index, tabTag ->
            fragmentManager.findFragmentByTag(tabTag)?.let { fragment ->
                val commitNow = index == tabTags.lastIndex
                A1_2.x(fragmentManager, fragment, commitNow)
            }
        }
    }

    companion object {
        /**
         * Recurses into child managers before handling each fragment. A fragment is dismissed only
         * if it is a DialogFragment that is not an embedded BaseEmbeddableDialogFragment.
         */
        fun notifyChildFragments(fm: FragmentManager) {
            for (fragment in fm.fragments) {
                notifyChildFragments(fragment.childFragmentManager)
                if (
                    (fragment as? BaseEmbeddableDialogFragment)?.isFragmentEmbedded == true ||
                    fragment !is DialogFragment
                ) continue

                (fragment as DialogFragment).dismiss()
            }
        }
    }
}
