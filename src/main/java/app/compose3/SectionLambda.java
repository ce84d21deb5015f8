/*
 * Captures the arguments of SectionComposables.SectionContent (a campaign list, a callback, an
 * item collection, a spacing value, a modifier and a lazy list state) so the call can be replayed
 * when invoked with a Composer and an Integer.
 */
package app.compose3;

import androidx.compose.runtime.Composer;

import com.google.common.collect.W_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import lazygrid.LazyLayoutMeasurer;
import kotlinx.collections.immutable.ImmutableList;
import sections.SectionComposables;
import app.rx.Modifier;

public final class SectionLambda implements Function2 {
    public final ImmutableList campaigns;
    public final Function1 callback;
    public final W_2 items;
    public final float spacing;
    public final Modifier modifier;
    public final LazyLayoutMeasurer listState;

    /**
     * changed is not kept, so invoke passes fixed b_2.B(1) flags whatever the caller supplied; the
     * incoming Integer is only dereferenced.
     */
    public SectionLambda(ImmutableList campaigns, Function1 callback, W_2 items, float spacing, Modifier modifier, LazyLayoutMeasurer listState, int changed) {
        this.campaigns = campaigns;
        this.callback = callback;
        this.items = items;
        this.spacing = spacing;
        this.modifier = modifier;
        this.listState = listState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = androidx.compose.runtime.b_2.B(1);
        ImmutableList campaigns = this.campaigns;
        Modifier modifier = this.modifier;
        LazyLayoutMeasurer listState = this.listState;
        SectionComposables.SectionContent(campaigns, this.callback, this.items, this.spacing, modifier, listState, composer, flags);
        return Unit.INSTANCE;
    }
}
