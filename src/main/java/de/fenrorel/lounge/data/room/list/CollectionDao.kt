/*
 * Room data access for the collections table: it reads one collection by its identifier and writes
 * whole rows.
 */
package de.fenrorel.lounge.data.room.list

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
import java.sql.SQLException

@Dao
abstract class CollectionDao {
    @Query("SELECT * FROM collections WHERE identifier == :identifier")
    abstract fun getOnce(identifier: String): Single<CollectionDataModel>

    /**
     * A row whose identifier already exists is replaced instead of rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Throws(SQLException::class)
    abstract fun put(model: CollectionDataModel)
}
