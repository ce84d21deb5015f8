/*
 * Wraps a SuspendBlockFlow so that each collect gives the source a fresh MappingCollector around
 * the downstream collector, with the wrapper's mode picked from kind. kind and source are set at
 * construction and shared by every collection, and nothing else is stored, so repeated collects do
 * not pass state to each other through this object. The result follows the coroutine convention:
 * the suspension marker passes through, and any other value becomes Unit.
 */
package app.campaigns;

import app.dispatch.MappingCollector;

import app.flow.collect.SuspendBlockFlow;

import coroutine.context.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects the source through a {@link MappingCollector} whose mode depends on {@code kind}.
 */
public final class IndexedCollector implements Flow {
    public final int kind;
    public final SuspendBlockFlow source;

    public IndexedCollector(SuspendBlockFlow suspendBlockFlow, int i) {
        this.kind = i;
        this.source = suspendBlockFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // kind 0 to 4 map to modes 7 to 11, so kind 2 gives mode 9; any other kind, such as 5 or
        // -1, gives mode 20.
        switch (this.kind) {
            case 0:
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 7);
                Object collect = this.source.collect(mappingCollector, continuation);
                // Returning COROUTINE_SUSPENDED tells the caller to suspend; otherwise the source
                // has finished, and its value is dropped in favour of Unit.INSTANCE. Every case
                // returns, so none falls through.
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            case 1:
                MappingCollector mappingCollector2 = new MappingCollector(flowCollector, 8);
                Object collect2 = this.source.collect(mappingCollector2, continuation);
                return collect2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect2;
            case 2:
                MappingCollector mappingCollector3 = new MappingCollector(flowCollector, 9);
                Object collect3 = this.source.collect(mappingCollector3, continuation);
                return collect3 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect3;
            case 3:
                MappingCollector mappingCollector4 = new MappingCollector(flowCollector, 10);
                Object collect4 = this.source.collect(mappingCollector4, continuation);
                return collect4 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect4;
            case 4:
                MappingCollector mappingCollector5 = new MappingCollector(flowCollector, 11);
                Object collect5 = this.source.collect(mappingCollector5, continuation);
                return collect5 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect5;
            default:
                MappingCollector mappingCollector6 = new MappingCollector(flowCollector, 20);
                Object collect6 = this.source.collect(mappingCollector6, continuation);
                return collect6 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect6;
        }
    }
}
