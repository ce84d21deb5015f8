// Stand-in for an obfuscated Compose UI class: the platform composition locals. Nothing provides
// the graphics context (g) or font resolver (k) here, as nothing is laid out or drawn; the density
// (h) is the hosting view's (StandInContent); the layout direction (n) reads left to right and
// inspection mode (v) is off.
package R0;

import androidx.compose.runtime.V0_2;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function0;

public final class r0_2 {
    public static final V0_2 g = new V0_2(null);
    public static final V0_2 h = new V0_2(null);
    public static final V0_2 k = new V0_2(null);
    public static final V0_2 n = new V0_2((Function0<Object>) () -> LayoutDirection.Ltr);
    public static final V0_2 v = new V0_2((Function0<Object>) () -> Boolean.FALSE);

    private r0_2() {
    }
}
