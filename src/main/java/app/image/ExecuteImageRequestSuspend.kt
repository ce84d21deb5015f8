/*
 * Watches the loader's request in snapshot state and hands each new value to
 * executeAndUpdateState; collectLatest cancels any execution still running when the request
 * changes.
 */
package app.image

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ExecuteImageRequestSuspend(private val loader: AsyncImagePainter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { loader.request }.collectLatest(loader::executeAndUpdateState)
    }
}
