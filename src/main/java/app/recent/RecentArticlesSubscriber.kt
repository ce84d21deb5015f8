package app.recent

import adapters.FunctionAdapter
import de.fenrorel.lounge.data.room.LoungeDatabase
import de.fenrorel.lounge.recent.RecentArticlesRepositoryImpl
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import app.subscription.SubscriptionFactory as AppEventBus
import app.cart.events.CartClearedEvent as CartCleared
import app.events.CartUpdatedEvent as CartUpdated
import app.events.ArticleViewedEvent as OpenBtmNav
import de.fenrorel.lounge.featureconfig.RecentArticlesConfig
import rxobservable.EventCompletable
import rxsubscribe.Subscriptions

class RecentArticlesSubscriber(
    val watchdog: Watchdog,
    val recentArticles: RecentArticlesRepositoryImpl,
    config: RecentArticlesConfig,
    loungeDatabase: LoungeDatabase
) {
    /**
     * The database instance already exists; the lazy wrapper does not delay its creation.
     */
    val lazyDatabase: Lazy<LoungeDatabase> = lazy { loungeDatabase }

    /**
     * Each event type gets its own subscription, paired with a handler kind one higher that logs
     * that stream's errors.
     */
    fun subscribeToBus(bus: AppEventBus) {
        val viewedEvents = bus.createSubscription(OpenBtmNav::class.java)
        // Articles opened through OpenBtmNav are recorded as recently seen.
        Subscriptions.subscribeSafely(
            EventCompletable(viewedEvents, FunctionAdapter(18, RecentCartHandler(this, 0))),
            RecentCartHandler(this, 1),
            1
        )
        val cartUpdates = bus.createSubscription(CartUpdated::class.java)
        Subscriptions.subscribeSafely(
            EventCompletable(cartUpdates, FunctionAdapter(19, RecentCartHandler(this, 2))),
            RecentCartHandler(this, 3),
            1
        )
        val cartClears = bus.createSubscription(CartCleared::class.java)
        Subscriptions.subscribeSafely(
            EventCompletable(cartClears, FunctionAdapter(20, RecentCartHandler(this, 4))),
            RecentCartHandler(this, 5),
            1
        )
    }
}
