/*
 * Turns one page of recent-article rows plus a total count into a page model. Rows are mapped
 * through the repository, and the page records the time span it covers.
 */
package app.recent

import de.fenrorel.lounge.solnomex.data.room.CampaignDataModel
import de.fenrorel.lounge.recent.RecentArticlesGroup
import de.fenrorel.lounge.recent.RecentArticlesRepositoryImpl
import app.evnero.RecentArticle
import app.recent.RecentArticleGroup as RecentArticlesPage

class RecentArticlesCombiner(
    val repository: RecentArticlesRepositoryImpl,
    val campaigns: List<CampaignDataModel>?,
    val defaultMaxTime: Long,
    val defaultMinTime: Long
) : (List<RecentArticle>, Int) -> RecentArticlesPage {
    override fun invoke(recentArticles: List<RecentArticle>, count: Int): RecentArticlesPage {
        val group = RecentArticlesGroup.All
        // campaigns must be non-null here, because a null list throws at the !!.
        val list = repository.mapToUiModels(recentArticles, group, campaigns!!)

        // Newest and oldest time seen of this page, or the given bounds when it is empty.
        val maxTime = recentArticles.maxByOrNull { it.timeSeen }?.timeSeen ?: defaultMaxTime
        // For example, times seen of 5, 9 and 7 give maxTime 9 and minTime 5.
        val minTime = recentArticles.minByOrNull { it.timeSeen }?.timeSeen ?: defaultMinTime
        return RecentArticlesPage(list, count, maxTime, minTime)
    }
}
