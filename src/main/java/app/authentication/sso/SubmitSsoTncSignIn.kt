/*
 * Saves the fashion preference from the current UI state on the IO dispatcher, passes the result
 * to the navigator's handleLogin, then reports success to the view model with the same preference.
 * A failed save, or a Throwable returned by handleLogin, goes to setError instead, while
 * cancellation is rethrown.
 */
package app.authentication.sso

import app.auth2.saveFashionPreference
import dispatchers.DispatcherProvider
import authentication.SuccessfulAuthenticationResult
import de.fenrorel.lounge.authentication.data.SignOnCredentials
import de.fenrorel.lounge.authentication.ui.sso.SsoTncViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class SubmitSsoTncSignIn(
    private val model: SsoTncViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The preference is read once before saving, so the value saved and the value passed to
        // onSignOnSuccess match even if the state changes meanwhile.
        val fashionPreference = model.uiStateFlow.value.fashionPreference
        val result = runCatching {
            val saveFashionPreferenceUseCase = model.analytics
            withContext((saveFashionPreferenceUseCase.d as DispatcherProvider).io) {
                saveFashionPreference(saveFashionPreferenceUseCase, fashionPreference)
            }
        }
        // handleLogin runs outside runCatching, so it can throw straight out; a Throwable it
        // returns is handled like a failed save.
        val applyResult = if (result.isSuccess) {
            model.navigator.handleLogin(result.getOrThrow() as SignOnCredentials)
        } else {
            result.exceptionOrNull()
        }
        if (applyResult is Throwable) {
            // It is rethrown so that runCatching does not swallow coroutine cancellation.
            if (applyResult is CancellationException) throw applyResult
            // Logged; clears loading and sets the message; navigationEvent is left unchanged.
            model.setError(applyResult)
            return
        }
        model.onSignOnSuccess(
            applyResult as SuccessfulAuthenticationResult,
            fashionPreference,
            true
        )
    }
}
