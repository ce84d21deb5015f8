package toolbar

import androidx.fragment.app.Fragment

/** A screen whose toolbar is attached to the fragment showing it. */
interface ToolbarHost {
    fun onAttach(fragment: Fragment)
}
