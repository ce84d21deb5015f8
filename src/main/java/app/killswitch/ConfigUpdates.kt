package app.killswitch

import de.fenrorel.lounge.config.exception.RequiresForceUpdateError
import de.fenrorel.lounge.ui.killswitch.ForceUpdateViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The force-update screen's config updates: loads the app config again and emits its app status,
 * which tells whether this version of the app is still supported. A load that finds it unsupported
 * throws after storing the config, so the stored config's status is emitted then. The second
 * parameter is unused.
 */
class ConfigUpdates(
    private val viewModel: ForceUpdateViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val status = try {
            viewModel.configService.load(false).appStatus
        } catch (e: RequiresForceUpdateError) {
            viewModel.configService.getCachedConfig().appStatus
        }
        collector.emit(status)
    }
}
