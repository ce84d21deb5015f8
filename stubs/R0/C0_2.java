// Stand-in for an obfuscated Compose UI class: the view composition strategies that the
// project's fragments set on their compose views; d disposes of the composition when the view
// tree's lifecycle is destroyed (the served ViewCompositionStrategy).
package R0;

import androidx.compose.ui.platform.ViewCompositionStrategy;

public final class C0_2 {
    public static final ViewCompositionStrategy d = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE;

    private C0_2() {
    }
}
