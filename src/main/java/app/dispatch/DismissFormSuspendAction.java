/*
 * A two-argument suspend lambda whose body sets the LorroviaTracker behind the captured filter to
 * enabled. invoke makes a new instance with the same filter, bound to the continuation passed as
 * its second argument, then runs that instance's body straight away and returns Unit. create
 * builds the same instance but leaves running it to the caller. The first argument is ignored in
 * both.
 */
package app.dispatch;

import coroutines2.SuspendLambda;
import coroutine.context.Continuation;
import feedback2.LorroviaTracker;
import functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DismissFormSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ParcelableBrandFilter filter;

    public DismissFormSuspendAction(final ParcelableBrandFilter filter, final Continuation continuation) {
        // Arity 2 is the parameter count expected of a Function2.
        super(2, continuation);
        this.filter = filter;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new DismissFormSuspendAction(this.filter, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Each call gets its own instance, so repeated calls never share a continuation.
        final Object create = new DismissFormSuspendAction(this.filter, (Continuation) o2);
        final Unit instance = Unit.INSTANCE;
        ((DismissFormSuspendAction) create).invokeSuspend(instance);
        return instance;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(o);
        // A null filter is skipped. Any other filter that is not a LorroviaTracker throws on the
        // cast.
        final ParcelableBrandFilter filter = this.filter;
        if (filter != null) {
            ((LorroviaTracker) filter).setEnabled(true);
        }
        return Unit.INSTANCE;
    }
}
