/*
 * Builds the composable content for a filters view, and `kind` selects one of two bodies. Kind 0
 * animates the filter content in and out with `Transitions.enter(13)` and `Transitions.exit(13)`.
 * The content is visible only while the view is expanded and has at least one item. Any other kind
 * passes `a_2.f` a remembered lambda that wraps a new kind-0 instance on the same view, so kind 0
 * is drawn nested inside it. Both branches return `Unit`.
 */
package catalog.ui;

import animation2.Transitions;

import app.ui.compose.ComposeContentLambda;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;

import de.fenrorel.lounge.catalog.ui.view.CatalogFiltersView;

import functions.Function2;

import kotlin.Unit;

import lambdas.ComposableLambdaFactory;

public final class CatalogFiltersContent implements Function2 {

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only 0 picks the animated body, and every other value takes the default branch. When the
        // low two bits of `changedArg` equal 2 (for example 6 & 3 = 2) and `z()` returns true, the
        // branch calls only `Q()` and draws nothing.
        switch (this.kind) {
            case 0:
                {
                    m_2 composer = (m_2) composerArg;
                    r_2 composerImpl;
                    // skip when the composer reports nothing changed
                    if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (r_2) composer).z()) {
                        composerImpl.Q();
                    } else {
                        CatalogFiltersView catalogFiltersView = this.view;
                        // The visible flag is expanded && itemCount > 0. With expanded true and
                        // itemCount 0 the content stays hidden. The animated content is a
                        // `ComposeContentLambda` built with 15 over the same view.
                        androidx.compose.animation.a_2.c(
                                (Boolean) catalogFiltersView.getExpanded() && catalogFiltersView.getItemCount() > 0,
                                null, Transitions.enter(13), Transitions.exit(13), null,
                                ComposableLambdaFactory.rememberLambda(1337560463,
                                        new ComposeContentLambda(15, catalogFiltersView), composer),
                                composer, 200064, 18);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    m_2 composer = (m_2) composerArg;
                    r_2 composerImpl;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (r_2) composer).z()) {
                        composerImpl.Q();
                    } else {
                        // The wrapped instance shares this view. Its kind is 0, so the content
                        // handed to `a_2.f` is the animated filters body above.
                        io.reactivex.exceptions.a_2.f(null, null, 0L, 0L, 0.0F, 0.0F,
                                ComposableLambdaFactory.rememberLambda(1691297975,
                                        new CatalogFiltersContent(this.view, 0), composer),
                                composer, 12582912, 127);
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Set once in the constructor and read on every invoke to choose the branch.
     */
    public final int kind;
    public final CatalogFiltersView view;
    public CatalogFiltersContent(CatalogFiltersView catalogFiltersView ,int kind) {
        this.kind = kind;
        this.view = catalogFiltersView;
    }
}
