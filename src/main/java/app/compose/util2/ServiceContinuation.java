/*
 * Keeps the suspension state for MappingCollector.emit. Resuming it stores the result, sets the
 * top bit of label, and re-enters emit with null and this continuation, so the owner continues
 * from the stored state.
 */
package app.compose.util2;

import coroutines2.ContinuationBase;
import coroutine.context.Continuation;
import app.dispatch.MappingCollector;

public final class ServiceContinuation extends ContinuationBase {

	public Object result;
	public int label;
	public final MappingCollector owner;

	public ServiceContinuation(MappingCollector mappingCollector, Continuation continuation) {
		super(continuation);
		this.owner = mappingCollector;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Marks the continuation as resumed
		this.label |= Integer.MIN_VALUE;
		return this.owner.emit(null, this);
	}
}
