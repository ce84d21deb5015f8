package navigation

import androidx.fragment.app.Fragment

/**
 * The activity that shows the screens the catalog navigator opens: [showHome] puts the fragment
 * into its home tab under [tag], tracked as a screen view when [shouldTrack].
 */
interface Host {
    fun showHome(fragment: Fragment, shouldTrack: Boolean, tag: String)
}
