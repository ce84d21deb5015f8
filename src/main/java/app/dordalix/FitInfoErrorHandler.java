/*
 * Suspend lambda that hands a Throwable to the view model's showError. invoke makes a fresh copy
 * through create, which stores the error in L$0, then runs that copy's body at once. The body
 * reads L$0 back, calls showError without suspending, and returns Unit.
 */
package app.dordalix;

import coroutines2.SuspendLambda;

import coroutine.context.Continuation;

import de.fenrorel.lounge.dordalix.ui.MinoNiaFitInfoViewModel;

import functions.Function2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FitInfoErrorHandler extends SuspendLambda implements Function2 {
    public final MinoNiaFitInfoViewModel $viewModel;
    public Object L$0;

    public FitInfoErrorHandler(MinoNiaFitInfoViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FitInfoErrorHandler fitInfoErrorHandler = new FitInfoErrorHandler(this.$viewModel, continuation);
        // The first argument is kept in this field because invokeSuspend reads the error from L$0,
        // not from its own parameter.
        fitInfoErrorHandler.L$0 = obj;
        return fitInfoErrorHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Throwable, or this cast throws ClassCastException; the
        // value returned by invokeSuspend is dropped and Unit is always returned.
        FitInfoErrorHandler fitInfoErrorHandler = (FitInfoErrorHandler) create((Throwable) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        fitInfoErrorHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(obj);
        Throwable error = (Throwable) this.L$0;
        this.$viewModel.showError(error);
        return Unit.INSTANCE;
    }
}
