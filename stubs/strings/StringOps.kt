// Stand-in for the Kotlin standard library's string functions under the names the copied code calls
// them by (an obfuscated StringsKt facade): handed on to kotlin.text.
package strings

object StringOps {
    /** Every occurrence of old in text replaced by new. */
    @JvmStatic
    fun replace(text: String, old: String, ignoreCase: Boolean, new: String): String = text.replace(old, new, ignoreCase)

    @JvmStatic
    fun endsWith(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)
}

object StringSearch {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}
