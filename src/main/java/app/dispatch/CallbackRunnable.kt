package app.dispatch

/**
 * Runs one posted callback; [kind] selects which. Kind 12: [target] is a failure callback, called
 * with the [argument] throwable (ImageRequestListener posts it to the main thread).
 */
class CallbackRunnable(
    val target: Any?,
    val kind: Int,
    val argument: Any?,
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            12 -> (target as (Throwable) -> Unit).invoke(argument as Throwable)
        }
    }
}
