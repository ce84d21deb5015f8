package uicore

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

/**
 * The icon [iconRes] inside a ring: while [isAnimating] the ring turns without end, otherwise it
 * fills [progress] (0 to 1) of a turn. With no progress and no animation the plain icon is returned.
 */
fun Context.getCircularProgressIndeterminateDrawable(
    iconRes: Int,
    progress: Float,
    isAnimating: Boolean,
): Drawable {
    val icon = requireNotNull(ContextCompat.getDrawable(this, iconRes))
    if (!isAnimating && progress <= 0f) return icon
    val ring = CircularProgressDrawable(this)
    if (isAnimating) {
        ring.start()
    } else {
        ring.setStartEndTrim(0f, progress.coerceIn(0f, 1f))
    }
    return LayerDrawable(arrayOf(icon, ring))
}
