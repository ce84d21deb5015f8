/*
 * Routes touch gestures by the `type` fixed at construction. Type 0 expects a ZoomImageHolder
 * target: a long press calls its long-click listener with its image view, and flings are left
 * unconsumed. Other types expect a RatingBannerHolder for flings, and type 1 also expects one for
 * taps. A tap, or a fling that ends level with or below its start, resets the checkout count,
 * saves the show date, dismisses the banner and tracks the hide.
 */
package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import checkout.rating.RatingBannerHolder

class GestureHandler : GestureDetector.SimpleOnGestureListener {

    constructor(type: Int, target: Any?) : super() {
        this.type = type
        this.target = target
    }

    override fun onFling(
        event1: MotionEvent?,
        event2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        when (type) {
            0 -> {
                // Flings on the zoomable image are not handled here.
                target as ZoomImageHolder
                return false
            }
            else -> {
                // Screen y grows downward, so deltaY >= 0 means the finger ended at or below where
                // it started. Down at y=100 and up at 160 gives 60, which dismisses the banner; up
                // at 40 gives -60, which falls to the default. A missing first event yields -1,
                // which never dismisses.
                val deltaY = if (event1 != null) {
                    event2.y - event1.y
                } else -1F
                if (deltaY >= 0F) {
                    val holder: RatingBannerHolder = target as RatingBannerHolder
                    val presenter = holder.presenter
                    presenter.preferences.resetCheckoutCount()
                    presenter.preferences.saveLastAppRatingBarShowDate()
                    (presenter.requireView() as RatingBannerHolder).dismiss(3)
                    RatingBannerHolder.trackHide(holder)
                    return true
                }
                return super.onFling(event1, event2, velocityX, velocityY)
            }
        }
    }

    override fun onLongPress(event1: MotionEvent) {
        when (type) {
            0 -> {
                val zoomHolder: ZoomImageHolder = target as ZoomImageHolder
                val listener = zoomHolder.longClickListener
                // Without a listener the long press is ignored.
                if (listener != null) listener.onLongClick(zoomHolder.imageView)
                return
            }
            else -> {
                super.onLongPress(event1)
            }
        }
    }

    override fun onSingleTapUp(event: MotionEvent): Boolean {
        // Only type 1 reacts to taps; type 0 and every other type return the default result.
        when (type) {
            1 -> {
                val holder: RatingBannerHolder = target as RatingBannerHolder
                val presenter = holder.presenter
                presenter.preferences.resetCheckoutCount()
                presenter.preferences.saveLastAppRatingBarShowDate()
                (presenter.requireView() as RatingBannerHolder).dismiss(3)
                RatingBannerHolder.trackHide(holder)
                return true
            }
            else -> return super.onSingleTapUp(event)
        }
    }

    @JvmField
    val type: Int

    @JvmField
    val target: Any?
}
