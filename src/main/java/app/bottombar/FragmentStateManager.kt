package app.bottombar

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.u_2

import app.ui.base.BaseEmbeddableDialogFragment

import com.google.android.gms.internal.measurement.A1_2

class FragmentStateManager(
    val fragmentManager: FragmentManager
) {
    // tags of the tab fragments to restore
    var tabTags = ArrayList<String>()

    fun clearBackStack() {
        val fm = fragmentManager

        // Child fragments are notified before the back stack is popped.
        notifyChildFragments(fm)

        // Pops one entry at a time until E() reports none left.
        while (fm.E() > 0) {
            fm.R()
        }
    }

    fun restoreTabs() {
        // Dropping tags without a fragment keeps lastIndex pointing at a live fragment; only that
        // last one gets true.
        tabTags.removeAll { fragmentManager.C(it) == null }
        tabTags.forEachIndexed { index, tabTag ->
            fragmentManager.C(tabTag)?.let { fragment ->
                val commitNow = index == tabTags.lastIndex
                A1_2.x(fragmentManager, fragment, commitNow)
            }
        }
    }

    companion object {
        fun notifyChildFragments(fm: FragmentManager) {
            for (fragment in fm.c.f()) {
                // Depth first: children are handled even when this fragment is skipped.
                notifyChildFragments(fragment.childFragmentManager)
                if (
                    (fragment as? BaseEmbeddableDialogFragment)?.isFragmentEmbedded2() == true ||
                    fragment !is u_2
                ) continue

                (fragment as u_2).P()
            }
        }
    }
}
