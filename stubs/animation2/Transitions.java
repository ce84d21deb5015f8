// Stand-in for an obfuscated Compose animation helper (named Transitions by the project's code):
// the vertical expand and shrink transitions of animated content, made by the served Compose
// animation library. defaults is the mask of the arguments left at their defaults; the one that
// is given is the top edge to expand from and shrink towards.
package animation2;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function1;

public final class Transitions {
    private Transitions() {
    }

    /** Calls the library function name with its defaults, as Kotlin callers do. */
    private static Object withDefaults(String name, int defaults) {
        try {
            return EnterExitTransitionKt.class
                    .getMethod(name + "$default", FiniteAnimationSpec.class, Alignment.Vertical.class, boolean.class,
                            Function1.class, int.class, Object.class)
                    .invoke(null, null, Alignment.Companion.getTop(), false, null, defaults, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static EnterTransition enter(int defaults) {
        return (EnterTransition) withDefaults("expandVertically", defaults);
    }

    public static ExitTransition exit(int defaults) {
        return (ExitTransition) withDefaults("shrinkVertically", defaults);
    }
}
