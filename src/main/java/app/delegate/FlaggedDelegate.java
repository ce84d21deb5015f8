/*
 * Wraps one Rule2, reusing its rule type and passing it as the only child to the parent
 * constructor. Satisfaction is tracked by a local flag instead of the wrapped rule: the flag
 * starts false and changes only through setSatisfied.
 */
package app.delegate;

import app.collections.CollectionHelpers;
import app.rules.Rule2;

public abstract class FlaggedDelegate extends Rule2 {
    private static final long serialVersionUID = 1L;

    public final Rule2 wrapped;
    public boolean flag;

    public FlaggedDelegate(Rule2 wrapped) {
        super(wrapped.getRuleType(), CollectionHelpers.of(new Rule2[]{wrapped}));
        this.wrapped = wrapped;
        this.flag = false;
    }

    @Override
    public final boolean isSatisfied() {
        return flag;
    }

    @Override
    public final void setSatisfied(boolean satisfied) {
        this.flag = satisfied;
    }
}
