package app.countdown

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.CountDownTimer
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * The base of the countdown views (lux CountDownView imports it as BaseCountDownView): once
 * started it counts down to the end time once a second (CountdownTicker) and draws the text that
 * the subclass formats for the remaining time, in the layout that the subclass builds.
 */
abstract class CountDownView2(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    @JvmField var isStarted = false
    @JvmField var timer: CountDownTimer? = null
    @JvmField var currentDurationInMillis = 0L

    protected val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
    }

    private var endTime = 0L
    private var onFinishListener: () -> Unit = {}
    private var text = ""
    private var textLayout: StaticLayout? = null

    abstract fun formatDuration(duration: Long): String

    abstract fun createLayout(width: Int, text: String): StaticLayout

    fun getOnFinishListener(): () -> Unit = onFinishListener

    fun setOnFinishListener(listener: () -> Unit) {
        onFinishListener = listener
    }

    /** The end as epoch milliseconds; start counts down to it. */
    fun setEndTime(endTime: Long) {
        this.endTime = endTime
    }

    /** The text size in pixels. */
    fun setTextSize(size: Float) {
        textPaint.textSize = size
        updateText(this, currentDurationInMillis)
    }

    /** Shows the time left until the end time and, while some is left, ticks every second. */
    fun start() {
        stop()
        currentDurationInMillis = (endTime - System.currentTimeMillis()).coerceAtLeast(0)
        updateText(this, currentDurationInMillis)
        if (currentDurationInMillis > 0) {
            isStarted = true
            timer = CountdownTicker(this, currentDurationInMillis).start()
        }
    }

    fun stop() {
        timer?.cancel()
        timer = null
        isStarted = false
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            textPaint.measureText(text).toInt() + paddingLeft + paddingRight
        } else {
            MeasureSpec.getSize(widthMeasureSpec)
        }
        val layout = createLayout((width - paddingLeft - paddingRight).coerceAtLeast(0), text)
        textLayout = layout
        setMeasuredDimension(width, resolveSize(layout.height + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
        textLayout?.draw(canvas)
        canvas.restore()
    }

    companion object {
        /** Formats the remaining time and lays the view out again with the new text. */
        @JvmStatic
        fun updateText(view: CountDownView2, durationInMillis: Long) {
            view.text = view.formatDuration(durationInMillis)
            view.requestLayout()
            view.invalidate()
        }
    }
}
