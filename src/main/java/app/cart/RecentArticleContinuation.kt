package app.cart

import app.helpers.TaggedWrapper
import app.recent.RecentArticlesLoader
import app.recent.list.RecentArticleGroupUiModel
import app.uistate.RecentArticlesUiModel
import de.fenrorel.lounge.recent.RecentArticlesRepositoryImpl
import kotlinx.coroutines.rx2.await

internal suspend fun loadRecentArticleGroup(
    recentArticlesUiModel: RecentArticlesUiModel,
    forceRefresh: Boolean,
    repository: TaggedWrapper
): RecentArticleGroupUiModel? {
    val cartArticleGroup = recentArticlesUiModel.groups.find {
        it.type == 1
    }
    // Throws ClassCastException when target is not this repository type.
    val dbRepository = repository.target as RecentArticlesRepositoryImpl
    val now = System.currentTimeMillis()
    // three days back
    val earliestSeenDate = System.currentTimeMillis() - 259200000L
    val cartConfig = dbRepository.dao.getOfflineAbVariantItems("1")

    // On a forced refresh or with no existing group, loading starts at earliestSeenDate; otherwise
    // it resumes from includesSeenUntil and keeps the group's serverGroup.
    val single = if (forceRefresh || cartArticleGroup == null) {
        val cartArticlesLoader = RecentArticlesLoader(earliestSeenDate, earliestSeenDate, dbRepository, now)
        cartConfig.flatMap(cartArticlesLoader)
            .map { it?.let { RecentArticleGroupUiModel(article = null, serverGroup = it.serverGroup) } }
    } else {
        val cartArticlesLoader =
            RecentArticlesLoader(
                cartArticleGroup.includesSeenUntil,
                earliestSeenDate,
                dbRepository, now)
        cartConfig.flatMap(cartArticlesLoader)
            .map {  it?.let { RecentArticleGroupUiModel(article = null, serverGroup = cartArticleGroup.serverGroup) } }
    }
    // Suspends until the Rx chain finishes; its error is rethrown here.
    return single.await()
}
