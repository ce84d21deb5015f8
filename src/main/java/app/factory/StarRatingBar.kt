/*
 * A rating bar whose star count and star drawables come from a settings map, stepping in whole
 * stars and drawn with tiled star images. The constructor reads numStars and the two drawables,
 * copies them into the layers of the rating_bar layer list, and installs that list for both
 * progress and indeterminate drawing. On a click or accessibility focus event it announces a
 * message with the star count, followed by the label for the current whole-star rating.
 */
package app.factory

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.view.ViewCompat

class StarRatingBar(context: Context, some: HashMap<String, Any?>, i: Int) :
AppCompatRatingBar(context, null as AttributeSet?, i) {

    val ratingBarlayoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    var numberOfStars = 5
    private val starLabels: Array<String> by lazy { arrayOf(context.getString(2131952757), context.getString(2131952286), context.getString(2131952595), context.getString(2131952819), context.getString(2131953010)) }

    init {
        // The map must hold numStars as an Int and both drawables, or these casts throw.
        numberOfStars = some["numStars"] as Int
        val bgStar = some["unselectStarDrawable"] as Drawable
        val fillStar = some["selectStarDrawable"] as Drawable
        layoutParams = ratingBarlayoutParams
        stepSize = 1.0f
        max = numberOfStars
        numStars = numberOfStars
        indeterminateDrawable = bgStar
        progressDrawable = fillStar

        val starsDrawable = resources.getDrawable(R.drawable.rating_bar)
        val stars = starsDrawable as LayerDrawable
        val empty = stars.findDrawableByLayerId(android.R.id.background) as BitmapDrawable
        val half = stars.findDrawableByLayerId(android.R.id.secondaryProgress) as BitmapDrawable
        val fill = stars.findDrawableByLayerId(android.R.id.progress) as BitmapDrawable
        // From Android 12 on, the layers take the given drawables' bitmaps, so those must be
        // BitmapDrawables; before that only their color filters are copied onto the layer images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            empty.bitmap = (bgStar as BitmapDrawable).bitmap
            half.bitmap = (bgStar as BitmapDrawable).bitmap
            fill.bitmap = (fillStar as BitmapDrawable).bitmap
        } else {
            empty.colorFilter = bgStar.colorFilter
            half.colorFilter = bgStar.colorFilter
            fill.colorFilter = fillStar.colorFilter
        }
        setIndeterminateDrawableTiled(stars)
        setProgressDrawableTiled(stars)
        setIsIndicator(false) // rating bar is enabled here
        ViewCompat.updateAccessibility(this) { view ->
            view.contentDescription = context.getString(R.string.rating_bar)
        }
    }

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent): Boolean {
        return super.dispatchPopulateAccessibilityEvent(event)
    }

    override fun sendAccessibilityEvent(eventType: Int) {
        super.sendAccessibilityEvent(eventType)
        // With a rating of 3 the label is starLabels[2]; a rating of 0, or one above the label
        // count, gives a single space.
        val currentStarLabel = if (rating > 0) starLabels.getOrElse(rating.toInt() - 1) { " " } else " "
        if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED || eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) announceForAccessibility(context.getString(R.string.chat_message_rating_message, numberOfStars) + ". " + currentStarLabel + ".")
    }
}
