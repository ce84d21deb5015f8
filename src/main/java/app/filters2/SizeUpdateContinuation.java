/*
 * A coroutine body that hands a width and height to the PriceFilterFragment's view model through
 * updateSize. invoke builds a fresh instance with the given completion and runs invokeSuspend on
 * it at once. There is no suspension point, so the update finishes within that call.
 */
package app.filters2;

import continuation.Resumable;
import functions.Lambda1;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import suspending.SuspendBlock;

public final class SizeUpdateContinuation extends SuspendBlock implements Lambda1 {
    public final Float $height;
    public final Float $width;
    public final PriceFilterFragment fragment;

    public SizeUpdateContinuation(PriceFilterFragment priceFilterFragment, Float width, Float height, Resumable continuation) {
        super(1, continuation);
        this.fragment = priceFilterFragment;
        this.$width = width;
        this.$height = height;
    }

    @Override
    public final Object invoke(Object completion) {
        Resumable continuation = (Resumable) completion;
        SizeUpdateContinuation sizeUpdateContinuation = new SizeUpdateContinuation(this.fragment, this.$width, this.$height, continuation);
        Unit unit = Unit.INSTANCE;
        sizeUpdateContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(result);
        int unset = PriceFilterFragment.UNSET;
        // intValue truncates toward zero, so a width of 120.9 becomes 120; a null width or height
        // throws NullPointerException on unboxing.
        this.fragment.getViewModel().updateSize(this.$width.intValue(), this.$height.intValue());
        return Unit.INSTANCE;
    }
}
