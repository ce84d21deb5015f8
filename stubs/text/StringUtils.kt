// Stand-in for a string helper class under the name the copied code calls it by (text.StringUtils): its blank
// check, handed on to kotlin.text.
package text

object StringUtils {
    /** True for null, empty or whitespace-only text. */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
}
