package cart.ui.viewholder;

import app.async.ActionInvoker;

import app.ui.model.CartInlineMessage;

import kj.C_2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Effect body for an inline cart message; create copies the alert and callback so each run gets
 * its own instance.
 */
public final class AlertDismissContinuation extends Mi.i_2 implements Ti.e_2 {
    public final CartInlineMessage alert;
    public final kotlin.jvm.functions.Function0<?> onDismiss;

    public AlertDismissContinuation(CartInlineMessage cartInlineMessage, kotlin.jvm.functions.Function0<?> actionInvoker, Ki.d_2 continuation) {
        super(2, continuation);
        this.alert = cartInlineMessage;
        this.onDismiss = actionInvoker;
    }

    @Override
    public final Ki.d_2 create(Object obj, Ki.d_2 continuation) {
        return new AlertDismissContinuation(this.alert, this.onDismiss, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AlertDismissContinuation) this.create((C_2) obj, (Ki.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(obj);
        // Only error messages call onDismiss; the body always completes without suspending.
        if (this.alert.isError()) {
            this.onDismiss.invoke();
        }

        return Unit.INSTANCE;
    }
}
