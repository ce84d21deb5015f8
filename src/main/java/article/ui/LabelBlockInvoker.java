/*
 * Re-invokable composable lambda that draws ItemComponents.TitleText with a stored label, checked
 * flag and modifier, ignoring the int passed with the composer.
 */
package article.ui;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;

import functions.Function2;

import kotlin.Unit;

import app.rx.ComposeState;

public final class LabelBlockInvoker implements Function2 {

    public final String label;

    public final boolean checked;

    public final ComposeState modifier;

    public LabelBlockInvoker(String string, boolean bl, ComposeState modifierFill, int n) {
        this.label = string;
        this.checked = bl;
        this.modifier = modifierFill;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        m_2 composer = (m_2) object;
        ((Number) object2).intValue();
        // The flag word is always built from 1, never from the incoming int.
        int n = b_2.B(1);
        boolean bl = this.checked;
        ComposeState modifierFill = this.modifier;
        // TitleText takes the flag word and composer first, then the label, the modifier and the
        // checked flag.
        ItemComponents.TitleText(n, composer, this.label, modifierFill, bl);
        return Unit.INSTANCE;
    }
}
