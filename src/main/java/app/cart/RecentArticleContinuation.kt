/*
 * Loads the recent-article group with order 1, either from scratch or by continuing the existing
 * group. It wraps the campaign lookup in an Rx Single, feeds that into a RecentArticlesLoader, and
 * awaits the mapped result.
 */
package app.cart

import app.helpers.TaggedWrapper
import app.recent.RecentArticlesLoader
import app.recent.list.RecentArticleGroupUiModel
import app.uistate.RecentArticlesUiModel
import de.fenrorel.lounge.recent.RecentArticlesRepositoryImpl
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.rx3.await

internal suspend fun loadRecentArticleGroup(
    recentArticlesUiModel: RecentArticlesUiModel,
    forceRefresh: Boolean,
    repository: TaggedWrapper
): RecentArticleGroupUiModel? {
    // Only the group with order 1 is continued; a newly built group also gets order 1, so the next
    // call finds it here.
    val cartArticleGroup = recentArticlesUiModel.groups.find {
        it.order == 1
    }
    val dbRepository = repository.target as RecentArticlesRepositoryImpl
    val now = System.currentTimeMillis()
    // three days back
    val earliestSeenDate = System.currentTimeMillis() - 259200000L
    // The lookup runs inside rxSingle, so nothing is requested until single.await() subscribes.
    val cartConfig = rxSingle { dbRepository.campaignStore.observeCampaigns("1").await() }

    // On a forced refresh or with no existing group, loading starts at earliestSeenDate; otherwise
    // it resumes from includesSeenUntil and merges the page into the group.
    val single = if (forceRefresh || cartArticleGroup == null) {
        val cartArticlesLoader = RecentArticlesLoader(earliestSeenDate, earliestSeenDate, dbRepository, now)
        cartConfig.flatMap { cartArticlesLoader(it) }
            .map { RecentArticleGroupUiModel(it.articles.toImmutableList(), 1, it.count, it.includesSeenUntil, it.includesSeenFrom) }
    } else {
        val cartArticlesLoader =
            RecentArticlesLoader(
                cartArticleGroup.includesSeenUntil,
                earliestSeenDate,
                dbRepository, now)
        // The new page is merged into the existing group instead of replacing it.
        cartConfig.flatMap { cartArticlesLoader(it) }
            .map { TaggedWrapper.mergePage(cartArticleGroup, it) }
    }
    return single.await()
}
