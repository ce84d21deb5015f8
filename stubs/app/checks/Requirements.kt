// Stand-in name for obfuscated Kotlin library code: the failure of a require(...) check, which throws
// IllegalArgumentException with the message.
package app.checks

object Requirements {
    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
