/*
 * Reads a value from a LazyLayoutMeasurer on each call. Kind 0 gives TRUE while the scroll
 * position index is at most 3, so 3 gives TRUE and 4 gives FALSE. Kind 1 gives currentState(), and
 * any other kind gives scrollableState.computeValue().
 */
package app.compose3;

import lazygrid.LazyLayoutMeasurer;
import function.Function0;

public final class StateProvider implements Function0 {
    public final int kind;
    public final LazyLayoutMeasurer state;

    public StateProvider(LazyLayoutMeasurer state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override public Object invoke() {
        switch (this.kind) {
            case 0: return state.scrollPosition.index.getIntValue() <= 3 ? Boolean.TRUE : Boolean.FALSE;
            case 1: return state.currentState();
            case 2: return state.scrollableState.computeValue();
            default: return state.scrollableState.computeValue();
        }
    }
}
