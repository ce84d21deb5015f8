/*
 * Holds the suspended progress of DataHolder.pickSize; item, source and tracker are slots for a
 * ProductDetails, a PdpNavigationParams and a ParcelableEnergyFilter kept while suspended, and
 * invokeSuspend re-enters pickSize with four nulls and this object.
 */
package app.cart4;

import app.cart.addtocart.DataHolder;
import app.pdp.experiments.ProductDetails;

import coroutines2.ContinuationBase;

import pdp.listeners.PdpNavigationParams;

public final class SizePickState extends ContinuationBase {
    public ProductDetails item;
    public final DataHolder owner;
    public PdpNavigationParams source;
    /**
     * On resume the sign bit is OR-ed in, so label 2 becomes -2147483646.
     */
    public int label;
    public Object result;
    public ParcelableEnergyFilter tracker;

    public SizePickState(DataHolder dataHolder, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = dataHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from this continuation
        this.label |= Integer.MIN_VALUE;
        return this.owner.pickSize(null, null, null, null, this);
    }
}
