package androidx.compose.runtime.tooling

import sourceinfo.SourceInfo

class ComposeStackTraceFrame internal constructor(
    // Source information; not kept, always reported as null
    @Suppress("UNUSED_PARAMETER") sourceInfo: SourceInfo?,
    @JvmField val groupOffset: Int?
) {
    /**
     * Only groupOffset decides equality, because sourceInfo is not stored. Two frames with null
     * offsets are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ComposeStackTraceFrame) {
            return false
        }
        if (groupOffset != other.groupOffset) {
            return false
        }
        return true
    }

    // Hashing is not supported; this always throws.
    override fun hashCode(): Int = throw NullPointerException()

    /**
     * The text always shows sourceInfo as null, whatever was passed in.
     */
    override fun toString(): String = "ComposeStackTraceFrame(sourceInfo=null, groupOffset=$groupOffset)"
}
