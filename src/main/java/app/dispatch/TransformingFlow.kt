package app.dispatch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Flow that collects [upstream] through a [PipelineStep] selected by [caseIndex].
 */
@Suppress("UNCHECKED_CAST")
class TransformingFlow(
    val upstream: Flow<Any?>,
    val first: Any?,
    val second: Any?,
    val caseIndex: Int,
) : Flow<Any?> {

    /**
     * Any caseIndex of 5 or more takes the combine branch, so this constructor stores the other
     * flow in first and the transform in second.
     */
    constructor(upstream: Flow<Any?>, other: Flow<Any?>, transform: suspend (Any?, Any?) -> Any?) :
        this(upstream, other, transform, 5)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (caseIndex) {
            else -> {
                // Combines the latest values of both flows (the served combine, which runs both
                // collections in a scope of the caller's context and continuation).
                val transform = second as suspend (Any?, Any?) -> Any?
                combine(upstream, first as Flow<Any?>) { a, b -> transform(a, b) }.collect(collector)
            }
        }
    }
}
