/*
 * Runs the UI-state collection each time the fragment reaches STARTED and cancels it when the
 * fragment drops below that, so states are collected only while the fragment is at least started.
 */
package app.categorytab

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import de.fenrorel.lounge.solnomex.ui.SolnoMexFragment
import kotlinx.coroutines.CoroutineScope

class SolnoMexLifecycleLambda(val fragment: SolnoMexFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val f = fragment
        f.repeatOnLifecycle(Lifecycle.State.STARTED, SolnoMexCollectLambda(f))
    }
}
