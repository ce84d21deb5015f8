/*
 * Rotates a wrapped drawable around the centre of its bounds. A repeating linear animator turns
 * the angle from 0 to 360 degrees and asks for a redraw on each frame, and draw rotates the canvas
 * by that angle. Bounds, size, alpha and color filter pass straight through to the body.
 */
package app.drawable

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat

/**
 * Loading indicator: turns its body drawable around its centre while started.
 */
class ProgressDrawable private constructor(private val body: Drawable) : Drawable(), Animatable {

    private var angle = 0f

    /**
     * One turn takes ROTATION_DURATION, so at 250 ms the angle is 90 degrees.
     */
    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = ROTATION_DURATION
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            angle = it.animatedValue as Float
            invalidateSelf()
        }
    }

    override fun draw(canvas: Canvas) {
        // Restoring to the saved count keeps the rotation from leaking into later drawing on the
        // same canvas.
        val save = canvas.save()
        canvas.rotate(angle, bounds.exactCenterX(), bounds.exactCenterY())
        body.draw(canvas)
        canvas.restoreToCount(save)
    }

    /**
     * The body's default bounds are empty, so without this it would draw nothing.
     */
    override fun onBoundsChange(bounds: Rect) {
        body.bounds = bounds
    }

    override fun getIntrinsicWidth() = body.intrinsicWidth

    override fun getIntrinsicHeight() = body.intrinsicHeight

    override fun setAlpha(alpha: Int) {
        body.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        body.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun start() {
        // Starting an animator that is already running would restart the turn at angle 0.
        if (!animator.isStarted) animator.start()
    }

    override fun stop() {
        // The angle is not reset, so the drawable stays at the rotation where it stopped.
        animator.cancel()
    }

    override fun isRunning() = animator.isRunning

    companion object {
        private const val ROTATION_DURATION = 1000L

        /**
         * Throws NullPointerException if getDrawable returns null.
         */
        @JvmStatic
        fun create(context: Context, resId: Int) = ProgressDrawable(ContextCompat.getDrawable(context, resId)!!)
    }
}
