package app.subscription

import app.api.ApiProvider
import app.events.SubscriptionStore
import io.reactivex.android.schedulers.AndroidSchedulers

class SubscriptionFactory(val subscribersProvider: ApiProvider) {

    var isInitialized = false
    val subscriptionStore = SubscriptionStore()

    // Emits only the events that are instances of the requested class.
    @Suppress("UNCHECKED_CAST")
    fun <T> createSubscription(c: Class<T>) =
        subscriptionStore
            .observeOn(AndroidSchedulers.mainThread())
            .filter { c.isInstance(it) }
            .map { it as T }
}
