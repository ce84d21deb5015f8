/*
 * Restart lambda that keeps a CartHelper and an ArticleSummary and, when invoked with a composer,
 * draws one of two views from them. Kind 0 calls renderScaffold on the helper, and any other kind
 * calls ArticleDetailsUiView.StarterInspirationBottomSheetLoading with the helper passed first.
 */
package app.ui.composeslots;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;

import base.ArticleDetailsUiView;

import cart.support.CartHelper;

import kotlin.Unit;

import app.loyalty3.ArticleSummary;

public final class ScreenContentLambda implements Ti.e_2 {
    // Selects which composable this restart lambda calls.
    public final int kind;
    public final CartHelper owner;
    public final ArticleSummary argument;

    public ScreenContentLambda(CartHelper cartHelper, ArticleSummary articleSummary, int i, int kind) {
        this.kind = kind;
        this.owner = cartHelper;
        this.argument = articleSummary;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                m_2 composer0 = (m_2)composer;
                // renderScaffold is also called with other argument types elsewhere, so the
                // overload used here is the one whose first parameter takes an ArticleSummary.
                this.owner.renderScaffold(this.argument, composer0, b_2.B(1));
                return Unit.INSTANCE;
            default:
                m_2 composer1 = (m_2)composer;
                // Reached for any kind other than 0.
                ArticleDetailsUiView.StarterInspirationBottomSheetLoading(this.owner, this.argument, composer1, b_2.B(1));
                return Unit.INSTANCE;
        }
    }
}
