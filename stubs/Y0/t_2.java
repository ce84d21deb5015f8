// Stand-in for an obfuscated Compose UI class: the semantics property keys that the project's
// code sets (z: the marker of a link in a text; I: the toggleable state), from the served
// Compose UI's SemanticsProperties.
package Y0;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.state.ToggleableState;

import kotlin.Unit;

public final class t_2 {
    private t_2() {
    }

    public static final SemanticsPropertyKey<Unit> z = SemanticsProperties.INSTANCE.getLinkTestMarker();

    public static final Toggleable I = new Toggleable();

    /** The toggleable state key; a sets it on a receiver. */
    public static final class Toggleable {
        public void a(SemanticsPropertyReceiver receiver, ToggleableState state) {
            SemanticsPropertiesKt.setToggleableState(receiver, state);
        }
    }
}
