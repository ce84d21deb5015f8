// Stand-in name for obfuscated Kotlin library code: CharSequence.isBlank (empty or only whitespace).
package app.strings

object StringChecks {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
