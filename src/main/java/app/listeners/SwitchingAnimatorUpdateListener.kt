package app.listeners

import android.animation.ValueAnimator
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
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
