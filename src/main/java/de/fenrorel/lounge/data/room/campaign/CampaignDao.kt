/*
 * Room access to the campaigns table: a bulk upsert by identifier, a one-shot lookup for a given
 * set of identifiers, and a stream of all stored identifiers.
 */
package de.fenrorel.lounge.data.room.campaign

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Flowable
import io.reactivex.Single

import java.sql.SQLException

@Dao
abstract class CampaignDao {

    @Throws(SQLException::class)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun put(campaigns: List<CampaignDataModel>)

    /**
     * Identifiers with no stored row yield nothing, so the result can be shorter than the input
     * list.
     */
    @Query("SELECT * FROM campaigns WHERE identifier IN (:identifiers)")
    abstract fun getOnce(identifiers: List<String>): Single<List<CampaignDataModel>>

    @Query("SELECT identifier FROM campaigns")
    abstract fun getIdentifierStream(): Flowable<List<String>>
}
