/*
 * Composable call that draws a label with an enabled state and a Function0 callback. Kind 0
 * renders CommonUtils.TextActionButton and any other kind renders AppUtils.ClickableLabel, both
 * with the same label, enabled flag, content and composer. Each call returns Unit.
 */
package app.ui3;

import androidx.compose.runtime.m_2;

import app.ui.base.CommonUtils;

import app.util2.AppUtils;

import kotlin.Unit;

import functions.Function0;

import functions.Function2;

public final class TextButtonLambda implements Function2 {
    public final int kind;
    public final String label;
    public final boolean enabled;
    public final Function0 content;
    public final int flags;

    public TextButtonLambda(String label, boolean enabled, Function0 content, int flags, int kind) {
        this.kind = kind;
        this.label = label;
        this.enabled = enabled;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        m_2 composer = (m_2) obj;
        switch (kind) {
            case 0: {
                // ORs 1 into the stored flags before passing them to b_2.B, so bit 0 is always set
                // in what B receives; for example, flags 6 becomes B(7).
                int changed = androidx.compose.runtime.b_2.B(this.flags | 1);
                boolean enabled = this.enabled;
                Function0 content = this.content;
                CommonUtils.TextActionButton(this.label, enabled, content, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                // Flag handling matches kind 0, so both variants receive identical change values
                // for the same flags.
                int changed = androidx.compose.runtime.b_2.B(this.flags | 1);
                boolean enabled = this.enabled;
                Function0 content = this.content;
                AppUtils.ClickableLabel(this.label, enabled, content, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
