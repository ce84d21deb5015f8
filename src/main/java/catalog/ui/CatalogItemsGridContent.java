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

/**
 * Kind 0 draws the catalog grid. Any other kind wraps a kind-0 instance in a remembered lambda.
 */
public final class CatalogItemsGridContent implements Function2 {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;

        m_2 m = (m_2) obj;
        r_2 r;

        switch (this.kind) {
            case 0:
                // skip when the composer reports nothing changed
                if ((((Number) obj2).intValue() & 3) == 2 && (r = (r_2) m).z()) {
                    r.Q();
                } else {
                    LazyItemsSource state = new LazyItemsSource(LazyGridStateKt.rememberLazyGridState(0, 0, m, 0, 3));
                    CatalogItemsGridView catalogItemsGridView = this.view;
                    // The remembered state is stored on the view so the view can use the same
                    // state. It is read back from there just below.
                    catalogItemsGridView.gridState = state;
                    NestedScrollConnection scope = NestedScrollInteropConnectionKt.rememberNestedScrollInteropConnection(null, m, 0, 1);
                    LazyItemsSource source = catalogItemsGridView.gridState;
                    // The grid cannot be drawn without a state. A null here throws
                    // IllegalArgumentException.
                    if (source == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }

                    // The nested-scroll connection remembered above is attached to the fill
                    // modifier, so the grid's scrolling goes through it. The grid itself is
                    // written on the served Compose (CatalogItemsGrid.kt).
                    CatalogItemsGrid.CatalogGrid(catalogItemsGridView.getUiState(), catalogItemsGridView.getOnEvent(),
                            r0.q_2.of(NestedScrollModifierKt.nestedScroll(ModifierFill.DEFAULT, scope, null)).d(o0_2.c),
                            source, m, 0);
                }
                break;
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && (r = (r_2) m).z()) {
                    r.Q();
                } else {
                    // Always hosts a kind-0 instance built over the same view.
                    io.reactivex.exceptions.a_2.f(null, null, 0L, 0L, 0.0F, 0.0F,
                            ComposableLambdaFactory.rememberLambda(617911905,
                                    new CatalogItemsGridContent(this.view, 0), m),
                            m, 12582912, 127);
                }
                break;
        }
        return unit;
    }



    public final int kind;
    public final CatalogItemsGridView view;
    public CatalogItemsGridContent(CatalogItemsGridView catalogItemsGridView , int i2) {
        this.kind = i2;
        this.view = catalogItemsGridView;
    }
}
