/*
 * Signs the user in to the backend with a Google or Facebook token, optionally with a password and
 * newsletter choice, and saves a successful response. Every public method builds a credentials
 * object and sends it through the api. It then replaces any error with the error mapper's result
 * and passes the response to saveAuthenticationResponse, which is bridged from a coroutine into
 * the Single chain. Finally it emits the saved result paired with the credentials. The Facebook
 * methods and loginWithGoogleToken log the social session out on errors other than pending terms
 * or password confirmation.
 */
package de.fenrorel.lounge.authentication.data

import de.fenrorel.lounge.authentication.data.model.GoogleLoginErrorBody
import de.fenrorel.lounge.authentication.domain.AuthDomainException
import de.fenrorel.lounge.authentication.domain.AuthErrorMapper
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.util.ExceptionHelper
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.rx3.await
import app.json4.JsonConverter
import retrofit2.HttpException
import de.fenrorel.lounge.registration.ui.FacebookAuthManager
import de.fenrorel.lounge.registration.ui.GoogleAuthManager

class AccountDataSourceImpl(
    private val api: AccountApi,
    private val jsonConverter: JsonConverter,
    private val googleAuthManager: GoogleAuthManager,
    private val facebookAuthManager: FacebookAuthManager,
    private val authenticationDataSource: AuthenticationDataSource,
    private val socialAuthErrorMapper: AuthErrorMapper
) {

    // The token is kept for a later password confirmation (PasswordConfirmationService) of this sign-in.
    fun loginWithGoogle(authorizationToken: String?) =
            GoogleLoginCredentials(authorizationToken, true, true).let { credentials ->
                googleAuthManager.setAccessToken(authorizationToken)
                // setAccessToken above runs as soon as loginWithGoogle is called, before any
                // subscription, so the token lambda in mapGoogleErrors can read this token if the
                // request fails.
                api
                        .loginWithGoogle(credentials)
                        .mapGoogleErrors(credentials)
                        .flatMap { rxSingle(Dispatchers.Unconfined) { authenticationDataSource.saveAuthenticationResponse(it, AuthMethod.GOOGLE, false).await() } }
                        .map { it to credentials }
            }

    /**
     * Both flag arguments are true here, where the password variants pass newsletterSubscription.
     * The token is not stored in facebookAuthManager, so error mapping reads whatever token that
     * manager already holds.
     */
    fun loginWithFacebook(authorizationToken: String) =
            FacebookLoginCredentials(authorizationToken, true, true).let { credentials ->
                api
                        .loginWithFacebook(credentials)
                        .mapFacebookErrors(credentials)
                        .doOnError { if (!isConfirmationRequired(it)) facebookAuthManager.logout() }
                        .flatMap { rxSingle(Dispatchers.Unconfined) { authenticationDataSource.saveAuthenticationResponse(it, AuthMethod.FACEBOOK, false).await() } }
                        .map { it to credentials }
            }

    /**
     * The password goes last. Unlike loginWithGoogle, the token is not pushed to
     * googleAuthManager, so error mapping uses the token the manager already has.
     */
    fun loginWithGooglePassword(password: String, authorizationToken: String?, newsletterSubscription: Boolean) =
            GoogleLoginCredentials(
                    authorizationToken,
                    newsletterSubscription,
                    newsletterSubscription,
                    password
            ).let { credentials ->
                api
                        .loginWithGoogle(credentials)
                        .mapGoogleErrors(credentials)
                        .flatMap { rxSingle(Dispatchers.Unconfined) { authenticationDataSource.saveAuthenticationResponse(it, AuthMethod.GOOGLE, false).await() } }
                        .map { it to credentials }
            }

    /**
     * doOnError sits after mapFacebookErrors, so isConfirmationRequired checks the mapped domain
     * exception, not the raw HTTP error.
     */
    fun loginWithFacebookPassword(password: String, authorizationToken: String, newsletterSubscription: Boolean) =
            FacebookLoginCredentials(
                    authorizationToken,
                    newsletterSubscription,
                    newsletterSubscription,
                    password
            ).let { credentials ->
                api
                        .loginWithFacebook(credentials)
                        .mapFacebookErrors(credentials)
                        .doOnError { if (!isConfirmationRequired(it)) facebookAuthManager.logout() }
                        .flatMap { rxSingle(Dispatchers.Unconfined) { authenticationDataSource.saveAuthenticationResponse(it, AuthMethod.FACEBOOK, false).await() } }
                        .map { it to credentials }
            }

    /**
     * Uses the one-argument credentials constructor, which leaves the flags and password to that
     * constructor; handling otherwise matches loginWithFacebook.
     */
    fun loginWithFacebookToken(token: String) =
            FacebookLoginCredentials(token).let { credentials ->
                api
                        .loginWithFacebook(credentials)
                        .mapFacebookErrors(credentials)
                        .doOnError { if (!isConfirmationRequired(it)) facebookAuthManager.logout() }
                        .flatMap { rxSingle(Dispatchers.Unconfined) { authenticationDataSource.saveAuthenticationResponse(it, AuthMethod.FACEBOOK, false).await() } }
                        .map { it to credentials }
            }

    /**
     * The 412 handler sits before mapGoogleErrors, so it sees the raw HttpException. Whatever it
     * throws, and any failure of the retried request, still goes through mapping and the logout
     * check.
     */
    fun loginWithGoogleToken(accessToken: String?) =
            GoogleLoginCredentials(accessToken).let { credentials ->
                api
                        .loginWithGoogle(credentials)
                        .onErrorResumeNext(GetGoogleAccessTokenAndRelogin())
                        .mapGoogleErrors(credentials)
                        .doOnError { if (!isConfirmationRequired(it)) googleAuthManager.logout() }
                        .flatMap { rxSingle(Dispatchers.Unconfined) { authenticationDataSource.saveAuthenticationResponse(it, AuthMethod.GOOGLE, false).await() } }
                        .map { it to credentials }
            }

    /**
     * onErrorResumeNext swaps any error for the Single the mapper returns. The token is passed as
     * a lambda, so googleAuthManager is read only if the mapper calls it.
     */
    private fun Single<AuthenticationResponse>.mapGoogleErrors(
            credentials: GoogleLoginCredentials
    ): Single<AuthenticationResponse> = onErrorResumeNext { throwable: Throwable ->
        socialAuthErrorMapper.toAuthResult(throwable, credentials) { googleAuthManager.getAccessToken() }
    }

    private fun Single<AuthenticationResponse>.mapFacebookErrors(
            credentials: FacebookLoginCredentials
    ): Single<AuthenticationResponse> = onErrorResumeNext { throwable: Throwable ->
        socialAuthErrorMapper.toAuthResult(throwable, credentials) { facebookAuthManager.getAccessToken() }
    }

    /**
     * Called only for the retry after HTTP 412; with no error handling of its own, its failures
     * flow on to mapGoogleErrors.
     */
    private fun fetchGoogleLoginResponse(accessToken: String?): Single<AuthenticationResponse> =
            api.loginWithGoogle(GoogleLoginCredentials(accessToken))

    // The social session is kept while the user still has to accept the terms or confirm the password.
    private fun isConfirmationRequired(throwable: Throwable): Boolean =
            throwable is AuthDomainException.RequiresTnCAcceptanceException ||
                    throwable is AuthDomainException.RequiresPasswordConfirmationException

    // On HTTP 412 the error body carries an access token that is stored and used to log in again.
    inner class GetGoogleAccessTokenAndRelogin : Function<Throwable, Single<AuthenticationResponse>> {

        /**
         * Only an HttpException with code 412 is handled. Anything else is thrown through
         * wrapOrThrow, which rethrows Errors, passes unchecked exceptions and wraps checked ones
         * in a RuntimeException.
         */
        override fun apply(throwable: Throwable): Single<AuthenticationResponse> {
            if (throwable !is HttpException || throwable.code() != HttpURLConnection.HTTP_PRECON_FAILED) {
                throw ExceptionHelper.wrapOrThrow(throwable)
            }

            // A missing response, error body or parse result fails one of the !! below with
            // NullPointerException.
            val errorBody: GoogleLoginErrorBody = try {
                val httpException = throwable as HttpException
                jsonConverter.fromJson2(
                        GoogleLoginErrorBody::class.java,
                        httpException.response()!!.errorBody()!!.source()
                )!!
            } catch (e: Exception) {
                // Reading or null failures rethrow the original 412 HttpException so mapping sees
                // the server error; other parse exceptions propagate unchanged.
                if (e is IOException || e is NullPointerException) {
                    throw ExceptionHelper.wrapOrThrow(throwable)
                }
                throw e
            }

            val accessToken: String? = errorBody.accessToken

            // An empty token counts as missing, so an accessToken of "" fails here and no second
            // request is made.
            if (accessToken == null || accessToken.isEmpty()) {
                throw ExceptionHelper.wrapOrThrow(NullPointerException("accessToken is null"))
            }
            // Stored before the retry so the token lambda in mapGoogleErrors returns this new
            // token if the retry also fails.
            googleAuthManager.setAccessToken(errorBody.accessToken)

            return fetchGoogleLoginResponse(errorBody.accessToken)
        }
    }

}
