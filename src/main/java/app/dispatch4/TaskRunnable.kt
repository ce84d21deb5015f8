package app.dispatch4

/**
 * Runs one of several unrelated jobs chosen by kind; the target is cast to the type that kind
 * expects. No kind is built now: every kind waits in TaskRunnablePending.kt.
 */
class TaskRunnable(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
