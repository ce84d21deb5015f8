// Stand-in for Compose's Modifier under a name that the project's code gives it (the same as
// r0.q_2, which is also a UiModifier): a Modifier of the served Compose UI library, whose d chains
// another modifier after it. The project's restarts take it as app.rx.Modifier and uistate.ComposeState.
package app.rx;

public interface UiModifier extends Modifier, uistate.ComposeState {
    /** This modifier followed by other. */
    default r0.q_2 d(androidx.compose.ui.Modifier other) {
        return r0.q_2.of(then(other));
    }
}
