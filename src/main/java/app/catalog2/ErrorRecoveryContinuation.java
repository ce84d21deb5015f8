/*
 * A coroutine lambda that receives a Throwable and reports it to a CatalogPresenter. create makes
 * a fresh copy bound to the same presenter and holding the throwable. invoke runs that copy's body
 * immediately, and invokeSuspend forwards the throwable to presenter.showError without suspending.
 */
package app.catalog2;

import coroutine.context.Continuation;
import coroutines2.SuspendLambda;
import functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ErrorRecoveryContinuation extends SuspendLambda implements Function2 {
    public Object throwable;
    public final CatalogPresenter presenter;

    public ErrorRecoveryContinuation(CatalogPresenter catalogPresenter, Continuation continuation) {
        // The arity is 2: the throwable plus the continuation.
        super(2, continuation);
        this.presenter = catalogPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ErrorRecoveryContinuation errorRecoveryContinuation = new ErrorRecoveryContinuation(this.presenter, continuation);
        errorRecoveryContinuation.throwable = obj;
        return errorRecoveryContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Throwable or the cast fails. Each call works on a new copy,
        // so the throwable field of this instance is left unchanged.
        ErrorRecoveryContinuation errorRecoveryContinuation = (ErrorRecoveryContinuation) create((Throwable) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        errorRecoveryContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(obj);
        this.presenter.showError((Throwable) this.throwable);
        return Unit.INSTANCE;
    }
}
