/*
 * Stores StockStatus as its enum ordinal in an integer column and reads it back through
 * StockStatus.fromInt; null passes through in both directions.
 */
package de.fenrorel.lounge.data.room.recent

import androidx.room.TypeConverter
import de.fenrorel.lounge.catalog.data.model.StockStatus

class StockStatusConverter {

    @TypeConverter
    fun intToStockStatus(integer: Int?): StockStatus? {
        return integer?.let { StockStatus.fromInt(it) }
    }

    @TypeConverter
    fun stockStatusToInt(status: StockStatus?): Int? {
        return status?.ordinal
    }
}
