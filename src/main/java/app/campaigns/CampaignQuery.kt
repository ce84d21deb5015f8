/*
 * Shared queries on the campaigns table, each a function that a database call site can run.
 */
package app.campaigns

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

internal class CampaignQuery {
    companion object {
        /**
         * A null where clause deletes every row, and the lambda returns how many rows were
         * removed.
         */
        val DELETE_ALL: (SQLiteDatabase) -> Int = { it.delete("campaigns", null, null) }

        val SELECT_ALL: (SQLiteDatabase) -> Cursor = { it.rawQuery("SELECT * FROM campaigns", null) }

        /**
         * Reads only the row the cursor is on, so the caller must move the cursor first, as
         * CursorAdvance does in CampaignSync.
         */
        val MAP_ID_LAST_MODIFIED: (Cursor) -> Pair<String, String> = { cursor ->
            val idColumn = cursor.getColumnIndex("id")
            val lastModifiedColumn = cursor.getColumnIndex("lastModified")
            cursor.getString(idColumn) to cursor.getString(
                lastModifiedColumn
            )
        }
    }
}
