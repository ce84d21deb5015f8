/*
 * A Flow that forwards collection to the wrapped StateFlowWrapper, wrapping the downstream
 * collector in a MappingCollector whose numeric argument depends on index. Index 0 gives 12, 1
 * gives 21, 2 gives 23, and any other index gives 24.
 */
package app.categorytab;

import app.dispatch.MappingCollector;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import flow.StateFlowWrapper;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutine.context.Continuation;

public final class FilteringFlowCollector implements Flow {
    /**
     * Picks the MappingCollector argument; every value outside 0 to 2 falls to the default case.
     */
    public final int index;
    public final StateFlowWrapper upstream;

    public FilteringFlowCollector(StateFlowWrapper stateFlowWrapper, int v) {
        this.index = v;
        this.upstream = stateFlowWrapper;
        super();
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object value;
        switch (index) {
            case 0: {
                value = this.upstream.collect(new MappingCollector(collector, 12), continuation);
                break;
            }
            case 1: {
                value = this.upstream.collect(new MappingCollector(collector, 21), continuation);
                break;
            }
            case 2: {
                value = this.upstream.collect(new MappingCollector(collector, 23), continuation);
                break;
            }
            default: {
                value = this.upstream.collect(new MappingCollector(collector, 24), continuation);
            }
        }

        // The suspended marker is passed back as is so the caller suspends too. Any other upstream
        // result is replaced by Unit.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : Unit.INSTANCE;
    }
}
