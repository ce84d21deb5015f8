// Stand-in for an obfuscated foundation class: the background and clickable modifiers that the
// project's composables call, handed on to the served foundation.
package androidx.compose.foundation;

import androidx.compose.runtime.Lambdas;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.semantics.Role;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import r0.q_2;

public final class a_2 {
    private a_2() {
    }

    public static q_2 b(Modifier modifier, long color, Shape shape) {
        return q_2.served(BackgroundKt.class, "background-bw27NRU",
                new Class<?>[] {Modifier.class, long.class, Shape.class}, modifier, color, shape);
    }

    /** Clickable with the defaults mask of the arguments enabled (1), label (2) and role (4). */
    public static q_2 d(Modifier modifier, boolean enabled, String label, Object role, Object onClick, int defaults) {
        return clickable(modifier, null, null, (defaults & 1) != 0 || enabled, (defaults & 2) != 0 ? null : label,
                (defaults & 4) != 0 ? null : role, onClick);
    }

    /** Clickable with an interaction source and indication, handed on to the served foundation. */
    public static q_2 c(Modifier modifier, Object interactionSource, Object indication, boolean enabled, Object role,
            Object onClick, int defaults) {
        return clickable(modifier, interactionSource, indication, (defaults & 4) != 0 || enabled, null, role, onClick);
    }

    private static q_2 clickable(Modifier modifier, Object interactionSource, Object indication, boolean enabled, String label,
            Object role, Object onClick) {
        Function0<Unit> click = () -> {
            Lambdas.invoke(onClick);
            return Unit.INSTANCE;
        };
        return q_2.served(ClickableKt.class, "clickable-O2vRcR0",
                new Class<?>[] {Modifier.class, MutableInteractionSource.class, Indication.class, boolean.class, String.class,
                        Role.class, Function0.class},
                modifier, interactionSource instanceof MutableInteractionSource ? interactionSource : null,
                indication instanceof Indication ? indication : null, enabled, label, role instanceof Role ? role : null, click);
    }
}
