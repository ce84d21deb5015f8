/*
 * Wraps one fragment as a function that always returns it.
 */
package app.catalog2

import androidx.fragment.app.Fragment

internal class FragmentGetter(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
