// Stand-in for Compose's Modifier under a name that the project's code gives it (the same as
// r0.q_2, which is also a ModifierChain): a Modifier of the served Compose UI library, whose d
// chains another modifier after it.
package app.rx;

public interface ModifierChain extends androidx.compose.ui.Modifier {
    /** This modifier followed by other. */
    default r0.q_2 d(androidx.compose.ui.Modifier other) {
        return r0.q_2.of(then(other));
    }
}
