/*
 * Stores the resume state of a suspending call in ContinuationLambda. invokeSuspend saves the
 * value it receives and sets the top bit of label, then calls the owner's invokeSuspend again with
 * this object, so the owner can continue from the saved state.
 */
package app.compose.util2;

import app.coroutines.lambda.ContinuationLambda;
import coroutines2.ContinuationBase;
import coroutine.context.Continuation;

public final class ChannelContinuation extends ContinuationBase {

	public Object result;
	public int label;
	public final ContinuationLambda owner;

	public ChannelContinuation(ContinuationLambda continuationLambda, Continuation continuation) {
		super(continuation);
		this.owner = continuationLambda;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Marks the continuation as resumed
		this.label |= Integer.MIN_VALUE;
		return this.owner.invokeSuspend(null, this);
	}
}
