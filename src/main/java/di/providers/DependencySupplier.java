/*
 * Returns one of four objects held by an s_2, chosen by the kind fixed at construction. Each value
 * is cast to its expected type and passed to b_2.k before it is returned.
 */
package di.providers;

import app.catalog.filter.CatalogFilterView;
import app.experiments.Experiments;

import com.google.common.util.concurrent.b_2;
import com.google.firebase.messaging.s_2;

import inject.ComponentInterface;

import lounge.compose.util.ComponentHolderA;

public final class DependencySupplier implements ComponentInterface {
    public final int kind;
    public final s_2 dependencies;

    public DependencySupplier(s_2 deps, int kind) {
        this.kind = kind;
        this.dependencies = deps;
    }

    @Override
    public final Object get() {
        s_2 deps = this.dependencies;
        // Kind 0 gives deps.a_3 as a ComponentHolderA, 1 gives deps.b as Experiments, and 2 gives
        // deps.c as a CatalogFilterView. Any other value, negatives included, falls to deps.d as a
        // CatalogFilterView; for example, kind 7 returns deps.d.
        switch (this.kind) {
            case 0:
                ComponentHolderA componentA =
                        (ComponentHolderA) deps.a_3;
                b_2.k(componentA);
                return componentA;
            case 1:
                Experiments experiments = (Experiments) deps.b;
                b_2.k(experiments);
                return experiments;
            case 2:
                CatalogFilterView catalogFilterView3 = (CatalogFilterView) deps.c;
                b_2.k(catalogFilterView3);
                return catalogFilterView3;
            default:
                CatalogFilterView catalogFilterView = (CatalogFilterView) deps.d;
                b_2.k(catalogFilterView);
                return catalogFilterView;
        }
    }
}
