/*
 * Formats one byte as two uppercase hex digits, so -1 gives FF.
 */
package app.auth.session

object HexByteFormatter : (Byte) -> String {

    override fun invoke(value: Byte): String {
        return String.format("%02X", value)
    }
}
