/*
 * Composable function carrying a text and an ImmutableList, with one of two renders chosen by
 * which constructor built it. The (list, text) constructor sets kind 1, rendering
 * ColorSwatches.ColorsRow, and the (text, list) constructor sets kind 0, rendering
 * ComposeUtils.composeEmptyState. Both renders take the changed flags, the composer, the list and
 * the text, in that order.
 */
package app.dordalix;

import androidx.compose.runtime.Composer;

import article.ui.ColorSwatches;

import kotlinx.collections.immutable.ImmutableList;

import functions.Function2;

import kotlin.Unit;

import uiutil.ComposeUtils;

public final class MessageComposable implements Function2 {
    public final int kind;
    public final ImmutableList campaigns;
    public final String text;

    public MessageComposable(ImmutableList campaigns, String text, int i) {
        this.kind = 1;
        this.campaigns = campaigns;
        this.text = text;
    }

    public MessageComposable(String text, ImmutableList campaigns, int i) {
        this.kind = 0;
        this.text = text;
        this.campaigns = campaigns;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0: {
                // The changed flags are computed by b_2.B(1) on each call instead of being taken
                // from invoke's second argument.
                int changed = androidx.compose.runtime.b_2.B(1);
                String text = this.text;
                ComposeUtils.composeEmptyState(changed, composer, this.campaigns, text);
                return Unit.INSTANCE;
            }
            default: {
                int changed = androidx.compose.runtime.b_2.B(1);
                String text = this.text;
                ColorSwatches.ColorsRow(changed, composer, this.campaigns, text);
                return Unit.INSTANCE;
            }
        }
    }
}
