/*
 * Decides whether search is on. A device resource switch is checked first, then the remote search
 * config flag, and the experiment value is read only when that flag is ABTEST. The first answer
 * from resolveCachedEnabled is kept for the life of the instance, while isEnabled queries the
 * experiment again on every call.
 */
package search.config

import abtesting.assignment.AbTestController
import app.featureconfig.FeatureConfigService
import de.fenrorel.lounge.search.config.SearchConfig
import de.fenrorel.lounge.search.config.SearchConfig.SearchFeatureFlag
import de.fenrorel.lounge.search.config.SearchExperiment
import app.device.DeviceConfig
import dispatchers.DispatcherProvider
import kotlin.coroutines.cancellation.CancellationException

public class SearchFeatureGate(
    private val abTestController: AbTestController,
    val featureConfigService: FeatureConfigService,
    val tracker: DispatcherProvider,
    private val experimentStore: DeviceConfig,
) {

    /**
     * Null until resolveCachedEnabled has run once; after that, later flag or experiment changes
     * are not seen.
     */
    private var cachedResult: Boolean? = null

    // Any failure other than cancellation while resolving the experiment counts as disabled.
    public suspend fun isEnabled(): Boolean =
        runCatching {
            abTestController.resolveValue<Boolean>(SearchExperiment.experiment)
        }.onFailure { if (it is CancellationException) throw it }.getOrDefault(false)

    public suspend fun resolveCachedEnabled(): Boolean = cachedResult ?: run {
        val enabled = when {
            experimentStore.isSearchDisabled() -> false
            else -> when (featureConfigService.loadFeatureConfig(SearchConfig).featureFlag) {
                SearchFeatureFlag.DISABLED -> false
                SearchFeatureFlag.ABTEST -> isEnabled()
                SearchFeatureFlag.FORCED_ENABLED -> true
            }
        }
        cachedResult = enabled
        enabled
    }
}

/** The device-level switch that turns search off (bool is_search_disabled, false by default), read as isTablet reads is_tablet. */
fun DeviceConfig.isSearchDisabled(): Boolean = context.resources.getBoolean(de.fenrorel.lounge.core.R.bool.is_search_disabled)
