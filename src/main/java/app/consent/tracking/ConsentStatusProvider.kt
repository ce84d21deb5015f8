package app.consent.tracking

import de.fenrorel.lounge.tracking.tool.TrackingService
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Follows one service's consent: hands [callback] the current state, then the new one each time a
 * consent event of the manager changes it.
 */
class ConsentStatusProvider(
    private val manager: TrackingConsentManager,
    private val service: TrackingService,
    private val callback: (Boolean) -> Unit,
    val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        manager.eventCollector
            .onStart { emit(Unit) }
            .map { manager.isServiceConsented(service) }
            .distinctUntilChanged()
            .collect { callback(it) }
    }
}
