/*
 * Stores a tab header item with its modifier, selected and enabled flags and the caller's changed
 * and defaults values, so the same a_2.a call can be replayed when invoked with a Composer and an
 * Integer.
 */
package app.compose3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.campaign.GlobalRetailEventTabHeaderUiModel;
import app.rx.Modifier;

public final class ItemContentLambda implements Function2 {
    public final GlobalRetailEventTabHeaderUiModel item;
    public final Modifier modifier;
    public final boolean selected;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public ItemContentLambda(GlobalRetailEventTabHeaderUiModel item, Modifier modifier, boolean selected, boolean enabled, int changed, int defaults) {
        this.item = item;
        this.modifier = modifier;
        this.selected = selected;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The low bit of the stored changed value is set before b_2.B (changed 6 gives 7), while
        // defaults goes through unchanged as the last argument, in the argument order
        // ItemBannerLambda's classId 0 branch also uses.
        int flags = androidx.compose.runtime.b_2.B(this.changed | 1);
        io.reactivex.exceptions.a_2.a(this.item, this.modifier, this.selected, this.enabled, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
