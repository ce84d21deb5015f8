/*
 * Logs the user in from a newsletter link. It reads a hash from the link's query string, restores
 * its characters and hands it to the authentication data source, all gated by a remote toggle.
 */
package de.fenrorel.lounge.core.auth

import android.net.Uri
import de.fenrorel.lounge.config.FeatureToggleService
import de.fenrorel.lounge.config.RemoteToggle
import io.reactivex.Completable
import io.reactivex.Single

/**
 * This class is responsible for providing Login through Newsletter links functionality
 */
class NewsletterAuthenticator(
    private val authenticationDataSource: AuthenticationDataSource,
    private val featureToggleService: FeatureToggleService
) {

    fun hasNewsletterHash(link: Uri): Boolean {
        return link.getQueryParameter(HASH_KEY) != null
    }

    fun loginThroughNewsletterLink(link: Uri): Completable {

        // The toggle is read when this method is called, not when the returned Completable is
        // subscribed.
        return if (!featureToggleService.getToggleValue(RemoteToggle.NewsletterSoftLogin)) {
            Completable.error(Error("Feature not available"))
        } else {
            Single.fromCallable { link.getQueryParameter(HASH_KEY) }
                .flatMapCompletable { authenticationDataSource.loginWithNewsletterHash(processHash(it)) }
        }
    }

    private fun processHash(hash: String): String {
        // Maps URL-safe substitutes back, so ab_c-d,, becomes ab/c+d==.
        return hash
            .replace('_', '/')
            .replace(',', '=')
            .replace('-', '+')
    }

    companion object {
        private const val HASH_KEY = "__newsletter"
    }
}
