// Stand-in for Compose's drawing precondition helper.
package drawtransform

object DrawChecks {
    @JvmStatic
    fun reportIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
