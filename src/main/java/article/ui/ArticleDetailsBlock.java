/*
 * Holds every argument of an article section call so the section can be recomposed later as a
 * two-argument lambda. invoke casts the first argument to the composer and ignores the second. It
 * turns the two padding-named ints into flag words through b_2.B and forwards everything to
 * ArticleScreen.ArticleSection. paddingTop is passed through unchanged as the last argument.
 */
package article.ui;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import kotlin.Unit;

import kotlinx.collections.immutable.ImmutableList;

import app.rx.ComposeState;

public final class ArticleDetailsBlock implements Function2 {

    public final String title;
    public final ImmutableList source;
    public final Function2 content;
    public final ComposeState modifier;
    public final Function1 leadingAction;
    public final Function1 trailingAction;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Function0 tertiaryAction;
    public final CarouselTitleStyle textStyles;
    public final ArticleCarouselUiProperties layout;
    public final int paddingStart;
    public final int paddingEnd;
    public final int paddingTop;

    public ArticleDetailsBlock(
            String title,
            ImmutableList source,
            Function2 content,
            ComposeState modifier,
            Function1 leadingAction,
            Function1 trailingAction,
            Function0 primaryAction,
            Function0 secondaryAction,
            Function0 tertiaryAction,
            CarouselTitleStyle textStyles,
            ArticleCarouselUiProperties layout,
            int paddingStart,
            int paddingEnd,
            int paddingTop) {
        this.title = title;
        this.source = source;
        this.content = content;
        this.modifier = modifier;
        this.leadingAction = leadingAction;
        this.trailingAction = trailingAction;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
        this.textStyles = textStyles;
        this.layout = layout;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.paddingTop = paddingTop;
    }

    @Override
    public Object invoke(Object contentObj, Object valueObj) {
        m_2 composer = (m_2) contentObj;
        ((Number) valueObj).intValue();
        // paddingStart is OR-ed with 1 before conversion, so bit 0 is always set in the first flag
        // word; paddingEnd is converted without that bit.
        int mask1 = b_2.B(paddingStart | 1);
        int mask2 = b_2.B(paddingEnd);
        // The composer sits between the content arguments and the three ints, which then follow in
        // this order: first flag word, second flag word, raw paddingTop.
        ArticleScreen.ArticleSection(title, source, content, modifier, leadingAction, trailingAction, primaryAction, secondaryAction, tertiaryAction, textStyles, layout, composer, mask1, mask2, paddingTop);
        return Unit.INSTANCE;
    }
}
