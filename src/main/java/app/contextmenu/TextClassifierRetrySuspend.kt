/*
 * Gets a classifier under the owner's mutex, then runs the block on it with a 200 ms limit;
 * concurrent callers wait on the lock while a replacement is being created.
 */
package app.contextmenu

import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

class TextClassifierRetrySuspend(
    val owner: RetryOwner,
    val block: suspend (TextClassifier) -> Any?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        // Reuses the live classifier; a missing or destroyed one is recreated within 300 ms.
        val classifier: TextClassifier? = owner.mutex.withLock {
            val current = owner.current
            if (current != null && !current.isDestroyed) {
                current
            } else {
                withTimeoutOrNull(300L, ClassifierCreateBlock(owner))
            }
        }
        // Null comes back if creation timed out or the block runs past 200 ms.
        return withTimeoutOrNull(200L, ClassifierSuspendBlock(classifier, block))
    }
}
