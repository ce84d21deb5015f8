package app.countdown

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * A countdown section in its own color and size, raised by [rise] times the text's ascent (0 keeps
 * it on the baseline), in [typeface] when one is given.
 */
class UnitSuperscriptSpan(
    private val color: Int,
    private val textSize: Float,
    private val rise: Float = 0f,
    private val typeface: Typeface? = null,
) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) {
        paint.color = color
        updateMeasureState(paint)
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.textSize = textSize
        typeface?.let { paint.typeface = it }
        paint.baselineShift += (paint.ascent() * rise).toInt()
    }
}
