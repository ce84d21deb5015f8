package app.util.uuid

import app.security.UiHelpers
import text.TextEncoding
import java.io.Serializable

class Uuid(val mostSignificantBits: Long, val leastSignificantBits: Long) :
    Comparable<Uuid>,
    Serializable
{
    // Serialized as UuidSerialized's two longs instead of this class's own fields.
    private fun writeReplace(): Any =
        UuidSerialized().also { it.mostSignificantBits = mostSignificantBits; it.leastSignificantBits = leastSignificantBits }

    override fun compareTo(other: Uuid): Int {
        if (mostSignificantBits != other.mostSignificantBits) {
            // XOR with MIN_VALUE flips the sign bit, so the signed compare orders each word as
            // unsigned. For example, 0x8000000000000000 sorts after 0x7FFFFFFFFFFFFFFF.
            return java.lang.Long.compare(
                mostSignificantBits xor java.lang.Long.MIN_VALUE,
                other.mostSignificantBits xor java.lang.Long.MIN_VALUE
            )
        }
        return java.lang.Long.compare(leastSignificantBits xor java.lang.Long.MIN_VALUE, other.leastSignificantBits xor java.lang.Long.MIN_VALUE)
    }

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is Uuid -> false
        else -> mostSignificantBits == other.mostSignificantBits && leastSignificantBits == other.leastSignificantBits
    }

    override fun hashCode() = (mostSignificantBits xor leastSignificantBits).hashCode()

    override fun toString(): String {
        // 36 chars: 32 hex digits plus hyphens at indices 8, 13, 18 and 23.
        val bytes = ByteArray(36)

        // hex chars 0-7 from bytes 0-3 of the high word
        UiHelpers.writeLongBytes(mostSignificantBits, bytes, 0, 0, 4)
        // hex chars 9-12 from bytes 4-5 of the high word
        bytes[8] = '-'.code.toByte()
        UiHelpers.writeLongBytes(mostSignificantBits, bytes, 9, 4, 6)
        // hex chars 14-17 from bytes 6-7 of the high word
        bytes[13] = '-'.code.toByte()
        UiHelpers.writeLongBytes(mostSignificantBits, bytes, 14, 6, 8)
        // hex chars 19-22 from bytes 0-1 of the low word
        bytes[18] = '-'.code.toByte()
        UiHelpers.writeLongBytes(leastSignificantBits, bytes, 19, 0, 2)
        // hex chars 24-35 from bytes 2-7 of the low word
        bytes[23] = '-'.code.toByte()
        UiHelpers.writeLongBytes(leastSignificantBits, bytes, 24, 2, 8)

        return String(bytes, TextEncoding.charset)
    }

    companion object {
        /**
         * All-zero value; deserialized ids whose words are both zero resolve to this shared
         * instance.
         */
        val NIL = Uuid(0L, 0L)
    }
}
