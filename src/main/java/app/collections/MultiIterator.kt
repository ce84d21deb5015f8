/*
 * Iterates over one of several sources, chosen by kind: a ReadOnlyList (0), a ViewGroup's children
 * (1), byte, int, long or short arrays yielding unsigned values (2 to 5), an object array (6), or
 * a SerialDescriptor (7 and any other kind). A single position field tracks progress. It counts up
 * for kinds 0 to 6 and down for the descriptor kind, where the constructor seeds it with the
 * element count. Only kind 1 supports remove.
 */
package app.collections

import android.view.ViewGroup
import kotlinx.serialization.descriptors.SerialDescriptor
import markers.MarkerTag

open class MultiIterator(val kind: Int, val source: Any?) : MutableIterator<Any?>, MarkerTag {
    constructor(array: Array<Any?>) : this(kind = 6, source = array)
    constructor(descriptor: SerialDescriptor) : this(kind = 7, source = descriptor) {
        position = descriptor.elementsCount
    }

    /**
     * Property initializers run before a secondary constructor's body, so this zero does not
     * overwrite the element count set by the descriptor constructor.
     */
    var position = 0

    final override fun hasNext(): Boolean = when (kind) {
        0 -> position < (source as ReadOnlyList).size
        1 -> position < (source as ViewGroup).childCount
        2 -> position < (source as ByteArray).size
        3 -> position < (source as IntArray).size
        4 -> position < (source as LongArray).size
        5 -> position < (source as ShortArray).size
        6 -> position < (source as Array<*>).size
        else -> position > 0
    }

    final override fun next(): Any? = when (kind) {
        0 -> {
            source as ReadOnlyList
            if (!hasNext()) throw NoSuchElementException()
            source.get(position++)
        }
        1 -> {
            source as ViewGroup
            // This does not check hasNext first; it relies on getChildAt returning null for an
            // out-of-range index.
            source.getChildAt(position++) ?: throw IndexOutOfBoundsException()
        }
        2 -> {
            source as ByteArray
            if (position >= source.size) throw NoSuchElementException(position.toString())
            source[position++].toUByte()
        }
        3 -> {
            source as IntArray
            if (position >= source.size) throw NoSuchElementException(position.toString())
            source[position++].toUInt()
        }
        4 -> {
            source as LongArray
            if (position >= source.size) throw NoSuchElementException(position.toString())
            source[position++].toULong()
        }
        5 -> {
            source as ShortArray
            if (position >= source.size) throw NoSuchElementException(position.toString())
            source[position++].toUShort()
        }
        6 -> {
            try {
                (source as Array<*>)[position++]
            } catch (e: ArrayIndexOutOfBoundsException) {
                // This undoes the increment, so a failed next() leaves position unchanged and
                // hasNext() stays accurate.
                position--
                throw NoSuchElementException(e.message)
            }
        }
        else -> {
            // With 3 elements, position runs 3, 2, 1, so the values passed are 0, 1, 2, and
            // hasNext() turns false once position reaches 0.
            source as SerialDescriptor
            // Counts down from the element count, so elements are returned in ascending order.
            source.k(source.elementsCount - position--)
        }
    }

    final override fun remove(): Unit = when (kind) {
        // The pre-decrement targets the child just returned by next() and steps position back, so
        // the following child, which shifts into that slot, is not skipped.
        1 -> (source as ViewGroup).removeViewAt(--position)
        else -> throw UnsupportedOperationException(ReadOnlyList.read_only)
    }
}
