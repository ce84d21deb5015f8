/*
 * Composable lambda that redraws the sign-on icon label with the icon, text and visibility it
 * captured, for the next composition.
 */
package app.authentication.sso;

import androidx.compose.runtime.Composer;
import functions.Function2;
import graphics.Painter;
import kotlin.Unit;

public final class SignOnAuthHeaderContent implements Function2 {
    public final Painter $icon;
    public final int $modifier;
    public final String $text;
    public final boolean $visible;
    public final int $$changed;

    public SignOnAuthHeaderContent(Painter icon, String text, boolean visible, int modifier, int changed) {
        this.$icon = icon;
        this.$text = text;
        this.$visible = visible;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ORs 1 into $modifier and passes the result through b_2.B, giving the flags value
        // forwarded ahead of $$changed.
        int updatedChanged = androidx.compose.runtime.b_2.B(this.$modifier | 1);
        SignOnScreenKt.SignOnIconLabel(this.$icon, this.$text, this.$visible, composer, updatedChanged, this.$$changed);
        return Unit.INSTANCE;
    }
}
