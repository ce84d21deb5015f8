/*
 * Turns the controller's events into an EventStream and runs a FlowCollectBlock over it inside
 * Launcher.scoped, returning that result.
 */
package app.compose2

import coroutines.Launcher
import coroutines.TaskScope
import state.ScrollController
import stream.EventStream

class StateFlowCollector(
    val source: ScrollController
) : suspend (TaskScope) -> Any? {

    override suspend fun invoke(scope: TaskScope): Any? {
        val flowCollector = source.events as EventStream
        return Launcher.scoped(FlowCollectBlock(flowCollector, null))
    }
}
