package app.recent

import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.search.data.converter.LegacyFunction0 as SkuQueryBlock
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.rx2.rxSingle
import app.cart.events.CartClearedEvent as CartCleared
import app.events.CartUpdatedEvent as CartUpdated
import app.events.ArticleViewedEvent as OpenBtmNav
import app.evnero.RecentArticle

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
                val dao = repository.remoteConfig.value
                val database = dao.database
                // The stored row's was_in_cart flag; no row (a null flag) fails the lookup.
                val countFlow = rxSingle(database.getQueryContext().minusKey(Job)) {
                    performSuspending(database, true, false, SkuQueryBlock(event.configSku, 1)) as Boolean
                }
                // If the basket lookup fails, the default value (not in the cart) is used, so the
                // article is still saved.
                val withFallback = countFlow.onErrorReturnItem(false)
                // The row replaces any earlier one of the same sku and keeps its was_in_cart flag.
                val save = { wasInCart: Boolean ->
                    Completable.fromAction {
                        performBlocking(database, false, true) {
                            dao.dispatcher.insert(it, recentArticle.copy(wasInCart = wasInCart))
                        }
                    }
                }
                // The lookup and save run on the background scheduler, and only once the returned
                // completable is subscribed.
                Completable.defer { withFallback.flatMapCompletable(save).subscribeOn(Schedulers.io()) }
            } else {
                Completable.complete()
            }
            completable
        }
        1 -> {
            // Returning Unit only logs the failure; nothing is rethrown to the subscription.
            owner.watchdog.error("error saving article to recents", argument as Throwable)
            Unit
        }
        2 -> {
            val event = argument as CartUpdated
            // The articles now in the cart are marked was_in_cart, so they form the expired-cart
            // group once the cart is gone (RecentArticleStore.countForSku runs that update).
            Completable.fromAction {
                val store = owner.recentArticles.remoteConfig.value
                event.cartDetails.campaigns.flatMap { it.items }.forEach { store.countForSku(it.configSku, true) }
            }.subscribeOn(Schedulers.io())
        }
        3 -> {
            owner.watchdog.error("error updating recent cart items", argument as Throwable)
            Unit
        }
        4 -> {
            // The cast only checks the event type; its contents are not used.
            argument as CartCleared
            // The rows' was_in_cart flags are cleared on the background scheduler once subscribed.
            Completable.fromAction { owner.recentArticles.remoteConfig.value.clearRecentCartItems() }.subscribeOn(Schedulers.io())
        }
        else -> {
            owner.watchdog.error("error clearing recent cart items", argument as Throwable)
            Unit
        }
    }
}
