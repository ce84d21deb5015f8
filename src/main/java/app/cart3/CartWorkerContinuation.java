/*
 * Resume point for CartLoader.loadCart that wraps a finished result in an Optional.
 */
package app.cart3;

import app.cart.CartLoader;
import app.image3.Optional;

import coroutines2.ContinuationBase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CartWorkerContinuation extends ContinuationBase {
    public Object result;
    public int stateFlags;
    public final CartLoader worker;

    public CartWorkerContinuation(CartLoader cartLoader, ContinuationBase continuation) {
        super(continuation);
        this.worker = cartLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        Object loadCart = this.worker.loadCart(this);
        // The suspension marker is returned unwrapped so the caller still sees a suspension; any
        // other value, including null, becomes new Optional(value).
        if (loadCart != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return new Optional(loadCart);
        }
        return loadCart;
    }
}
