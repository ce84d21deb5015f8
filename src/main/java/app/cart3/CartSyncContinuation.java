/*
 * Resume point for CartManager.fetchCart: each resume saves the incoming value in result, sets the
 * sign bit of stateFlags, and calls fetchCart again with the owner and this continuation.
 */
package app.cart3;

import coroutines2.ContinuationBase;

public final class CartSyncContinuation extends ContinuationBase {
    public Object result;
    public int stateFlags;
    public final CartManager owner;

    public CartSyncContinuation(CartManager cartManager, ContinuationBase continuation) {
        super(continuation);
        this.owner = cartManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return CartManager.fetchCart(this.owner, this);
    }
}
