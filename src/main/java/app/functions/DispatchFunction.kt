package app.functions

import de.fenrorel.lounge.reminder.domain.exception.AlreadySubscribedError

// Several single-argument functions in one class; [kind] selects which one runs.
class DispatchFunction(val kind: Int) : Function1<Any?, Any?> {

    /**
     * Kinds 13 and 14 are the reminder save's check. The other kinds are parked in
     * DispatchFunctionPending (kind 16, SizeRecoComposable's size callback, too: that preview is off the
     * start's path).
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
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
