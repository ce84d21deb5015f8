/*
 * Renders the captured string through one of three calls picked by kind: 0 goes to
 * ComposeHelpers.renderText, 1 to BadgeComponents.InfoBadge, and any other value to
 * com.bumptech.glide.c_2.h. Every branch casts the first argument to m_2, requires the second to
 * be a Number, and passes b_2.B(1) as flags.
 */
package app.ui.compose;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;
import badges.BadgeComponents;
import functions.Callback2;
import app.security.ComposeHelpers;
import kotlin.v_2;

public final class IconContent implements Callback2 {

    public final int kind;
    public final String text;

    public IconContent(String id, int i, int kind) {

        this.kind = kind;

        this.text = id;

    }

    @Override

    public final Object invoke(Object p0, Object p1) {

        switch (kind) {
            case 0:

                m_2 composable = (m_2) p0;

                ((Number) p1).intValue();

                int battery = b_2.B(1);

                ComposeHelpers.renderText(text, composable, battery);

                return v_2.a;
            case 1:
                m_2 composer = (m_2) p0;
                ((Number) p1).intValue();
                int today = b_2.B(1);
                BadgeComponents.InfoBadge(text, composer, today);
                return v_2.a;

            // Kinds of 2 and above, and negative kinds, all land here.
            default:
                m_2 composer1 = (m_2) p0;
                ((Number) p1).intValue();
                int date = b_2.B(1);
                com.bumptech.glide.c_2.h(text, composer1, date);
                return v_2.a;
        }
    }
}
