/*
 * Holds small stateless helpers for hashing, type tagging and building strings.
 */
package app.util3

import app.collections.MapUtils
import de.fenrorel.lounge.tracing.watchdog.Watchdog

object HashUtils {
    /**
     * Tags Boolean as 1, String 2, Long 3 and Double 4. Any other type, Int included, throws
     * AssertionError: typeTagOf(5L) is 3, but typeTagOf(5) throws.
     */
    fun typeTagOf(value: Any): Int = when (value) {
        is Boolean -> 1
        is String -> 2
        is Long -> 3
        is Double -> 4
        else -> throw AssertionError("invalid tag type: ${value.javaClass}")
    }
    /**
     * Adds the hash to the accumulator and then multiplies, with Int overflow wrapping. For
     * example, combine(1, 31, 2L) gives (2 + 1) * 31 = 93.
     */
    @JvmStatic fun combine(acc: Int, mult: Int, v: Long): Int = (v.hashCode() + acc) * mult

    /**
     * A null string hashes to 0, so combine(null, acc, mult) is acc * mult.
     */
    fun combine(v: String?, acc: Int, mult: Int): Int = (v.hashCode() + acc) * mult

    fun hashCombineList(v: List<*>, acc: Int, mult: Int): Int = (v.hashCode() + acc) * mult

    /**
     * The separator is appended after both strings, so joinWithSeparator(',', "a", "b") gives
     * "ab,".
     */
    fun joinWithSeparator(sep: Char, a: String, b: String): String = "$a$b$sep"

    /**
     * The capacity only sizes a temporary builder, and the result equals initial.
     */
    fun newBuilderWith(capacity: Int, initial: String): String = StringBuilder(capacity).append(initial).toString()

    /**
     * Appends into the caller's builder, so the builder keeps the text after the call, and returns
     * a snapshot of it.
     */
    @JvmStatic fun appendIntThenString(v: Int, trailer: String, builder: StringBuilder): String {
        builder.append(v)
        builder.append(trailer)
        return builder.toString()
    }

    @JvmStatic fun appendLongThenString(v: Long, trailer: String, builder: StringBuilder): String {
        builder.append(v)
        builder.append(trailer)
        return builder.toString()
    }
    fun appendCanonicalName(c: Class<*>, sb: StringBuilder): String {
        sb.append(c.canonicalName)
        return sb.toString()
    }

    fun concatTwo(first: String, second: String): String = first + second

    fun concatThree(a: String, b: String, c: String): String = a + b + c

    fun concatFour(a: String, b: String, c: String, trailer: String): String = a + b + c + trailer

    @JvmStatic fun appendStringThenChar(builder: StringBuilder, text: String, ch: Char): String {
        builder.append(text)
        builder.append(ch)
        return builder.toString()
    }

    fun createMapOf(k: String, v: String): Map<String, String> = MapUtils.singletonMap(k to v)

    fun requireNull(item: Any?) {
        // Any non-null item throws ClassCastException, and null returns normally.
        if (item != null) throw ClassCastException()
    }

    fun logWatchdogError(tag: String, message: String, watchdog: Watchdog, eventName: String) = watchdog.error(eventName, MapUtils.singletonMap(tag to message))
}
