/*
 * Saves tokens from an authentication result into TokenStorage and checks the refresh token's
 * lifetime by decoding its payload. storeToken writes each non-null token, so a null field keeps
 * the value already stored, and reports a missing refresh token or expiry to the watchdog. The
 * payload parser is shared with getAuthContextReference, which reads a field of the stored id
 * token.
 */
package de.fenrorel.lounge.authentication.data

import android.annotation.SuppressLint
import android.text.format.DateUtils.DAY_IN_MILLIS
import android.util.Base64
import de.fenrorel.lounge.authentication.data.model.TokenBody
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import io.reactivex.rxjava3.core.Completable
import app.json4.JsonConverter
import okio.Buffer

internal class TokenManagerImpl(
    private val tokenStorage: TokenStorage,
    private val watchdog: Watchdog,
    private val jsonConverter: JsonConverter
) : TokenManager {

    @SuppressLint("CheckResult")
    override fun storeToken(token: AuthToken) {
        token.accessToken?.also {
            tokenStorage.accessToken = it
        }
        token.idToken?.also {
            tokenStorage.idToken = it
        }
        val refreshToken = token.refreshToken
        // Read before the overwrite below, so the check compares the new token with the previous
        // one.
        val storedRefreshToken = tokenStorage.refreshToken
        refreshToken?.also {
            // Runs synchronously on this thread; any parse exception is logged instead of leaving
            // storeToken.
            Completable.fromAction { checkRefreshTokenExpiry(it, storedRefreshToken, false) }
                .subscribe({}, { watchdog.log("Token parsing error : $it") })
            tokenStorage.refreshToken = it
        } ?: watchdog.error("refresh token is null")

        token.expiresAt?.also {
            tokenStorage.authExpiresAt = it
        } ?: watchdog.error("unknown access token expiry time")
    }

    private fun checkRefreshTokenExpiry(refreshToken: String, storedRefreshToken: String?, isRefreshTokenRequested: Boolean) {
        // exp is multiplied by 1000 so it compares with currentTimeMillis in milliseconds.
        val refreshTokenExpiryInMillis = parseTokenBody(refreshToken)?.run { exp * 1000L }
        if (refreshTokenExpiryInMillis != null) {
            // Integer division truncates: 28.9 days left gives 28.
            val expiryInDaysFromNow = (refreshTokenExpiryInMillis - System.currentTimeMillis()) / DAY_IN_MILLIS
            val storedRefreshTokenExpiryMills = storedRefreshToken?.let { parseTokenBody(it)?.run { exp * 1000L } }
            val refreshTokenMatches by lazy { storedRefreshTokenExpiryMills == refreshTokenExpiryInMillis }
            if (isRefreshTokenRequested && expiryInDaysFromNow > 1) {
                watchdog.error("refresh token expired too early", mapOf("days" to "$expiryInDaysFromNow"))
            } else if (!refreshTokenMatches && expiryInDaysFromNow < 29) {
                watchdog.error("created refresh token will expire too early", mapOf("days" to "$expiryInDaysFromNow"))
            }
        }
    }

    private fun parseTokenBody(token: String): TokenBody? {
        // Throws IndexOutOfBoundsException when the token contains no dot.
        val bodyString = token.split(".")[1]

        val bodyBytes = Base64.decode(bodyString, Base64.URL_SAFE)
        return jsonConverter.fromJson2(TokenBody::class.java, Buffer().write(bodyBytes))
    }

    override fun getAuthContextReference(): String? {
        val idToken = tokenStorage.idToken ?: return null
        return runCatching {
            parseTokenBody(idToken)?.authContextReference
        }.onFailure { watchdog.log("Token parsing error : $it") }.getOrNull()
    }

    override fun clearTokens() {
        tokenStorage.clearTokens()
    }
}
