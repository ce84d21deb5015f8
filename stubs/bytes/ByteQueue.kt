// Stand-in for a byte-buffer library's queue as DataHolder.of uses it: bytes and UTF-8 text are
// written at the end and read from the front; handed on to okio's Buffer and ByteString.
package bytes

import okio.Buffer

typealias ByteSequence = okio.ByteString

class ByteQueue {
    private val buffer = Buffer()

    val size: Long
        get() = buffer.size

    fun writeByte(value: Int) {
        buffer.writeByte(value)
    }

    fun writeUtf8(text: String) {
        buffer.writeUtf8(text)
    }

    fun writeUtf8(text: String, beginIndex: Int, endIndex: Int) {
        buffer.writeUtf8(text, beginIndex, endIndex)
    }

    fun readByte(): Byte = buffer.readByte()

    fun readByteSequence(byteCount: Long): ByteSequence = buffer.readByteString(byteCount)
}
