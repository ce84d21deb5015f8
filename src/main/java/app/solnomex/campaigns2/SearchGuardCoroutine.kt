/*
 * Builds the coming-tomorrow carousel only when the search feature config enables it, and loads it
 * on the source's dispatcher. Any failure inside the load becomes null through runCatching, so
 * callers get null both when the carousel is disabled and when loading fails.
 */
package app.solnomex.campaigns2

import app.featureconfig.ConfigoFeatureConfigService
import dispatchers.DispatcherProvider
import app.catalog.uimodel.ComingTomorrowCarouselUiModel
import app.result.valueOrNull
import search.config.SearchFeatureGate
import de.fenrorel.lounge.search.config.SearchConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class SearchGuardCoroutine(private val holder: SolnoMexCarouselSources) {
    suspend fun invoke(scope: CoroutineScope): ComingTomorrowCarouselUiModel? {
        val gate = holder.searchGate as SearchFeatureGate
        val service = gate.featureConfigService as ConfigoFeatureConfigService
        val featureConfig = service.loadFeatureConfig(SearchConfig) as SearchConfig
        val enabled = featureConfig.isComingTomorrowCarouselEnabled
        // The config check comes first, so a disabled flag skips the dispatcher switch and every
        // fetch.
        if (!enabled) {
            return null
        }
        return runCatching {
            val source = holder.comingTomorrow
            val dispatcherProvider = source.provider as DispatcherProvider
            // The load and its fetches run on the dispatcher supplied with the source.
            withContext(dispatcherProvider.dispatcher) {
                TitledLoadCoroutine(source).invoke()
            }
        }.valueOrNull()
    }
}
