/*
 * Contract for a host that adds a fragment to its main tab.
 */
package de.fenrorel.lounge.ui

import android.support.v4.app.Fragment

interface TabbedFragmentHost {
    fun addFragmentToMainTab(fragment: Fragment)
}
