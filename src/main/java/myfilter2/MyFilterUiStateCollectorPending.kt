package myfilter2

import app.authentication.sso.SsoSignInState
import de.fenrorel.lounge.authentication.ui.sso.SignOnAuthViewModel

// The kind of MyFilterUiStateCollector that nothing constructs (0, 1, 7, 13 and 21 are built; the
// sign-on view model collects its SSO states itself): moved text unchanged out of the build; it
// returns to MyFilterUiStateCollector's else branch once a caller builds its kind.
class MyFilterUiStateCollectorPending(val kind: Int, val target: Any) {
    suspend fun emit(value: Any?) {
        when (kind) {
            else -> SignOnAuthViewModel.handleResult(target as SignOnAuthViewModel, value as SsoSignInState)
        }
    }
}
