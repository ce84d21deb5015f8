/*
 * Room access to recently seen articles: it reads them newest first, writes rows that replace any
 * row with the same sku, and clears all rows.
 */
package de.fenrorel.lounge.data.room.recent

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
import java.sql.SQLException

@Dao
abstract class RecentArticlesDao {
    /**
     * The argument caps the number of rows, not a time; passing 10 returns the ten most recently
     * seen articles.
     */
    @Query("SELECT * FROM recentArticles ORDER BY timeSeen DESC LIMIT :timeSeen")
    abstract fun getOnce(timeSeen: Long): Single<List<RecentArticleDataModel>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Throws(SQLException::class)
    abstract fun put(model: RecentArticleDataModel)

    @Query("DELETE FROM recentArticles")
    @Throws(SQLException::class)
    abstract fun deleteAll()

}
