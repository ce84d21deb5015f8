/*
 * A float ValueAnimator that stores an update callback and an end callback and can be run inside a
 * lifecycle owner's coroutine scope.
 */
package animation;

import coroutines.CoroutineBuilders;
import app.listeners.SwitchingAnimatorUpdateListener;

import android.animation.ValueAnimator;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LifecycleValueAnimator extends ValueAnimator {

    public final Function1 onUpdate;

    public final Function0 onEnd;

    public LifecycleValueAnimator(float from, float to, long duration, Function1 function1, Function0 function0) {
        this.onUpdate = function1;
        this.onEnd = function0;
        setFloatValues(from, to);
        // The listener gets this animator and the selector 1, and onUpdate and onEnd are public so
        // that it can reach them.
        addUpdateListener(new SwitchingAnimatorUpdateListener(1, this));
        setDuration(duration);
    }

    public static void runIn(LifecycleValueAnimator lifecycleValueAnimator, LifecycleOwner lifecycleOwner) {
        // AwaitAnimationEnd runs as a coroutine in the owner's lifecycle scope, which ties it to
        // that lifecycle, and the trailing 3 is passed on unchanged.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), null, null, new AwaitAnimationEnd(lifecycleValueAnimator, null), 3);
    }
}
