/*
 * Runs CheckTncCoroutine for an SSO request on the IO dispatcher, which it reaches by casting
 * useCase.primary to SharedHelper and that helper's secondary to DispatcherProvider; a mismatched
 * type throws ClassCastException.
 */
package app.authentication.sso

import app.auth2.CheckTncCoroutine
import app.common2.SharedHelper
import dispatchers.DispatcherProvider
import app.sso3.SsoRequest
import app.tnc.SsoTncUseCase
import kotlinx.coroutines.withContext

class LoadSsoTncCoroutine(
    private val useCase: SsoTncUseCase
) {
    suspend operator fun invoke(request: SsoRequest) {
        val coroutineContext = (useCase.primary as SharedHelper).secondary
        withContext((coroutineContext as DispatcherProvider).io) {
            CheckTncCoroutine(
                request = request,
                authTncOnboardingUseCase = useCase.primary
            )(this)
        }
    }
}
