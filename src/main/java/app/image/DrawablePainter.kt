/*
 * Adapts an Android Drawable to a Compose Painter. Alpha and color filter go straight onto the
 * drawable. Each draw resizes its bounds to the target size and draws it on the native canvas.
 * When both alignment and content scale are given, the drawable is first fitted by its intrinsic
 * size; otherwise it fills the whole draw area.
 */
package app.image

import android.graphics.drawable.Drawable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter as ComposeColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import app.graphics.withAdjustedDrawSpace
import app.util2.AppUtils.clampInt
import kotlin.math.roundToInt

internal data class DrawablePainter(private val drawable: Drawable,private val alignment: State<Alignment>?,private val contentScale: State<ContentScale>?) : Painter() {
    init {
        // A negative intrinsic dimension means the drawable has no intrinsic size, so its bounds
        // are left unchanged here.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps Compose's 0..1 alpha to 0..255; for example, 0.5 becomes 127.5, which rounds to
        // 128.
        drawable.alpha = (alpha * 255).roundToInt().clampInt(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ComposeColorFilter?): Boolean {
        // A null filter clears any filter already on the drawable.
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override val intrinsicSize: Size
        get() = if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            androidx.compose.ui.geometry.Size(
                drawable.intrinsicWidth.toFloat(),
                drawable.intrinsicHeight.toFloat()
            )
        } else {
            androidx.compose.ui.geometry.Size.Unspecified
        }

    override fun DrawScope.onDraw() {
        val alignment = alignment
        val contentScale = contentScale
        if (alignment != null && contentScale != null) {
            // Same intrinsic size rule as intrinsicSize, used for fitting.
            val intrinsicWidth = if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                androidx.compose.ui.geometry.Size(
                    drawable.intrinsicWidth.toFloat(),
                    drawable.intrinsicHeight.toFloat()
                )
            } else androidx.compose.ui.geometry.Size.Unspecified
            withAdjustedDrawSpace(intrinsicWidth, alignment.value, contentScale.value
            ) { size ->
                drawDrawable(this, drawable, size)
            }
            return
        }
        // Without alignment or content scale, the drawable fills the scope's full size.
        drawDrawable(this, drawable, size)
    }

    companion object {
        private fun drawDrawable(drawScope: DrawScope, drawable: Drawable, size: Size) {
            val canvas = drawScope.drawContext.canvas
            // Overrides the bounds set in init; sizes are rounded, so 99.6 by 50.2 gives bounds of
            // 100 by 50.
            drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
            // The restore sits in finally, so the canvas save count stays balanced even when the
            // drawable throws.
            try {
                canvas.save()
                drawable.draw(canvas.nativeCanvas)
            } finally {
                canvas.restore()
            }
        }
    }
}
