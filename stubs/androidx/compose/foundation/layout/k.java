// Stand-in for the obfuscated name of foundation-layout's Arrangement: the arrangements of the
// served library, in their declared order, and spacedBy.
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;

public final class k {
    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal b = Arrangement.INSTANCE.getEnd();
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical d = Arrangement.INSTANCE.getBottom();
    public static final Arrangement.HorizontalOrVertical e = Arrangement.INSTANCE.getCenter();
    public static final Arrangement.HorizontalOrVertical f = Arrangement.INSTANCE.getSpaceEvenly();

    private k() {
    }

    private static Object spaced(String name, Class<?>[] types, Object... args) {
        try {
            return Arrangement.class.getMethod(name, types).invoke(Arrangement.INSTANCE, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Items space dp apart. */
    public static Arrangement.HorizontalOrVertical g(float space) {
        return (Arrangement.HorizontalOrVertical) spaced("spacedBy-0680j_4", new Class<?>[] {float.class}, space);
    }

    /** Items space dp apart, placed by alignment. */
    public static Arrangement.Horizontal h(float space, Alignment.Horizontal alignment) {
        return (Arrangement.Horizontal) spaced("spacedBy-D5KLDUw", new Class<?>[] {float.class, Alignment.Horizontal.class},
                space, alignment);
    }
}
