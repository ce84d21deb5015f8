// Stand-in for Compose's Modifier under another name that the project's code gives it (as
// ModifierCompanion; r0.q_2 is also one): instance is the empty modifier that chains start from.
package app.rx;

public interface UiModifierCompanion extends androidx.compose.ui.Modifier {
    r0.q_2 instance = r0.q_2.of(androidx.compose.ui.Modifier.Companion);
}
