package app.listeners

import android.animation.ValueAnimator
import com.airbnb.lottie.AsyncUpdates
import lottiedraw.CompositionDrawable
import animation.LifecycleValueAnimator as ProgressAnimation

/**
 * Animator update listener whose behaviour is picked by [kind]; [target] is the object it updates.
 */
class SwitchingAnimatorUpdateListener(
    val kind: Int,
    val target: Any,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            1 -> {
                val progressAnimation = target as ProgressAnimation
                progressAnimation.onUpdate.invoke(animation.getAnimatedValue() as Float)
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
