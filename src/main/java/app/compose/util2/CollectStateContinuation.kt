/*
 * Collects a flow built from this measurer by way of ChannelFactory.wrap, and hands each emission
 * to a collector chain built around onState.
 */
package app.compose.util2

import app.compose3.StateProvider
import app.compose5.ActiveTopBarState
import app.dispatch.MappingCollector
import flow.ChannelFactory
import lazygrid.LazyLayoutMeasurer

internal suspend fun LazyLayoutMeasurer.collectState(onState: () -> Unit) {
    ChannelFactory.wrap(androidx.compose.runtime.b_2.y(StateProvider(this, 2)))
        .collect(ActiveTopBarState(MappingCollector(1, onState), 25))
}
