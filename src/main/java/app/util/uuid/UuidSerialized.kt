/*
 * Uuid writes this form in its place. writeExternal stores the high word then the low word as
 * longs, readExternal reads them back in that order, and readResolve turns the result back into a
 * Uuid.
 */
package app.util.uuid

import java.io.Externalizable
import java.io.ObjectInput
import java.io.ObjectOutput

internal class UuidSerialized : Externalizable {
    var mostSignificantBits: Long = 0
    var leastSignificantBits: Long = 0

    override fun readExternal(input: ObjectInput) {
        mostSignificantBits = input.readLong()
        leastSignificantBits = input.readLong()
    }

    override fun writeExternal(output: ObjectOutput) {
        output.writeLong(mostSignificantBits)
        output.writeLong(leastSignificantBits)
    }

    private fun readResolve(): Any =
        when {
            // Any nonzero word yields a new Uuid, while two zero words resolve to the shared
            // Uuid.NIL.
            mostSignificantBits != 0L || leastSignificantBits != 0L -> Uuid(mostSignificantBits, leastSignificantBits)
            else -> Uuid.NIL
        }

    companion object {
        private const val serialVersionUID: Long = 0L
    }
}
