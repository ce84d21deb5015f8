/*
 * Two-argument suspend lambda that handles an error for the loyalty free-delivery bottom sheet. It
 * logs the Throwable through the view model's watchdog and then resets the view model's UI state.
 * create builds a fresh instance bound to the same view model and stores its first argument as the
 * error. invoke casts its arguments, creates that instance and runs its body at once with Unit.
 */
package app.loyalty.ui2;

import de.fenrorel.lounge.loyalty.ui.freedelivery.LoyaltyFreeDeliveryBottomSheetViewModel;
import de.fenrorel.lounge.ui.extension.WatchdogExtensionsKt;

import coroutine.context.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import coroutines2.SuspendLambda;

import functions.Function2;

public final class ErrorHandlerContinuation extends SuspendLambda implements Function2 {
    public final LoyaltyFreeDeliveryBottomSheetViewModel viewModel;
    public Object error;

    public ErrorHandlerContinuation(LoyaltyFreeDeliveryBottomSheetViewModel loyaltyFreeDeliveryBottomSheetViewModel, Continuation continuation) {
        // Arity 2 matches Function2: the error and the continuation.
        super(2, continuation);
        this.viewModel = loyaltyFreeDeliveryBottomSheetViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ErrorHandlerContinuation errorHandlerContinuation = new ErrorHandlerContinuation(this.viewModel, continuation);
        errorHandlerContinuation.error = obj;
        return errorHandlerContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Throwable and the second a Continuation, or these casts
        // throw ClassCastException.
        ErrorHandlerContinuation errorHandlerContinuation = (ErrorHandlerContinuation) create((Throwable) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body returns Unit without suspending, so invoke ignores its result and returns Unit
        // itself.
        errorHandlerContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(obj);
        Throwable throwable = (Throwable) this.error;
        LoyaltyFreeDeliveryBottomSheetViewModel loyaltyFreeDeliveryBottomSheetViewModel = this.viewModel;
        // Logging comes before resetUiState, so the error is recorded even if the reset throws.
        WatchdogExtensionsKt.logViewModelError(loyaltyFreeDeliveryBottomSheetViewModel.watchdog, loyaltyFreeDeliveryBottomSheetViewModel, throwable);
        loyaltyFreeDeliveryBottomSheetViewModel.resetUiState();
        return Unit.INSTANCE;
    }
}
