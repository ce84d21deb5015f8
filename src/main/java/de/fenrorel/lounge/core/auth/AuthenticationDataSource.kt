/*
 * Manages the login session: it gets tokens by refresh, newsletter hash or saved email
 * credentials, stores them through onLoginSuccess and reports whether they are still valid. Each
 * login path maps API errors with DefaultApiExceptionMapper and then reduces the response to a
 * Completable. As a SessionCleanupTask, its dispose decides whether saved credentials outlive the
 * session. Logout runs the session cleaner first and then clears the token storage.
 */
package de.fenrorel.lounge.core.auth

import android.os.Build
import android.text.format.DateUtils

import dagger.Lazy

import de.fenrorel.lounge.config.FeatureToggleService
import de.fenrorel.lounge.config.RemoteToggle
import de.fenrorel.lounge.core.SessionCleaner
import de.fenrorel.lounge.core.SessionCleanupTask
import de.fenrorel.lounge.data.AppPreferences
import de.fenrorel.lounge.data.rest.AuthenticationApi
import de.fenrorel.lounge.data.rest.HashLoginRequestParams
import de.fenrorel.lounge.data.rest.RefreshTokenBody
import de.fenrorel.lounge.domain.common.DefaultApiExceptionMapper
import de.fenrorel.lounge.domain.common.NetworkException
import de.fenrorel.lounge.entity.data.AuthenticationResponse
import de.fenrorel.lounge.entity.data.EmailLoginCredentials
import de.fenrorel.lounge.notification.NotificationRegistrationHandler
import de.fenrorel.lounge.util.ErrorLogger
import de.fenrorel.lounge.util.JsonConverter

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

open class AuthenticationDataSource(
    private val api: AuthenticationApi,
    private val tokenStorage: TokenStorage,
    private val jsonConverter: JsonConverter,
    private val appPreferences: AppPreferences,
    private val notificationTokenHandler: Lazy<NotificationRegistrationHandler>,
    private val sessionCleaner: SessionCleaner,
    private val loginCredentialsStorage: LoginCredentialsStorage,
    private val fingerprintHelper: FingerprintHelper,
    private val featureToggleService: FeatureToggleService
) : SessionCleanupTask {

    open fun getAccessToken() = tokenStorage.accessToken

    open fun requestNewAccessToken(): Completable {
        // Without stored tokens the call fails with IllegalStateException and never reaches the
        // API.
        return if (hasAccessTokens()) {
            // The !! relies on hasAccessTokens implying a stored refresh token. If that does not
            // hold, it throws NullPointerException at call time rather than inside the returned
            // Completable.
            val refreshToken = tokenStorage.refreshToken!!
            api.refresh(RefreshTokenBody(refreshToken))
                .doOnSuccess { onLoginSuccess(it) }
                .onErrorResumeNext(DefaultApiExceptionMapper(jsonConverter))
                .ignoreElement()
        } else {
            Completable.error(IllegalStateException("No tokens available to refresh"))
        }
    }

    fun loginWithNewsletterHash(hash: String): Completable {
        return api.loginWithNewsletterHash(HashLoginRequestParams(hash))
            .doOnSuccess { onLoginSuccess(it) }
            .onErrorResumeNext(DefaultApiExceptionMapper(jsonConverter))
            .doOnError { ErrorLogger.logError(it) }
            .ignoreElement()
    }

    /**
     * Shared by the refresh, hash and saved-credential login paths. It runs in doOnSuccess, so an
     * exception thrown here becomes the Completable's error.
     */
    open fun onLoginSuccess(authenticationResponse: AuthenticationResponse) {
        authenticationResponse.accessToken?.let { tokenStorage.accessToken = it }
        authenticationResponse.refreshToken?.let { tokenStorage.refreshToken = it }
        // Fields missing from the response keep their stored values. expiresIn is taken as
        // seconds, so 3600 gives an expiry 3,600,000 ms after now.
        authenticationResponse.expiresIn?.let { tokenStorage.expiresAt = System.currentTimeMillis() + it.toInt() * 1000L }
    }

    fun attemptReloginWithSavedCredentials(): Completable {
        // The !! below relies on hasValidCredentials guaranteeing that both email and password are
        // set.
        if (loginCredentialsStorage.hasValidCredentials()) {
            with(loginCredentialsStorage) {
                val email = email!!
                val password = password!!

                // The error mapper runs before doOnError, so the check below sees mapped
                // exceptions such as NetworkException.
                return api.login(EmailLoginCredentials(email, password))
                    .onErrorResumeNext(DefaultApiExceptionMapper(jsonConverter))
                    .doOnError {
                        // Stored credentials are dropped unless the failure was a network problem
                        if (it !is NetworkException) {
                            loginCredentialsStorage.email = null
                            loginCredentialsStorage.password = null
                        }
                    }
                    .doOnSuccess { onLoginSuccess(it) }
                    .ignoreElement()
            }
        } else {
            // When no credentials are saved, it fails with an Error rather than an Exception.
            return Completable.error(Error("No credentials stored"))
        }
    }

    // A token counts as valid only if it expires more than one minute from now
    open fun isTokenStillValid() =
        tokenStorage.expiresAt?.let { it - System.currentTimeMillis() > DateUtils.MINUTE_IN_MILLIS }
            ?: false

    open fun hasAccessTokens() = tokenStorage.hasAccessTokens

    /**
     * The check runs only on subscription. From Android M on, credentials are kept only while
     * fingerprint login still applies; below M they are always cleared.
     */
    override fun dispose(): Completable {
        return Completable.fromAction {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkForFingerPrintAuthUsed()
            } else {
                loginCredentialsStorage.clear()
            }
        }
    }

    open fun registerPushToken() {
        notificationTokenHandler.get().register()
    }

    /**
     * An expiry of 0 makes isTokenStillValid return false while the tokens stay stored, so
     * requestNewAccessToken can still refresh.
     */
    fun onAccessTokenRevoked() {
        tokenStorage.expiresAt = 0
    }

    /**
     * onErrorComplete swallows cleanup failures, so the token storage is disposed even when the
     * session cleaner fails.
     */
    fun logout(): Completable {
        return sessionCleaner.run()
            .subscribeOn(Schedulers.computation())
            .onErrorComplete()
            .doOnComplete { tokenStorage.dispose() }
    }

    private fun checkForFingerPrintAuthUsed() {
        try {
            // Credentials are kept only when fingerprint is enabled in preferences, valid
            // credentials exist, the device supports fingerprint and the remote toggle is on.
            // Failing any one of these clears them.
            if ((!(appPreferences.isFingerprintEnable() && loginCredentialsStorage.hasValidCredentials())
                        || !fingerprintHelper.isFingerprintSupported()
                        || !featureToggleService.getToggleValue(RemoteToggle.FingerprintAuthEnabled))
            ) {
                loginCredentialsStorage.clear()
            }
        } catch (e: Throwable) {
            ErrorLogger.logError(e)
            loginCredentialsStorage.clear()
        }
    }

    /**
     * Unlike onAccessTokenRevoked, this disposes the whole token storage instead of only expiring
     * the access token.
     */
    fun onRefreshTokenRevoked() {
        tokenStorage.dispose()
    }
}
