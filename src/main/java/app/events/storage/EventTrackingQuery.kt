/*
 * Provides callbacks bound to one id string: database actions on the defaulteventtracking and
 * defaultevents tables, and Compose semantics setters that use the same string as accessibility
 * text.
 */
package app.events.storage

import android.database.sqlite.SQLiteDatabase
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.traversalIndex

// One class serves several small callbacks; kind picks which one runs.
internal class EventTrackingQuery(private val eventId: String, private val kind: Int) :
    (Any) -> Any {

    /**
     * Kinds 1 and 2 return an open Cursor that the caller must close, and the rest return Unit.
     * Kinds 3 and 4, and any unlisted value, fall to the last branch.
     */
    override fun invoke(value: Any): Any {
        return when (kind) {
            0 -> {
                val db = value as SQLiteDatabase
                // The id is bound as an argument, so quotes in it need no escaping.
                db.execSQL("DELETE FROM defaulteventtracking WHERE id = ?", arrayOf<Any?>(eventId))
                Unit
            }
            1 -> {
                val db = value as SQLiteDatabase
                val selectString = "SELECT * FROM defaulteventtracking WHERE id = ?"
                db.rawQuery(selectString, arrayOf(eventId))
            }
            2 -> {
                val db = value as SQLiteDatabase
                db.rawQuery("SELECT * FROM defaultevents WHERE campaignId = ?", arrayOf(eventId))
            }
            5 -> {
                val receiver = value as SemanticsPropertyReceiver
                receiver.contentDescription = eventId
                receiver.role = Role.Image
                Unit
            }
            6 -> {
                // Kind 6 names the pane with the string and sets traversalIndex to 0f; kind 5
                // instead marks the node as an image.
                val receiver = value as SemanticsPropertyReceiver
                receiver.paneTitle = eventId
                receiver.traversalIndex = 0f
                Unit
            }
            else -> {
                val receiver = value as SemanticsPropertyReceiver
                receiver.contentDescription = eventId
                Unit
            }
        }
    }

}
