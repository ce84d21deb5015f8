/*
 * Signs in with a hash taken from a newsletter link and remembers hashes that failed so they are
 * not offered again. Callers test a link with hasNewsletterHash, fetch a usable hash with
 * getNewsletterHash, then call createAutoLogin; the failed list is in-memory state shared by these
 * steps.
 */
package de.fenrorel.lounge.authentication.data

import android.net.Uri
import de.fenrorel.lounge.network.exception.NetworkException
import app.deeplink.LinkHandler
import io.reactivex.rxjava3.core.Completable

internal class NewsletterAuthenticatorImpl internal constructor(
    private val autoLoginDataSource: AutoLoginDataSource,
    private val getNewsletterLinkHash: LinkHandler
) {
  private val failedHashes = mutableListOf<String>()

  /**
   * For example a_b-c, is sent as a/b+c=, while the unmapped hash is what gets recorded on failure
   * and compared later.
   */
  fun createAutoLogin(hash: String): Completable {
    // Maps the substitute characters of the link back to their Base64 form
    return autoLoginDataSource
        .loginWithHash(hash.replace('_', '/').replace(',', '=').replace('-', '+'))
        .doOnError { recordFailedHash(hash, it) }
  }

  private fun recordFailedHash(hash: String, throwable: Throwable) {
    // Network failures are not recorded, so the same link can be tried again.
    if (throwable is NetworkException) return
    failedHashes.add(hash)
  }

  fun getNewsletterHash(link: Uri): String {
    val tokenHash = getNewsletterHashFromLink(link)
    if (tokenHash in failedHashes || tokenHash == null) {
      throw IllegalStateException("Token is null or has failed before")
    }
    return tokenHash
  }

  fun hasNewsletterHash(link: Uri): Boolean {
    return getNewsletterHashFromLink(link) != null
  }

  private fun getNewsletterHashFromLink(link: Uri): String? {
    return link.getQueryParameter("__newsletter")
  }

}
