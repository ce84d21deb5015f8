/*
 * Extends MaterialButton with a loading state that hides the label behind an animated icon, and
 * with an optional line under the text. The loading setter clears or restores the label and calls
 * updateLoadingIcon. onMeasure also calls updateLoadingIcon, so the icon is re-centred for every
 * measured width. onDraw draws the underline only while the button is not loading.
 */
package de.fenrorel.lounge.lux.cta

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import de.fenrorel.lounge.lux.R
import lux.label.LuxListItemAttributes
import kotlin.math.max
import kotlin.math.min

class LuxButton(context: Context, set: AttributeSet?) : MaterialButton(context, set) {

    /**
     * The setter acts only on a real change. True clears the text and false puts back the label
     * captured at construction; in both cases the icon is then shown or removed.
     */
    var loading = false
        set(value) {
            if (value != field) {
                field = value
                text = if (value) null else originalText

                updateLoadingIcon()
            }
        }

    private val originalText = text
    private val underlineOffset = context.resources.getDimension(R.dimen.space_80).toInt()

    private val underlined: Boolean

    private val icon: Drawable?

    init {
        // Index 0 is the loading icon and index 1 is the underline flag, which defaults to false.
        context.obtainStyledAttributes(set, LuxListItemAttributes.luxButton, 0, 0).apply {
            icon = getDrawable(0)
            underlined = getBoolean(1, false)

            recycle()
        }
    }

    private fun getMaxLineHorizontalBounds(): Pair<Float, Float> {
        val lineCount = lineCount
        var minLeft = Float.MAX_VALUE
        var maxRight = Float.MIN_VALUE

        (0 until lineCount).forEach { line ->
            minLeft = min(minLeft, layout.getLineLeft(line))
            maxRight = max(maxRight, layout.getLineRight(line))
        }

        return Pair(minLeft, maxRight)
    }

    fun updateLoadingIcon() {
        // Without an icon attribute nothing changes. The icon must be an AnimatedVectorDrawable,
        // or the casts below throw.
        val drawable = icon ?: return

        if (loading) {
            val iconWidth = drawable.intrinsicWidth
            val iconHeight = drawable.intrinsicHeight
            // Centres the icon in the content width. For example, width 300, icon padding 8,
            // paddings 16 and 16 and an icon 24 wide give (300-8-16-16-24)/2 = 118.
            val leftMargin = (measuredWidth - iconPadding - paddingStart - paddingEnd - iconWidth) / 2

            drawable.setBounds(leftMargin, 0, leftMargin + iconWidth, iconHeight)
            (drawable as AnimatedVectorDrawable).start()

            setCompoundDrawables(drawable, null, null, null)
        } else {
            (drawable as AnimatedVectorDrawable).stop()
            setCompoundDrawables(null, null, null, null)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (underlined && !loading) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                .also { paint ->
                    paint.color = currentTextColor
                    paint.strokeWidth = context.resources.getDimension(R.dimen.space_4)
                }

            // Multi-line text puts the line nearer the bottom. For example, height 48 and offset
            // 10 give y 38 for one line but 43 for more.
            val underlineFactor = if (lineCount == 1) 1f else 0.5f
            val underlineY = height - (underlineOffset * underlineFactor)

            canvas.drawLine(
                getMaxLineHorizontalBounds().let { (start, end) -> start + paddingLeft },
                underlineY,
                getMaxLineHorizontalBounds().let { (_, end) -> end + paddingRight },
                underlineY,
                paint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        updateLoadingIcon()
    }
}
