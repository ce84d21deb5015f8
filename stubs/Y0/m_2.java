// Stand-in for an obfuscated Compose UI class: the semantics modifiers (b: Modifier.semantics,
// a: Modifier.clearAndSetSemantics). They are handed on to the served Compose UI; the block is
// given the receiver as a k.
package Y0;

import androidx.compose.runtime.Lambdas;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import kotlin.Unit;

import r0.q_2;

public final class m_2 {
    private m_2() {
    }

    /** modifier followed by the semantics that properties sets, merged with its children's if mergeDescendants. */
    public static q_2 b(Object modifier, boolean mergeDescendants, Object properties) {
        return q_2.of(SemanticsModifierKt.semantics((Modifier) modifier, mergeDescendants, receiver -> {
            Lambdas.invoke(properties, k.of(receiver));
            return Unit.INSTANCE;
        }));
    }

    /** modifier followed by the semantics that properties sets, in place of its children's. */
    public static q_2 a(Object modifier, Object properties) {
        return q_2.of(SemanticsModifierKt.clearAndSetSemantics((Modifier) modifier, receiver -> {
            Lambdas.invoke(properties, k.of(receiver));
            return Unit.INSTANCE;
        }));
    }
}
