/*
 * Runs repeatGestures on the target with one PointerOffsetCollector bound to owner; the scope
 * argument is not used.
 */
package app.catalog.state

import gestures.repeatGestures
import kotlinx.coroutines.CoroutineScope
import pointer.PointerInputTarget

class PointerInputLauncher(
    private val source: PointerInputTarget,
    private val owner: CarouselState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repeatGestures(source, PointerOffsetCollector(owner))
    }
}
