// Stand-in for an obfuscated androidx.lifecycle helper class (no registry serves it under this
// name): a text formatted with its arguments.
package androidx.lifecycle

object f0_2 {
    @JvmStatic
    fun A(format: String, vararg args: Any?): String = String.format(format, *args)
}
