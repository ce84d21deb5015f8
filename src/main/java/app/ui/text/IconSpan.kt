package app.ui.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

internal class IconSpan(context: Context, tint: Int) : ReplacementSpan() {

    private val padding = Rect()
    private val margin = context.resources.getDimension(R.dimen.owc_dimen_xs).toInt()
    /**
     * When no drawable is found, draw shows the text only.
     */
    private val icon = context.getDrawable(R.drawable.owc_ic_clock_2_xs)?.apply {
        setTint(tint)
        getPadding(padding)
    }

    /**
     * The width is the text's own width. Drawable padding and margin are not added.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fmi: Paint.FontMetricsInt?): Int =
        paint.measureText(text, start, end).roundToInt()

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val right = x + paint.measureText(text, start, end)
        // icon bounds cover the text, extended by the drawable's padding and shifted down by the margin
        icon?.setBounds(
            x.toInt() - padding.left,
            top - padding.top + margin,
            right.toInt() + padding.right,
            bottom + padding.bottom + margin
        )
        // The icon is drawn first, so the text is painted on top of it.
        icon?.draw(canvas)
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }
}
