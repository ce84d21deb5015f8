/*
 * Shows a two-step app-rating prompt on the checkout success screen. The init block finds the text
 * view and two buttons, sets up touch, gesture and attach-state helpers that all receive this
 * holder, and wires each button to a RatingClickListener. The listener advances the shared state
 * field and trackHide reads it to choose which hide event to send, so state is the only link
 * between taps and hide tracking. onBannerShown sends the show event every time the base reports
 * the banner shown.
 */
package checkout.rating

import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import banner.BaseBannerHolder
import de.fenrorel.lounge.apprating.R
import de.fenrorel.lounge.apprating.domain.model.AppRatingState
import app.tracking5.GtmBundleEvent
import app.gesture.GestureHandler
import app.listeners.AttachStateListener
import app.listeners.SwitchingTouchListener
import app.tracking4.TrackingHolder

class RatingBannerHolder(
        parent: ViewGroup,
        view: View,
        val presenter: RatingPresenter,
        val tracking: TrackingHolder
) : BaseBannerHolder(parent.context, parent, view, RatingBannerSpec), RatingBanner {

    lateinit var appRatingTextView: TextView
    lateinit var yesButton: Button
    lateinit var noButton: Button
    val gestureDetector: GestureDetector
    /**
     * Starts at INITIAL and is changed only by RatingClickListener's first tap: yes sets RATE_APP
     * and no sets SEND_FEEDBACK; it never returns to INITIAL in this code.
     */
    var state: AppRatingState = AppRatingState.INITIAL

    init {
        appRatingTextView = view.findViewById(R.id.textView)
        yesButton = view.findViewById(R.id.yesButton)
        noButton = view.findViewById(R.id.noButton)

        // The gesture detector uses the parent's context, and its handler gets this holder rather
        // than a separate callback.
        gestureDetector = GestureDetector(parent.context, GestureHandler(1, this))

        view.setOnTouchListener(SwitchingTouchListener(4, this))

        itemView.addOnAttachStateChangeListener(AttachStateListener(4, this))
        itemView.setPadding(0, 0, 0, 0)
        itemView.elevation = itemView.context.resources.getDimension(2131165443)
        // Color 0 is transparent, and the background resource set on the next line replaces it as
        // the view's background drawable.
        itemView.setBackgroundColor(0)
        itemView.setBackgroundResource(2131231581)
        bannerHeight = -2

        // Direction 0 is the yes button; RatingClickListener treats every other value, here 1, as
        // no.
        yesButton.setOnClickListener(RatingClickListener(this, 0))
        noButton.setOnClickListener(RatingClickListener(this, 1))
    }

    override fun onBannerShown() {
        // The base is notified first, so the show event is tracked only after the base has handled
        // the show.
        super.onBannerShown()

        tracking.trackingBus.track(
            GtmBundleEvent(
                "checkout_rating_bannerShow|checkout|rating|Event - Checkout - Rating",
                "app.screen.checkout.success",
                null
            )
        )
    }

    companion object {

        /**
         * Picks one hide event by how far the user got: bannerHide while still INITIAL,
         * overlayHide after a first yes, feedbackHide after a first no; every event is tagged with
         * the same checkout success screen name.
         */
        fun trackHide(holder: RatingBannerHolder) {
            when (holder.state) {
                AppRatingState.INITIAL -> holder.tracking.trackingBus.track(
                    GtmBundleEvent(
                        "checkout_rating_bannerHide|checkout|rating|Event - Checkout - Rating",
                        "app.screen.checkout.success",
                        null
                    )
                )
                AppRatingState.RATE_APP -> holder.tracking.trackingBus.track(
                    GtmBundleEvent(
                        "checkout_rating_overlayHide|checkout|rating|Event - Checkout - Rating",
                        "app.screen.checkout.success",
                        null
                    )
                )
                AppRatingState.SEND_FEEDBACK -> holder.tracking.trackingBus.track(
                    GtmBundleEvent(
                        "checkout_rating_feedbackHide|checkout|rating|Event - Checkout - Rating",
                        "app.screen.checkout.success",
                        null
                    )
                )
            }
        }
    }
}
