/*
 * A FlowCollector that forwards each emitted value to a one-argument callback, after shaping it in
 * the way that kind selects. Kinds 0, 1 and 3 run the value through GroupFactory.fromMap as a Map,
 * kind 2 passes it on as a SearchFieldState, and every other kind passes it on as a Boolean. emit
 * calls the callback directly, never suspends and returns Unit.
 */
package app.flow.collect;

import coroutine.context.Continuation;
import de.fenrorel.lounge.search.ui.compose.SearchFieldState;
import factories.GroupFactory;
import kotlinx.coroutines.flow.FlowCollector;
import functions.Function1;

import java.util.Map;

import kotlin.Unit;

public final class KindedFlowCollector implements FlowCollector
{
    /**
     * Fixed at construction, so every value this collector receives takes the same branch.
     */
    public final int kind;
    public final Function1 collector;

    public KindedFlowCollector(final Function1 collector, final int kind) {
        this.kind = kind;
        this.collector = collector;
    }

    @Override
    public final Object emit(final Object o, final Continuation continuation) {
        final int kind = this.kind;
        final Function1 collector = this.collector;
        // With kind 5, emitting Boolean.TRUE hands TRUE to the callback, while emitting a Map
        // throws ClassCastException before the callback runs.
        switch (kind) {
            case 0: {
                final Object fromMap4 = GroupFactory.fromMap((Map)o);
                collector.invoke(fromMap4);
                return Unit.INSTANCE;
            }
            case 1: {
                final Object fromMap3 = GroupFactory.fromMap((Map)o);
                collector.invoke(fromMap3);
                return Unit.INSTANCE;
            }
            case 2: {
                final SearchFieldState state = (SearchFieldState) o;
                collector.invoke(state);
                return Unit.INSTANCE;
            }
            case 3: {
                final Object fromMap2 = GroupFactory.fromMap((Map)o);
                collector.invoke(fromMap2);
                return Unit.INSTANCE;
            }
            default: {
                final Boolean value = (Boolean) o;
                // Unboxing throws NullPointerException on a null Boolean, so in this branch a null
                // value stops here and never reaches the callback.
                value.booleanValue();
                collector.invoke(value);
                return Unit.INSTANCE;
            }
        }
    }
}
