/*
 * Two-argument suspend block that CartComposableAdapter stores per inline message and hands to the
 * composer. Each run calls onDismiss once if the message reports isError(), and does nothing
 * otherwise. create copies alert and onDismiss into a fresh instance for each continuation, and
 * invoke builds one and runs it with Unit.
 */
package cart.ui.viewholder;

import app.async.ActionInvoker;

import app.ui.model.CartInlineMessage;

import kj.C_2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AlertDismissContinuation extends Mi.i_2 implements Ti.e_2 {
    public final CartInlineMessage alert;
    public final kotlin.jvm.functions.Function0<?> onDismiss;

    public AlertDismissContinuation(CartInlineMessage cartInlineMessage, kotlin.jvm.functions.Function0<?> actionInvoker, Ki.d_2 continuation) {
        super(2, continuation);
        this.alert = cartInlineMessage;
        this.onDismiss = actionInvoker;
    }

    @Override
    public final Ki.d_2 create(Object value, Ki.d_2 continuation) {
        return new AlertDismissContinuation(this.alert, this.onDismiss, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AlertDismissContinuation) this.create((C_2) scope, (Ki.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(result);
        if (this.alert.isError()) {
            this.onDismiss.invoke();
        }

        // There is no suspension point, so every run finishes in one call and returns Unit.
        return Unit.INSTANCE;
    }
}
