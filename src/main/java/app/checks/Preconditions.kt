package app.checks

/**
 * Fails a check whose state the caller has found wrong.
 */
object Preconditions {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
