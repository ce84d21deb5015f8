package app.ui.base

/**
 * What a screen's preconditions do with a failure of its work. handle answers true when it took
 * the failure, so the screen's own error handler is not called.
 */
fun interface PreconditionErrorHandler {
    fun handle(context: PreconditionContext, throwable: Throwable): Boolean
}
