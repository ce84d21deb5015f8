// Stand-in for an obfuscated Compose UI class: the Android composition locals. b is the context
// and c its resources; the composer stand-in r_2 provides both for the context it composes in.
package R0;

import androidx.compose.runtime.V0_2;

public final class U_2 {
    public static final V0_2 b = new V0_2(null);
    public static final V0_2 c = new V0_2(null);

    private U_2() {
    }
}
