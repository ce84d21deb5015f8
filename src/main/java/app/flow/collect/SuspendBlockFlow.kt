package app.flow.collect

import app.dispatch.MappingCollector
import app.dispatch.TransformingFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * kind picks how input is read in collect; an input of the wrong type fails with
 * ClassCastException only when collected.
 */
class SuspendBlockFlow(
    val kind: Int,
    val input: Any?,
) : Flow<Any?> {

    /**
     * Kind 7 runs the block as the body of collect.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(7, block)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (input as TransformingFlow).collect(MappingCollector(collector, 1))
            1 -> (input as SuspendBlockFlow).collect(MappingCollector(collector, 2))
            // Emits the input once, even when it is null.
            6 -> collector.emit(input)
            // The block runs as the body of a flow builder's collect, which checks the context
            // and releases its wrapper of the collector when the block ends or throws.
            7 -> flow(input as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
