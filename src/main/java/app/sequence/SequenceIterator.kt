/*
 * Iterates one of four sources, with the constructor fixing kind and kind choosing the branch in
 * hasNext, next and remove. Kind 0 pulls values from the seed and next function of a PdpVideo,
 * holding one computed value in gson until next hands it out; a null value ends the iteration.
 * Kind 1 walks the sequence iterator of an AppModule, skipping up to startIndex and stopping at
 * endIndex. Kinds 2 and 3 delegate to an iterator built around this instance, and remove deletes
 * the element at state from the source and resets state to -1.
 */
package app.sequence

import containers.ConsentRepository
import containers.EmailUiState
import containers.ParcelableBrandFilter
import containers.RetryState
import util.NumberUtils

class SequenceIterator : MutableIterator<Any?> {

    constructor(moshi: AppModule) : super() {
        this.kind = 1
        this.source = moshi
        // state keeps its default 0, so positions are counted from the sequence's first element.
        this.gson = moshi.sequence.iterator()
    }

    constructor(inputFields: PdpVideo) : super() {
        this.kind = 0
        this.source = inputFields
        // Starting at -2 makes the first calcNext call the seed instead of the next function.
        this.state = -2
    }

    constructor(moshi: ParcelableBrandFilter) : super() {
        this.kind = 2
        this.source = moshi
        this.state = -1
        // The built iterator is given this instance, so it can read and update state.
        this.gson = NumberUtils.createIterator(RetryState(moshi, this, null))
    }

    constructor(naming: EmailUiState) : super() {
        this.kind = 3
        this.source = naming
        this.state = -1
        this.gson = NumberUtils.createIterator(ConsentRepository(naming, this, null))
    }

    // 0: generated values, 1: index range of a sequence, 2 and 3: built iterators that can remove from their source
    val kind: Int
    val source: Any

    // Kind 0: -2 before the seed, -1 when the next value is not computed yet, 0 when done, 1 when a value is ready.
    // Kind 1: current position. Kinds 2 and 3: index of the last returned element, -1 if none.
    var state: Int = 0
    /**
     * Kind 0: the last computed value; kind 1: the sequence iterator; kinds 2 and 3: the built
     * iterator.
     */
    var gson: Any? = null

    /**
     * Computes the next kind 0 value, from the seed on the first call and otherwise by applying
     * nextFunction to the previous value; a null result sets state 0 (done), anything else is kept
     * in gson with state 1.
     */
    fun calcNext() {
        var next: Any?
        if (state == -2) {
            next = ((source as PdpVideo).seed as () -> Any?)()
        } else {
            val nextFunction = (source as PdpVideo).nextFunction as (Any) -> Any?
            next = nextFunction(gson!!)
        }
        gson = next
        state = if (next == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        return when (this.kind) {
            1 -> {
                val subSequence = source as AppModule
                val iterator: Iterator<*> = gson as Iterator<*>
                // Skips lazily up to startIndex; for example start 2 and end 5 discards two
                // elements, then yields those at positions 2, 3 and 4.
                while (state < subSequence.startIndex && iterator.hasNext()) {
                    iterator.next()
                    state++
                }
                state < subSequence.endIndex && iterator.hasNext()
            }
            0 -> {
                // Only computes when no value is pending, so repeated hasNext calls don't advance
                // the generator.
                if (state < 0) {
                    calcNext()
                }
                state == 1
            }
            else -> {
                (gson as Iterator<*>).hasNext()
            }
        }
    }

    override fun next(): Any? {
        when (this.kind) {
            1 -> {
                val subSequence = source as AppModule
                val iterator: Iterator<*> = gson as Iterator<*>
                while (state < subSequence.startIndex && iterator.hasNext()) {
                    iterator.next()
                    state++
                }
                // Only endIndex is checked here, so if the source runs out earlier the underlying
                // iterator's next decides what happens.
                if (state < subSequence.endIndex) {
                    state++
                    return iterator.next()
                }
                throw NoSuchElementException()
            }
            0 -> {
                if (state < 0) {
                    calcNext()
                }
                if (state == 1) {
                    val result: Any? = gson
                    // Marks the value as consumed, so the next call computes a fresh one from it.
                    state = -1
                    return result
                }
                throw NoSuchElementException()
            }
            else -> {
                return (gson as Iterator<*>).next()
            }
        }
    }

    override fun remove() {
        when (kind) {
            // Generated values and index ranges have no backing storage to delete from.
            0, 1 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            2 -> {
                val index = state
                if (index != -1) {
                    (source as ParcelableBrandFilter).owner.removeElementAt(index)
                    // Reset to -1 so a repeated call does nothing until state is set again.
                    state = -1
                }
            }
            else -> {
                val index = state
                if (index != -1) {
                    (source as EmailUiState).parent.removeEntryAt(index)
                    state = -1
                }
            }
        }
    }
}
