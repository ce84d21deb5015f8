// Stand-in for an obfuscated foundation class: the background and clickable modifiers that the
// project's composables call. The background is handed on to the served foundation; a clickable
// modifier carries its click handler in an a_2.Click element, which a run reads from the nodes
// that the composer stand-in r_2 records and invokes. Nothing handles touches or draws.
package androidx.compose.foundation;

import androidx.compose.runtime.Lambdas;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import r0.q_2;

public final class a_2 {
    private a_2() {
    }

    /** A click handler on a modifier chain. */
    public static final class Click implements Modifier.Element {
        public final boolean enabled;
        public final String label;
        public final Object onClick;

        public Click(boolean enabled, String label, Object onClick) {
            this.enabled = enabled;
            this.label = label;
            this.onClick = onClick;
        }

        /** Runs the handler, as a tap on an enabled element would. */
        public void click() {
            if (enabled) {
                Lambdas.invoke(onClick);
            }
        }

        @Override
        public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
            return operation.invoke(initial, this);
        }

        @Override
        public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
            return operation.invoke(this, initial);
        }

        @Override
        public boolean any(Function1<? super Element, Boolean> predicate) {
            return predicate.invoke(this);
        }

        @Override
        public boolean all(Function1<? super Element, Boolean> predicate) {
            return predicate.invoke(this);
        }
    }

    public static q_2 b(Modifier modifier, long color, Shape shape) {
        return q_2.served(BackgroundKt.class, "background-bw27NRU",
                new Class<?>[] {Modifier.class, long.class, Shape.class}, modifier, color, shape);
    }

    /** Clickable with the defaults mask of the arguments enabled (1), label (2) and role (4). */
    public static q_2 d(Modifier modifier, boolean enabled, String label, Object role, Object onClick, int defaults) {
        return q_2.of(modifier.then(new Click((defaults & 1) != 0 || enabled, (defaults & 2) != 0 ? null : label, onClick)));
    }

    /** Clickable with an interaction source and indication, which nothing here shows. */
    public static q_2 c(Modifier modifier, Object interactionSource, Object indication, boolean enabled, Object role,
            Object onClick, int defaults) {
        return q_2.of(modifier.then(new Click((defaults & 4) != 0 || enabled, null, onClick)));
    }
}
