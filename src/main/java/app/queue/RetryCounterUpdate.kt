package app.queue

import androidx.compose.runtime.MutableIntState
import kotlin.jvm.internal.Ref

/**
 * Per-emission collector: sets the loading flag, increments the counter,
 * and forwards the new value to the caller's [onChange] callback.
 */
internal class RetryCounterUpdate(
    private val loadingFlag: Ref.BooleanRef,
    private val onChange: (Int) -> Unit,
    private val retryCount: MutableIntState,
) {
    operator fun invoke(@Suppress("UNUSED_PARAMETER") trigger: Boolean) {
        // This is the same flag PrefetchCheck reads, so further triggers are held back until
        // current grows.
        loadingFlag.element = true
        retryCount.intValue += 1
        onChange(retryCount.intValue)
    }
}
