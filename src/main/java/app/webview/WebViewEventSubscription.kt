package app.webview

import app.subscription.SubscriptionFactory
import io.reactivex.disposables.Disposable

/**
 * The web view screen's subscription to the app's event bus: made in onResume, disposed in onPause
 * and before the next onResume (LoungeWebViewFragment).
 */
class WebViewEventSubscription(val eventBus: SubscriptionFactory) {
    var disposable: Disposable? = null
}
