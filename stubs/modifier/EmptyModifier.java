// Stand-in for Compose's Modifier under a name that the project's code gives it (the same as
// r0.q_2, which is also a EmptyModifier): a Modifier of the served Compose UI library, whose d chains
// another modifier after it.
package modifier;

public interface EmptyModifier extends androidx.compose.ui.Modifier {
    /** The empty modifier that chains start from. */
    r0.q_2 instance = r0.q_2.of(androidx.compose.ui.Modifier.Companion);

    /** This modifier followed by other. */
    default r0.q_2 d(androidx.compose.ui.Modifier other) {
        return r0.q_2.of(then(other));
    }
}
