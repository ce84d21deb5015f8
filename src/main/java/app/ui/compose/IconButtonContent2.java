/*
 * Holds the layout scope, colors, enabled flag, prefetch action, modifier, size and style for one
 * IconButtons.IconButton call. It makes that call when invoked as a two-argument callback, with
 * the first argument cast to m_2.
 */
package app.ui.compose;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;
import buttons.IconButtons;
import functions.Callback2;
import kotlin.v_2;
import prefetch.PrefetchAction;
import styles.ButtonStyle;
import uistate.ModifierFill;

public final class IconButtonContent2 implements Callback2 {
    public final androidx.compose.foundation.layout.r_2 layoutScope;
    public final ButtonColors colors;
    public final boolean enabled;
    public final PrefetchAction prefetchAction;
    public final ModifierFill modifierFill;
    public final float width;
    public final float height;
    public final ButtonStyle style;
    public final int changed;
    public final int defaults;

    public IconButtonContent2(androidx.compose.foundation.layout.r_2 layoutScope, ButtonColors buttonColors, boolean enabled, PrefetchAction prefetchAction, ModifierFill modifierFill, float width, float height, ButtonStyle style, int changed, int defaults) {
        this.layoutScope = layoutScope;
        this.colors = buttonColors;
        this.enabled = enabled;
        this.prefetchAction = prefetchAction;
        this.modifierFill = modifierFill;
        this.width = width;
        this.height = height;
        this.style = style;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        m_2 composer = (m_2) p0;
        ((Number) p1).intValue();
        // Width and height are passed in that order right after modifierFill, and swapping two
        // floats would still compile. changed is sent with bit 0 set, e.g. 4 becomes 5, and
        // defaults is sent unchanged.
        IconButtons.IconButton(this.layoutScope, this.colors, this.enabled, this.prefetchAction, this.modifierFill, this.width, this.height, this.style, composer, b_2.B(this.changed | 1), this.defaults);
        return v_2.a;
    }
}
