package app.recent

import adapters.FunctionAdapter
import com.bumptech.glide.d_2
import coroutinejob.JobKey
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.search.data.converter.SkuQueryBlock
import app.cart.events.CartClearedEvent as CartCleared
import app.events.CartUpdatedEvent as CartUpdated
import app.events.ArticleViewedEvent as OpenBtmNav
import fallbacks.DefaultValueFunction
import handlers.RepositoryArticleHandler
import app.evnero.RecentArticle
import roomdb.DatabaseQueryBlock
import rxflow.DeferredCompletable
import rxflow.EmptyCompletable
import rxops.SingleFallback
import rxops.SingleTransform
import schedulers.SchedulerPool

class RecentCartHandler(val owner: RecentArticlesSubscriber, val kind: Int) : (Any?) -> Any {
    /**
     * Even kinds handle an event type and the following odd kind logs that stream's error: 0/1
     * viewed, 2/3 cart updated, 4/5 cart cleared.
     */
    override fun invoke(argument: Any?): Any = when (kind) {
        0 -> {
            val event = argument as OpenBtmNav
            // Articles opened from the recent list itself are not stored again.
            val completable = if (event.source != ArticleSource.RECENT_ARTICLE) {
                val repository = owner.recentArticles
                val media = event.media
                // A missing media entry leaves both image fields null rather than failing.
                val imageUrl = media?.imageUrl
                val imageAlt = media?.altText
                // timeSeen is the time this event is handled, not when the article was opened.
                val recentArticle = RecentArticle(
                        event.configSku,
                        event.title,
                        event.brandCode,
                        event.brand,
                        event.campaignName,
                        event.campaignId,
                        null,
                        null,
                        event.showFromPricePrefix,
                        event.color,
                        imageUrl,
                        imageAlt,
                        event.stockStatus,
                        System.currentTimeMillis(),
                        event.isUnisex,
                        event.isOneSize,
                        event.oneSizeSimple,
                        false,
                        event.loyaltyBenefitType,
                        event.originalPriceInCents,
                        event.salePriceInCents,
                        event.gender,
                        event.simplesSizeAvailability,
                        event.isSustainable
                )
                val dao = repository.database.getBasketDao()
                val database = dao.database
                val countFlow = d_2.q(
                        database.queryContext().minusKey(JobKey.INSTANCE),
                        DatabaseQueryBlock(database, null, SkuQueryBlock(event.configSku, 1))
                )
                // If the basket lookup fails, the default value from DefaultValueFunction is used,
                // so the article is still saved.
                val withFallback = SingleFallback(countFlow, DefaultValueFunction(9), null)
                val save = FunctionAdapter(14, RepositoryArticleHandler(repository, 2, recentArticle))
                // The lookup and save run on the background scheduler, and only once the returned
                // completable is subscribed.
                DeferredCompletable(7, SingleTransform(withFallback, save, 1).runOn(SchedulerPool.background))
            } else {
                EmptyCompletable.INSTANCE
            }
            completable
        }
        1 -> {
            // Returning Unit only logs the failure; nothing is rethrown to the subscription.
            owner.watchdog.error("error saving article to recents", argument as Throwable)
            Unit
        }
        2 -> DeferredCompletable(4, RecentArticlesAction(owner, 0, argument as CartUpdated))
        3 -> {
            owner.watchdog.error("error updating recent cart items", argument as Throwable)
            Unit
        }
        4 -> {
            // The cast only checks the event type; its contents are not used.
            argument as CartCleared
            DeferredCompletable(4, FunctionAdapter(17, owner))
        }
        else -> {
            owner.watchdog.error("error clearing recent cart items", argument as Throwable)
            Unit
        }
    }
}
