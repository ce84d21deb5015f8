/*
 * A two-argument suspend lambda that turns on the LorroviaTracker behind the captured filter.
 * create binds a copy with the same filter to a new continuation without running it. invoke builds
 * such a copy from its second argument, runs the copy's body at once with Unit and returns Unit,
 * so the first argument is never read. The body never suspends.
 */
package app.dispatch;

import coroutines2.SuspendLambda;
import coroutine.context.Continuation;
import feedback2.LorroviaTracker;
import functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DismissFormAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ParcelableBrandFilter filter;

    public DismissFormAction(final ParcelableBrandFilter filter, final Continuation continuation) {
        // The arity of 2 matches the Function2 interface this class is invoked through.
        super(2, continuation);
        this.filter = filter;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new DismissFormAction(this.filter, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The body runs on a fresh copy, so this instance's own continuation is left untouched by
        // the call.
        final Object o3 = new DismissFormAction(this.filter, (Continuation) o2);
        final Unit instance = Unit.INSTANCE;
        ((DismissFormAction) o3).invokeSuspend(instance);
        return instance;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(o);
        // A null filter does nothing. A non-null filter must be a LorroviaTracker or the cast
        // throws.
        final ParcelableBrandFilter filter = this.filter;
        if (filter != null) {
            ((LorroviaTracker) filter).setEnabled(true);
        }
        return Unit.INSTANCE;
    }
}
