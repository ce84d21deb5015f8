/*
 * Wraps a BitmapDrawable that can be set after creation, forwarding drawing, alpha and color
 * filter to it and doing nothing while it is null.
 */
package app.feedback

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class BitmapDrawableWrapper : Drawable() {

    var bitmapDrawable: BitmapDrawable? = null

    override fun draw(canvas: Canvas) {
        bitmapDrawable?.draw(canvas) ?: return
    }

    override fun setAlpha(alpha: Int) {
        bitmapDrawable?.alpha = alpha
    }

    override fun setColorFilter(filter: ColorFilter?) {
        bitmapDrawable?.colorFilter = filter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        // Reported as opaque whatever the held bitmap contains, even when none is set.
        return PixelFormat.OPAQUE
    }
}
