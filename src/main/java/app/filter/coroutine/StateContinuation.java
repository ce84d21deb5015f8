/*
 * Resumption object for FilterRepository.fetchFilters. invokeSuspend records the result and sets
 * label's sign bit. It then calls fetchFilters again with null and false arguments plus itself.
 */
package app.filter.coroutine;

public final class StateContinuation extends Mi.c_2 {
    public Object result;

    public int label;
    public final FilterRepository owner;

    public StateContinuation(FilterRepository filterRepository, Mi.c_2 continuation) {
        this.owner = filterRepository;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchFilters(null, null, false, null, false, this);
    }
}
