/*
 * Gathers ten objects into one set of SessionCleanupTask. They cover cart, notification
 * registration, cookies, app preferences, authentication, the object store, the HTTP cache, the
 * tracking base profile, recent articles and the customer profile.
 */
package de.fenrorel.lounge.di

import de.fenrorel.lounge.cart.domain.CartService
import de.fenrorel.lounge.core.SessionCleanupTask
import de.fenrorel.lounge.core.auth.AuthenticationDataSource
import de.fenrorel.lounge.core.auth.CustomerProfileProvider
import de.fenrorel.lounge.core.cache.ObjectStoreManager
import de.fenrorel.lounge.core.data.rest.OkHttpCache
import de.fenrorel.lounge.data.AppPreferences
import de.fenrorel.lounge.notification.NotificationRegistrationHandler
import de.fenrorel.lounge.recent.RecentArticlesDataSource
import de.fenrorel.lounge.tracking.gtm.GtmBaseProfileBuilder
import de.fenrorel.lounge.webview.LoungeCookieManager

class FullAppSessionCleanupModule {

    fun tasks(
        cartService: CartService,
        notificationRegistrationHandler: NotificationRegistrationHandler,
        loungeCookieManager: LoungeCookieManager,
        appPreferences: AppPreferences,
        authenticationDataSource: AuthenticationDataSource,
        objectStoreManager: ObjectStoreManager,
        okHttpCache: OkHttpCache,
        gtmBaseProfileBuilder: GtmBaseProfileBuilder,
        recentArticlesDataSource: RecentArticlesDataSource,
        customerProfileProvider: CustomerProfileProvider
    ): Set<SessionCleanupTask> {
        // Each argument must implement SessionCleanupTask for this to compile. setOf keeps this
        // insertion order when iterated, with customerProfileProvider first. An object passed in
        // twice would be held only once.
        return setOf(
            customerProfileProvider,
            cartService,
            notificationRegistrationHandler,
            loungeCookieManager,
            appPreferences,
            authenticationDataSource,
            objectStoreManager,
            okHttpCache,
            gtmBaseProfileBuilder,
            recentArticlesDataSource
        )
    }
}
