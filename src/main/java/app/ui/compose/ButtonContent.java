/*
 * Captures the arguments of one modal bottom sheet call so it can be made later as a two-argument
 * callback. On invoke it casts the first argument to m_2 and requires the second to be a Number.
 * It then forwards every captured value with that m_2 to ComposeHelpers.showModalBottomSheet. The
 * first changed mask goes with its lowest bit set and the second without it, both through b_2.B.
 */
package app.ui.compose;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;
import functions.Callback0;
import functions.Callback2;
import app.security.ComposeHelpers;
import app.functions.Indicator;
import kotlin.v_2;
import resources.NotificationResource;
import app.helpers.TaggedWrapper;
import uistate.ComposeState;

public final class ButtonContent implements Callback2 {
    public final NotificationResource resource;
    public final String title;
    public final Indicator indicator;
    public final TextStyleHolder textStyle;
    public final String primaryText;
    public final String secondaryText;
    public final TaggedWrapper firstTag;
    public final TaggedWrapper secondTag;
    public final Callback0 firstAction;
    public final Callback0 secondAction;
    public final ComposeState state;
    public final boolean flag;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ButtonContent(NotificationResource resource, String title, Indicator indicator, TextStyleHolder textStyle, String primaryText, String secondaryText, TaggedWrapper firstTag, TaggedWrapper secondTag, Callback0 firstAction, Callback0 secondAction, ComposeState state, boolean flag, int changed, int changed1, int defaults) {
        this.resource = resource;
        this.title = title;
        this.indicator = indicator;
        this.textStyle = textStyle;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.firstTag = firstTag;
        this.secondTag = secondTag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.state = state;
        this.flag = flag;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        m_2 composer = (m_2) p0;
        ((Number) p1).intValue();
        // Bit 0 is set before b_2.B, so a stored changed of 6 becomes 7 while 7 stays 7; changed1
        // goes through b_2.B without that bit.
        int updatedChanged = b_2.B(changed | 1);
        int updatedChanged1 = b_2.B(changed1);
        NotificationResource iconRes = resource;

        String description = title;
        Indicator backgroundRes = indicator;
        boolean flagValue = flag;
        int flags = defaults;

        // The order must match the callee's parameters. Neighbours share types (two Strings, two
        // TaggedWrappers, two Callback0s), so a swap would still compile.
        ComposeHelpers.showModalBottomSheet(
                iconRes,
                description,
                backgroundRes,
                textStyle,
                primaryText,
                secondaryText,
                firstTag,
                secondTag,
                firstAction,
                secondAction,
                state,
                flagValue,
                composer,
                updatedChanged,
                updatedChanged1,
                flags
        );
        return v_2.a;
    }
}
