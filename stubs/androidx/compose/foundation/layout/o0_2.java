// Stand-in for an obfuscated foundation-layout class: the size modifiers that the project's
// composables call, handed on to the served foundation-layout (fillMaxWidth, width, height,
// size). Nothing is measured here; the bounds that only measuring reads (minimum and maximum
// sizes, wrapping) keep the modifier as it is.
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

import r0.q_2;

public final class o0_2 {
    /** Fills the whole width. */
    public static final q_2 c = q_2.of(SizeKt.fillMaxWidth(Modifier.Companion, 1f));
    /** Fills the whole height. */
    public static final q_2 b = q_2.of(SizeKt.fillMaxHeight(Modifier.Companion, 1f));
    /** Fills the whole size. */
    public static final q_2 a = q_2.of(SizeKt.fillMaxSize(Modifier.Companion, 1f));

    private static final Class<?>[] ONE = {Modifier.class, float.class};
    private static final Class<?>[] TWO = {Modifier.class, float.class, float.class};

    private o0_2() {
    }

    public static q_2 c(Modifier modifier, float fraction) {
        return q_2.of(SizeKt.fillMaxWidth(modifier, fraction));
    }

    public static q_2 d(Modifier modifier, float width) {
        return q_2.served(SizeKt.class, "width-3ABfNKs", ONE, modifier, width);
    }

    public static q_2 m(Modifier modifier, float height) {
        return q_2.served(SizeKt.class, "height-3ABfNKs", ONE, modifier, height);
    }

    public static q_2 j(Modifier modifier, float size) {
        return q_2.served(SizeKt.class, "size-3ABfNKs", ONE, modifier, size);
    }

    public static q_2 k(Modifier modifier, float width, float height) {
        return q_2.served(SizeKt.class, "size-VpY3zN4", TWO, modifier, width, height);
    }

    public static q_2 a(Modifier modifier, float bound, int defaults) {
        return q_2.of(modifier);
    }

    public static q_2 b(Modifier modifier, float bound, int defaults) {
        return q_2.of(modifier);
    }

    public static q_2 o(Modifier modifier, int defaults) {
        return q_2.of(modifier);
    }

    public static q_2 p(Modifier modifier, int defaults) {
        return q_2.of(modifier);
    }

    public static q_2 q(Modifier modifier) {
        return q_2.of(modifier);
    }
}
