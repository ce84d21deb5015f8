package de.fenrorel.lounge.authentication.data

import androidx.lifecycle.viewModelScope
import app.enummap.ArticleRepository as ArticleDetailRepository
import app.enummap.Article as ArticleDetails
import callbacks.SearchSuggestionJob
import callbacks.TokenFallback
import de.fenrorel.lounge.catalog.ui.SearchCatalogViewModel
import de.fenrorel.lounge.sso.exception.SignOnTokenRefreshFailedException
import de.fenrorel.sso.exceptions.SsoException
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import logging.Logs
import presentation.launchSafely
import rxadapters.RxFunctionWrapper
import searchmodel.SearchSuggestion
import shared.SharedFunctions
import ssoauth.SsoTokenRefresher
import ssoclient.FreshTokensTask
import app.auth.session.TokensResult

/**
 * Dispatches on caseIndex to one of several callbacks. The receiver, capture and argument are cast
 * to the types that case expects, so a mismatched value throws ClassCastException. Any unlisted
 * index runs the else branch.
 */
class SwitchLambda(val receiver: Any?, val caseIndex: Int, val capture: Any?) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            8 -> {
                // The path is "/sizeguide/" followed by the SKU, so "AB1" gives "/sizeguide/AB1".
                val path = "/sizeguide/" + (capture as String)
                return ArticleDetails.withSizeGuidePath(receiver as ArticleDetails, path)
            }
            9 -> {
                val details = p1 as ArticleDetails
                val articleDetailApi = (receiver as ArticleDetailRepository).articleDetailApi
                val sku = capture as String
                val sizeGuide = articleDetailApi.getSizeGuide(sku)
                // Case 8 attaches the size guide path to these details for the same SKU.
                val addSizeGuide = SwitchLambda(details, 8, sku)
                val mapper = SwitchFunction(28, addSizeGuide)
                val withSizeGuide = ui.i_2(sizeGuide, mapper, 1)
                // The original details are passed along as well, for use when the size guide
                // request does not complete normally.
                val fallback = SwitchFunction(29, details)
                return ui.o_2(withSizeGuide, fallback, null)
            }
            // The filter sheet's loaded filters; capture is the load's optional item-count callback.
            27 -> return (receiver as app.filters2.FilterPresenter).showFilters(
                p1 as filter.ui.model.FilterUiModel2, capture as ((Int?) -> Any?)?
            )
            15 -> {
                val confirmed = p1 as Boolean
                val viewModel = receiver as SearchCatalogViewModel
                if (confirmed) {
                    val suggestion = capture as SearchSuggestion
                    viewModel.launchSafely(
                        viewModel.viewModelScope,
                        block = SearchSuggestionJob(viewModel, suggestion, true, null)
                    )
                }
                // The pending suggestion is cleared whether or not the user confirmed it.
                viewModel.pendingSuggestion = null
                return Unit
            }
            21 -> {
                val refresher = receiver as SsoTokenRefresher
                val fallback = capture as ui.d_2
                val token = refresher.authToken()
                val client = refresher.ssoClient
                val requestNumber = client.requestCounter.getAndIncrement()
                val logger = Logs.logger
                logger.debug("getFreshTokens() called (#$requestNumber)")
                // Refreshes are serialized on client.lock, so concurrent callers run one after
                // another and each gets its own request number in the logs.
                val tokens: TokensResult? = synchronized(client.lock) {
                    logger.debug("getFreshTokens() gained lock (#$requestNumber)")
                    client.isRefreshing.set(true)
                    val latch = CountDownLatch(1)
                    val accessToken = Ref.ObjectRef<String>()
                    val idToken = Ref.ObjectRef<String>()
                    val error = Ref.ObjectRef<Exception>()
                    client.executor.execute(FreshTokensTask(requestNumber, client, latch, error, accessToken, idToken))
                    // The lock is held while this thread waits. The task must count the latch
                    // down, or every later refresh stays blocked.
                    latch.await()
                    logger.info("getFreshTokens(): latch released (#$requestNumber)")
                    client.isRefreshing.set(false)
                    val failure = error.element
                    val newAccessToken = accessToken.element
                    val newIdToken = idToken.element
                    // Both tokens must be non-empty and no error recorded. Otherwise the failure
                    // is reported and null is returned.
                    if (failure == null && !newAccessToken.isNullOrEmpty() && !newIdToken.isNullOrEmpty()) {
                        logger.info("getFreshTokens(): returning tokens (#$requestNumber)")
                        TokensResult(accessToken.element!!, idToken.element!!)
                    } else {
                        logger.debug("getFreshTokens(): failed to get tokens (#$requestNumber)")
                        client.reportError(
                            SsoException(
                                "getFreshTokens() failed. Refresh token has expired or use not logged in.",
                                error.element
                            )
                        )
                        null
                    }
                }
                val watchdog = refresher.watchdog
                if (tokens == null) {
                    watchdog.error("SSO tokens refresh failed: got null TokensResult")
                } else if (tokens.accessToken == token.accessToken || tokens.idToken == token.idToken) {
                    watchdog.error("SSO tokens refresh failed: previous and new tokens are the same.")
                }
                // The value handed on is read again from authToken(). The tokens result only
                // decides whether the fallback path is taken.
                val refreshedToken = refresher.authToken()
                if (tokens == null) {
                    val tokenFallback = TokenFallback(12, refreshedToken)
                    val mapper = RxFunctionWrapper(7, tokenFallback)
                    return ui.i_2(fallback, mapper, 1)
                }
                // The refreshed token must pass validation of all four fields. Otherwise the
                // result carries a SignOnTokenRefreshFailedException instead of the token.
                return if (!SharedFunctions.areTokensValid(
                        refreshedToken.idToken,
                        refreshedToken.accessToken,
                        refreshedToken.refreshToken,
                        refreshedToken.expiresAt
                    )
                ) {
                    gi.r_2.c(SignOnTokenRefreshFailedException("Got invalid tokens after getFreshTokens", null, null))
                } else {
                    gi.r_2.d(refreshedToken)
                }
            }
            else -> {
                // This behaves like cases 2 and 26: the Boolean argument is required, but only the
                // capture is passed on.
                p1 as Boolean
                (receiver as (Any?) -> Any?).invoke(capture)
                return Unit
            }
        }
    }
}
