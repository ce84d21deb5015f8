package app.lounge.actions

import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.Recomposer
import androidx.fragment.app.Fragment
import app.reminder.ui.ReminderUiUtils
import cache.StoredRecord
import app.campaign.store.CampaignDao
import app.database.CollectionDataModel
import com.google.android.gms.internal.measurement.a2
import dbutil.StatementUtils
import de.fenrorel.lounge.authentication.data.AccountDataSourceImpl
import de.fenrorel.lounge.authentication.data.GoogleLoginCredentials
import de.fenrorel.lounge.solnomex.ui.listener.OpenLinkEventReceiver
import de.fenrorel.lounge.solnomex.ui.listener.UpcomingCampaignsEventReceiver
import de.fenrorel.lounge.ui.TabbedFragmentHost
import errors.ThrowableHelpers
import app.notification.OpenLinkEvent
import app.helpers.DataHolder
import links.OpenLinkHandler
import placement.Placeable
import placement.PlacementScope
import sqlite.DatabaseConnection
import text.IndexedAction
import textlink.BasicTextHelpers
import textlink.LinkMeasurePolicy
import unit.IntOffset
import java.util.ArrayList
import java.util.concurrent.CancellationException

/**
 * One Function1 that switches on type. What owner, func and p1 must hold depends on the branch,
 * and a wrong type fails the cast with ClassCastException. Any type outside 0 to 28 goes to the
 * Google login failure branch.
 */
class MultiActionFunction(val owner: Any?, val type: Int, val func: Any?) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val fragment = p1 as Fragment
                val handler = (owner as OpenLinkEventReceiver).openLinkHandler
                val context = fragment.requireContext()
                OpenLinkHandler.openExternal(handler, context, (func as OpenLinkEvent).uri)
                return Unit
            }
            1 -> {
                val fragment = p1 as Fragment
                val navigator = (owner as UpcomingCampaignsEventReceiver).catalogNavigator
                val activity = fragment.activity
                val host = activity as? TabbedFragmentHost
                // host is null when the activity is not a TabbedFragmentHost.
                navigator.openCatalog(func as String, tabbedFragmentHost = host)
                return Unit
            }
            2 -> {
                val scope = p1 as PlacementScope
                val shouldMeasure = (func as LinkMeasurePolicy).shouldMeasureLinks
                // Nothing is placed when no inline content is measured.
                val list = BasicTextHelpers.measureInlineContent(owner as List<*>, shouldMeasure)
                if (list != null) {
                    val size = list.size
                    for (i in 0 until size) {
                        val pair = list[i] as Pair<*, *>
                        val placeable = pair.first as Placeable
                        val offset = pair.second as (() -> Any?)?
                        PlacementScope.placeAt(scope, placeable, if (offset != null) (offset.invoke() as IntOffset).packedValue else 0L)
                    }
                }
                return Unit
            }
            21 -> {
                val recomposer = owner as androidx.compose.runtime.v0_2
                val cause = func as Throwable?
                var error = p1 as Throwable?
                synchronized(recomposer.b) {
                    if (cause != null) {
                        if (error != null) {
                            // A cancellation is not attached to the cause as a suppressed
                            // exception. Any other error is.
                            if (error is CancellationException) error = null
                            if (error != null) ThrowableHelpers.addSuppressed(cause, error!!)
                        }
                    }
                    recomposer.d = cause
                    recomposer.t.k(Recomposer.State.ShutDown)
                }
                return Unit
            }
            22 -> {
                val connection = p1 as DatabaseConnection
                (owner as CampaignDao).insertAdapter.insertAll(connection, func as List<*>)
                return Unit
            }
            24 -> {
                val reminder = owner as ReminderUiUtils
                val data = func as DataHolder
                val clearAction = IndexedAction(11)
                val database = reminder.database
                // The three writes are issued in this order: IndexedAction(11) first, then the
                // items (type 26), then the record (type 25).
                a2.H(database, clearAction)
                val items = data.items as ArrayList<*>
                a2.H(database, MultiActionFunction(reminder, 26, items))
                val record = data.record as StoredRecord
                a2.H(database, MultiActionFunction(reminder, 25, record))
                return Unit
            }
            28 -> {
                val id = owner as String
                val connection = p1 as DatabaseConnection
                val statement = connection.prepare("SELECT * FROM collections WHERE identifier = ?")
                val result: CollectionDataModel?
                try {
                    statement.bindText(1, id)
                    val identifierColumnIndex = StatementUtils.getColumnIndexOrThrow(statement, "identifier")
                    val updateDateColumnIndex = StatementUtils.getColumnIndexOrThrow(statement, "update_date")
                    val objectsColumnIndex = StatementUtils.getColumnIndexOrThrow(statement, "objects")
                    // Only the first matching row is read. With no row the result is null.
                    if (statement.step()) {
                        val identifier = statement.getText(identifierColumnIndex)
                        val updateDate = statement.getLong(updateDateColumnIndex)
                        val objects = statement.getText(objectsColumnIndex)
                        // objects is stored comma-joined, so "a,b,c" becomes [a, b, c]. A NULL
                        // column gives an empty list.
                        val list = if (objects != null) objects.split(",") else emptyList()
                        result = CollectionDataModel(identifier, updateDate, list)
                    } else {
                        result = null
                    }
                } finally {
                    statement.close()
                }
                return result
            }
            else -> {
                // Here p1 is the failure and func the credentials used in the attempt.
                val credentials = func as GoogleLoginCredentials
                val error = p1 as Throwable
                return AccountDataSourceImpl.onGoogleLoginFailure(owner as AccountDataSourceImpl, credentials, error)
            }
        }
    }
}
