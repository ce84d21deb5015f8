/*
 * Wraps this flow with items in a TaggedFlow, runs it through ChannelFactory.runOn with
 * EmptyState's context, and collects the result into a collector built around onEvent.
 */
package app.compose.util2

import app.async.TaggedFlow
import kotlinx.collections.immutable.ImmutableList
import app.uistate.UiStateCollector
import coroutines.EmptyState
import flow.ChannelFactory
import flow.DataFlow

internal suspend fun DataFlow.observeEvents(items: ImmutableList<*>, onEvent: (Any?) -> Unit) {
    ChannelFactory.runOn(ChannelFactory.wrap(TaggedFlow(this, items, 11)), EmptyState.context)
        .collect(UiStateCollector(19, onEvent))
}
