/*
 * Receives each category tab UI model from a flow and hands it to the view model, with one-time
 * startup work on the first emission. A running counter marks that first model. It closes the
 * startup performance trace, stopping it only if the paired switch says so, and stores the count
 * of open-campaign blocks as the banner tracker's position. Every model then goes to setCampaigns,
 * with its collapsed section emptied when saved state says the tab is expanded.
 * IndexedValueForwarder tags values with a fixed index and pushes them into a shared channel.
 */
package app.categorytab

import app.campaign.CategoryTabUiModel
import app.lounge.support.SwitchSupplier
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import app.campaign.BlockUiModel
import com.google.firebase.perf.metrics.Trace
import app.tracking3.BannerImpressionTracker
import articlegroup.ArticleGroupListDefaults
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class CategoryTabUiModelCollector internal constructor(
    private val viewModel: CategoryTabViewModel
) : FlowCollector<CategoryTabUiModel> {
    private var index = 0
    override suspend fun emit(value: CategoryTabUiModel) {
        // index++ returns the old value, so the first emission sees 0. After Int.MAX_VALUE
        // emissions it wraps negative and the check throws.
        val current = index++
        if (current < 0) {
            throw ArithmeticException("Index overflow has happened")
        }
        val updated = value
        // first emission: finish the startup trace and record the open campaign count
        if (current == 0) {
            // The trace is handled only on the first model. Then open-campaign blocks are counted:
            // for example, a section with three blocks, two of them OPEN_CAMPAIGN, sets the
            // position to 2.
            val trace = viewModel.startupPerfTracer.currentTrace
            if (trace != null) {
                // The pair's second item is a SwitchSupplier whose Boolean result decides whether
                // the trace is stopped or just dropped.
                val shouldStop = (trace.second as SwitchSupplier).invoke() as Boolean
                if (shouldStop) {
                    (trace.first as Trace?)?.stop()
                }
                // Both references are cleared whether or not the trace was stopped.
                trace.first = null
                viewModel.startupPerfTracer.currentTrace = null
            }
            (viewModel.trackingDependencies.secondary as BannerImpressionTracker).position = updated.openCampaignsSection.count {
                (it as BlockUiModel).properties.blockType == SolnoMexBlockType.OPEN_CAMPAIGN
            }
        }
        // The key may be absent, and null counts as false, so the model passes unchanged unless
        // the key holds true.
        val isExpanded = viewModel.savedStateHandle.get<Boolean>("KEY_IS_EXPANDED")
        viewModel.setCampaigns(
            if (isExpanded == true) {
                // When the tab is expanded, the collapsed section becomes
                // ArticleGroupListDefaults.EMPTY and the rest of the model is copied as is.
                updated.copy(
                    collapsedCampaignsSection = ArticleGroupListDefaults.EMPTY
                )
            } else {
                updated
            }
        )
    }
}

internal class IndexedValueForwarder(
    private val channel: Channel<IndexedValue<Any?>>,
    private val index: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every value from this forwarder carries the same index, so values from different
        // forwarders can be told apart. send suspends while the channel has no room.
        channel.send(IndexedValue(index, value))
        // yield lets other coroutines run between values instead of sending them back to back.
        yield()
    }
}
