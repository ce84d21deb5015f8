/*
 * Connects the event bus to the recent-articles store. Article views, cart updates and cart clears
 * each get their own subscription, and RecentCartHandler turns each event into a Completable. In
 * each pair of handler kinds, the even kind does the work and the following odd kind logs that
 * stream's error to the watchdog.
 */
package app.recent

import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import de.fenrorel.lounge.data.room.LoungeDatabase
import de.fenrorel.lounge.recent.RecentArticlesRepositoryImpl
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import app.subscription.SubscriptionFactory as AppEventBus
import app.cart.events.CartClearedEvent as CartCleared
import app.events.CartUpdatedEvent as CartUpdated
import app.events.ArticleViewedEvent as OpenBtmNav
import de.fenrorel.lounge.featureconfig.RecentArticlesConfig

class RecentArticlesSubscriber(
    val watchdog: Watchdog,
    val recentArticles: RecentArticlesRepositoryImpl,
    config: RecentArticlesConfig,
    loungeDatabase: LoungeDatabase
) {
    /**
     * The lazy wrapper only hands back the instance passed to the constructor.
     */
    val lazyDatabase: Lazy<LoungeDatabase> = lazy { loungeDatabase }

    fun subscribeToBus(bus: AppEventBus) {
        val viewedEvents = bus.createSubscription(OpenBtmNav::class.java)
        // flatMapCompletable starts each event's Completable as the event arrives. Per Rx rules,
        // an error terminates this subscription once onError has logged it.
        viewedEvents.flatMapCompletable { RecentCartHandler(this, 0)(it) as Completable }
            .subscribeBy(onError = { RecentCartHandler(this, 1)(it) })
        val cartUpdates = bus.createSubscription(CartUpdated::class.java)
        cartUpdates.flatMapCompletable { RecentCartHandler(this, 2)(it) as Completable }
            .subscribeBy(onError = { RecentCartHandler(this, 3)(it) })
        val cartClears = bus.createSubscription(CartCleared::class.java)
        cartClears.flatMapCompletable { RecentCartHandler(this, 4)(it) as Completable }
            .subscribeBy(onError = { RecentCartHandler(this, 5)(it) })
    }
}
