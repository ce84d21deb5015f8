/*
 * Builds the recent-articles list by pairing stored articles with open campaigns, and also saves
 * and wipes those stored articles. getRecentItems zips the campaign and article Singles and keeps
 * only articles that found a campaign. As a SessionCleanupTask, it empties the stored list when
 * the session is disposed.
 */
package de.fenrorel.lounge.recent

import de.fenrorel.lounge.core.SessionCleanupTask
import de.fenrorel.lounge.data.AlwaysAcceptingValidator
import de.fenrorel.lounge.data.room.LoungeDatabase
import de.fenrorel.lounge.data.room.campaign.LocalCampaignsDataSource
import de.fenrorel.lounge.data.room.recent.RecentArticleDataModel
import de.fenrorel.lounge.recent.ui.adapter.RecentArticleViewModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class RecentArticlesDataSource(
    private val localCampaignsDataSource: LocalCampaignsDataSource,
    private val database: LoungeDatabase
) : SessionCleanupTask {

    fun getRecentItems(): Single<List<RecentArticleViewModel>> {
        // A failed campaign lookup becomes an empty list. The zip still emits, but the filter
        // below then drops every article, so the result is an empty list rather than an error.
        val getCampaigns = localCampaignsDataSource.getOpenCampaigns("all", AlwaysAcceptingValidator())
            .onErrorReturn { emptyList() }

        // The DAO receives a cutoff timestamp of now minus the maximum age. For example, a clock
        // at 300000000 gives a cutoff of 40800000.
        val getArticles = database.recentArticlesDao().getOnce(
            System.currentTimeMillis() - MAX_ARTICLE_AGE_MILLIS
        )

        // Only articles whose campaign is still open are shown
        return Single.zip(getCampaigns, getArticles, BiFunction { campaigns, articles ->
            return@BiFunction articles.map { model ->
                RecentArticleViewModel(model, campaigns.find { campaign -> campaign.identifier == model.campaignId })
            }.filter {
                // Articles with no campaign whose identifier equals their campaignId are removed.
                // If several campaigns share an identifier, find attaches the first one.
                it.campaign != null
            }
        })
    }

    /**
     * The insert runs on the io scheduler once subscribed.
     */
    fun put(item: RecentArticleDataModel): Completable {
        return Completable
            .fromCallable { database.recentArticlesDao().put(item) }
            .subscribeOn(Schedulers.io())
    }

    fun clearRecentItems(): Completable {
        return Completable
            .fromCallable { database.recentArticlesDao().deleteAll() }
    }

    /**
     * Session cleanup removes every stored recent article through clearRecentItems.
     */
    override fun dispose(): Completable = clearRecentItems()

    companion object {
        // 72 hours
        private const val MAX_ARTICLE_AGE_MILLIS = 259200000L
    }
}
