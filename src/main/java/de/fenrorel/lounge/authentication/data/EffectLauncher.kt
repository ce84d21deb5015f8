package de.fenrorel.lounge.authentication.data

import kotlinx.coroutines.CoroutineScope

/**
 * The block of a keyed effect, chosen by kind. Kind 23 runs the composable's effect in the
 * coroutine scope remembered beside it (not the effect's own), so work it starts there outlives a
 * key change.
 */
class EffectLauncher(
    private val scope: CoroutineScope,
    private val kind: Int,
    private val effect: Any,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(effectScope: CoroutineScope) {
        when (kind) {
            23 -> (effect as suspend (CoroutineScope) -> Unit).invoke(scope)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
