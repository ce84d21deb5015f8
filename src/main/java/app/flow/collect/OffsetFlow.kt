/*
 * Collects upstream through a wrapper chosen by offset: 0 to 2 use a MappingCollector with
 * arguments 3, 13 and 28, 3 uses a ContinuationLambda, and 4, 5 and any other value use nj.H_2
 * with 0, 1 or 2.
 */
package app.flow.collect

import app.coroutines.lambda.ContinuationLambda
import app.dispatch.MappingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OffsetFlow(
    val upstream: Flow<Any?>,
    val offset: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (offset) {
            0 -> upstream.collect(MappingCollector(collector, 3))
            1 -> upstream.collect(MappingCollector(collector, 13))
            2 -> upstream.collect(MappingCollector(collector, 28))
            3 -> {
                // Created anew on each collect call, so separate collections never share it.
                val halt = kotlin.jvm.internal.v_2()
                upstream.collect(ContinuationLambda(halt, 20, collector))
            }
            4 -> upstream.collect(nj.H_2(collector, 0))
            5 -> upstream.collect(nj.H_2(collector, 1))
            else -> upstream.collect(nj.H_2(collector, 2))
        }
    }
}
