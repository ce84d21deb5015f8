// Stand-in for Compose's runtime precondition helper.
package runtimechecks

object StateChecks {
    @JvmStatic
    fun reportIllegalState(message: String): Nothing = throw IllegalStateException(message)
}
