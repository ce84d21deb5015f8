/*
 * Implements a flow collector that carries three untyped values and an integer case index meant to
 * choose how each emitted value is handled.
 */
package app.dispatch

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector whose behaviour is selected by [caseIndex].
 */
@Suppress("UNCHECKED_CAST")
class PipelineStep(
    val delegate: Any?,
    val context: Any?,
    val extra: Any?,
    val caseIndex: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
