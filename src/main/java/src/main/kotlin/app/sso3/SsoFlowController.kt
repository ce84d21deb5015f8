/*
 * Starts SSO login, registration, password recovery and step-up through the session manager of the
 * lifecycle callbacks, using the activity they track. The manager's lifecycle results are offered
 * both as an Rx Observable and as a Flow. Both map completed results to SignOnState, save the
 * stored tokens before passing a LoadingState on, and report failures to the dispatcher after
 * SignOnExceptionMapper maps them. Only the Flow also reports each state to the dispatcher.
 */
package app.sso3

import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import lounge.compose.util.allNonNull
import settings.DomainSettings as Dependencies
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.signon.SsoResult
import app.signon.events.CompositeSignOnEventDispatcher
import kotlinx.coroutines.rx3.rxCompletable
import com.google.android.gms.measurement.internal.E_2
import de.fenrorel.lounge.authentication.data.AuthMethod
import de.fenrorel.lounge.authentication.data.AuthenticationDataSource
import de.fenrorel.lounge.sso.AuthenticateType
import de.fenrorel.lounge.sso.SsoPremise
import de.fenrorel.lounge.sso.exception.SignOnAuthTokensCorruptedException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.await

class SsoFlowController(
    val lifecycleAwareSignOnManager: SsoActivityLifecycleCallbacks,
    val dependencies: Dependencies,
    val authDataSource: AuthenticationDataSource,
    val tokenStore: TokenProvider,
    schedulers: E_2,
    val exceptionMapper: SignOnExceptionMapper,
    val dispatcher: CompositeSignOnEventDispatcher,
) {

    /**
     * Returns without starting when no activity is tracked, but throws IllegalStateException when
     * the app domain has no sales channel; a missing language only logs a warning and the request
     * goes on with null.
     */
    fun startSignOn(
        type: AuthenticateType,
        authContextReference: String? = null,
        premise: SsoPremise? = null,
        shouldShowNewSsoScreen: Boolean = false,
    ) {
        // Example: an apiLocale of de_DE becomes de-DE.
        val preferredLanguage = dependencies.appDomainStorage.getAppDomain()?.apiLocale?.replace("_", "-")
        if (preferredLanguage == null) {
            dependencies.watchdog.warning("No preferred language found.")
        }
        val authenticateRequest = AuthenticateRequest(
            type = type,
            preferredLanguages = preferredLanguage,
            authContextReference = authContextReference,
            premise = premise,
            shouldShowNewSsoScreen = shouldShowNewSsoScreen,
        )

        val manager = lifecycleAwareSignOnManager
        val activity = manager.currentActivity?.get()
        if (activity == null) {
            manager.watchdog.error("No valid activity found for SSO operations")
            return
        }
        val salesChannel = manager.appDomainHolder.appDomainStorage.getAppDomain()?.salesChannel
            ?: throw IllegalStateException("No sales channel available for redirect uri path.")
        // Example: sales channel abc gives shopapp/auth/abc.
        val redirectUriPath = "shopapp/auth/$salesChannel"
        // Blocks until the additional request parameters are collected.
        val additionalParameters = buildMap<String, String> {
            rxCompletable(manager.tracker.ioContext) {
                // A failure in the resume delegate is rethrown by blockingAwait and so leaves
                // startSignOn.
                putAll(manager.resumeDelegate.additionalParameters(authenticateRequest))
            }.blockingAwait()
        }
        // Because this when is an expression over the enum, a new AuthenticateType fails to
        // compile until it gets a prompt here; STEP_UP sends no prompt.
        val prompts = when (type) {
            AuthenticateType.LOGIN -> setOf("select_account")
            AuthenticateType.REGISTER -> setOf("create")
            AuthenticateType.RESET_PASSWORD -> setOf("recover")
            AuthenticateType.STEP_UP -> null
        }
        manager.ssoManager.authenticate(
            activity,
            prompts,
            additionalParameters,
            redirectUriPath,
            preferredLanguage,
        )
    }

    /**
     * Saves a newly built token with SSO as the method only when allNonNull accepts the id, access
     * and refresh tokens and the expiry; otherwise it fails with
     * SignOnAuthTokensCorruptedException without saving.
     */
    fun fetchAuthData(): Single<*> {
        with(tokenStore) {
            val token = buildToken()
            if (allNonNull(token.idToken, token.accessToken, token.refreshToken, token.expiresAt)) {
                return authDataSource.saveAuthentication(buildToken(), AuthMethod.SSO)
            } else {
                return Single.error<Any>(SignOnAuthTokensCorruptedException())
            }
        }
    }

    fun startStepUp(authContextReference: String) {
        startSignOn(AuthenticateType.STEP_UP, authContextReference)
    }

    /**
     * Subscribes on the main thread because LiveData's observeForever must be called there, then
     * moves results to the io scheduler. With subscribeImmediately the first completed result is
     * dropped. doOnError reports the mapped failure, and the error still ends the stream for the
     * subscriber.
     */
    fun observeSignOnState(subscribeImmediately: Boolean): Observable<SignOnState> {
        val lifecycle = lifecycleAwareSignOnManager.ssoManager.lifecycle
        return Observable.create<SsoResult> { emitter ->
            val observer = Observer<SsoResult> { emitter.onNext(it) }
            lifecycle.observeForever(observer)
            // Disposing the subscription removes the observer, which observeForever would
            // otherwise keep registered.
            emitter.setCancellable { lifecycle.removeObserver(observer) }
        }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .filter { it.isCompleted }
            .skip(if (subscribeImmediately) 1L else 0L)
            .flatMap({ result -> Observable.just(result.toSignOnState()) }, Int.MAX_VALUE)
            .flatMap(
                { state ->
                    if (state is LoadingState) {
                        // The state is emitted only after the tokens are saved; a save error such
                        // as corrupted tokens fails the whole stream.
                        fetchAuthData().ignoreElement().andThen(Observable.just(state))
                    } else {
                        Observable.just(state)
                    }
                },
                Int.MAX_VALUE,
            )
            .doOnError { dispatcher.onFailure(exceptionMapper.mapToSignOnException(it)) }
    }

    fun observeLifecycleEvents(): Flow<SignOnState> =
        lifecycleAwareSignOnManager.ssoManager.lifecycle.asFlow()
            .filter { it.isCompleted }
            .map { it.toSignOnState() }
            .map { state ->
                if (state is LoadingState) {
                    // Suspends until the save completes; a failure skips onEach and reaches catch,
                    // which reports it and ends the flow.
                    fetchAuthData().ignoreElement().await()
                }
                state
            }
            .onEach { dispatcher.onStateChanged(it) }
            .catch { dispatcher.onFailure(exceptionMapper.mapToSignOnException(it)) }
}
