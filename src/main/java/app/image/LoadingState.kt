/*
 * Wraps a painter as an ImageSource2, and toString labels it Loading.
 */
package app.image

import androidx.compose.ui.graphics.painter.Painter

data class LoadingState(private val painter: Painter) : ImageSource2 {
  override fun getPainter(): Painter = painter

  override fun toString(): String = "Loading(painter=$painter)"
}
