// Stand-in name for obfuscated Kotlin library code: String.format (the pattern filled with the arguments, in the
// default locale).
package app.text

object StringFormatter {
    @JvmStatic
    fun format(pattern: String, vararg args: Any?): String = String.format(pattern, *args)
}
