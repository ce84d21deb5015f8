/*
 * Draws an ImageBitmap as a Compose Painter, sized to whatever area it is drawn into. When both
 * the alignment and content-scale states are present, onDraw hands the intrinsic size and the
 * states' current values to withAdjustedDrawSpace, with a LambdaAdapter built around this painter;
 * otherwise the bitmap is stretched over the full draw size. The alpha and color filter that the
 * framework passes in are stored and applied on every drawImage call.
 */
package app.image

import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.recent.LambdaAdapter
import app.graphics.withAdjustedDrawSpace
import kotlin.math.roundToInt

class BitmapPainter(
  val image: ImageBitmap,
  val alignment: State<Alignment>?,
  val contentScale: State<ContentScale>?
) : Painter() {

  private var alpha = 1.0f

  private var colorFilter: ColorFilter? = null

  /**
   * Returning true tells Painter that this class applies the alpha itself, which drawBitmap does.
   */
  override fun applyAlpha(alpha: Float): Boolean {
    this.alpha = alpha
    return true
  }

  override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
    this.colorFilter = colorFilter
    return true
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is BitmapPainter) {
      return false
    }
    // Compares the State holders themselves, not their current values.
    return if (image != other.image) {
      false
    } else if (alignment != other.alignment) {
      false
    } else {
      contentScale == other.contentScale
    }
  }

  override fun hashCode(): Int {
    var result = image.hashCode()
    // A null state adds 0, which keeps the hash consistent with equals.
    result = result * 31 + (alignment?.hashCode() ?: 0)
    result = result * 31 + (contentScale?.hashCode() ?: 0)
    return result
  }

  override fun DrawScope.onDraw() {
    // Both states are required; if either one is null, alignment and scaling are skipped.
    if (alignment != null && contentScale != null) {
      // The state values are read at draw time, so a change takes effect on the next draw.
      withAdjustedDrawSpace(intrinsicSize, alignment.value, contentScale.value, LambdaAdapter(3, this@BitmapPainter) as DrawScope.(Size) -> Unit)
    } else {
      drawBitmap(image, size)
    }
  }

  override val intrinsicSize: Size
    get() = if (image.width >= 0 && image.height >= 0) {
      Size(image.width.toFloat(), image.height.toFloat())
    } else {
      Size.Unspecified
    }

  override fun toString(): String {
    return "BitmapPainter(image=" + image + ", alignment=" + alignment + ", contentScale=" + contentScale + ")"
  }

  internal fun DrawScope.drawBitmap(image: ImageBitmap, size: Size) {
    // The whole bitmap is the source, and the destination is the draw size rounded, so 100.6 x
    // 50.4 becomes 101 x 50.
    drawImage(
      image,
      IntOffset.Zero,
      IntSize(image.width, image.height),
      dstSize = IntSize(size.width.roundToInt(), size.height.roundToInt()),
      alpha = alpha,
      colorFilter = colorFilter,
      filterQuality = FilterQuality.Low
    )
  }
}
