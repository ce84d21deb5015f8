/*
 * Superscript span that halves the text size and shifts the baseline so the shrunk text's top sits
 * near the top of the surrounding text. updateMeasureState reuses the drawing logic, so layout
 * reserves the same space that drawing uses.
 */
package de.fenrorel.lounge.data.converter.util

import android.text.TextPaint
import android.text.style.SuperscriptSpan

/**
 * This span shift the text so it can always be aligned to the top of the line.
 */
class TopAlignSuperscriptSpan(shiftPercentage: Float) : SuperscriptSpan() {

    private val fontScale: Float = 2.0f
    private var shiftPercentage: Float = 0.0f

    init {
        this.shiftPercentage = shiftPercentage
        // Out-of-range values fall back to 0, which is full top alignment.
        if (this.shiftPercentage < 0 || this.shiftPercentage > 1) {
            this.shiftPercentage = 0f
        }
    }

    override fun updateDrawState(textPaint: TextPaint?) {
        val drawTextPaint: TextPaint = textPaint ?: return
        // The ascent must be read before the size is halved, or it would equal newAscent.
        val ascent: Float = drawTextPaint.ascent()
        drawTextPaint.textSize = drawTextPaint.textSize / fontScale
        val newAscent: Float = drawTextPaint.fontMetrics.ascent
        // This equals (1−s)(ascent−newAscent). With ascent −20, newAscent −10 and s=0 it is −10,
        // which moves the text up 10 px.
        val leftAlignedShift: Float = ascent - shiftPercentage * ascent - (newAscent - shiftPercentage * newAscent)
        drawTextPaint.baselineShift = drawTextPaint.baselineShift + leftAlignedShift.toInt()
    }

    override fun updateMeasureState(textPaint: TextPaint?) {
        updateDrawState(textPaint)
    }
}
