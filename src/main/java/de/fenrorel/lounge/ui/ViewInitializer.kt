/*
 * Builds a lazy Completable that prepares the app before a view is shown. Under a lock, it
 * migrates instant-app data and makes sure an app domain is stored, falling back to a universal
 * link to derive one. When login is required, it also makes sure access tokens exist, falling back
 * to a newsletter-link login. Only after these pass is the app config loaded, and only on
 * completion is the lifecycle listener told. A failed check surfaces as NoCountrySelectedError or
 * UnauthorizedError in the returned Completable.
 */
package de.fenrorel.lounge.ui

import android.net.Uri
import de.fenrorel.lounge.InstantAppDataMigrator
import de.fenrorel.lounge.ui.exception.NoCountrySelectedError
import de.fenrorel.lounge.core.auth.AuthenticationDataSource
import de.fenrorel.lounge.core.auth.NewsletterAuthenticator
import de.fenrorel.lounge.data.AppPreferences
import de.fenrorel.lounge.data.rest.http.UnauthorizedError
import de.fenrorel.lounge.links.LinkService
import de.fenrorel.lounge.links.LinkToAppDomainMapper
import de.fenrorel.lounge.links.Type
import io.reactivex.Completable

class ViewInitializer(
        private val appPreferences: AppPreferences,
        private val lifecycleListener: AppLifecycleListener,
        private val appConfigManager: AppConfigManager,
        private val authenticationDataSource: AuthenticationDataSource,
        private val newsletterAuthenticator: NewsletterAuthenticator,
        private val linkToAppDomainMapper: LinkToAppDomainMapper,
        private val instantAppDataMigrator: InstantAppDataMigrator,
        private val linkService: LinkService) {

    /**
     * Serializes concurrent start subscriptions so the migration and the checks never interleave.
     */
    private val initializationLock = Any()

    fun start(loginRequired: Boolean, link: Uri? = null): Completable {
        return Completable
                .fromCallable {
                    synchronized(initializationLock) {
                        instantAppDataMigrator.migrateDataFromInstantAppSync()

                        try {
                            checkForAppDomainOrThrow()
                        } catch (e: Throwable) {
                            // Throws NoCountrySelectedError itself when the link is null or not
                            // universal; otherwise it stores the derived domain, which the recheck
                            // then confirms.
                            tryToDetectCountryFromLink(link)
                            checkForAppDomainOrThrow()
                        }

                        if (loginRequired) {
                            try {
                                checkForCredentialsOrThrow()
                            } catch (e: Throwable) {
                                // Tries a newsletter login from the link; the recheck throws
                                // UnauthorizedError if tokens are still missing.
                                tryToAutoLogin(link)
                                checkForCredentialsOrThrow()
                            }
                        }
                    }
                }
                .andThen(Completable.defer { appConfigManager.loadAppConfig() })
                .doOnComplete { lifecycleListener.onViewInitialized(loginRequired) }
    }

    private fun tryToAutoLogin(uri: Uri?) {
        if (uri != null && newsletterAuthenticator.hasNewsletterHash(uri)) {
            // blockingGet waits for the login to finish and rethrows its error, which fails the
            // start Completable.
            newsletterAuthenticator.loginThroughNewsletterLink(uri).blockingGet()
        }
    }

    fun checkForAppDomainOrThrow() {
        if (!appPreferences.isAppDomainIdPresent()) {
            throw NoCountrySelectedError()
        }
    }

    fun checkForCredentialsOrThrow() {
        if (!authenticationDataSource.hasAccessTokens()) {
            throw UnauthorizedError()
        }
    }

    fun tryToDetectCountryFromLink(uri: Uri?) {
        if (uri == null || linkService.resolve(uri).type != Type.Universal) {
            throw NoCountrySelectedError()
        }

        val domain = linkToAppDomainMapper.map(uri)
        appPreferences.setAppDomainId(domain.id)
    }
}
