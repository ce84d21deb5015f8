package lounge.compose.util

/**
 * Calling with no arguments gives true.
 */
fun allNonNull(vararg a: Any?): Boolean {
    for (value in a) {
        if (value == null) {
            return false
        }
    }
    return true
}
