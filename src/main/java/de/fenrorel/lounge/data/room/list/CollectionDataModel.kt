/*
 * Room row for one collection, keyed by identifier; the items list is stored as one text column
 * through StringListConverter.
 */
package de.fenrorel.lounge.data.room.list

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity(tableName = "collections")
@TypeConverters(StringListConverter::class)
data class CollectionDataModel(
    @PrimaryKey val identifier: String,
    val updateDate: Long,
    val items: List<String>
)
