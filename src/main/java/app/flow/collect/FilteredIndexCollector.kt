package app.flow.collect

import androidx.compose.runtime.W_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.collections.immutable.ImmutableList

/** Emits the received indexes that lie within the current items, each mapped to its item. */
class FilteredIndexCollector(
    val    downstream: FlowCollector<Any?>,
    val     itemsState: W_2,
    val      kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        downstream.emit((value as Iterable<Number>).filter {
            // Indexes at or past the current size are dropped; with 2 items, [0, 3, 1] gives keys
            // 0 and 1.
            it.toInt() < (itemsState.value as ImmutableList).size
        }.associateWith {
            when (kind) {
                0 -> (itemsState.value as ImmutableList)[it.toInt()]
                else -> (itemsState.value as ImmutableList)[it.toInt()]
            }
        })
    }
}
