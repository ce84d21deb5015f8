/*
 * Resume point for CartRepository.awaitResult on the held repository: invokeSuspend records the
 * resumed value, sets the sign bit of stateFlags, then calls awaitResult again with this object as
 * the continuation.
 */
package app.cart3;

import coroutines2.ContinuationBase;

public final class CartOwnerContinuation extends ContinuationBase {
    public Object result;
    public int stateFlags;
    public final CartRepository owner;

    public CartOwnerContinuation(CartRepository cartRepository, ContinuationBase continuation) {
        super(continuation);
        this.owner = cartRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return CartRepository.awaitResult(this.owner, this);
    }
}
