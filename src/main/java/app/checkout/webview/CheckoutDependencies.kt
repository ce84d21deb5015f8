/*
 * Bundles the web view links config, preference cleaner, subscription factory and cache map into
 * one value passed as a unit.
 */
package app.checkout.webview

import app.config.ConfigHolder
import app.config.PreferenceCleaner
import app.subscription.SubscriptionFactory
import cache.CacheMap

internal class CheckoutDependencies(
    val webViewLinksProvider: ConfigHolder,
    val appPreferences: PreferenceCleaner,
    val eventBus: SubscriptionFactory,
    val analyticsTracker: CacheMap

)
