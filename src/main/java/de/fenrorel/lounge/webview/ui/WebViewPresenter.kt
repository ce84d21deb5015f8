/*
 * Routes each URL the web view asks for, builds the extra request headers for the shop's own
 * pages, watches intercepted checkout URLs for tracking, and decides when to offer app rating.
 * Mailto links go to the email handler, https goes through the internal, whitelisted and new-page
 * checks, http is upgraded to https first, the custom scheme is handled in-app, and anything else
 * goes to external apps. Two flags carry state between calls: isFirstLoad until the first URL with
 * a scheme is routed, and checkoutSuccessTrackingPending from reaching the success page until its
 * tracking URL is intercepted.
 */
package de.fenrorel.lounge.webview.ui

import android.net.Uri

import de.fenrorel.lounge.AppInfoProvider
import de.fenrorel.lounge.core.auth.AuthenticationDataSource
import de.fenrorel.lounge.data.AppPreferences
import de.fenrorel.lounge.domain.common.NetworkException
import de.fenrorel.lounge.domain.config.AppRuntimeConfig
import de.fenrorel.lounge.other.R
import de.fenrorel.lounge.tracing.LogType
import de.fenrorel.lounge.tracking.UserAttributesTracker
import de.fenrorel.lounge.tracking.checkout.CheckoutTracker
import de.fenrorel.lounge.tracking.gtm.GtmDefinitions
import de.fenrorel.lounge.ui.base.Presenter
import de.fenrorel.lounge.ui.base.onError
import de.fenrorel.lounge.voucher.VoucherStorage
import de.fenrorel.lounge.webview.AppRatingPreferences
import de.fenrorel.lounge.webview.CheckoutStep

import io.reactivex.Completable

import java.util.Locale

import zloungex.censor
import zloungex.getPathParameter
import zloungex.toUri

class WebViewPresenter(
    private val appPreferences: AppPreferences,
    private val appRatingPreferences: AppRatingPreferences,
    private val authDataSource: AuthenticationDataSource,
    private val voucherStorage: VoucherStorage,
    private val appRuntimeConfig: AppRuntimeConfig,
    private val userAttributesTracker: UserAttributesTracker,
    private val tracker: CheckoutTracker,
    private val appInfoProvider: AppInfoProvider
) : Presenter<LoungeWebView>() {

  /**
   * Passed to loadUrl and cleared after routing. It stays true while handleUrl returns early on a
   * null uri or a missing scheme.
   */
  private var isFirstLoad = true
  /**
   * If this is still set when the view detaches, an error is logged, because the success page was
   * reached but its tracking URL was never intercepted.
   */
  private var checkoutSuccessTrackingPending = false

  override fun attachView(view: LoungeWebView) {
    super.attachView(view)
    view.enableProgress(true)
    // The Completable finishes at once, so the progress indicator is shown and hidden again, and
    // the view is marked ready through the base class's subscribe.
    subscribe(Completable.complete(),
        {
          view.enableProgress(false)
          view.setWebViewReady()
        },
        {
          view.enableProgress(false)
          onError(it)
        })
  }

  private fun getNewToken() {
    view.enableProgress(true)
    // A network failure sends the user to the home page; any other failure sends them to
    // onboarding.
    subscribe(authDataSource.requestNewAccessToken(),
        onComplete = {
          view.enableProgress(false)
          view.refresh()
        },
        onError = {
          when (it) {
            is NetworkException -> view.navigateToHomePage()
            else -> view.navigateToOnBoardingPage()
          }
        }
    )
  }

  private fun handleLoungeWebLink(uri: Uri): Boolean {
    val uriString = uri.toString()
    return when {
      // A success page under the checkout URL returns false after the checkout side effects and
      // clearing the backstack. Every other internal URL is loaded through view.loadUrl and
      // returns true.
      uriString.startsWith(appRuntimeConfig.checkoutWebUrl!!) && uriString.contains("/checkout/success") -> {
        onCheckoutSuccess()
        view.clearBackstack()
        false
      }
      else -> {
        view.loadUrl(uriString, isFirstLoad)
        true
      }
    }
  }

  fun handleUrl(uri: Uri?, openInNewPage: Boolean): Boolean {
    watchdog.log(LogType.General, "[WebView] Loading: ${uri?.censor()}")
    if (uri == null) return false
    // English locale keeps the lowercasing independent of the device language. A URI without a
    // scheme returns false.
    val scheme = uri.scheme?.lowercase(Locale.ENGLISH) ?: return false
    return when (scheme) {
      "mailto" -> {
        view.openEmailLink(uri)
        true
      }
      "https" -> handleWebUri(uri, openInNewPage)
      "http" -> {
        watchdog.sendEvent("Replacing insecure URL", mapOf("http.url" to uri.censor()))
        val secureUri = uri.buildUpon().scheme("https").build()
        handleWebUri(secureUri, openInNewPage)
      }
      "zlounge" -> handleLoungeAppLink(uri)
      else -> view.handleExternalAppLink(uri)
    }.also {
      // Runs for every scheme branch, whatever it returned.
      isFirstLoad = false
    }
  }

  private fun handleWebUri(uri: Uri, openInNewPage: Boolean): Boolean {
    // Checks run in order: internal URLs first, then the whitelisted host, then the new-page flag.
    // An external https link not opened in a new page returns false.
    return when {
      isInternalUrl(uri.toString()) -> handleLoungeWebLink(uri)
      isWhitelistedForExternalIntent(uri) -> view.handleExternalAppLink(uri)
      openInNewPage -> {
        view.openLinkInNewPage(uri)
        true
      }
      else -> false
    }
  }

  private fun handleLoungeAppLink(uri: Uri): Boolean {
    return when {
      // Exact string equality, so a URL with an extra query or fragment does not match the
      // resource URLs.
      isLoginErrorRedirect(uri.toString()) -> {
        getNewToken()
        true
      }
      isCartExpiredRedirect(uri.toString()) -> {
        view.close()
        true
      }
      else -> view.openInternalAppLink(uri)
    }
  }

  override fun detachView() {
    if (checkoutSuccessTrackingPending) {
      watchdog.sendError("Detaching view before checkout tracking")
    }
    super.detachView()
  }

  private fun isLoginErrorRedirect(url: String): Boolean {
    return url == resourceProvider.getString(R.string.url_login_failed) ||
        url == resourceProvider.getString(R.string.url_access_token_invalid)
  }

  private fun isCartExpiredRedirect(url: String): Boolean {
    return url == resourceProvider.getString(R.string.url_cart_expired)
  }

  private fun isInternalUrl(url: String?): Boolean {
    // Plain prefix match on the configured base URL; a null url gives false. baseWebUrl must be
    // set, or the !! throws.
    return url?.startsWith(appRuntimeConfig.baseWebUrl!!) == true
  }

  fun getHeadersForUrl(url: String, includeVoucher: Boolean): Map<String, String>? {
    // Non-internal URLs get null, so the bearer token and app headers go only to URLs under the
    // base web URL.
    return if (isInternalUrl(url)) getLoungeHeaders(url, includeVoucher) else null
  }

  private fun getLoungeHeaders(url: String, includeVoucher: Boolean): Map<String, String> {
    // The stored domain id must have an entry in GA_COUNTRY_CODES; otherwise the !! throws.
    val domainId = GtmDefinitions.GA_COUNTRY_CODES[appPreferences.appDomainId]!!

    return mutableMapOf<String, String>().apply {
      put("zmobile-os", appInfoProvider.webClientName)
      put("zmobile-cid", appPreferences.getGoogleAnalyticsClientId())
      put("zmobile-tid", domainId)
      put("zmobile-appversion", appInfoProvider.versionName)
      // Authorization is sent only while access tokens exist.
      if (authDataSource.hasAccessTokens()) put("Authorization", "Bearer ${authDataSource.getAccessToken()!!}")
      if (includeVoucher) {
        voucherStorage.getVoucher()?.let {
          // The coupon header needs all three: includeVoucher, a stored voucher, and a URL under
          // the checkout URL.
          if (url.startsWith(appRuntimeConfig.checkoutWebUrl!!)) put("IOS-COUPON-CODE", it)
        }
      }
    }
  }

  fun onUrlIntercepted(url: String) {
    // Callback reporting is independent of the tracking checks below, so one URL can trigger both.
    if (url.startsWith(appRuntimeConfig.checkoutWebUrl!!) && url.contains("/checkout/callback")) {
      reportCheckoutCallbackResult(url)
    }
    // Success is checked before the generic checkout case. Handling it clears the pending flag and
    // the stored voucher.
    if (CheckoutTracker.isTrackingUrl(url) && CheckoutTracker.isCheckoutSuccess(url)) {
      tracker.trackCheckoutSuccess(url)
      checkoutSuccessTrackingPending = false
      voucherStorage.clearVoucher()
    } else if (CheckoutTracker.isTrackingUrl(url) && CheckoutTracker.isCheckout(url)) initTracking(url)
  }

  private fun reportCheckoutCallbackResult(url: String) {
    // The callback value is lowercased, so "Success" also matches. Values other than the three
    // listed are ignored.
    when (url.toUri()?.getPathParameter("callback")?.lowercase(Locale.getDefault())) {
      "success" -> watchdog.sendEvent("Checkout success")
      "cancel" -> watchdog.sendEvent("Checkout cancel")
      "error" -> watchdog.sendError("Checkout error")
    }
  }

  /**
   * Only the Address and Confirm steps are tracked. Other steps and a null step do nothing.
   */
  private fun initTracking(url: String) = CheckoutTracker.getCheckoutStep(url)?.let {
    when (it) {
      CheckoutStep.Address -> tracker.trackAddressStep(url)
      CheckoutStep.Confirm -> tracker.trackConfirmStep(url)
      else -> Unit
    }
  }

  fun shouldShowAppRating(): Boolean {
    // Elapsed milliseconds divided by 86,400,000 per day, truncated, so 4.9 days counts as 4.
    val daysSinceLastRating = ((System.currentTimeMillis() - appRatingPreferences.getLastAppRatingShownDate()) / (86400 * 1000)).toInt()
    val isNewAppVersion = appRatingPreferences.getLastAppRatingVersionNumber() < appInfoProvider.versionCode
    // Both conditions must hold: at least 5 days since the last prompt and at least 4 checkouts
    // since then.
    val isRatingDue = daysSinceLastRating >= 5 && appRatingPreferences.getCheckoutCountSinceLastRating() >= 4
    return when {
      // A newer version code always shows the prompt. It also re-enables rating, resets the
      // checkout count and stores the version, so calling this method changes preferences.
      isNewAppVersion -> {
        appRatingPreferences.setAppRatingEnabled(true)
        appRatingPreferences.resetCheckoutCountSinceLastAppRating()
        appRatingPreferences.setLastAppRatingVersionNumber(appInfoProvider.versionCode)
        true
      }
      // When rating is enabled, the first checkout after install also qualifies, and that marker
      // is cleared so it applies only once.
      appRatingPreferences.isAppRatingEnabled() && (appRatingPreferences.isFirstCheckoutAfterInstall() || isRatingDue) -> {
        appRatingPreferences.setIsFirstCheckoutAfterInstall(false)
        true
      }
      else -> false
    }
  }

  /**
   * ideal payment app link, opens external ideal app
   */
  private fun isWhitelistedForExternalIntent(uri: Uri): Boolean = uri.host == "bankieren.ideal.ing.nl"

  private fun onCheckoutSuccess() {
    checkoutSuccessTrackingPending = true
    appPreferences.setLastOrderDate()
    userAttributesTracker.trackCheckoutSuccess()
    when {
      // Instant apps get the install prompt, and shouldShowAppRating is not evaluated, so its
      // preference changes do not happen.
      appInfoProvider.isInstantApp -> view.showInstallPrompt()
      shouldShowAppRating() -> view.showAppRatingSnackBar()
    }
    // Incremented after the decision, so shouldShowAppRating sees the count from before this
    // checkout.
    appRatingPreferences.increaseCheckoutCountSinceLastAppRating()
  }

  override fun loginRequired() = false

  companion object
}
