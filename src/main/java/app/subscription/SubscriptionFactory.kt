package app.subscription

import app.api.ApiProvider
import app.events.SubscriptionStore
import app.rx.RxConfig

class SubscriptionFactory(val autoSubscribers: ApiProvider) {

    var enabled = false
    private val subscriptionStore = SubscriptionStore()

    // Emits only the events that are instances of the requested class.
    @Suppress("UNCHECKED_CAST")
    fun <T> createSubscription(c: Class<T>) =
        subscriptionStore
            .observeOn(RxConfig.scheduler)
            .filter { c.isInstance(it) }
            .map { it as T }
}
