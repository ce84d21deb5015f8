// Stand-in for the obfuscated name of Compose's Modifier, as the decompiled composables use it:
// a Modifier of the served Compose UI library (so it passes wherever a Modifier is taken), whose
// d chains another modifier after it (Modifier.then). It is also each of the names that the
// project's code gives the Modifier (UiModifier, ModifierFill, ComposeState ... in their
// packages), so that a modifier passes under any of them.
package r0;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface q_2 extends Modifier,
        app.compose.ComposeState,
        app.compose.ModifierFill,
        app.compose.ui.ComposeState,
        app.compose.ui.ModifierFill,
        app.compose.util2.ComposeState,
        app.graphics.Modifier,
        app.modifier.UiModifier,
        app.rx.ComposeState,
        app.rx.BaseModifier,
        app.rx.EmptyModifier,
        app.rx.EmptyUiModifier,
        app.rx.ModifierChain,
        app.rx.Modifier,
        app.rx.ModifierCompanion,
        app.rx.ModifierFill,
        app.rx.UiModifier,
        app.rx.UiModifierCompanion,
        app.ui.ComposeState,
        app.ui.EmptyModifier,
        app.ui.Modifier,
        app.ui.ModifierFill,
        app.ui.UiModifier,
        app.ui.core.ModifierFill,
        app.ui.core.UiModifier,
        compose.ComposeState,
        fill.ModifierFill,
        modifier.ComposeState,
        modifier.EmptyModifier,
        modifier.Modifier,
        modifier.ModifierFill,
        modifier.UiModifier,
        modifiers.ComposeState,
        modifiers.EmptyModifier,
        modifiers.ModifierFill,
        modifiers.UiModifier,
        r0.ComposeState,
        state.ComposeState,
        uicore.ComposeState,
        uicore.ModifierFill,
        uistate.ComposeState,
        uistate.ModifierFill {

    /** This modifier followed by other. */
    default q_2 d(Modifier other) {
        return of(then(other));
    }

    /** The given modifier under this name. */
    static q_2 of(Modifier modifier) {
        return modifier instanceof q_2 ? (q_2) modifier : new Chain(modifier);
    }

    /**
     * Calls a modifier function of a served Compose library by its compiled name (the names of
     * functions over dp values carry a suffix that Java source can't spell).
     */
    static q_2 served(Class<?> facade, String name, Class<?>[] types, Object... args) {
        try {
            return of((Modifier) facade.getMethod(name, types).invoke(null, args));
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A served Modifier seen as a q_2. */
    final class Chain implements q_2 {
        public final Modifier modifier;

        Chain(Modifier modifier) {
            this.modifier = modifier;
        }

        @Override
        public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
            return modifier.foldIn(initial, operation);
        }

        @Override
        public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
            return modifier.foldOut(initial, operation);
        }

        @Override
        public boolean any(Function1<? super Element, Boolean> predicate) {
            return modifier.any(predicate);
        }

        @Override
        public boolean all(Function1<? super Element, Boolean> predicate) {
            return modifier.all(predicate);
        }

        @Override
        public Modifier then(Modifier other) {
            return other == Modifier.Companion ? this : new Chain(modifier.then(other));
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Chain && ((Chain) other).modifier.equals(modifier);
        }

        @Override
        public int hashCode() {
            return modifier.hashCode();
        }

        @Override
        public String toString() {
            return modifier.toString();
        }
    }
}
