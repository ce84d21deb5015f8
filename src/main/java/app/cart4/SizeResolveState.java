/*
 * Holds the suspended progress of DataHolder.resolveSize; item is a PdpNavigationParams slot, and
 * invokeSuspend stores the resumed value, sets the sign bit of label and calls resolveSize again
 * with a null argument and itself.
 */
package app.cart4;

import app.cart.addtocart.DataHolder;

import coroutines2.ContinuationBase;

import pdp.listeners.PdpNavigationParams;

public final class SizeResolveState extends ContinuationBase {
    public PdpNavigationParams item;
    public final DataHolder owner;
    public int label;
    public Object result;

    public SizeResolveState(DataHolder dataHolder, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = dataHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as resumed from this continuation
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveSize(null, this);
    }
}
