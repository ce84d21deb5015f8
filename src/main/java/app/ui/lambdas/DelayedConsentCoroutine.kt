/*
 * Acts as a suspending block on a coroutine scope that sets a shared Compose state to true after
 * 500 ms.
 */
package app.ui.lambdas

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/** Sets [consentState] to true after a 500 ms delay. */
class DelayedConsentCoroutine(val consentState: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the coroutine is cancelled during this wait, delay throws and the state stays
        // unchanged.
        delay(500.milliseconds)
        consentState.value = true
    }
}
