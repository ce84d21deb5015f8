/*
 * Bundles four unrelated callbacks behind one Function1 value: opening a link in a browser,
 * opening a catalog, inserting a list through a DAO, and reading a collection. The constructor
 * fixes owner, type and func, and the argument passed later to invoke, either a Fragment or a
 * DatabaseConnection, completes the call.
 */
package app.lounge.actions

import androidx.fragment.app.Fragment
import app.campaign.store.CampaignDao
import app.database.CollectionDao
import dbutil.StatementUtils
import de.fenrorel.lounge.solnomex.ui.listener.OpenLinkEventReceiver
import de.fenrorel.lounge.solnomex.ui.listener.UpcomingCampaignsEventReceiver
import navigation.Host as TabbedFragmentHost
import app.notification.OpenLinkEvent
import sqlite.DatabaseConnection

/**
 * One Function1 that switches on type. What owner, func and p1 must hold depends on the branch,
 * and a wrong type fails the cast with ClassCastException. A type without a branch here throws
 * NoWhenBranchMatchedException.
 */
class MultiActionFunction(val owner: Any?, val type: Int, val func: Any?) : Function1<Any?, Any?> {
    /**
     * Needed for the unchecked cast of func to List<Any?> in branch 22.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val fragment = p1 as Fragment
                val handler = (owner as OpenLinkEventReceiver).linkOpener
                val context = fragment.requireContext()
                // The fragment supplies only the context, so it must be attached or requireContext
                // throws.
                handler.openInBrowser(context, (func as OpenLinkEvent).uri as String)
                return Unit
            }
            1 -> {
                val fragment = p1 as Fragment
                val navigator = (owner as UpcomingCampaignsEventReceiver).catalogNavigator
                val activity = fragment.activity
                // A null activity or one that is not a host gives a null host, and openCatalog is
                // still called.
                val host = activity as? TabbedFragmentHost
                navigator.openCatalog(func as String, host = host)
                return Unit
            }
            22 -> {
                val connection = p1 as DatabaseConnection
                (owner as CampaignDao).insertAdapter.insert(connection, func as List<Any?>)
                return Unit
            }
            // This is the only branch that returns a value, and the roles swap here: func is the
            // DAO and owner is the String argument.
            28 -> {
                return (func as CollectionDao).readCollection(p1 as DatabaseConnection, owner as String)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
