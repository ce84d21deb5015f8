/*
 * Captures the data for one sort option: its SortType, label, selected state, selection callback
 * and modifier. When invoked with a composer, it forwards all of them plus a change value to d_2.e
 * and returns Unit.
 */
package app.ui3;

import androidx.compose.runtime.m_2;

import de.fenrorel.lounge.catalog.model.SortType;

import kotlin.Unit;

import functions.Function1;

import functions.Function2;

import modifiers.ModifierFill;

public final class SortComposableLambda implements Function2 {
    public final SortType sortType;
    public final String label;
    public final boolean selected;
    public final Function1 onSelect;
    public final ModifierFill modifier;

    public SortComposableLambda(SortType sortType, String label, boolean selected, Function1 onSelect, ModifierFill modifier, int flags) {
        this.sortType = sortType;
        this.label = label;
        this.selected = selected;
        this.onSelect = onSelect;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        // The change value handed on is derived from the constant 1, not from obj2, so every call
        // passes the same value.
        int changed = androidx.compose.runtime.b_2.B(1);
        Function1 onSelect = this.onSelect;
        ModifierFill modifier = this.modifier;
        // Arguments go in the order sortType, label, selected, onSelect, modifier, composer,
        // changed.
        com.bumptech.glide.d_2.e(sortType, label, selected, onSelect, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
