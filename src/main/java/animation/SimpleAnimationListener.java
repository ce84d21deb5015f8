package animation;

import android.view.animation.Animation;

/**
 * An animation listener for callers that only act when an animation ends: start and repeat do
 * nothing.
 */
public interface SimpleAnimationListener extends Animation.AnimationListener {
    @Override
    default void onAnimationStart(Animation animation) {
    }

    @Override
    default void onAnimationRepeat(Animation animation) {
    }
}
