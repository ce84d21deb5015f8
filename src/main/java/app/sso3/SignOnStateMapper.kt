/*
 * Maps sign-on states and errors for the SSO flow, with the constructor mode choosing the branch.
 * Mode 0 starts an auth data fetch for a loading state. Modes other than 0 and 1 turn a failure
 * state into a mapped sign-on exception. Both of these hand any other state to j.d unchanged,
 * while mode 1 takes a Throwable and clears the two analytics skip flags.
 */
package app.sso3

import app.catalog2.FunctionAdapter
import app.delegate2.DelegateAdapter
import app.ui.compat.TaskCallable
import gi.j
import ik.c_2
import preferences.FeatureConfigStore
import ti.E_2

class SignOnStateMapper(
    private val handler: SsoFlowController,
    private val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (mode) {
            0 ->
                when (val state = p1 as SignOnState) {
                    is LoadingState ->
                        E_2(handler.fetchAuthData().i(), DelegateAdapter(11, FunctionAdapter(13, state)), 1)
                    else -> j.d(state)
                }
            1 ->
                run {
                    p1 as Throwable
                    // Stops skipping the analytics flushes.
                    val skipFlush = false
                    // The cast throws if the dispatcher's config store is not a
                    // FeatureConfigStore.
                    val store = handler.dispatcher.configStore as FeatureConfigStore
                    store.flags.put("should_skip_ga_flush", skipFlush)
                    store.flags.put("should_skip_gtm_flush", skipFlush)
                    Unit
                }
            else ->
                when (val state = p1 as SignOnState) {
                    is FailureState -> {
                        val error = handler.exceptionMapper.mapToSignOnException(state.cause)
                        c_2(3, TaskCallable(9, error))
                    }
                    else -> j.d(state)
                }
        }
}
