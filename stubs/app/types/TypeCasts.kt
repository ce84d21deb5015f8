// Stand-in name for obfuscated library code (an entry point accessor's last step): the value cast to the given type,
// which throws ClassCastException when the value is not one.
package app.types

object TypeCasts {
    @JvmStatic
    fun cast(type: Class<*>, value: Any?): Any? = type.cast(value)
}
