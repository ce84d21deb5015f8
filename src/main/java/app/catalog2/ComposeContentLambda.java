/*
 * One lambda class for two content kinds: kind 0 draws content with theme.renderUiModel, and any
 * other kind uses CommonUtils.ScreenContainer with the same theme and content. Before drawing,
 * both read the changed flags: when their low two bits equal 2 and z() on the composer is true,
 * Q() is called and nothing is drawn. For example, changed 2 gives 2 & 3 = 2, so drawing may be
 * skipped, while changed 3 gives 3, so it always draws.
 */
package app.catalog2;

import app.loyalty3.ArticleSummary;

import app.ui.base.CommonUtils;

import cart.support.CartHelper;

public final class ComposeContentLambda implements Ti.e_2 {

    /**
     * Fixed at construction; any value other than 0 selects the ScreenContainer branch.
     */
    public final int kind;
    public final CartHelper theme;
    public final ArticleSummary content;

    public ComposeContentLambda(CartHelper theme, ArticleSummary content, int kind) {
        this.kind = kind;
        this.theme = theme;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.m_2 mComposer = (androidx.compose.runtime.m_2) composer;
                int flags = ((Number) changed).intValue();
                if ((flags & 3) == 2) {
                    androidx.compose.runtime.r_2 restartable = (androidx.compose.runtime.r_2) mComposer;
                    if (restartable.z()) {
                        restartable.Q();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                theme.renderUiModel(content, mComposer, 0);
                break;

            default:
                androidx.compose.runtime.m_2 mComposer2 = (androidx.compose.runtime.m_2) composer;
                int flags2 = ((Number) changed).intValue();
                if ((flags2 & 3) == 2) {
                    androidx.compose.runtime.r_2 restartable = (androidx.compose.runtime.r_2) mComposer2;
                    if (restartable.z()) {
                        restartable.Q();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                ArticleSummary model = content;
                CommonUtils.ScreenContainer(theme, model, mComposer2, 0);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
