package app.listeners

import android.animation.ValueAnimator
import android.view.View
import com.airbnb.lottie.AsyncUpdates
import lottiedraw.CompositionDrawable
import popupmenu.PopupHolder
import progressanim.ProgressAnimation
import redraw.RedrawHost

/**
 * Animator update listener whose behaviour is picked by [kind]; [target] is the object it updates.
 */
class SwitchingAnimatorUpdateListener(
    val kind: Int,
    val target: Any,
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * This constructor always selects kind 2, the popup redraw branch.
     */
    constructor(host: RedrawHost, view: View) : this(2, host)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val delegate = target as PopupIconDelegate
                // The animator must produce Float values, or the cast throws. The value is used
                // directly as alpha.
                val progress = animation.animatedValue as Float

                delegate.iconView.setAlpha(progress)
            }
            1 -> {
                val progressAnimation = target as ProgressAnimation
                progressAnimation.onProgress.invoke(animation.getAnimatedValue() as Float)
            }
            2 -> {
                val host = target as RedrawHost
                // The popup must be a PopupHolder whose content view has a View parent. That
                // parent is invalidated on every frame.
                val parent = (host.popup as PopupHolder).contentView.parent as View
                parent.invalidate()
            }
            else -> {
                val drawable = target as CompositionDrawable
                // With async updates enabled, only a redraw is requested. Otherwise the layer
                // progress is set from the animator, and this is skipped when there is no layer.
                if (drawable.asyncUpdates == AsyncUpdates.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    val layer = drawable.compositionLayer
                    layer?.setProgress(drawable.animator.currentValue())
                }
            }
        }
    }
}
