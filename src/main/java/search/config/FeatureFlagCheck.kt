package search.config

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The bottom bar's search config load: whether the search tab is on, as the gate resolves it once. */
class FeatureFlagCheck(val gate: SearchFeatureGate, val completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = gate.resolveCachedEnabled()
}
