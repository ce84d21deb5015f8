/*
 * Starting state of AsyncImagePainter, holding the placeholder painter, and the state it keeps in
 * preview mode, where no load runs; equality compares painters only.
 */
package app.image

import androidx.compose.ui.graphics.painter.Painter

class IdleState(
    private val painter: Painter,
) : ImageSource2 {

    override fun getPainter(): Painter {
        return painter
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdleState) return false

        if (painter != other.painter) return false

        return true
    }

    override fun hashCode(): Int {
        return painter.hashCode()
    }

    override fun toString(): String {
        return "Idle(painter=$painter)"
    }
}
