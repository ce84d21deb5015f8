/*
 * Captures one block with its callback, index, modifier and change flags so that a later call to
 * invoke(composer, changed) re-renders it. invoke casts the first argument to the composer, sets
 * the lowest bit of the saved changed value, passes the result through b_2.B, and calls
 * owner.render with the stored values.
 */
package ui.compose;

import app.campaign.BlockUiModel;

import app.ui.screen.ScreenRenderer;

import Ti.e_2;

import androidx.compose.runtime.m_2;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class ContentRenderer implements e_2 {
    public final int kind;
    public final BlockUiModel block;
    public final int changed;
    public final int index;
    public final Function1<Object, kotlin.Unit> callback;
    public final Modifier modifier;
    public final ScreenRenderer owner;

    /**
     * The constructor parameter order differs from the field order: callback comes before index,
     * then the modifier, changed and kind.
     */
    public ContentRenderer(ScreenRenderer screenRenderer, BlockUiModel blockUiModel, Function1<Object, kotlin.Unit> callback, int index, Modifier composeState, int changed, int kind) {
        this.kind = kind;
        this.owner = screenRenderer;
        this.block = blockUiModel;
        this.callback = callback;
        this.index = index;
        this.modifier = composeState;
        this.changed = changed;
    }

    /**
     * `composerArg` must be the composer and `changedArg` an `Integer`; a null `changedArg` throws
     * when unboxed.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                m_2 composer = (m_2) composerArg;
                ((Integer) changedArg).intValue();
                // Setting bit 0 with changed | 1 turns a saved 6 into 7, and a value that already
                // has the bit, such as 7, stays 7.
                int flags = androidx.compose.runtime.b_2.B(this.changed | 1);
                this.owner.render(this.block, this.callback, this.index, this.modifier, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                m_2 composer = (m_2) composerArg;
                ((Integer) changedArg).intValue();
                int flags = androidx.compose.runtime.b_2.B(this.changed | 1);
                this.owner.render(this.block, this.callback, this.index, this.modifier, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
