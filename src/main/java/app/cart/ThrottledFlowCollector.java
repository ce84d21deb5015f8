/*
 * Collects an upstream flow into a sink by wrapping the sink in a MappingCollector whose number
 * comes from variant: 0 gives 4, 1 gives 15, 2 gives 16, 3 gives 17 and any other value gives 18.
 * Every branch then hands the wrapper to upstream.collect with the caller's continuation and
 * returns either the suspension marker or Unit.
 */
package app.cart;

import app.dispatch.MappingCollector;
import app.flow.FlowSink;
import app.flow.FlowSource;
import app.flow.UpstreamFlow;

import coroutine.context.CoroutineContinuation;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ThrottledFlowCollector implements FlowSource {
    public final int variant;
    public final UpstreamFlow upstream;

    public ThrottledFlowCollector(UpstreamFlow upstream, int variant) {
        this.variant = variant;
        this.upstream = upstream;
    }

    @Override
    public Object collect(FlowSink sink, CoroutineContinuation continuation) {
        // For example, variant 2 builds MappingCollector(sink, 16). Each case returns, so none
        // falls through to the next.
        switch (this.variant) {
            default: {
                MappingCollector collector = new MappingCollector(sink, 18);
                Object result = this.upstream.collect(collector, continuation);
                // The suspension marker has to pass through unchanged so the caller suspends too;
                // any other result is replaced by Unit, dropping what upstream.collect returned.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 3: {
                MappingCollector collector = new MappingCollector(sink, 17);
                Object result = this.upstream.collect(collector, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 2: {
                MappingCollector collector = new MappingCollector(sink, 16);
                Object result = this.upstream.collect(collector, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 1: {
                MappingCollector collector = new MappingCollector(sink, 15);
                Object result = this.upstream.collect(collector, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 0: {
                MappingCollector collector = new MappingCollector(sink, 4);
                Object result = this.upstream.collect(collector, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
        }
    }
}
