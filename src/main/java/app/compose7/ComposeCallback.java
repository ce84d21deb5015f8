/*
 * Turns a two-argument Compose call into one of two composable renders of an article summary. The
 * kind fixed at construction picks the render. The summary and state are passed through unchanged,
 * and the return value is always Unit.
 */
package app.compose7;

import functions.Function2;

import androidx.compose.runtime.Composer;

import app.loyalty3.ArticleSummary;

import lounge.compose.util.ComposeUtils;

import kotlin.Unit;

import state.ComposeState;

public final class ComposeCallback implements Function2 {
    public final int kind;
    public final ArticleSummary summary;
    public final ComposeState state;

    public ComposeCallback(ArticleSummary articleSummary, ComposeState composeState, int flags, int kind) {
        this.kind = kind;
        this.summary = articleSummary;
        this.state = composeState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kind 0 renders through CountDownOrText with the state as it is. Every other kind renders
        // through PlusLabel, which casts the state first, so a state of any other type throws
        // ClassCastException there.
        switch (this.kind) {
            case 0:
                // The second argument is cast to Integer and then dropped. A null or non-Integer
                // value fails here, before anything renders.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ComposeUtils.CountDownOrText(this.summary, this.state, composer, androidx.compose.runtime.b_2.B(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ComposeUtils.PlusLabel(this.summary, (r0.q_2) this.state, composer2, androidx.compose.runtime.b_2.B(1));
                return Unit.INSTANCE;
        }
    }
}
