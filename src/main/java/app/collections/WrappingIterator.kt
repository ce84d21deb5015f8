/*
 * Wraps a source iterator in one of three modes picked by the constructor: the primary one pairs
 * each element with a running index, the slice constructor without a marker lazily drops the first
 * slice.count elements, and the one with a marker yields at most slice.count elements. The single
 * count field serves as the next index in the first mode and as the remaining skip or take budget
 * in the others.
 */
package app.collections

import app.sequence.SequenceSlice

internal class WrappingIterator<out T>(private val source: Iterator<T>) : Iterator<T> {
    private var count: Int = 0
    private var mode: Mode = Mode.Indexing

    constructor(slice: SequenceSlice<T>) : this(slice.sequence.iterator()) {
        mode = Mode.Skipping
        count = slice.count
    }

    constructor(slice: SequenceSlice<T>, marker: Byte) : this(slice.sequence.iterator()) {
        mode = Mode.Taking
        count = slice.count
    }

    private enum class Mode {
        Indexing, Skipping, Taking
    }

    override fun hasNext(): Boolean {
        when (mode) {
            Mode.Indexing -> return source.hasNext()
            Mode.Skipping -> {
                // Skipping runs on the first hasNext or next call; once count reaches 0 this loop
                // does nothing, so later calls pass straight through to the source.
                while (count > 0 && source.hasNext()) {
                    source.next()
                    count--
                }
                return source.hasNext()
            }
            // Taking stops at the budget even when the source has more; for a count of 0 no
            // element is ever returned.
            Mode.Taking -> return count > 0 && source.hasNext()
        }
    }

    override fun next(): T {
        when (mode) {
            Mode.Indexing -> {
                val index = count++
                if (index < 0) throwIndexOverflow()
                return IndexedValue(index, source.next()) as T
            }
            Mode.Skipping -> {
                while (count > 0 && source.hasNext()) {
                    source.next()
                    count--
                }
                return source.next()
            }
            Mode.Taking -> {
                if (count == 0) throw NoSuchElementException()
                count--
                return source.next()
            }
        }
    }
}
