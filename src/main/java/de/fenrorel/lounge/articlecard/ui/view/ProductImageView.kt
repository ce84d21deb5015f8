/*
 * Shows a product image and picks its scaling from the image and the view size. Each drawable
 * passed to setImageDrawable is checked before the base class stores it. A bitmap with a
 * near-white top corner gets a tint, a background colour and CENTER_INSIDE. Any other image is
 * scaled by the view's aspect ratio. If the view is not measured yet, that choice waits until
 * onMeasure. The tint and background colours sit in the companion object, so every instance shares
 * them.
 */
package de.fenrorel.lounge.articlecard.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import de.fenrorel.lounge.R

class ProductImageView : AppCompatImageView {
    /**
     * Set when a non-white bitmap arrives before the view has a size; onMeasure then finishes the
     * job, and updateScaleType resets the flag.
     */
    var pendingScaleUpdate = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun updateScaleType() {
        // Callers only get here with both sizes non-zero. For example, 300x280 rounds to 1 and
        // gives FIT_CENTER, while 400x200 (2) and 100x300 (0) give CENTER_CROP.
        val widthToHeightRatio = Math.round(measuredWidth.toFloat() / measuredHeight)
        scaleType = when (widthToHeightRatio) {
            1 -> ImageView.ScaleType.FIT_CENTER
            else -> ImageView.ScaleType.CENTER_CROP
        }

        // Clearing any previous background and filters
        background = null
        clearColorFilter()

        pendingScaleUpdate = false
    }

    fun applyBitmapBackground(thumbnailBitmap: Bitmap?) {
        if (thumbnailBitmap == null) {
            return
        }

        // Zero means the shared colours are not resolved yet, so the first call loads them from
        // resources for all instances.
        if (filterColor == 0) {
            filterColor = context.getColor(R.color.grayFog)
            backgroundColor = context.getColor(R.color.offWhite)
        }

        val pixelOffset = 10
        // Each corner gets its own zero-filled 100-pixel copy, a 10x10 block. The bitmap must be
        // at least 10 pixels wide and tall, or getPixels throws.
        val pixels = IntArray(pixelOffset * pixelOffset)
        val startingWidthPixelOffset = 0
        val startingHeightPixelOffset = 0
        val topLeftCornerPixels = pixels.copyOf()

        thumbnailBitmap.getPixels(
            topLeftCornerPixels,
            0,
            pixelOffset,
            startingWidthPixelOffset,
            startingHeightPixelOffset,
            pixelOffset,
            pixelOffset
        )

        val topRightCornerPixels = pixels.copyOf()

        thumbnailBitmap.getPixels(
            topRightCornerPixels,
            0,
            pixelOffset,
            thumbnailBitmap.width - pixelOffset,
            startingHeightPixelOffset,
            pixelOffset,
            pixelOffset
        )

        // A pixel counts as white only if red, green and blue are all 251 to 255; alpha is not
        // checked, so one darker pixel fails the corner.
        val isTopLeftCornerWhite = topLeftCornerPixels.all {
            Color.red(it) > 250 && Color.green(it) > 250 && Color.blue(it) > 250
        }

        val isTopRightCornerWhite = topRightCornerPixels.all {
            Color.red(it) > 250 && Color.green(it) > 250 && Color.blue(it) > 250
        }

        val needsFitting = isTopLeftCornerWhite || isTopRightCornerWhite

        if (needsFitting) {
            // SRC_ATOP draws the tint only over the image's own pixels, so it blends the white
            // backdrop into the view background.
            setBackgroundColor(backgroundColor)
            setColorFilter(filterColor, PorterDuff.Mode.SRC_ATOP)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            pendingScaleUpdate = false
        } else if (measuredWidth == 0 || measuredHeight == 0) {
            // We'll have to wait
            pendingScaleUpdate = true
        } else {
            updateScaleType()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (pendingScaleUpdate && measuredWidth != 0 && measuredHeight != 0) {
            updateScaleType()
        }
    }

    /**
     * A TransitionDrawable is judged by its last layer, which must be a BitmapDrawable or the cast
     * throws. Any other drawable clears the tint and background left by an earlier image.
     */
    override fun setImageDrawable(drawable: Drawable?) {
        when (drawable) {
            is BitmapDrawable -> {
                applyBitmapBackground(drawable.bitmap)
            }
            is TransitionDrawable -> {
                if (drawable.numberOfLayers <= 0) {
                    throw IllegalArgumentException(
                        "In order to apply filters properly, numberOfLayers cannot be empty"
                    )
                }
                applyBitmapBackground(
                    (drawable.getDrawable(drawable.numberOfLayers - 1) as BitmapDrawable).bitmap
                )
            }
            else -> {
                // Clearing any previous background and filters
                background = null
                clearColorFilter()
            }
        }
        super.setImageDrawable(drawable)
    }

    companion object {
        var filterColor: Int = 0
        var backgroundColor: Int = 0
    }
}
