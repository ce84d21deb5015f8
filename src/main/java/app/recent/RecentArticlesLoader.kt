/*
 * Builds and runs two Room queries for a page of recent articles in the given campaigns: one
 * returns the rows, the other counts rows newer than upperBound. Both are cold Singles on the
 * database query context. They are zipped, so RecentArticlesCombiner builds the page only after
 * both succeed.
 */
package app.recent

import androidx.room.util.performSuspending
import app.evnero.FirstIntQuery
import app.evnero.RecentArticlesQuery
import app.helpers.SharedHelpers
import de.fenrorel.lounge.recent.RecentArticlesRepositoryImpl
import de.fenrorel.lounge.solnomex.data.room.CampaignDataModel
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import kotlinx.coroutines.Job
import kotlinx.coroutines.rx2.rxSingle
import tortemex.com.google.protobuf.N2_2

class RecentArticlesLoader(
    val lowerBound: Long,
    val upperBound: Long,
    val repository: RecentArticlesRepositoryImpl,
    val defaultTime: Long
) : (List<CampaignDataModel>) -> Single<RecentArticleGroup> {
    override fun invoke(campaigns: List<CampaignDataModel>): Single<RecentArticleGroup> {
        val campaignIds = campaigns.map { it.identifier }
        // The larger bound is used whichever order the two were given in, so bounds 300 and 100
        // both give 300.
        val max = maxOf(lowerBound, upperBound)
        val store = repository.remoteConfig.value
        val database = store.database

        // One placeholder per campaign id, so the ids can be bound as query arguments.
        val builder = StringBuilder()
        builder.append("\n        SELECT * FROM recent_articles\n        WHERE time_seen > ? AND time_seen < ?\n        AND campaign_id IN (")
        val size = campaignIds.size
        SharedHelpers.appendPlaceholders(size, builder)
        builder.append(")")
        builder.append("\n")
        builder.append("        ORDER BY time_seen desc")
        N2_2.w(builder, "\n", "        LIMIT ", "?", "\n")
        val sql = builder.append("        ").toString()
        val articlesQuery = RecentArticlesQuery(sql, max, defaultTime, ArrayList(campaignIds), size, store)
        // Removing the Job element from the query context means the coroutine is not a child of
        // that Job. No query runs until the Single is subscribed.
        val articlesFlow = rxSingle(database.getQueryContext().minusKey(Job)) {
            performSuspending(database, true, false, articlesQuery)
        }

        val countBuilder = StringBuilder()
        countBuilder.append("\n        SELECT COUNT(*) FROM recent_articles\n        WHERE time_seen > ? AND campaign_id IN (")
        SharedHelpers.appendPlaceholders(campaignIds.size, countBuilder)
        val countSql = countBuilder.append(")").append("\n").append("        ").toString()
        val countQuery = FirstIntQuery(countSql, upperBound, ArrayList(campaignIds))
        val countFlow = rxSingle(database.getQueryContext().minusKey(Job)) {
            // A null count result becomes 0, so the zip always receives an Int.
            performSuspending(database, true, false, countQuery) ?: 0
        }

        // Because of the argument order, defaultTime is the fallback maxTime and max is the
        // fallback minTime. An empty page with bounds 100 and 300 therefore reports minTime 300.
        val combiner = RecentArticlesCombiner(repository, campaigns, defaultTime, max)
        return Single.zip(articlesFlow, countFlow, BiFunction(combiner))
    }
}
