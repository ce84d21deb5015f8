package app.functions

import de.fenrorel.lounge.reminder.domain.exception.AlreadySubscribedError
import events.Event

// Several single-argument functions in one class; [kind] selects which one runs.
class DispatchFunction(val kind: Int) : Function1<Any?, Any?> {

    /**
     * Kind 16 (SizeRecoComposable's size callback) takes an Event and does nothing; kinds 13 and 14
     * are the reminder save's check. The other kinds are parked in DispatchFunctionPending.
     */
    override fun invoke(p0: Any?): Any? {
        val __value = p0
        return when (kind) {
            13 -> {
                (__value as Int) > 0
            }
            14 -> {
                val hasReminder = __value as Boolean
                if (hasReminder) {
                    // A true value aborts the caller's flow with this error, while false completes
                    // normally.
                    throw AlreadySubscribedError()
                }
                Unit
            }
            else -> {
                __value as Event
                Unit
            }
        }
    }
}
