/*
 * Coroutine block bound to a CatalogFragment, shaped like the load block: create copies it with
 * the new continuation and stores the scope, and invoke runs invokeSuspend once and returns Unit.
 * invokeSuspend passes two flow collectors, each with the stored scope, to kj.E_2.z. A third,
 * CatalogFragmentCollector2, is passed only when the fragment is a search catalog.
 */
package app.catalog2;

import de.fenrorel.lounge.catalog.ui.CatalogFragment;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CatalogFragmentRefreshContinuation extends Mi.i_2 implements Ti.e_2 {

    public Object scope;
    public final CatalogFragment fragment;

    public CatalogFragmentRefreshContinuation(CatalogFragment catalogFragment, Ki.d_2 continuation) {
        super(2, continuation);
        this.fragment = catalogFragment;
    }

    @Override
    public final Ki.d_2 create(Object coroutineScopeMarker, Ki.d_2 continuation) {
        CatalogFragmentRefreshContinuation c = new CatalogFragmentRefreshContinuation(this.fragment, continuation);
        c.scope = coroutineScopeMarker;
        return c;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CatalogFragmentRefreshContinuation c = (CatalogFragmentRefreshContinuation) create((kj.C_2) coroutineScope, (Ki.d_2) continuation);
        Unit unit = Unit.INSTANCE;
        c.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(obj);
        kj.C_2 coroutineScope = (kj.C_2) this.scope;

        kj.E_2.z(coroutineScope, null, null, new CatalogFragmentFlowCollector(this.fragment, null), 3);
        kj.E_2.z(coroutineScope, null, null, new CatalogFragmentOtherFlowCollector(this.fragment, null), 3);

        com.google.android.gms.measurement.internal.D_2 companion = CatalogFragment.Companion;
        // Evaluated each time the block runs, so the third collector depends on the fragment's
        // state at that moment.
        if (this.fragment.isSearchCatalog()) {
            kj.E_2.z(coroutineScope, null, null, new CatalogFragmentCollector2(this.fragment, null), 3);
        }
        return Unit.INSTANCE;
    }
}
