/*
 * Final state set by AsyncImagePainter when the loader returns a failure response, holding the
 * painter to draw; equality and hash depend only on that painter.
 */
package app.image

import androidx.compose.ui.graphics.painter.Painter

class FailureState(
    private val painter: Painter,
) : ImageSource2 {
    override fun getPainter(): Painter {
        return painter
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailureState) return false

        if (painter != other.painter) return false

        return true
    }

    override fun hashCode(): Int {
        return painter.hashCode()
    }

    override fun toString(): String {
        return "Failure(painter=$painter)"
    }
}
