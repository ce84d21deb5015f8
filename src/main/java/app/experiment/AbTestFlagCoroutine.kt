package app.experiment

import app.bridge.MultiTypeHolder
import cart.CartExperiments
import kotlinx.coroutines.CoroutineScope

/**
 * Returns an instance of [CartExperiments].
 */
class AbTestFlagCoroutine(
    private val holder: MultiTypeHolder,
) : suspend (CoroutineScope) -> CartExperiments {
    /**
     * Throws ClassCastException unless holder.value is a KeepArticleInCartFlagRepository;
     * only keepArticleInCartM1 is carried over.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        CartExperiments(
            (holder.value as KeepArticleInCartFlagRepository).fetchFlag().isKeepArticlesInCartM1Enabled,
        )
}
