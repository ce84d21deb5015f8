package app.consent.tracking

import flows.FlowHolder

// Delegate 1 (the FlowHolder's emission) of ConsentSetupAction, which no file constructs (flows.FlowHolder
// exists nowhere): moved text unchanged, out of the build. It returns to ConsentSetupAction once a caller
// builds it.
class ConsentSetupActionPending(
    private val allowTracking: Boolean,
    private val delegate: Int,
    private val target: Any,
) {
    fun invoke(): Any? = when (delegate) {
        1 -> {
            // A null flow or a false flag emits nothing, and the tryEmit result is ignored.
            if (allowTracking) {
                (target as FlowHolder).flow()?.tryEmit(Unit)
            }
            Unit
        }

        else -> Unit
    }
}
