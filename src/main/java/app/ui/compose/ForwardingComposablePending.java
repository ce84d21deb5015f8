/*
 * Captures the arguments of one of two composable calls and replays that call when invoked with a
 * composer. Kind 1 goes to UpcomingCampaignComponents.showArticleCountLabel, and every other kind
 * goes to d_2.b. Each constructor sets kind and all seven slots, and invoke casts the slots back
 * according to the kind.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.O_2;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.foundation.layout.g_2;
import androidx.compose.foundation.layout.j;
import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;
import composable.ComposableLambda;
import functions.Function0;
import kotlin.Unit;
import modifier.ComposeState;
import modifier.ModifierFill;
import app.compose3.UpcomingCampaignComponents;

// Kinds of ForwardingComposable that no file builds (ComposeUtils builds kind 0, the weighted content
// row's restart): moved text unchanged out of the build; each returns once a caller builds its kind.
abstract class ForwardingComposablePending {
    /**
     * Only 1 reaches the label branch; the ComposeState constructor sets 2, which the default
     * branch handles.
     */
    public int kind;
    public Object content;
    public Object secondary;
    public Object target;
    public int number;
    public Object extra;
    public Object option;
    /**
     * Changed bits; invoke passes them on with bit 0 set, so 8 becomes 9.
     */
    public int flags;

    public ForwardingComposablePending(String title, Function0 onClick, Function0 onDismiss, int count, String subtitle, ModifierFill modifierFill, int changed) {
        this.kind = 1;
        this.content = title;
        this.secondary = onClick;
        this.target = onDismiss;
        this.number = count;
        this.extra = subtitle;
        this.option = modifierFill;
        this.flags = changed;
    }

    /**
     * obj must be an m_2 composer; obj2 is unboxed from Integer but not used.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 1:
                m_2 labelComposer = (m_2) obj;
                ((Integer) obj2).intValue();
                UpcomingCampaignComponents.showArticleCountLabel((String) this.content, (Function0) this.secondary, (Function0) this.target, this.number, (String) this.extra, (ModifierFill) this.option, labelComposer, b_2.B(this.flags | 1));
                return Unit.INSTANCE;
            default:
                m_2 layoutComposer = (m_2) obj;
                ((Integer) obj2).intValue();
                // content holds a String title in kind 1 but a ComposableLambda here, so a slot
                // filled for the other kind throws ClassCastException at these casts.
                d_2.b((ComposeState) this.target, (g_2) this.secondary, (j) this.extra, this.number, (O_2) this.option, (ComposableLambda) this.content, layoutComposer, b_2.B(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 2 falls to the default branch. Its content lambda is passed last, before the composer.
     */
    public ForwardingComposablePending(ComposeState composeState, g_2 arrangement, j alignment, int count, O_2 layoutOption, ComposableLambda content, int changed) {
        this.kind = 2;
        this.target = composeState;
        this.secondary = arrangement;
        this.extra = alignment;
        this.number = count;
        this.option = layoutOption;
        this.content = content;
        this.flags = changed;
    }
}
