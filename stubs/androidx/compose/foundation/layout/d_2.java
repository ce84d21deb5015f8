// Stand-in for an obfuscated foundation-layout class: the padding and aspect-ratio modifiers that
// the project's composables call, handed on to the served foundation-layout, padding values, and
// the spacer, which the composer stand-in r_2 records as a node (shown by composition.StandInContent).
// In the calls with a defaults mask, a set bit i means that argument i took its default (0 dp).
package androidx.compose.foundation.layout;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;
import androidx.compose.ui.Modifier;

import r0.q_2;

public final class d_2 {
    /** WindowInsetsSides.Horizontal: left and right in both layout directions (see b0). */
    public static final int h = 15;

    private static final Class<?>[] ONE = {Modifier.class, float.class};
    private static final Class<?>[] TWO = {Modifier.class, float.class, float.class};
    private static final Class<?>[] FOUR = {Modifier.class, float.class, float.class, float.class, float.class};

    private d_2() {
    }

    private static float arg(float value, int defaults, int bit) {
        return (defaults & bit) != 0 ? 0f : value;
    }

    public static q_2 A(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return z(modifier, arg(start, defaults, 1), arg(top, defaults, 2), arg(end, defaults, 4), arg(bottom, defaults, 8));
    }

    public static q_2 y(Modifier modifier, float horizontal, float vertical, int defaults) {
        return x(modifier, arg(horizontal, defaults, 1), arg(vertical, defaults, 2));
    }

    public static q_2 x(Modifier modifier, float horizontal, float vertical) {
        return q_2.served(PaddingKt.class, "padding-VpY3zN4", TWO, modifier, horizontal, vertical);
    }

    public static q_2 z(Modifier modifier, float start, float top, float end, float bottom) {
        return q_2.served(PaddingKt.class, "padding-qDBjuR0", FOUR, modifier, start, top, end, bottom);
    }

    public static q_2 w(Modifier modifier, float all) {
        return q_2.served(PaddingKt.class, "padding-3ABfNKs", ONE, modifier, all);
    }

    public static q_2 v(Modifier modifier, PaddingValues padding) {
        return q_2.of(PaddingKt.padding(modifier, padding));
    }

    public static q_2 i(Modifier modifier, float ratio) {
        return q_2.of(AspectRatioKt.aspectRatio(modifier, ratio, false));
    }

    /** Padding by the given window insets. */
    public static q_2 F(Modifier modifier, WindowInsets insets) {
        return q_2.of(WindowInsetsPaddingKt.windowInsetsPadding(modifier, insets));
    }

    /** Padding values of horizontal on both sides and none above and below. */
    public static g0_2 d(int defaults, float horizontal) {
        float h = arg(horizontal, defaults, 1);
        return new g0_2(h, 0f, h, 0f);
    }

    /** A spacer: an empty node with modifier. */
    public static void g(m_2 composer, Modifier modifier) {
        ((r_2) composer).emit("Spacer").props.put("modifier", modifier);
    }
}
