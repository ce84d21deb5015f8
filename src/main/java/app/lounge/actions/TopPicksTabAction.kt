/*
 * Given a fragment, asks the receiver's catalog navigator to open the top picks catalog in the
 * fragment's activity, titled from a resource string.
 */
package app.lounge.actions

import androidx.fragment.app.Fragment

import de.fenrorel.lounge.R
import de.fenrorel.lounge.solnomex.ui.listener.TopPicksEventReceiver
import navigation.Host as TabbedFragmentHost

class TopPicksTabAction(
    val receiver: TopPicksEventReceiver,
    val kind: Int
) : (Fragment) -> Unit {

    override fun invoke(fragment: Fragment) {
        when (kind) {
            // Throws when the fragment has no activity or its activity is not a host.
            0 -> receiver.catalogNavigator.openTopPicksCatalog((fragment.activity as TabbedFragmentHost), fragment.getString(R.string.top_picks_tab_catalog_categories))
            else -> receiver.catalogNavigator.openTopPicksCatalog((fragment.activity as TabbedFragmentHost), fragment.getString(R.string.top_picks_tab_catalog_categories))
        }
    }
}
