/*
 * Suspends on an auth data fetch for each loading state and ignores other states.
 */
package app.sso3

import kotlinx.coroutines.rx3.await

class RefreshStateCollector(
    private val handler: SsoFlowController,
) {
    suspend fun collect(state: SignOnState) {
        when (state) {
            is LoadingState -> handler.fetchAuthData().await()
            else -> Unit
        }
    }
}
