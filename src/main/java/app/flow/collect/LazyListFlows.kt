/*
 * Builds two flows once per instance: a scroll flow from two SwitchedInvoker sources combined by a
 * TransformingFlow and wrapped twice, and an item flow reading it through OffsetFlow offset 0.
 */
package app.flow.collect

import app.async.IdleTopBarState
import app.coroutine.CampaignErrorLogger
import app.dispatch.TransformingFlow
import kotlinx.coroutines.flow.Flow

class LazyListFlows(
    val listState: J.z_2,
) {

    val scrollFlow: Flow<Any?>

    val itemFlow: OffsetFlow

    init {
        val combined = SuspendBlockFlow(0, TransformingFlow(androidx.compose.runtime.b_2.y(SwitchedInvoker(this, 0)), androidx.compose.runtime.b_2.y(SwitchedInvoker(this, 1)), CampaignErrorLogger(3, 6, null)))
        scrollFlow = nj.g0_2.m(SuspendBlockFlow(1, combined))
        // The returned flow is not kept.
        nj.g0_2.m(IdleTopBarState(combined, this, 1))
        // itemFlow must be built after scrollFlow, which it wraps.
        itemFlow = OffsetFlow(scrollFlow, 0)
    }
}
