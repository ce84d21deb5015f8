/*
 * Turns each emitted Cursor into a list of CampaignPreferences, one per row via
 * CampaignPreferencesDao.readEvent, closes the cursor, and forwards the list to the subscriber.
 * Kind 0 keeps row order and any other kind sorts with IndexedComparator(9); an empty cursor
 * yields an empty list.
 */
package app.events.storage

import android.database.Cursor
import app.animation.IndexedComparator
import kotlinx.coroutines.flow.FlowCollector

class CursorListReader(
    private val subscriber: FlowCollector<List<CampaignPreferences>>,
    private val dao: CampaignPreferencesDao,
    private val kind: Int
) : FlowCollector<Cursor> {
    override suspend fun emit(value: Cursor) {
        val list = ArrayList<CampaignPreferences>()
        val cursor = value
        cursor.use {
            if (cursor.count != 0) {
                while (cursor.moveToNext()) {
                    list.add(CampaignPreferencesDao.readEvent(dao, cursor))
                }
            }
        }
        val result = when (kind) {
            0 -> list.toList()
            else -> list.toList().sortedWith(IndexedComparator(9))
        }
        subscriber.emit(result)
    }
}
