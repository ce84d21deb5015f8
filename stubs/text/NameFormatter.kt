// Stand-in for an obfuscated Kotlin text helper (no registry serves it under this name): a name as
// a filter list shows it, its first letter upper-cased (kotlin.text's capitalize).
package text

object NameFormatter {
    @JvmStatic
    fun format(name: String): String = name.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
}
