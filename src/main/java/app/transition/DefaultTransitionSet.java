/*
 * Sets ordering mode 1, then adds Transition(2), a bounds change and Transition(1), in that order.
 */
package app.transition;

public final class DefaultTransitionSet extends TransitionSetBase {
    public DefaultTransitionSet() {
        setOrdering(1);
        addTransition(new Transition(2));
        addTransition(new ChangeBoundsTransition());
        addTransition(new Transition(1));
    }
}
