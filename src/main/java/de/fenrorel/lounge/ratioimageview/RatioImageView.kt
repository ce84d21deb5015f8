/*
 * An image view that sizes itself so that width divided by height equals a ratio read from XML
 * attributes or set in code. onMeasure keeps whichever dimension it was given and computes the
 * other from the ratio.
 */
package de.fenrorel.lounge.ratioimageview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import styleable.ImageViewStyleable

class RatioImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs, 0) {

    /**
     * Width divided by height. Setting it requests a new layout so the next onMeasure applies the
     * value.
     */
    var ratio = 1f
        set(value) {
            field = value
            requestLayout()
        }

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            ImageViewStyleable.attributes,
            0,
            0
        ).apply {
            // Reads index 0 of the styleable array and defaults to 1, which gives a square.
            ratio = getFloat(0, 1f)
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the sizes are used; the measure spec modes are ignored.
        var newWidthMeasureSpec = MeasureSpec.getSize(widthMeasureSpec)
        var newHeightMeasureSpec = MeasureSpec.getSize(heightMeasureSpec)
        // Without a width, derive it from the height; otherwise derive the height from the width.
        if (newWidthMeasureSpec == 0) {
            newWidthMeasureSpec = (newHeightMeasureSpec * ratio + 0.5f).toInt()
        } else {
            // Adding 0.5 before truncating rounds to the nearest pixel. For example, width 300 and
            // ratio 1.5 give height (200 + 0.5).toInt() = 200.
            newHeightMeasureSpec = (newWidthMeasureSpec / ratio + 0.5f).toInt()
        }
        setMeasuredDimension(newWidthMeasureSpec, newHeightMeasureSpec)
    }
}
