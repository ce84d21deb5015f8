/*
 * Progress indicator that delays its animation. Setting the view VISIBLE starts a 700 ms RxJava
 * timer, and only when that fires on the main thread does the inner image appear and the drawable
 * start. Any other visibility stops the drawable, hides the image and disposes a pending timer, so
 * loads ending within the delay never show it. Visibility also switches the accessibility live
 * region, and detaching disposes the timer.
 */
package de.fenrorel.lounge.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.accessibility.ContentDescriptionDelegate
import app.drawable.ProgressDrawable
import de.fenrorel.lounge.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class LoungeProgressView : FrameLayout {

    private val imageView: AppCompatImageView
    private val progressDrawable: ProgressDrawable

    private var loadingDisposable: Disposable? = null

    override fun onAttachedToWindow() {
        // Sends the current visibility through the overridden setter, so a view attached while
        // VISIBLE starts the timer again after a detach disposed it.
        visibility = visibility
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loadingDisposable?.dispose()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        if (visibility == VISIBLE) {
            // A polite live region lets screen readers announce the indicator while it is shown;
            // other states turn this off.
            accessibilityLiveRegion = ACCESSIBILITY_LIVE_REGION_POLITE
        } else {
            accessibilityLiveRegion = ACCESSIBILITY_LIVE_REGION_NONE
        }
    }

    override fun setVisibility(mode: Int) {
        super.setVisibility(mode)
        // In the layout editor preview the image is shown at once, without a timer.
        if (isInEditMode) {
            imageView.visibility = VISIBLE
            return
        }

        if (mode == VISIBLE) {
            // The previous timer is disposed first, so repeated VISIBLE calls restart the 700 ms
            // delay instead of stacking timers.
            loadingDisposable?.dispose()
            loadingDisposable = Observable.timer(MINIMUM_LOADING_EXHIBITION_TIME, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    imageView.visibility = VISIBLE
                    progressDrawable.start()
                }, { })
        } else {
            progressDrawable.stop()
            // visibility now equals mode, so the image takes the same INVISIBLE or GONE state as
            // the frame.
            imageView.visibility = visibility
            loadingDisposable?.dispose()
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        imageView = AppCompatImageView(context, attrs)
        progressDrawable = ProgressDrawable.create(context, R.drawable.progress_body_value)
        imageView.setImageDrawable(progressDrawable)
        // The image starts gone and is only made visible by the timer callback.
        imageView.visibility = GONE

        addView(imageView)

        accessibilityDelegate = ContentDescriptionDelegate(context.getString(R.string.progress_content_description))
    }

    companion object {
        const val MINIMUM_LOADING_EXHIBITION_TIME = 700L
    }
}
