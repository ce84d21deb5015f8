package app.compose2

import app.geometry.Bounds
import kotlin.coroutines.Continuation

/**
 * A waiting request to bring bounds into view; continuation is resumed once they are fully
 * visible.
 */
class ScrollRequest(
    val bounds: () -> Bounds?,
    val continuation: Continuation<Unit>,
)
