/*
 * Draws a screen-sized dim layer with a rounded rectangle cut out at startX, startY, width and
 * height, and routes presses by whether they land in that cut-out. onDraw records the cut-out as
 * highlightBounds, which onTouchEvent tests. A press inside it dismisses the nearest
 * HighlightOverlayView and lets the touch fall through, while a press elsewhere hides that view
 * and consumes the touch. Before the first draw highlightBounds is null, so every press counts as
 * outside.
 */
package de.fenrorel.lounge.core.ui.customview

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.di3.AttributeIds
import app.ui.binding.HighlightOverlayView

class TransparentSectionCustomView(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet) {

    private val screenWidth: Int = Resources.getSystem().displayMetrics.widthPixels
    private val screenHeight: Int = Resources.getSystem().displayMetrics.heightPixels
    private val backgroundColor = context.getColor(R.color.black00)
    private val bottomInset: Int = resources.getDimensionPixelSize(R.dimen.approx_bottom_bar_height)

    @JvmField
    var startX: Float = 0f
    @JvmField
    var startY: Float = 0f
    @JvmField
    var width: Float = 0f
    @JvmField
    var height: Float = 0f
    private var highlightBounds: RectF? = null
    private var cornerRadius: Float = DEFAULT_CORNER_RADIUS

    private val endX: Float get() = startX + width
    private val endY: Float get() = startY + height

    /**
     * Resolved on first access and then kept, so a null found while the view is still detached
     * stays cached.
     */
    private val welneLinParentView: HighlightOverlayView? by lazy {
        findWelneLinParent(this)
    }

    /**
     * Each read builds a new Paint. CLEAR mode makes the shape drawn with it erase pixels to
     * transparent instead of painting over them.
     */
    private val paint: Paint
        get() = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

    init {
        val array = context.obtainStyledAttributes(attributeSet, AttributeIds.attrIds)
        try {
            // Index 0 of the styled attribute array supplies the corner radius in pixels; if it is
            // absent, the 30 px default stays.
            cornerRadius = array.getDimension(0, DEFAULT_CORNER_RADIUS)
        } finally {
            array.recycle()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val eventX = event.x
        val eventY = event.y
        if (event.action == MotionEvent.ACTION_DOWN && highlightBounds?.contains(eventX, eventY) == true) {
            welneLinParentView?.apply {
                callback?.dismiss()
                visibility = GONE
            }
            // Returning false leaves the press unhandled here, so it can reach views beneath the
            // cleared section.
            return false
        }
        if (event.action == MotionEvent.ACTION_DOWN) {
            welneLinParentView?.hide()
            return true
        }
        return super.onTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Dim the whole screen, then clear the highlighted section out of it.
        val bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.TRANSPARENT)

        val canvasTemp = Canvas(bitmap)
        canvasTemp.drawColor(backgroundColor)

        // 24 * densityDpi / 160 converts 24 dp to pixels. At 480 dpi that is 72 px, so the strip
        // starts 72 px above the bottom inset.
        val y = screenHeight - bottomInset - 24 * (context.resources.displayMetrics.densityDpi.toFloat() / 160f)
        val backgroundPaint = Paint().apply { color = backgroundColor }
        canvasTemp.drawRect(0f, y, screenWidth.toFloat(), screenHeight.toFloat(), backgroundPaint)

        val bounds = RectF(startX, startY, endX, endY)
        // Stored before drawing so that touch handling tests exactly the rectangle last cleared.
        highlightBounds = bounds
        canvasTemp.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        welneLinParentView?.setOthersImportantForAccessibility(visibility)
    }

    companion object {
        /**
         * Checks the view itself first, then walks up through ViewGroup parents, and returns null
         * once a parent is not a ViewGroup, as at the root of the hierarchy.
         */
        fun findWelneLinParent(view: View): HighlightOverlayView? =
            view as? HighlightOverlayView ?: (view.parent as? ViewGroup)?.let {
                findWelneLinParent(
                    it
                )
            }

        private const val DEFAULT_CORNER_RADIUS = 30f
    }
}
