/*
 * A no-argument function that calls one of two things on the owner's listState, chosen by kind.
 * Kind 0 returns the layout's loadState(); any other kind returns refresh()'s result.
 */
package app.flow.collect;

import functions.Function0;

public final class SwitchedInvoker implements Function0
{
    public final int kind;
    public final LazyListFlows owner;

    public SwitchedInvoker(final LazyListFlows owner, final int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // The branch is decided again on each call, but kind is final, so every call takes the
        // same one.
        switch (this.kind) {
            case 0: {
                return this.owner.listState.container.layout.loadState();
            }
            default: {
                return this.owner.listState.refresh();
            }
        }
    }
}
