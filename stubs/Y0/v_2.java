// Stand-in for an obfuscated Compose UI class: the semantics property setters that the project's
// semantics blocks call, handed on to the served Compose UI (SemanticsPropertiesKt). Typed setters
// follow their argument (d a description, f a role, g selected, h a traversal group, i a traversal
// index); the flags without an argument follow their callers: b marks a title (heading), c a
// container of choices (selectableGroup), e a chosen entry that is not picked again (disabled).
package Y0;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class v_2 {
    private v_2() {
    }

    public static void b(SemanticsPropertyReceiver receiver) {
        SemanticsPropertiesKt.heading(receiver);
    }

    public static void c(SemanticsPropertyReceiver receiver) {
        SemanticsPropertiesKt.selectableGroup(receiver);
    }

    public static void d(SemanticsPropertyReceiver receiver, String description) {
        SemanticsPropertiesKt.setContentDescription(receiver, description);
    }

    public static void e(SemanticsPropertyReceiver receiver) {
        SemanticsPropertiesKt.disabled(receiver);
    }

    /** Sets the role by its number (0 button, 1 checkbox, 2 switch, 3 radio button, 4 tab, 5 image). */
    public static void f(SemanticsPropertyReceiver receiver, int role) {
        try {
            SemanticsPropertiesKt.class.getMethod("setRole-kuIjeqM", SemanticsPropertyReceiver.class, int.class)
                    .invoke(null, receiver, role);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void g(SemanticsPropertyReceiver receiver, boolean selected) {
        SemanticsPropertiesKt.setSelected(receiver, selected);
    }

    public static void h(SemanticsPropertyReceiver receiver, boolean traversalGroup) {
        SemanticsPropertiesKt.setTraversalGroup(receiver, traversalGroup);
    }

    public static void i(SemanticsPropertyReceiver receiver, float traversalIndex) {
        SemanticsPropertiesKt.setTraversalIndex(receiver, traversalIndex);
    }
}
