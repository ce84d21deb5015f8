/*
 * Keeps the suspension state of PdpPresenter.buildPdpModel. On resumption it saves the incoming
 * value, sets the top bit of label and calls buildPdpModel again with the owner and this object.
 * Besides result and label it has ProductDetails and LoyaltyToggle fields, which this class never
 * writes.
 */
package pdp.listeners;

import app.pdp.experiments.ProductDetails;
import coroutines2.ContinuationBase;
import loyalty.catalog.model.LoyaltyToggle;

public final class PdpStateContinuation extends ContinuationBase {
	public ProductDetails session;
	public LoyaltyToggle target;
	public Object result;
	public int label;
	public final PdpPresenter owner;

	/**
	 * Takes a ContinuationBase instead of a plain Continuation as its parent.
	 */
	public PdpStateContinuation(PdpPresenter pdpPresenter, ContinuationBase continuation) {
		super(continuation);
		this.owner = pdpPresenter;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Marks the continuation as resumed
		this.label |= Integer.MIN_VALUE;
		return PdpPresenter.buildPdpModel(this.owner, this);
	}
}
