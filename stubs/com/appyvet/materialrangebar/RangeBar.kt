// Stand-in for material-range-bar (com.appyvet, not served here): a bar of whole-number ticks from
// tickStart to tickEnd with two pins; dragging moves the nearer pin and tells the listener.
package com.appyvet.materialrangebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class RangeBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface OnRangeBarChangeListener {
        fun onRangeChangeListener(
            rangeBar: RangeBar,
            leftPinIndex: Int,
            rightPinIndex: Int,
            leftPinValue: String,
            rightPinValue: String,
        )
    }

    private var tickStart = 0
    private var tickEnd = 100
    private var leftPin = 0
    private var rightPin = 100
    private var listener: OnRangeBarChangeListener? = null
    private val radius = 12 * resources.displayMetrics.density
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY; strokeWidth = radius / 3 }
    private val pinPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0, 92, 169) }

    val leftPinValue: String get() = leftPin.toString()
    val rightPinValue: String get() = rightPin.toString()

    fun setTickStart(value: Int) {
        tickStart = value
        setRangePinsByValue(leftPin, rightPin)
    }

    fun setTickEnd(value: Int) {
        tickEnd = value
        setRangePinsByValue(leftPin, rightPin)
    }

    /**
     * Pins are clamped into tickStart..tickEnd here and the right pin is kept at or above the left
     * one, whereas material-range-bar throws IllegalArgumentException when a pin value is out of
     * bounds.
     */
    fun setRangePinsByValue(leftValue: Int, rightValue: Int) {
        leftPin = leftValue.coerceIn(tickStart, maxOf(tickStart, tickEnd))
        rightPin = rightValue.coerceIn(leftPin, maxOf(tickStart, tickEnd))
        invalidate()
        notifyListener()
    }

    fun setOnRangeBarChangeListener(listener: OnRangeBarChangeListener?) {
        this.listener = listener
    }

    private fun notifyListener() {
        listener?.onRangeChangeListener(this, leftPin - tickStart, rightPin - tickStart, leftPinValue, rightPinValue)
    }

    private fun xOf(value: Int): Float {
        val span = (tickEnd - tickStart).coerceAtLeast(1)
        return radius + (width - 2 * radius) * (value - tickStart) / span
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), (radius * 3).toInt())
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        canvas.drawLine(radius, y, width - radius, y, barPaint)
        canvas.drawCircle(xOf(leftPin), y, radius, pinPaint)
        canvas.drawCircle(xOf(rightPin), y, radius, pinPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        if (!isEnabled || width <= 2 * radius) return false
        val span = tickEnd - tickStart
        val value = tickStart + Math.round((event.x - radius) / (width - 2 * radius) * span)
        val clamped = value.coerceIn(tickStart, maxOf(tickStart, tickEnd))
        if (Math.abs(clamped - leftPin) <= Math.abs(clamped - rightPin) && clamped <= rightPin) leftPin = clamped
        else rightPin = maxOf(clamped, leftPin)
        invalidate()
        notifyListener()
        return true
    }
}
