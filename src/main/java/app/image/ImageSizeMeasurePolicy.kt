package app.image

import android.util.Size
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

class ImageSizeMeasurePolicy : FitInfoMapper, LayoutModifier {
  /**
   * The latest constraints are replayed, so resolve also sees constraints emitted before it
   * subscribes.
   */
  private val sizeChannel = MutableSharedFlow<Constraints>(
    replay = 1,
    extraBufferCapacity = 2,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  /**
   * Suspends until a bounded measure pass has occurred; for example, max constraints of 1080x720 give
   * Size(1080, 720).
   */
  override suspend fun resolve(): Size {
    return sizeChannel.first().let { it ->
      Size(it.maxWidth, it.maxHeight)
    }
  }

  override fun MeasureScope.measure(
    measurable: Measurable,
    constraints: Constraints
  ): MeasureResult {
    // Only publish constraints that describe a usable, finite size
    if (!constraints.isZero &&
      constraints.hasBoundedWidth &&
      constraints.hasBoundedHeight
    ) {
      sizeChannel.tryEmit(constraints)
    }
    val placeable = measurable.measure(constraints)
    val width = placeable.width
    val height = placeable.height
    // Reports the child's own measured size and places it unchanged at the origin.
    return layout(width, height, emptyMap(), LayoutAction(placeable, 0))
  }
}
