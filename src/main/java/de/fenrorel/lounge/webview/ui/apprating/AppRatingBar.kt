/*
 * Shows a bottom bar with no set duration that asks the user about the app in two steps and
 * reports each choice. It starts in INITIAL: a first yes moves ratingState to RATE_APP and a first
 * no moves it to SEND_FEEDBACK, and either one rewrites the text. The second button press goes to
 * AppRatingPresenter, and AppRatingTracker records an event for it. A single tap or a downward
 * fling on the bar resets the presenter's counters and hides the bar, and the hide is tracked
 * under the current state. The presenter gets this bar when its view attaches to a window, and the
 * presenter's hide requests come back through hide().
 */
package de.fenrorel.lounge.webview.ui.apprating

import android.support.design.widget.BaseTransientBottomBar
import android.support.design.widget.Snackbar
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import de.fenrorel.lounge.other.R
import de.fenrorel.lounge.webview.di.WebViewComponent
import javax.inject.Inject

class AppRatingBar(
    parent: ViewGroup,
    content: View,
    webViewComponent: WebViewComponent
) : BaseTransientBottomBar<AppRatingBar>(parent, content, EmptyCallback), AppRatingView {

    @Inject
    internal lateinit var presenter: AppRatingPresenter

    @Inject
    internal lateinit var tracker: AppRatingTracker

    /**
     * Decides what each button and each hide gesture means. Only the first button press changes
     * it, from INITIAL to RATE_APP or SEND_FEEDBACK, and nothing sets it back.
     */
    private var ratingState = AppRatingState.INITIAL

    private lateinit var yesButton: Button

    private lateinit var noButton: Button

    private lateinit var appRatingTextView: TextView

    private lateinit var gestureDetector: GestureDetector

    /**
     * Injection runs first so presenter and tracker are set before any listener can fire.
     * initViews must come before setupViews because setupViews reads the lateinit buttons.
     */
    init {
        webViewComponent.inject(this)
        initViews(content)
        setupViews()
    }

    private fun initViews(view: View) {
        appRatingTextView = view.findViewById(R.id.app_rating_text_view)
        yesButton = view.findViewById(R.id.app_rating_positive_button)
        noButton = view.findViewById(R.id.app_rating_negative_button)
        // A downward swipe or a single tap dismisses the bar
        gestureDetector = GestureDetector(context,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                        // Screen y grows downward, so e2 lying below e1 means a downward fling.
                        // Upward flings fall through to the default handler, which does not
                        // consume them.
                        return if (e2.y > e1.y) {
                            presenter.resetAndHide()
                            trackHideEvent()
                            true
                        } else {
                            super.onFling(e1, e2, velocityX, velocityY)
                        }
                    }

                    override fun onSingleTapUp(event: MotionEvent): Boolean {
                        presenter.resetAndHide()
                        trackHideEvent()
                        return true
                    }
                })
        // Returning true for every event keeps the rest of each gesture coming to this view, so
        // the detector also sees the up and fling events.
        view.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            true
        }
        // Listens on the bar's own root view, not on the content passed in. The presenter gets
        // this bar on attach and drops it on detach.
        this@AppRatingBar.view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                presenter.attachView(this@AppRatingBar)
            }

            override fun onViewDetachedFromWindow(v: View) {
                presenter.detachView()
            }
        })
    }

    private fun setupViews() {
        // The bar stays on screen until a button, a gesture or the presenter dismisses it.
        setDuration(Snackbar.LENGTH_INDEFINITE)
        yesButton.setOnClickListener {
            when (ratingState) {
                AppRatingState.INITIAL -> {
                    onUserWantsToRateApp()
                }
                AppRatingState.RATE_APP -> {
                    presenter.openGooglePlay()
                    tracker.trackPlaySnackBarClickYesEvent()
                }
                AppRatingState.SEND_FEEDBACK -> {
                    presenter.openFeedbackAndReset()
                    tracker.trackFeedbackSnackbarClickYesEvent()
                }
            }
        }

        noButton.setOnClickListener {
            when (ratingState) {
                AppRatingState.INITIAL -> {
                    onUserDidntLikeApp()
                }
                AppRatingState.RATE_APP -> {
                    presenter.disableAndHide()
                    tracker.trackPlaySnackBarClickNoEvent()
                }
                AppRatingState.SEND_FEEDBACK -> {
                    presenter.disableAndHide()
                    tracker.trackFeedbackSnackbarClickNoEvent()
                }
            }
        }
    }

    private fun onUserWantsToRateApp() {
        appRatingTextView.setText(R.string.app_rating_play_store)
        yesButton.setText(R.string.app_rating_yes)
        noButton.setText(R.string.app_rating_no)
        tracker.trackBannerClickYesEvent()
        // Set after the text changes, so the next yes press opens Google Play.
        ratingState = AppRatingState.RATE_APP
    }

    private fun onUserDidntLikeApp() {
        appRatingTextView.setText(R.string.app_rating_feedback)
        yesButton.setText(R.string.app_rating_yes)
        noButton.setText(R.string.app_rating_no)
        tracker.trackBannerClickNoEvent()
        ratingState = AppRatingState.SEND_FEEDBACK
    }

    /**
     * Reads the state at hide time, so a tap in RATE_APP is tracked as a Play snackbar hide rather
     * than a banner hide.
     */
    private fun trackHideEvent() {
        when (ratingState) {
            AppRatingState.INITIAL -> tracker.trackBannerHideEvent()
            AppRatingState.RATE_APP -> tracker.trackPlaySnackBarClickHideEvent()
            AppRatingState.SEND_FEEDBACK -> tracker.trackFeedbackSnackbarClickHideEvent()
        }
    }

    override fun show() {
        super.show()
        tracker.trackBannerShownEvent()
    }

    /**
     * Called by the presenter through AppRatingView.
     */
    override fun hide() {
        dismiss()
    }
}
