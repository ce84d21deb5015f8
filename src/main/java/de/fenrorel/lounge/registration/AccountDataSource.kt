/*
 * Wraps the account REST calls in RxJava Singles for email, Google and Facebook login,
 * registration, terms acceptance and email confirmation. Most methods use the same chain: the API
 * request, then an AuthDomainException mapper built from jsonConverter and the credentials, then
 * authenticationDataSource.onLoginSuccess with the server response, then a map that replaces the
 * response with the credentials that were sent. Email logins also write email and password into
 * loginCredentialsStorage after success. A Google login by auth code can recover from HTTP 412 by
 * logging in again with an access token read from the error body.
 */
package de.fenrorel.lounge.registration

import de.fenrorel.lounge.core.auth.AuthenticationDataSource
import de.fenrorel.lounge.core.auth.LoginCredentialsStorage
import de.fenrorel.lounge.data.rest.AccountApi
import de.fenrorel.lounge.domain.auth.AuthDomainException
import de.fenrorel.lounge.entity.data.AuthenticationResponse
import de.fenrorel.lounge.entity.data.ConfirmEmailRequestParams
import de.fenrorel.lounge.entity.data.EmailLoginCredentials
import de.fenrorel.lounge.entity.data.EmailRegistrationCredentials
import de.fenrorel.lounge.entity.data.FacebookLoginCredentials
import de.fenrorel.lounge.entity.data.GoogleLoginCredentials
import de.fenrorel.lounge.entity.data.NoCredentials
import de.fenrorel.lounge.entity.data.auth.GoogleLoginErrorBody
import de.fenrorel.lounge.registration.ui.GoogleAuthManager
import de.fenrorel.lounge.util.ErrorLogger
import de.fenrorel.lounge.util.JsonConverter

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.exceptions.Exceptions
import io.reactivex.functions.Function

import java.io.IOException

import java.net.HttpURLConnection
import retrofit2.HttpException

class AccountDataSource(
    private val api: AccountApi,
    private val jsonConverter: JsonConverter,
    private val googleAuthManager: GoogleAuthManager,
    private val authenticationDataSource: AuthenticationDataSource,
    private val loginCredentialsStorage: LoginCredentialsStorage
) {

    /**
     * Callers get back the same credentials object they passed in; the server response only
     * reaches onLoginSuccess.
     */
    fun register(credentials: EmailRegistrationCredentials) =
        api.register(credentials)
            .onErrorResumeNext(AuthDomainException.AuthExceptionMapper(jsonConverter, credentials))
            .doOnSuccess(authenticationDataSource::onLoginSuccess)
            .map { credentials }

    /**
     * A confirmed email counts as a login, but the result is NoCredentials because no credentials
     * were supplied.
     */
    fun confirmEmail(confirmationHash: String) = api.confirmEmail(ConfirmEmailRequestParams(confirmationHash))
        .onErrorResumeNext(AuthDomainException.DoiConfirmationExceptionMapper(jsonConverter))
        .doOnSuccess(authenticationDataSource::onLoginSuccess)
        .map { NoCredentials }

    /**
     * Unlike the other calls, this returns the raw API Completable, with no error mapping and no
     * login side effect.
     */
    fun forgotPassword(email: String): Completable = api.forgotPassword(email)

    /**
     * Same path as an email login, but with the two extra constructor flags set to true.
     */
    fun acceptTncWithEmail(
        email: String,
        password: String
    ) = getDefaultLoginObservable(EmailLoginCredentials(email, password, true, true))

    fun loginWithEmail(
        email: String,
        password: String
    ): Single<EmailLoginCredentials> = if (email.isNotBlank() && password.isNotBlank()) {
        getDefaultLoginObservable(EmailLoginCredentials(email, password))
    } else {
        // Blank input sends no request. The log message records only which field was blank, never
        // its value; for example email "  " gives "e: true".
        ErrorLogger.logError(
            IllegalArgumentException("Tried to login with blank credentials: e: ${email.isBlank()}, p: ${password.isBlank()}")
        )
        // Fails as UNAUTHORIZED, so callers see the same error type as rejected credentials.
        Single.error(
            AuthDomainException(
                AuthDomainException.AuthErrorType.UNAUTHORIZED,
                null, IllegalArgumentException(), null
            ))
    }

    /**
     * Errors here go through AuthExceptionMapper, not the social mapper used by loginWithGoogle.
     */
    fun acceptTncWithGoogle(accessToken: String): Single<GoogleLoginCredentials> {
        val credentials = GoogleLoginCredentials(accessToken, true, true)
        return api.googleLogin(credentials)
            .onErrorResumeNext(AuthDomainException.AuthExceptionMapper(jsonConverter, credentials))
            .doOnSuccess(authenticationDataSource::onLoginSuccess)
            .map { credentials }
    }

    fun loginWithGoogle(authCode: String): Single<GoogleLoginCredentials> {
        val credentials = GoogleLoginCredentials(
                accessToken = null,
                authenticationCode = authCode
        )
        // Order matters: the 412 recovery runs first, so any error it rethrows or any failed retry
        // still reaches SocialAuthExceptionMapper. A successful retry flows on to onLoginSuccess
        // like a direct success.
        return api.googleLogin(credentials)
            .onErrorResumeNext(GetGoogleAccessTokenAndRelogin())
            .onErrorResumeNext(AuthDomainException.SocialAuthExceptionMapper(jsonConverter, credentials))
            .doOnSuccess(authenticationDataSource::onLoginSuccess)
            .map { credentials }
    }

    /**
     * Has no mapping or success handling of its own; the loginWithGoogle chain that calls it
     * applies both.
     */
    private fun loginWithGoogleAccessToken(accessToken: String?): Single<AuthenticationResponse> {
        val credentials = GoogleLoginCredentials(accessToken = accessToken)
        return api.googleLogin(credentials)
    }

    fun confirmPasswordWithGoogle(
        password: String,
        accessToken: String,
        accepted: Boolean
    ): Single<GoogleLoginCredentials> {
        // A single accepted flag sets both tncConfirmed and subscribeNewsletter.
        val credentials = GoogleLoginCredentials(
            accessToken = accessToken,
            tncConfirmed = accepted,
            subscribeNewsletter = accepted,
            password = password
        )
        return api.googleLogin(credentials)
            .onErrorResumeNext(AuthDomainException.AuthExceptionMapper(jsonConverter, credentials))
            .doOnSuccess(authenticationDataSource::onLoginSuccess)
            .map { credentials }
    }

    fun loginWithFacebook(token: String): Single<FacebookLoginCredentials> {
        val credentials = FacebookLoginCredentials(token)
        return api.facebookLogin(credentials)
            .onErrorResumeNext(AuthDomainException.SocialAuthExceptionMapper(jsonConverter, credentials))
            .doOnSuccess(authenticationDataSource::onLoginSuccess)
            .map { credentials }
    }

    fun acceptTncWithFacebook(accessToken: String): Single<FacebookLoginCredentials> {
        val credentials = FacebookLoginCredentials(accessToken, true, true)
        return api.facebookLogin(credentials)
            .onErrorResumeNext(AuthDomainException.SocialAuthExceptionMapper(jsonConverter, credentials))
            .doOnSuccess(authenticationDataSource::onLoginSuccess)
            .map { credentials }
    }

    fun confirmPasswordWithFacebook(
        password: String,
        accessToken: String,
        accepted: Boolean
    ): Single<FacebookLoginCredentials> {
        // Here accepted fills only the second positional parameter; other parameters except
        // password keep their defaults.
        val credentials = FacebookLoginCredentials(accessToken, accepted, password = password)
        return api.facebookLogin(credentials)
            .onErrorResumeNext(AuthDomainException.AuthExceptionMapper(jsonConverter, credentials))
            .doOnSuccess(authenticationDataSource::onLoginSuccess)
            .map { credentials }
    }

    /**
     * Email and password are stored only on success, so a failed login leaves the stored values
     * unchanged.
     */
    private fun getDefaultLoginObservable(
        params: EmailLoginCredentials
    ) = api.login(params).onErrorResumeNext(AuthDomainException.AuthExceptionMapper(jsonConverter, params))
        .doOnSuccess { response ->
            authenticationDataSource.onLoginSuccess(response)
            loginCredentialsStorage.run {
                password = params.password
                email = params.email
            }
        }.map { params }

    // On HTTP 412 the error body carries a Google access token; log in again with it.
    private inner class GetGoogleAccessTokenAndRelogin :
        Function<Throwable, Single<AuthenticationResponse>> {
        override fun apply(throwable: Throwable): Single<AuthenticationResponse> {
            // Only an HttpException with code 412 is recovered; every other error is rethrown
            // unchanged.
            if (throwable !is HttpException || throwable.code() != HttpURLConnection.HTTP_PRECON_FAILED) {
                throw Exceptions.propagate(throwable)
            }
            // If the body can't be read, the original HTTP error is rethrown instead of the parse
            // error.
            val errorBody = try {
                parseErrorBody(throwable, jsonConverter)
            } catch (ignored: IOException) {
                throw Exceptions.propagate(throwable)
            }
            // The token is saved in googleAuthManager and logout() is called before the retry
            // starts.
            googleAuthManager.run {
                this.accessToken = errorBody.accessToken
                logout()
            }
            return loginWithGoogleAccessToken(errorBody.accessToken)
        }

        @Throws(IOException::class)
        private fun parseErrorBody(
            e: HttpException,
            jsonConverter: JsonConverter
        ): GoogleLoginErrorBody {
            // A missing response or error body throws NullPointerException here, which the
            // IOException catch above does not handle.
            val responseBody = e.response()!!.errorBody()!!
            return jsonConverter.fromJson(GoogleLoginErrorBody::class.java, responseBody.source())
        }
    }
}
