package de.fenrorel.lounge.ui.view.image

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import q9.A_2

/**
 * RatioImageView: if only one dimension (ie: width XOR height) is known, it can resize it's unknown
 * dimension by keeping it proportional to the known dimension using [ratio], eg:
 * if the height is known, it automatically scales it's width by the ratio
 */
class RatioImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet
) : AppCompatImageView(context, attrs, 0) {

    /**
     * Requests a new layout so a changed ratio resizes the view.
     */
    var ratio: Float = 1f
        set(value) {
            field = value
            requestLayout()
        }

    init {
        // Reads the first attribute of this styleable, falling back to 1.
        val typedArray = context.theme.obtainStyledAttributes(attrs, A_2.a, 0, 0)
        ratio = typedArray.getFloat(0, 1f)
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = View.MeasureSpec.getSize(widthMeasureSpec)
        var height = View.MeasureSpec.getSize(heightMeasureSpec)

        // The spec mode is ignored. Width comes from height only when width is 0; otherwise height
        // always follows width. With ratio 1.5, height 300 gives width 450, and width 300 gives
        // height 200.
        if (width == 0) {
            width = (height * ratio + .5f).toInt()  // Add 0.5f for rounding to closest dimension
        } else {
            height = (width / ratio + .5f).toInt()
        }

        setMeasuredDimension(width, height)
    }
}
