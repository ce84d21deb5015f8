/*
 * Animates a wheel scroll towards a target that can keep moving, in a loop that suspends either on
 * an animation or on a wait for more wheel deltas. When the gap to the target is large, one
 * threshold-sized step is scrolled at once and the rest is animated linearly; a small gap or a
 * delta marked to apply immediately is scrolled directly. targetValue, animationStateRef and
 * targetDeltaRef are shared with the per-frame LazyContentLambda and with awaitPendingDeltas, and
 * either can move the target or set the flag that asks for another pass. The loop ends when a pass
 * finishes with that flag still false.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.compose2

import app.animation.Animations
import app.animation.Easings
import app.animation.ValueAnimation
import app.json2.WheelScrollLogic
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt

class FlingSuspendLambda2(
    @JvmField val targetValue: Ref.FloatRef,
    @JvmField val animationStateRef: Ref.ObjectRef<ValueAnimation>,
    @JvmField val targetDeltaRef: Ref.ObjectRef<ScrollDelta>,
    @JvmField val threshold: Float,
    @JvmField val wheelLogic: WheelScrollLogic,
    @JvmField val speed: Float,
    @JvmField val scrollLogic: ScrollLogic,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<WheelScrollScope, Continuation<Unit>, Any?> {

    /**
     * Shared flag that asks for another pass of the loop; it is kept in a field so the same object
     * survives a suspension.
     */
    @JvmField var requiredAnimationRef: Ref.BooleanRef? = null
    /**
     * Where the Boolean from awaitPendingDeltas is written after a resume; it is either null or
     * the same object as requiredAnimationRef.
     */
    @JvmField var awaitedFlagRef: Ref.BooleanRef? = null
    /**
     * Duration of the last animation, kept so that the wait after it is shortened by the same
     * amount.
     */
    @JvmField var animationDuration: Int = 0
    /**
     * Resume point: 0 on the first run, 1 and 3 after a wait for deltas, 2 after an animation; any
     * other value throws.
     */
    @JvmField var label: Int = 0
    @JvmField var receiver: Any? = null

    override fun invoke(p1: WheelScrollScope, p2: Continuation<Unit>): Any? {
        // Each call runs a new instance from create, so label and the saved fields start fresh
        // every time.
        return (create(p1, p2) as FlingSuspendLambda2).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FlingSuspendLambda2(
            targetValue,
            animationStateRef,
            targetDeltaRef,
            threshold,
            wheelLogic,
            speed,
            scrollLogic,
            completion as Continuation<Any?>
        ).apply { receiver = value }
    }

    /**
     * Locals are rebuilt from the saved fields for the current label, and the step loop picks up
     * from there. Before each suspending call, the scope, flags, duration and label are saved so
     * that the resume can restore them.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val scope: WheelScrollScope
        val requiredAnimation: Ref.BooleanRef
        var awaitedFlag: Ref.BooleanRef? = null
        var awaited: Any? = null
        var duration = 0
        // 0: loop head, 1: animation step finished, 2: store the result of waiting for more deltas
        var step: Int
        when (label) {
            0 -> {
                result.throwOnFailure()
                scope = receiver as WheelScrollScope
                requiredAnimation = Ref.BooleanRef()
                // Starts true so that the first pass always runs.
                requiredAnimation.element = true
                step = 0
            }
            1, 3 -> {
                awaitedFlag = awaitedFlagRef
                requiredAnimation = requiredAnimationRef!!
                scope = receiver as WheelScrollScope
                result.throwOnFailure()
                awaited = result.getOrNull()
                // Step 2 writes the awaited Boolean into the flag, and that decides whether the
                // loop runs again.
                step = 2
            }
            2 -> {
                duration = animationDuration
                requiredAnimation = requiredAnimationRef!!
                scope = receiver as WheelScrollScope
                result.throwOnFailure()
                step = 1
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        loop@ while (true) {
            when (step) {
                0 -> {
                    if (!requiredAnimation.element) {
                        return Unit
                    }
                    // Cleared on each pass; only the frame callback or a wait result can set it
                    // again, and if neither does, the next pass returns.
                    requiredAnimation.element = false
                    // Distance still to go: with target 300 and the animation at 0, this is 300.
                    val delta = targetValue.element - (animationStateRef.element.valueState.value as Number).toFloat()
                    if (!targetDeltaRef.element.applyImmediately && !(abs(delta) < threshold)) {
                        // Large deltas are animated in steps of the threshold
                        val stepDelta = Math.signum(delta) * threshold
                        // With delta 300 and threshold 120, 120 is scrolled at once and the
                        // animation value moves to 120, leaving 180 to animate.
                        wheelLogic.dispatchScroll(scope, stepDelta)
                        val previous = animationStateRef.element
                        val advanced = Animations.copyWithValue(
                            previous,
                            (previous.valueState.value as Number).toFloat() + stepDelta,
                            0.0f,
                            30
                        )
                        animationStateRef.element = advanced
                        // With 180 left and speed 6 this gives 30; anything above 100 is cut down
                        // to 100.
                        duration = (abs(targetValue.element - (advanced.valueState.value as Number).toFloat()) / speed).roundToInt()
                        if (duration > 100) {
                            duration = 100
                        }
                        val animation = animationStateRef.element
                        val target = targetValue.element
                        // Runs on each frame: if new wheel deltas are queued, it moves targetValue
                        // and sets requiredAnimation, so step 1 goes round again instead of
                        // waiting.
                        val onFrame = LazyContentLambda(wheelLogic, targetDeltaRef, targetValue, scrollLogic, requiredAnimation, 0)
                        receiver = scope
                        requiredAnimationRef = requiredAnimation
                        awaitedFlagRef = null
                        animationDuration = duration
                        // Set before the call so that a resume after the animation goes to step 1
                        // with the saved duration.
                        label = 2
                        val lastValue = Ref.FloatRef()
                        lastValue.element = (animation.valueState.value as Number).toFloat()
                        var animated = Animations.animateTo(
                            animation,
                            target,
                            Animations.durationSpec(duration, 2, Easings.LINEAR),
                            true,
                            ScrollStepLambda(lastValue, wheelLogic, scope, onFrame, 1),
                            this
                        )
                        // Any direct result is treated as Unit; only the suspension marker matters
                        // here.
                        if (animated !== COROUTINE_SUSPENDED) {
                            animated = Unit
                        }
                        if (animated === suspended) {
                            return suspended
                        }
                        step = 1
                        continue@loop
                    }
                    // Small gaps, and deltas marked to apply immediately, are scrolled in one go;
                    // awaitPendingDeltas is then called with 50, and its Boolean result becomes
                    // the flag for the next pass.
                    wheelLogic.dispatchScroll(scope, delta)
                    receiver = scope
                    requiredAnimationRef = requiredAnimation
                    awaitedFlagRef = requiredAnimation
                    label = 1
                    awaited = WheelScrollLogic.awaitPendingDeltas(
                        wheelLogic, targetDeltaRef, targetValue, scrollLogic, animationStateRef, 50L, this
                    )
                    if (awaited === suspended) {
                        return suspended
                    }
                    awaitedFlag = requiredAnimation
                    step = 2
                }

                1 -> {
                    // If no new deltas arrived during the animation, the wait gets 50 minus the
                    // animation duration; a duration of 30 leaves 20.
                    if (!requiredAnimation.element) {
                        receiver = scope
                        requiredAnimationRef = requiredAnimation
                        awaitedFlagRef = requiredAnimation
                        label = 3
                        awaited = WheelScrollLogic.awaitPendingDeltas(
                            wheelLogic, targetDeltaRef, targetValue, scrollLogic, animationStateRef, 50L - duration, this
                        )
                        if (awaited === suspended) {
                            return suspended
                        }
                        awaitedFlag = requiredAnimation
                        step = 2
                    } else {
                        step = 0
                    }
                }

                else -> {
                    // awaitedFlag is the requiredAnimation object, so a true result starts another
                    // pass and false ends the loop.
                    awaitedFlag!!.element = awaited as Boolean
                    step = 0
                }
            }
        }
    }
}
