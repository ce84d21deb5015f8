/*
 * Composes a grid of catalog items for a grid view, in two modes chosen by `kind`. Kind 0
 * remembers a lazy grid state, wraps it in a `LazyItemsSource` and stores it on the view's public
 * `gridState` field. It then reads that field back and passes it to
 * `CatalogItemsGrid.CatalogGrid`, together with the view's UI state, its event callback and a fill
 * modifier that carries a nested-scroll interop connection. Any other kind passes `a_2.f` a
 * remembered kind-0 instance on the same view. The view is shared mutable state, because every
 * kind-0 pass overwrites `gridState`.
 */
package catalog.ui;

import app.compose4.LazyItemsSource;

import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt;
import androidx.compose.ui.platform.NestedScrollInteropConnectionKt;

import androidx.compose.foundation.layout.o0_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;

import de.fenrorel.lounge.catalog.ui.view.CatalogItemsGridView;

import functions.Function2;

import kotlin.Unit;

import lambdas.ComposableLambdaFactory;

import modifier.ModifierFill;

public final class CatalogItemsGridContent implements Function2 {

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        m_2 composer = (m_2) composerArg;
        r_2 composerImpl;

        switch (this.kind) {
            case 0:
                // skip when the composer reports nothing changed
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (r_2) composer).z()) {
                    composerImpl.Q();
                } else {
                    // The grid state itself comes from `rememberLazyGridState`, but a new
                    // `LazyItemsSource` wrapper is built around it on every pass through this
                    // branch.
                    LazyItemsSource state = new LazyItemsSource(LazyGridStateKt.rememberLazyGridState(0, 0, composer, 0, 3));
                    CatalogItemsGridView catalogItemsGridView = this.view;
                    // The state is published on the view before use. The grid receives the value
                    // read back from this field, not the local, so whatever `gridState` holds at
                    // the read is what gets drawn.
                    catalogItemsGridView.gridState = state;
                    // `rememberNestedScrollInteropConnection` returns a connection kept across
                    // recompositions. It is applied with `nestedScroll` to `ModifierFill.DEFAULT`,
                    // the result is chained with `.d(o0_2.c)`, and the combined modifier is handed
                    // to the grid.
                    NestedScrollConnection scope = NestedScrollInteropConnectionKt.rememberNestedScrollInteropConnection(null, composer, 0, 1);
                    LazyItemsSource source = catalogItemsGridView.gridState;
                    // A null `gridState` at this point aborts composition with
                    // `IllegalArgumentException` before the grid is called.
                    if (source == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }

                    // The nested-scroll connection remembered above is attached to the fill
                    // modifier, so the grid's scrolling goes through it. The grid itself is
                    // written on the served Compose (CatalogItemsGrid.kt).
                    CatalogItemsGrid.CatalogGrid(catalogItemsGridView.getUiState(), catalogItemsGridView.getOnEvent(),
                            r0.q_2.of(NestedScrollModifierKt.nestedScroll(ModifierFill.DEFAULT, scope, null)).d(o0_2.c),
                            source, composer, 0);
                }
                break;
            default:
                // This is the same test as in kind 0. For example, flags 2 give 2 & 3 = 2, and if
                // `z()` also returns true only `Q()` runs.
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (r_2) composer).z()) {
                    composerImpl.Q();
                } else {
                    // The lambda holds a new kind-0 instance for the same view, so the grid body
                    // above becomes the content of `a_2.f`.
                    io.reactivex.exceptions.a_2.f(null, null, 0L, 0L, 0.0F, 0.0F,
                            ComposableLambdaFactory.rememberLambda(617911905,
                                    new CatalogItemsGridContent(this.view, 0), composer),
                            composer, 12582912, 127);
                }
                break;
        }
        return Unit.INSTANCE;
    }



    /**
     * Fixed at construction. A value of 0 draws the grid, and any other value wraps it.
     */
    public final int kind;
    public final CatalogItemsGridView view;
    public CatalogItemsGridContent(CatalogItemsGridView catalogItemsGridView , int kind) {
        this.kind = kind;
        this.view = catalogItemsGridView;
    }
}
