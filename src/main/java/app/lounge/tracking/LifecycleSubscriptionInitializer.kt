/*
 * Forwards each AppDependenciesEvent from the event bus to the tracking bus as
 * DependenciesInitialized, but only until an activity starts. initialize opens the subscription
 * and onActivityStarted disposes it, so events posted after the first activity start are not
 * forwarded.
 */
package app.lounge.tracking

import android.app.Activity
import app.consent2.EventDispatcher
import app.events.AppDependenciesEvent
import app.subscription.SubscriptionFactory
import common.ActivityLifecycleListener
import io.reactivex.disposables.Disposable

class LifecycleSubscriptionInitializer(
    private val eventBus: SubscriptionFactory,
    private val trackingBus: EventDispatcher
) : ActivityLifecycleListener {

    private var lifecycleSubscription: Disposable? = null

    override fun initialize() {
        lifecycleSubscription = eventBus
            .createSubscription(AppDependenciesEvent::class.java)
            .subscribe(::onDependenciesInitialized)
    }

    private fun onDependenciesInitialized(appDependencies: AppDependenciesEvent) {
        trackingBus.dispatch(DependenciesInitialized(appDependencies))
    }

    override fun onActivityStarted(activity: Activity) {
        // Every later activity start disposes the same Disposable again, which has no further
        // effect.
        lifecycleSubscription?.dispose()
    }
}
