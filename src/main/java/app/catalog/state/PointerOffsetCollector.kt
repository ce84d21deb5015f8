/*
 * Waits for a press in the Initial pass and zeroes owner.upDownOffset. It then reads events until
 * one shows every pointer released, and stores that pointer's position minus the press position.
 */
package app.catalog.state

import androidx.compose.ui.input.pointer.PointerEventPass
import geometry.PackedOffset
import gestures.awaitDown
import pointer.PointerChange
import pointer.PointerEventReader
import pointer.isReleased

/**
 * Records, for one gesture, the offset between the first press and the point where all pointers were released.
 */
class PointerOffsetCollector(
    private val owner: CarouselState,
) : suspend (PointerEventReader) -> Unit {

    override suspend fun invoke(scope: PointerEventReader) {
        val down = awaitDown(scope, false, PointerEventPass.Initial)

        // Cleared at press so the previous gesture's offset is not visible while this one runs.
        owner.upDownOffset.value = PackedOffset(0L)

        var change: PointerChange? = null

        while (change == null) {
            val event = scope.nextEvent(PointerEventPass.Initial)

            if (event.changes.all(::isReleased)) {
                change = event.changes[0]
            }
        }

        // A press at (10, 20) released at (40, 5) stores (30, -15).
        val offset = change.position.minus(down.position)

        owner.upDownOffset.value = offset
    }
}
