package app.functions

import events.Event

// Several single-argument functions in one class; [kind] selects which one runs.
class DispatchFunction(val kind: Int) : Function1<Any?, Any?> {

    /**
     * Kind 16 (SizeRecoComposable's size callback) is the only kind built; it takes an Event and
     * does nothing. The other kinds are parked in DispatchFunctionPending.
     */
    override fun invoke(p0: Any?): Any? {
        val __value = p0
        return when (kind) {
            else -> {
                __value as Event
                Unit
            }
        }
    }
}
