/*
 * Stores the resume state of FilteredIndexCollector's emit. When resumed, invokeSuspend records
 * the incoming value and sets the top bit of label. It then calls emit on the owner again with
 * this continuation, so the owner can tell a resumption from a first call.
 */
package app.compose.util2;

import coroutines2.ContinuationBase;
import coroutine.context.Continuation;
import app.flow.collect.FilteredIndexCollector;

public final class ResultContinuation extends ContinuationBase {

	public Object result;
	public int label;
	public final FilteredIndexCollector owner;

	public ResultContinuation(FilteredIndexCollector filteredIndexCollector, Continuation continuation) {
		super(continuation);
		this.owner = filteredIndexCollector;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Marks the continuation as resumed
		this.label |= Integer.MIN_VALUE;
		return this.owner.emit(null, this);
	}
}
