/*
 * Contract for a host that accepts a fragment to add.
 */
package de.fenrorel.lounge.ui

import android.support.v4.app.Fragment

interface FragmentHost {
    fun addFragment(fragment: Fragment)
}
