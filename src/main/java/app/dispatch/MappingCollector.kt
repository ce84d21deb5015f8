package app.dispatch

import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector that hands each value on to [collector]; [kind] numbers the call site (5: the
 * recently viewed intro shows, handed on as they come).
 */
class MappingCollector(private val collector: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            5 -> collector.emit(value)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
