package app.killswitch

import de.fenrorel.lounge.ui.killswitch.ForceUpdateViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The force-update screen's config updates: loads the app config again and emits its app status,
 * which tells whether this version of the app is still supported. The second parameter is unused.
 */
class ConfigUpdates(
    private val viewModel: ForceUpdateViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(viewModel.configService.load(false).appStatus)
    }
}
