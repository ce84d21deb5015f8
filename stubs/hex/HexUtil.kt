// Stand-in for an image library's hex helpers: the lower-case hex digits and the shared buffer
// that a SHA-256 digest (32 bytes, so 64 characters) is hex-encoded into under its lock.
package hex

object HexUtil {
    @JvmField
    val HEX_DIGITS = "0123456789abcdef".toCharArray()

    @JvmField
    val HASH_CHARS = CharArray(64)
}
