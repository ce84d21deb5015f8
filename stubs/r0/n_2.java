// Stand-in for the obfuscated name of Compose's Modifier companion: b is the empty modifier that
// chains start from.
package r0;

import androidx.compose.ui.Modifier;

public final class n_2 {
    public static final q_2 b = q_2.of(Modifier.Companion);

    private n_2() {
    }
}
