/*
 * Passes the login flow's eventFlow and the register flow's resultReceiver to nj.g0_2.t, then
 * hands that result and a SignOnAuthResultCollector for this view model to nj.g0_2.j.
 */
package app.authentication.sso

import de.fenrorel.lounge.authentication.ui.sso.SignOnAuthViewModel

suspend fun SignOnAuthViewModel.CombineStateContinuation() {
    nj.g0_2.j(
        nj.g0_2.t(
            lazyLoginFlow.value.eventFlow,
            lazyRegisterFlow.value.resultReceiver
        ),
        SignOnAuthResultCollector(this@CombineStateContinuation, null)
    )
}
