package app.campaigns

import android.database.Cursor

/**
 * Yields the cursor while it can move to the next row, then null.
 */
internal class CursorAdvance(private val cursor: Cursor) :
    () -> Cursor? {

    /**
     * Each call moves the cursor, so a sequence built on it is single-pass.
     */
    override fun invoke(): Cursor? =
        if (cursor.moveToNext()) cursor else null
}
