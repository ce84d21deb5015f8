/*
 * Pairs a painter with its DrawableResponse, and as a data class its equality covers both.
 */
package app.image

import androidx.compose.ui.graphics.painter.Painter

data class SuccessState(private val painter: Painter, val response: DrawableResponse) :
  ImageSource2 {
  override fun getPainter(): Painter = painter

  override fun toString(): String = "Success(painter=$painter, response=$response)"
}
