/*
 * Image view that derives one side from the other, with ratio as width divided by height; it
 * ignores measure spec modes and uses only the sizes.
 */
package de.fenrorel.lounge.imageview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.styles.StyleAttrs

class RatioImageView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatImageView(
    context,
    attrs,
    0,
) {

    var ratio: Float = 1f
        set(value) {
            field = value
            requestLayout()
        }

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            StyleAttrs.styleAttrs,
            0,
            0,
        ).apply {
            ratio = getFloat(R.styleable.RatioImageView_ratio, 1f)
            recycle()
        }
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)

        if (width == 0) {
            // Width comes from height only when the width spec size is 0; for example, height 200
            // and ratio 1.5 give 300.5, truncated to 300.
            width = (height * ratio + .5f).toInt()
        } else {
            height = (width / ratio + .5f).toInt()
        }

        setMeasuredDimension(width, height)
    }
}
