/*
 * Image view whose measured and laid-out size scales with the system font scale. Construction
 * reads an optional fixed width and height, or one shared fixed size, from XML attributes. Each
 * measure pass takes those values or the drawable's intrinsic size and multiplies them by the font
 * scale. It writes the result both as the measured dimensions and into the layout params.
 */
package de.fenrorel.lounge.imageview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import app.styles.StyleAttrs
import kotlin.math.roundToInt

class FontScaledImageView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatImageView(
    context,
    attrs,
    0,
) {

    // Int.MIN_VALUE marks "not set", so onMeasure falls back to the drawable's intrinsic size.
    private var fixedWidth: Int = Int.MIN_VALUE
    private var fixedHeight: Int = Int.MIN_VALUE

    init {
        context.obtainStyledAttributes(
            attrs,
            StyleAttrs.customAttrs,
            0,
            0,
        ).apply {
            val fixedSize = getDimensionPixelSize(
                R.styleable.FontScaledImageView_fixedSize,
                Int.MIN_VALUE,
            )
            // Width and height default to fixedSize, so one attribute sets both while the specific
            // ones override it.
            fixedWidth = getDimensionPixelSize(
                R.styleable.FontScaledImageView_fixedWidth,
                fixedSize,
            )
            fixedHeight = getDimensionPixelSize(
                R.styleable.FontScaledImageView_fixedHeight,
                fixedSize,
            )
            recycle()
        }
    }

    public override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        drawable?.let { drawable ->
            val drawableWidth = if (fixedWidth != Int.MIN_VALUE) fixedWidth else drawable.intrinsicWidth
            val drawableHeight = if (fixedHeight != Int.MIN_VALUE) fixedHeight else drawable.intrinsicHeight

            val lp = this@FontScaledImageView.layoutParams as ViewGroup.LayoutParams
            with(lp) {
                // Example: fixedWidth 24px at font scale 1.3 gives 31.2, rounded to 31.
                width = (drawableWidth * context.resources.configuration.fontScale)
                    .roundToInt()
                height = (drawableHeight * context.resources.configuration.fontScale)
                    .roundToInt()
                setMeasuredDimension(width, height)
                layoutParams = this
            }
        }
    }
}
