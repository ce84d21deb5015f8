package app.recent

import adapters.FunctionAdapter
import callbacks.RepositoryCallback
import com.bumptech.glide.d_2
import coroutinejob.JobKey
import de.fenrorel.lounge.solnomex.data.room.CampaignDataModel
import de.fenrorel.lounge.recent.RecentArticlesRepositoryImpl
import handlers.StaticHandler
import tortemex.com.google.protobuf.N2_2
import app.evnero.FirstIntQuery
import app.evnero.RecentArticlesQuery
import roomdb.DatabaseQueryBlock
import roomsupport.SqlPlaceholders
import rxcore.SingleTask
import rxops.SingleTransform

class RecentArticlesLoader(
    val lowerBound: Long,
    val upperBound: Long,
    val repository: RecentArticlesRepositoryImpl,
    val defaultTime: Long
) : (List<CampaignDataModel>) -> Any {
    override fun invoke(campaigns: List<CampaignDataModel>): Any {
        val campaignIds = campaigns.map { it.identifier }
        // Either bound may be the larger one; the page query and the combiner both use this
        // maximum.
        val max = maxOf(lowerBound, upperBound)
        val store = repository.remoteConfig.value

        // One placeholder per campaign id, so the ids can be bound as query arguments.
        val builder = StringBuilder()
        builder.append("\n        SELECT * FROM recent_articles\n        WHERE time_seen > ? AND time_seen < ?\n        AND campaign_id IN (")
        val size = campaignIds.size
        SqlPlaceholders.append(size, builder)
        builder.append(")")
        builder.append("\n")
        builder.append("        ORDER BY time_seen desc")
        // Appends the LIMIT clause with its own placeholder, so the limit is bound as an argument
        // like the other values.
        N2_2.w(builder, "\n", "        LIMIT ", "?", "\n")
        val sql = builder.append("        ").toString()
        val articlesQuery = RecentArticlesQuery(sql, max, defaultTime, campaignIds, size, store)
        val articlesDatabase = store.database
        val jobKey = JobKey.INSTANCE
        // Removing the Job element from the database's query context keeps this query's block from
        // taking on that context's job.
        val articlesFlow = d_2.q(
            articlesDatabase.queryContext().minusKey(jobKey),
            DatabaseQueryBlock(articlesDatabase, null, articlesQuery)
        )

        val countStore = repository.remoteConfig.value
        val countBuilder = StringBuilder()
        countBuilder.append("\n        SELECT COUNT(*) FROM recent_articles\n        WHERE time_seen > ? AND campaign_id IN (")
        SqlPlaceholders.append(campaignIds.size, countBuilder)
        val countSql = countBuilder.append(")").append("\n").append("        ").toString()
        // The count has a lower time bound only and no LIMIT, so it can exceed the number of rows
        // in one page.
        val countQuery = FirstIntQuery(countSql, upperBound, campaignIds)
        val countDatabase = countStore.database
        val countFlow = d_2.q(
            countDatabase.queryContext().minusKey(jobKey),
            DatabaseQueryBlock(countDatabase, null, countQuery)
        )

        // When the page is empty the combiner falls back to defaultTime as newest and this maximum
        // as oldest time.
        val combiner = RecentArticlesCombiner(repository, campaigns, defaultTime, max)
        val combined = SingleTask.combine(articlesFlow, countFlow, FunctionAdapter(11, combiner))
        val mapped = SingleTransform(combined, FunctionAdapter(13, StaticHandler(13)), 2)
        return SingleTransform(mapped, FunctionAdapter(12, RepositoryCallback(5, repository)), 0)
    }
}
