/*
 * Shows a product bitmap and picks how to present it by sampling its top corners. If either corner
 * is near-white, the view gets a tinted background, an SRC_ATOP color filter and CENTER_INSIDE.
 * Otherwise the tint and background are cleared and the scale type follows the view's
 * width-to-height quotient. That quotient needs measured sizes, so setImageDrawable sets
 * scaleOnMeasure when the view has no size yet, and onMeasure finishes the work. The two colors
 * sit in the companion object, so all instances share them once loaded.
 */
package de.fenrorel.lounge.ui.view.image

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import n1.b_2

class ProductImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet
) : AppCompatImageView(context, attrs) {

    /**
     * If images have white as a background color, this causes problems
     * with the app's generic white as a background, so in that case
     * we give the background its own color, apply a color filter and
     * display the image with center_inside.
     */

    companion object {
        /**
         * Shared by every instance; 0 means not yet loaded, which is what setImageDrawable checks
         * before looking both colors up.
         */
        private var overlayColor: Int = 0
        private var backgroundColor: Int = 0
    }


    /**
     * True when a non-white bitmap arrived before measurement; onMeasure then calls
     * applyScaleType, which clears it.
     */
    private var scaleOnMeasure: Boolean = false

    fun applyScaleType() = with(this){
        // Integer division: 300×200 gives 1 and FIT_CENTER, while 200×300 gives 0 and 600×300
        // gives 2, both CENTER_CROP; rounding a whole number changes nothing.
        val imageRatio = measuredWidth / measuredHeight
        scaleType = if (Math.round(imageRatio.toFloat()) == 1) {
            ImageView.ScaleType.FIT_CENTER
        }  else {
            ImageView.ScaleType.CENTER_CROP
        }
        background = null
        clearColorFilter()
        scaleOnMeasure = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        with(this){
            // Both sizes must be nonzero, because applyScaleType divides by measuredHeight.
            if (scaleOnMeasure && measuredWidth != 0 && measuredHeight != 0) {
                applyScaleType()
            }
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        if (drawable is BitmapDrawable) {
            val bitmapDrawable = drawable as BitmapDrawable

            if (overlayColor == 0) {
                overlayColor = b_2.a(context, 2131100631) //overlay
                backgroundColor = b_2.a(context, 2131100630) //background
            }

            // Each sample is sideSize×sideSize = 100 pixels, stored row by row with stride
            // sideSize.
            val sideSize = 10
            val data_top_left = IntArray(sideSize * sideSize)
            val data_top_right = IntArray(sideSize * sideSize)

            // With no bitmap the arrays stay 0, whose channels fail the >250 test, so both corners
            // count as not white.
            bitmapDrawable.bitmap?.let { bitmap ->
                bitmap.getPixels(data_top_left, 0, sideSize, 0, 0,
                        sideSize, sideSize)

                bitmap.getPixels(data_top_right, 0, sideSize, bitmap.width - sideSize, 0,
                        sideSize, sideSize)
            }

            //check if the top corners are all white
            var topLeftCornerIsWhite = true
            var topRightCornerIsWhite = true

            for (i in 0 until sideSize * sideSize) {
                val pixelColor_left = data_top_left[i]
                val red_left = Color.red(pixelColor_left)
                val green_left = Color.green(pixelColor_left)
                val blue_left = Color.blue(pixelColor_left)
                // A corner is white only if all 100 pixels have red, green and blue in 251..255;
                // alpha is not checked, and the first darker pixel ends the scan.
                if (red_left <= 250 || green_left <= 250 || blue_left <= 250) {
                    topLeftCornerIsWhite = false
                    break
                }
            }

            for (i in 0 until sideSize * sideSize) {
                val pixelColor_right = data_top_right[i]
                val red_right = Color.red(pixelColor_right)
                val green_right = Color.green(pixelColor_right)
                val blue_right = Color.blue(pixelColor_right)
                if (red_right <= 250 || green_right <= 250 || blue_right <= 250) {
                    topRightCornerIsWhite = false
                    break
                }
            }

            // One white corner is enough for the framed look; scaleOnMeasure is reset so a later
            // onMeasure cannot replace CENTER_INSIDE.
            if (topLeftCornerIsWhite || topRightCornerIsWhite) {
                setBackgroundColor(backgroundColor)
                setColorFilter(overlayColor, PorterDuff.Mode.SRC_ATOP)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                scaleOnMeasure = false
            } else  {
                if(measuredWidth != 0 && measuredHeight != 0) {
                    applyScaleType()
                } else {
                    scaleOnMeasure = true
                }
            }
        } else {
            // Null and non-bitmap drawables drop the tint and background but keep the current
            // scale type.
            background = null
            clearColorFilter()
        }
        // Runs after the scale type and filter for the new drawable are already set.
        super.setImageDrawable(drawable)
    }

}
